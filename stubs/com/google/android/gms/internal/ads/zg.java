// Stand-in for the Mobile Ads SDK's feature flags: each is off unless a caller switches it on.
package com.google.android.gms.internal.ads;

public final class zg {

  /** Flag of background loading. */
  public static final zg j = new zg();

  public boolean on;

  /** The flag's value, as a Boolean. */
  public Object e() {
    return on;
  }
}
