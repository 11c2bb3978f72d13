package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdError;
import ads.AdRequest;
import ads.FullScreenContentCallback;

/**
 * Stand-in for the ads service's interstitial; the ad service is not rebuilt here. A load reports
 * an ad at once; show reports the ad shown and then dismissed, or, for an ad shown before, a
 * failure to show.
 */
public final class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
