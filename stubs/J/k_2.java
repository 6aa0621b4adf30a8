// Stand-in for the Mobile Ads SDK's banner view (no ad service here): a loaded banner takes its
// size and shows a plain placeholder.
package J;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class k_2 extends TextView {

  public String adUnitId;
  public h_2 adSize;
  public g_2 request;

  public k_2(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(h_2 adSize) {
    this.adSize = adSize;
  }

  /** Loads a banner for the request. */
  public void b(g_2 request) {
    this.request = request;
    float density = getResources().getDisplayMetrics().density;
    ViewGroup.LayoutParams params = getLayoutParams();
    params.width = (int) (adSize.width * density);
    params.height = (int) (adSize.height * density);
    setLayoutParams(params);
    setBackgroundColor(Color.rgb(255, 224, 130));
    setTextColor(Color.BLACK);
    setGravity(Gravity.CENTER);
    setText("Ad");
  }
}
