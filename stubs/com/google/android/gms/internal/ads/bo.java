// Stand-in for the Mobile Ads SDK's ad loader (no ad service here): answers at once with a
// response made from what it was given.
package com.google.android.gms.internal.ads;

import J.c_2;

import R.f1;

import ads.AdLoadCallback;
import ads.AdLoader;

import android.content.Context;

public final class bo {

  private final c_2 request;
  private final f1 options;
  private final String tag;

  public bo(Context context, c_2 request, f1 options, String tag) {
    this.request = request;
    this.options = options;
    this.tag = tag;
  }

  /** Loads the ad and hands it, or the error, to the callback. */
  public void b(AdLoadCallback callback) {
    if (request == null) {
      callback.onFailure("No ad request");
      return;
    }
    String response = "request=" + request + ", options=" + options + ", tag=" + tag;
    callback.onSuccess(new AdLoader(() -> response));
  }
}
