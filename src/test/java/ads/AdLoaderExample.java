/*
 * Calls AdLoader.load three times with one callback that prints either the response or the error.
 * The calls pass a request with options, a request with null options, and a null request, which
 * comes back through onFailure rather than onSuccess.
 */
package ads;

import J.c_2;
import J.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads ads and prints what reaches the callback. Run with: mvn -q test -Dtest=AdLoaderExample */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderExample {

  @Test
  public void run() {
    AdLoadCallback print = new AdLoadCallback() {
      @Override
      public void onSuccess(AdLoader ad) {
        System.out.println("loaded: " + ad.getResponse());
      }

      @Override
      public void onFailure(String error) {
        System.out.println("failed: " + error);
      }
    };
    AdLoader.load(RuntimeEnvironment.getApplication(), new c_2(), new g_2(), print);
    AdLoader.load(RuntimeEnvironment.getApplication(), new c_2(), null, print);
    AdLoader.load(RuntimeEnvironment.getApplication(), null, new g_2(), print);
  }
}
