// Stand-in for the Audience Network SDK (an ad service, not served here): no ads are fetched or shown.
// The ad's media is a blank view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
