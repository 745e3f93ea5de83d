// Stand-in for the Audience Network SDK (an ad service, not served here): no ads are fetched or shown.
// loadAd answers at once with a loaded blank ad. The counts are there for tests to read.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public static int loads;
    public static int shows;

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loads++;
        listener.onAdLoaded(this);
    }

    /**
     * Returns true without displaying anything, whereas the SDK shows the ad full screen.
     */
    public boolean show() {
        shows++;
        return true;
    }
}
