// Stand-in for the Audience Network SDK (an ad service, not served here): no ads are fetched or shown.
// loadAd answers at once with a loaded blank ad, whose texts are empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    /**
     * Does nothing here; the SDK makes these views clickable and tracks impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView adIcon) {
    }
}
