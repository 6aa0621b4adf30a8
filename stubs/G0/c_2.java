// Stand-in for the User Messaging Platform's consent information (no consent service here): a
// form is always available, and the status, kept for the app, is required until a form is shown.
package G0;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 {

  private final SharedPreferences prefs;

  c_2(Context context) {
    prefs = prefs(context);
  }

  static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
  }

  /** Updates the consent information. */
  public void b(Activity activity, d_2 parameters, b_2 onSuccess, a_2 onFailure) {
    onSuccess.a();
  }

  /** Whether a consent form is available. */
  public boolean a() {
    return true;
  }

  /** The consent status: 2 required, 3 obtained. */
  public int c() {
    return prefs.getInt("status", 2);
  }

  public interface b_2 {
    void a();
  }

  public interface a_2 {
    void a(e_2 formError);
  }
}
