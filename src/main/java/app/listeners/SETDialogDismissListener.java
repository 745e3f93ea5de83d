/*
 * When the dialog button this listener is attached to is clicked, the listener finishes the given
 * SETActivity, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.britenia.ntanetgeography.activities.SETActivity;

public class SETDialogDismissListener implements DialogInterface.OnClickListener {

    public final SETActivity activity;

    public SETDialogDismissListener(SETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
