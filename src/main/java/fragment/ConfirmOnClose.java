/*
 * Lets an implementer supply a confirmation AlertDialog, given the listener for the "no" choice.
 */
package fragment;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public interface ConfirmOnClose {
    public AlertDialog getConfirmDialog(DialogInterface.OnClickListener onNo);
}
