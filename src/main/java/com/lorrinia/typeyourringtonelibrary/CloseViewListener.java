/*
 * Dismisses the text dialog's fragment when its close button is pressed, without calling back into
 * the listener.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * The close button of a text dialog.
 */
final class CloseViewListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    CloseViewListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.dismiss();
    }
}
