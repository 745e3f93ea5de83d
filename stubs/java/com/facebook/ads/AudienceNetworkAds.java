// Stand-in for the Audience Network SDK (an ad service, not served here): no ads are fetched or shown.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here; the SDK's initialize starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
