/*
 * When the dialog button this listener is attached to is clicked, the listener finishes the given
 * ItemActivity, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.britenia.ntanetgeography.activities.ItemActivity;

public class ItemDialogDismissListener implements DialogInterface.OnClickListener {

    public final ItemActivity activity;

    public ItemDialogDismissListener(ItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
