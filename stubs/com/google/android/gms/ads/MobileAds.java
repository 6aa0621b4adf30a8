// Stand-in for the Mobile Ads SDK's entry point (no ad service here): initialises at once.
package com.google.android.gms.ads;

import J.t_2;

import android.content.Context;

public final class MobileAds {

  /** The request configuration set with b(). */
  public static t_2 configuration;

  /** Initialises the SDK and hands its status to the listener. */
  public static void a(Context context, P.c_2 listener) {
    listener.a(new P.b_2());
  }

  public static void b(t_2 requestConfiguration) {
    configuration = requestConfiguration;
  }
}
