/*
 * Listens to one interstitial and shows that same ad when its load completes, so calling loadAd
 * alone is enough to display it. A failed load is ignored, and nothing is shown.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial as soon as it has loaded.
 */
public class InterstitialAdCallback implements InterstitialAdListener {

    public final InterstitialAd interstitialAd;

    public InterstitialAdCallback(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
