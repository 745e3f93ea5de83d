/*
 * Span lookup for a grid whose list has one ad row after every itemInterval items. It reads the
 * interval and the span count from the NativeAdAdapter's config.
 */
package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lets an ad row span the grid's whole width; other rows keep the span that the wrapped lookup
 * gives their item.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final NativeAdAdapter adapter;
    public final GridLayoutManager.SpanSizeLookup lookup;

    public GridSpanSizeLookup(NativeAdAdapter adapter, GridLayoutManager.SpanSizeLookup lookup) {
        this.adapter = adapter;
        this.lookup = lookup;
    }

    @Override
    public int getSpanSize(int position) {
        int block = adapter.config.itemInterval + 1;
        if ((position + 1) % block == 0) {
            return adapter.config.gridLayoutManager.getSpanCount();
        }
        // With itemInterval 15, block is 16. Position 15 is an ad row and gets the full span.
        // Position 16 asks the wrapped lookup for 16 - 16/16 = 15, which is that item's own index.
        return lookup.getSpanSize(position - (position + 1) / block);
    }
}
