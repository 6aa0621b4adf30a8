// Stand-in for the Mobile Ads SDK's callback of a full-screen ad.
package J;

public interface l_2 {

  /** The ad is shown. */
  void b();

  /** The ad is dismissed. */
  void e();

  /** The ad failed to show. */
  void c(b_2 adError);
}
