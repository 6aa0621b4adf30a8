// Stand-in for the User Messaging Platform's entry point.
package G0;

import android.content.Context;

public final class f_2 {

  /** The app's consent information. */
  public static c_2 a(Context context) {
    return new c_2(context);
  }

  /** Loads a consent form and hands it to onLoaded. */
  public static void b(Context context, b_2 onLoaded, a_2 onFailure) {
    onLoaded.b(new G0.b_2());
  }

  public interface b_2 {
    void b(G0.b_2 consentForm);
  }

  public interface a_2 {
    void a(e_2 formError);
  }
}
