package ads;

import J.g_2;

import R.A_2;
import R.s1;

import android.content.Context;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.internal.ads.zg;

/** This class starts an ad request. To load an ad, call {@link #load}. */
public class AdLoader {

  private final s1 adInfo;

  /**
   * Creates an ad loader.
   *
   * @param adInfo object that supplies the string returned by {@link #getResponse()}.
   */
  public AdLoader(s1 adInfo) {
    this.adInfo = adInfo;
  }

  /**
   * Load a new ad.
   *
   * @param context the context.
   * @param adRequest the ad request.
   * @param options the request options.
   * @param callback the callback to return the response message.
   */
  public static void load(Context context, J.c_2 adRequest,
                          g_2 options, AdLoadCallback callback) {
    // The public entry point never supplies the extra string, so it is always null on this path.
    loadAd(context, adRequest, options, /* adInspectorAdapterResponse = */ null, callback);
  }

  /**
   * Loads a new ad with the given extra string. When both feature flags are set, the load runs
   * on a background executor.
   */
  private static void loadAd(Context context, J.c_2 adRequest, g_2 options,
                             String adInspectorAdapterResponse,
                             AdLoadCallback callback) {

    zf.a(context);
    // The load goes to the background executor only when both flags are true. Otherwise it runs on
    // the calling thread. Either way the result reaches the caller through the same callback.
    if (((Boolean) zg.j.e()).booleanValue()
        && ((Boolean) A_2.c().a(zf.bb))
    ) {
      V.c_2.b.execute(
          new AdLoadTask(context, adRequest, options, adInspectorAdapterResponse, callback));
    } else {
      // A null options object is passed on as null instead of being dereferenced, the same rule
      // AdLoadTask.run() applies.
      new bo(
          context,
          adRequest,
          options == null ? null : options.a(),
          adInspectorAdapterResponse)
          .b(callback);
    }
  }

  /** Returns the string provided by the wrapped info object. */
  public String getResponse() {
    return adInfo.a();
  }


}
