// Stand-in for the Audience Network SDK (an ad service, not served here): no ads are fetched or shown.
package com.facebook.ads;

public class AdSize {

    /**
     * Carries no size here, unlike the SDK's 50 dp banner.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
