/*
 * Ties one native ad to one ad row's holder. On load it copies the advertiser name, body, social
 * context and call to action into the holder's text views. It then registers the container, media
 * and icon views for interaction and sets loaded. A load error leaves the holder untouched and
 * loaded unset.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;

/**
 * Fills an ad row from its native ad once the ad has loaded.
 */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {

    public final NativeAdAdapter adapter;
    public final NativeAdAdapter.AdViewHolder holder;
    public final NativeAd nativeAd;

    public NativeAdListener(NativeAdAdapter adapter, NativeAdAdapter.AdViewHolder holder, NativeAd nativeAd) {
        this.adapter = adapter;
        this.holder = holder;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.adTitle.setText(nativeAd.getAdvertiserName());
        holder.adBody.setText(nativeAd.getAdBodyText());
        holder.socialContext.setText(nativeAd.getAdSocialContext());
        holder.callToAction.setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(holder.adContainer, holder.adMedia, holder.adIcon);
        holder.loaded = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
