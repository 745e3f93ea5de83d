/*
 * When the dialog button this listener is attached to is clicked, the listener finishes the given
 * Hindi activity, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.britenia.ntanetgeography.activities.HindiNETActivity;

public class HindiDialogDismissListener implements DialogInterface.OnClickListener {

    public final HindiNETActivity activity;

    public HindiDialogDismissListener(HindiNETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
