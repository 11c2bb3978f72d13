package interstitial;

import ads.LoadAdError;

/** Stand-in for the ads service's load callback; the ad service is not rebuilt here. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
