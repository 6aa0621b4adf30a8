// Stand-in for the Mobile Ads SDK's ad size, in density-independent pixels.
package J;

import android.content.Context;

public final class h_2 {

  public final int width;
  public final int height;

  private h_2(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** A banner size of the given width, with a banner's height. */
  public static h_2 a(Context context, int width) {
    return new h_2(width, 50);
  }
}
