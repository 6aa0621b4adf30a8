// Stand-in for the Mobile Ads SDK's ad error.
package J;

public class b_2 {

  public final String message;

  public b_2(String message) {
    this.message = message;
  }
}
