/*
 * When the dialog button this listener is attached to is clicked, the listener finishes the given
 * geomorphology activity, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.britenia.ntanetgeography.activities.GeomorphologyActivity;

public class GeomorphologyDialogDismissListener implements DialogInterface.OnClickListener {

    public final GeomorphologyActivity activity;

    public GeomorphologyDialogDismissListener(GeomorphologyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
