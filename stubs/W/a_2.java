// Stand-in for the Mobile Ads SDK's interstitial ad (no ad service here): loads at once, and
// showing it only reports to its callback.
package W;

import J.g_2;
import J.l_2;
import J.m_2;

import android.app.Activity;
import android.content.Context;

public final class a_2 {

  private l_2 callback;
  private boolean shown;

  /** Loads an interstitial for the ad unit and hands it, or the error, to the callback. */
  public static void b(Context context, String adUnitId, g_2 request, b_2 callback) {
    if (adUnitId.isEmpty()) {
      callback.a(new m_2("Missing ad unit id"));
    } else {
      callback.b(new a_2());
    }
  }

  public void c(l_2 callback) {
    this.callback = callback;
  }

  /** Shows the ad once: shown, then dismissed; a second show fails. */
  public void e(Activity activity) {
    if (shown) {
      callback.c(new J.b_2("The ad has already been shown"));
      return;
    }
    shown = true;
    callback.b();
    callback.e();
  }
}
