package ads;

/**
 * Base class for callbacks to return the load response of {@link AdLoader#load}.
 */
public abstract class AdLoadCallback {

  /**
   * Called when an ad is loaded.
   *
   * @param rewardedAd the loaded ad.
   */
  public abstract void onSuccess(AdLoader rewardedAd);

  /**
   * Called when an ad fails to load.
   *
   * @param error load error message.
   */
  public abstract void onFailure(String error);
}
