/*
 * When a view is clicked, the listener opens DetailActivity with an explicit intent and puts the
 * item's URL in the "id" extra. The application context only resolves the target, while the owning
 * ItemActivity starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.britenia.ntanetgeography.activities.DetailActivity;
import com.britenia.ntanetgeography.activities.ItemActivity;
import com.britenia.ntanetgeography.models.Item;

public class ItemItemClickListener implements View.OnClickListener {

    public final ItemActivity owner;
    public final Item item;

    public ItemItemClickListener(ItemActivity owner, Item item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String itemUrl = item.getUrl();
        Intent intent = new Intent(owner.getApplicationContext(),
                DetailActivity.class);
        intent.putExtra("id", itemUrl);
        owner.startActivity(intent);
    }

}
