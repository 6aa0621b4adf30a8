// Stand-in for the Mobile Ads SDK's flag reader.
package R;

import com.google.android.gms.internal.ads.zg;

public final class A_2 {

  private static final A_2 INSTANCE = new A_2();

  public static A_2 c() {
    return INSTANCE;
  }

  /** The flag's value, as a Boolean. */
  public Object a(zg flag) {
    return flag.e();
  }
}
