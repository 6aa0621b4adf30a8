// Stand-in for the Mobile Ads SDK's request configuration.
package J;

import java.util.List;

public final class t_2 {

  public final List<String> testDeviceIds;

  private t_2(List<String> testDeviceIds) {
    this.testDeviceIds = testDeviceIds;
  }

  /** Builder of request configurations. */
  public static final class a_2 {

    private List<String> testDeviceIds;

    public a_2 b(List<String> testDeviceIds) {
      this.testDeviceIds = testDeviceIds;
      return this;
    }

    public t_2 a() {
      return new t_2(testDeviceIds);
    }
  }
}
