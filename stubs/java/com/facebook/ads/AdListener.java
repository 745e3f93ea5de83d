// Stand-in for the Audience Network SDK (an ad service, not served here): no ads are fetched or shown.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
