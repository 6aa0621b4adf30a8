// Stand-in for the Mobile Ads SDK's callback of an interstitial load.
package W;

import J.m_2;

public interface b_2 {

  void a(m_2 loadAdError);

  void b(Object interstitialAd);
}
