/*
 * Robolectric tests of NativeAdAdapter built through its AdBuilder. They lay out 30 plain rows to
 * check where ad rows land and that the stub native ad fills them. They check that any change
 * reported by the wrapped adapter reaches the outer adapter's observers as onChanged. They also
 * check that a grid's span count must suit the ad interval, and that ad rows then take the full
 * width.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    /**
     * One real activity gives the views a context. setup runs it through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Rows that show "item N". */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(final int count) {
        // Every row is a bare TextView with the default view type 0, so any other holder in the
        // list must come from the ad adapter.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    @Test
    public void thirtyItemsGetAnAdRowAfterEachFifteen() {
        // Default config. The assertions below expect 32 rows with ads at 15 and 31, that is, one
        // ad after every 15 items.
        NativeAdAdapter adapter = NativeAdAdapter.AdBuilder.create("placement", items(30)).build();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // An exact height of 100000 pixels lets all 32 rows be laid out at once, so getChildAt
        // reaches every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);

        // 30 items plus one ad after each block of 15. Item numbers skip the ad positions, so
        // position 16 shows item 15 and position 30 shows item 29.
        assertEquals(32, adapter.getItemCount());
        assertEquals(32, list.getChildCount());
        int item = 0;
        for (int position = 0; position < 32; position++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(position));
            if (position == 15 || position == 31) {
                // loaded is true here because the stub NativeAd calls onAdLoaded from inside
                // loadAd.
                assertTrue(((NativeAdAdapter.AdViewHolder) holder).loaded);
            } else {
                assertFalse(holder instanceof NativeAdAdapter.AdViewHolder);
                assertEquals("item " + item++, ((TextView) holder.itemView).getText().toString());
            }
        }
    }

    @Test
    public void itemsAddedLaterReachTheAdaptersObservers() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped = items(16);
        NativeAdAdapter adapter = NativeAdAdapter.AdBuilder.create("placement", wrapped).build();
        // An array, so the anonymous observer below can increment it.
        final int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Insert, change, remove and move must each arrive as exactly one onChanged, four in all.
        wrapped.notifyItemRangeInserted(15, 1);
        wrapped.notifyItemChanged(0);
        wrapped.notifyItemRemoved(3);
        wrapped.notifyItemMoved(1, 2);
        assertEquals(4, changes[0]);
    }

    @Test
    public void aGridMustFitTheIntervalAndAdRowsSpanIt() {
        NativeAdAdapter.AdBuilder uneven = NativeAdAdapter.AdBuilder.create("placement", items(30));
        uneven.config.gridLayoutManager = new GridLayoutManager(activity, 2);
        // The same 30 items and interval are rejected with 2 spans but accepted with 3.
        assertThrows(IllegalArgumentException.class, uneven::build);

        NativeAdAdapter.AdBuilder even = NativeAdAdapter.AdBuilder.create("placement", items(30));
        GridLayoutManager grid = new GridLayoutManager(activity, 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 15 ? 2 : 1;
            }
        });
        even.config.gridLayoutManager = grid;
        even.build();
        // build replaced the grid's lookup, since position 15 now answers 3 where the original
        // lookup answers 2.
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        // Position 15 is the ad row and takes all 3 spans. Position 16 maps back to item 15, where
        // the original lookup gives 2. Position 14 stays item 14 and gets 1.
        assertEquals(3, lookup.getSpanSize(15));
        assertEquals(2, lookup.getSpanSize(16));
        assertEquals(1, lookup.getSpanSize(14));
    }
}
