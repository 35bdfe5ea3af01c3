/*
 * Reports a confirm dialog's negative button to the fragment's listener as onDialogDismissed,
 * passing the fragment so the listener can tell which dialog closed.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * The negative button of a confirm dialog.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    NegativeClickListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onDialogDismissed(dialog);
    }
}
