// Stand-in for the User Messaging Platform's consent form: showing it records consent at once.
package G0;

import android.app.Activity;

public final class b_2 {

  /** How many times a form was shown. */
  public static int shown;

  public void a(Activity activity, a_2 onDismissed) {
    shown++;
    c_2.prefs(activity).edit().putInt("status", 3).apply();
    onDismissed.a(null);
  }

  public interface a_2 {
    void a(e_2 formError);
  }
}
