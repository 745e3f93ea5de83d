/*
 * When the dialog button this listener is attached to is clicked, the listener finishes the given
 * English activity, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.britenia.ntanetgeography.activities.EnglishNETActivity;

public class EnglishDialogDismissListener implements DialogInterface.OnClickListener {

    public final EnglishNETActivity activity;

    public EnglishDialogDismissListener(EnglishNETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
