// Stand-in for the Mobile Ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zf {

  /** Flag of the background load executor. */
  public static final zg bb = new zg();

  /** Readies the flags; here they are ready from the start. */
  public static void a(Context context) {
  }
}
