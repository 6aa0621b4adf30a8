// Stand-in for the Mobile Ads SDK's banner ad view.
package J;

import android.content.Context;

public class i_2 extends k_2 {

  public i_2(Context context) {
    super(context);
  }
}
