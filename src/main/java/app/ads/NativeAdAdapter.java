/*
 * Wraps another RecyclerView adapter and inserts a Facebook native ad row after every itemInterval
 * content rows. getItemViewType, onBindViewHolder and getItemCount share one position rule:
 * positions that are multiples of itemInterval+1, counting from one, are ads, and every other
 * position is shifted back by the number of ads before it. Ad rows are inflated as a custom
 * outline layout with the ad layout nested inside its container. AdBuilder fills an AdConfig with
 * defaults and passes it to the constructor, which also checks and adjusts an optional
 * GridLayoutManager.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.britenia.ntanetgeography.R;

import app.adapters.AdItemAdapter;

public class NativeAdAdapter extends AdItemAdapter {

    /**
     * Looks up the child views of the ad layout once per holder. loaded starts false, so the first
     * bind always requests an ad even when reloadOnBind is off.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;
        public ImageView adIcon;
        public TextView adTitle;
        public MediaView adMedia;
        public TextView socialContext;
        public TextView adBody;
        public Button callToAction;
        public LinearLayout choicesContainer;
        public boolean loaded;

        public AdViewHolder(View containerView) {
            super(containerView);
            adContainer = containerView.findViewById(R.id.fb_native_ad_container);
            adIcon = containerView.findViewById(R.id.native_ad_icon);
            adTitle = containerView.findViewById(R.id.native_ad_title);
            adMedia = containerView.findViewById(R.id.native_ad_media);
            socialContext = containerView.findViewById(R.id.native_ad_social_context);
            adBody = containerView.findViewById(R.id.native_ad_body);
            callToAction = containerView.findViewById(R.id.native_ad_call_to_action);
            choicesContainer = containerView.findViewById(R.id.ad_choices_container);

            loaded = false;
        }
    }

    /**
     * View type for ad rows. The wrapped adapter must not use 900 itself, or its rows would be
     * created and bound as ads.
     */
    private static final int AD_ITEM_TYPE = 900;

    public final NativeAdAdapter.AdConfig config;

    public NativeAdAdapter(NativeAdAdapter.AdConfig config, NativeAdListener nativeAdListener) {
        super(config.adapter);
        this.config = config;
        if (config.gridLayoutManager != null) {
            // itemInterval must be a multiple of the span count, or construction throws.
            if (config.itemInterval % config.gridLayoutManager.getSpanCount() != 0) {
                // For example, with 3 columns an interval of 15 passes, while 16 throws.
                throw new IllegalArgumentException(
                        String.format(
                                "The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)",
                                config.itemInterval, config.gridLayoutManager.getSpanCount()));
            }
        }
        if (this.config.gridLayoutManager != null) {
            // The existing lookup is passed into the new lookup rather than discarded.
            this.config.gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this,
                    this.config.gridLayoutManager.getSpanSizeLookup()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With interval 15, positions 15, 31, 47 and so on are ads.
        boolean isAdPosition = (position + 1) % (config.itemInterval + 1) == 0;
        if (isAdPosition) {
            return AD_ITEM_TYPE;
        } else {
            // offset is the number of ad rows before this position. Position 20 with interval 15
            // gives offset 1, so it maps to content item 19.
            int offset = (position + 1) / (config.itemInterval + 1);
            return super.getItemViewType(position - offset);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == AD_ITEM_TYPE) {
            // Binds of ad rows on this adapter run one at a time while the request is set up.
            synchronized (this) {
                NativeAdAdapter.AdViewHolder adHolder = (NativeAdAdapter.AdViewHolder) holder;
                // With reloadOnBind true, the builder default, every bind of an ad row starts a
                // new request. Otherwise only a holder that is not yet marked loaded does.
                if (config.reloadOnBind || !adHolder.loaded) {
                    final NativeAd nativeAd = new NativeAd(
                            adHolder.adContainer.getContext(),
                            config.placementId);
                    nativeAd.setAdListener(new NativeAdListener(this, adHolder, nativeAd));
                    nativeAd.loadAd();
                }
            }
        } else {
            // Need to adjust position for ad offset
            int offset = (position + 1) / (config.itemInterval + 1);
            adapter.onBindViewHolder(holder, position - offset);
        }
    }

    // Create ViewHolder for a list item view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_ITEM_TYPE) {
            // This is an ad
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflate custom layout
            View itemView = inflater.inflate(config.layoutId, parent, false);
            // Custom container
            ViewGroup containerView = itemView.findViewById(config.containerId);
            // The root of the inner ad layout must be a LinearLayout for this cast to succeed. The
            // holder is built from the outer view, so its lookups search both the outer and the
            // nested layout.
            LinearLayout adView = (LinearLayout) inflater.inflate(
                    R.layout.item_facebook_native_ad,
                    parent,
                    false);
            containerView.addView(adView);
            return new NativeAdAdapter.AdViewHolder(itemView);
        } else {
            // Otherwise use the superclass's view holder
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    // Return a count that is incremented by the total count of ads
    @Override
    public int getItemCount() {
        int adapterCount = super.getItemCount();
        // Adds one ad slot for each full interval of content. For 30 items at interval 15 the
        // count is 30 + 2 = 32, with ads at 15 and 31. For 29 items it is 30, with one ad at 15.
        int totalCount = adapterCount / config.itemInterval + adapterCount;
        return totalCount;
    }

    /**
     * Mutable settings that the adapter holds by reference, so changing a field after construction
     * affects later counts and bindings.
     */
    public static class AdConfig {

        public String placementId;
        public RecyclerView.Adapter adapter;
        public int itemInterval;
        public boolean reloadOnBind;
        public int layoutId;
        public int containerId;
        public GridLayoutManager gridLayoutManager;

        public AdConfig(NativeAdListener listener) {
        }
    }

    public static class AdBuilder {

        public final NativeAdAdapter.AdConfig config;

        public AdBuilder(NativeAdAdapter.AdConfig config) {
            this.config = config;
        }

        /**
         * Defaults are an ad after every 15 items, the outline layout with ad_container as the
         * slot, and a reload on every bind. gridLayoutManager stays null, so the constructor runs
         * no span check and installs no lookup.
         */
        public static NativeAdAdapter.AdBuilder create(String placementId, RecyclerView.Adapter adapter) {
            NativeAdAdapter.AdConfig config = new NativeAdAdapter.AdConfig(null);
            config.placementId = placementId;
            config.adapter = adapter;
            // Default values
            config.itemInterval = 15;
            config.layoutId = R.layout.item_facebook_native_ad_outline;
            config.containerId = R.id.ad_container;
            config.reloadOnBind = true;
            return new NativeAdAdapter.AdBuilder(config);
        }


        public NativeAdAdapter build() {
            return new NativeAdAdapter(config, null);
        }

    }

}
