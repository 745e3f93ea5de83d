// Stand-in for the Audience Network SDK (an ad service, not served here): no ads are fetched or shown.
// The banner is a blank view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * placementId and adSize are ignored here, while the SDK sizes the banner from adSize.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
