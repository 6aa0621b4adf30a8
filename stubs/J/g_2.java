// Stand-in for the Mobile Ads SDK's ad request, also used as load options.
package J;

import R.f1;

public class g_2 {

  /** Turns these options into their built form. */
  public f1 a() {
    return new f1();
  }

  /** Builder of ad requests. */
  public static class a_2 {

    public g_2 g() {
      return new g_2();
    }
  }
}
