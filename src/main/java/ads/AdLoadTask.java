/*
 * Holds the arguments of one ad load so that AdLoader.loadAd can run it on an executor when both
 * of its flags are set. run() repeats the steps loadAd takes inline: it passes options.a(), or
 * null when options is null, to a new bo with the context, request and tag, then calls b with the
 * callback.
 */
package ads;

import J.g_2;

import R.f1;

import android.content.Context;

import com.google.android.gms.internal.ads.bo;

/**
 * Runnable that starts an ad load with the given arguments, for use on an executor.
 */
public final class AdLoadTask implements Runnable {

  public final Context context;
  public final J.c_2 request;
  public final AdLoadCallback callback;
  public final g_2 options;
  public final String tag;

  public AdLoadTask(
      Context context,
      J.c_2 request,
      g_2 options,
      String tag,
      AdLoadCallback callback) {
    this.context = context;
    this.request = request;
    this.options = options;
    this.tag = tag;
    this.callback = callback;
  }

  @Override
  public final void run() {

    f1 builtOptions;

    if (options == null) {
      builtOptions = null;
    } else {
      builtOptions = options.a();
    }

    new bo(
            context,
            request,
            builtOptions,
            tag
    )
            .b(
                    callback
            );
  }
}
