/*
 * Reports a confirm dialog's positive button to the fragment's listener as onConfirmClicked,
 * passing the fragment itself so the callback knows which dialog it came from.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * The positive button of a confirm dialog.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    PositiveClickListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onConfirmClicked(dialog);
    }
}
