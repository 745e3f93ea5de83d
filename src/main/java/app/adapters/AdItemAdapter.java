/*
 * Wraps another RecyclerView adapter and forwards view types, holder creation, binding and item
 * count to it unchanged. The constructor registers one observer on the wrapped adapter, and every
 * change it reports becomes notifyDataSetChanged on this adapter. Because each change turns into a
 * full refresh, the positions of a single insert, remove or move are not passed on.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes everything to the wrapped adapter, and tells its own observers of each change that the
 * wrapped adapter reports, so that new rows reach the list.
 */
public class AdItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final RecyclerView.Adapter adapter;

    public AdItemAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Registered in the constructor, so changes made to the wrapped adapter before this
        // wrapper is attached to a list still mark it as changed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Every range callback routes to this onChanged. A one-row insert at position 15
                // therefore refreshes the whole list instead of animating that one row.
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Positions pass through unchanged because this wrapper adds no rows: position n here is
        // position n in the wrapped adapter.
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
