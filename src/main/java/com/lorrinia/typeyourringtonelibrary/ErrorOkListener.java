/*
 * Handles an error dialog's OK button. For every dialog type except dialogErrorNoConfirm, it
 * reports onConfirmClicked to the listener; for that one type the click reports nothing.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * The OK button of an error dialog; dialogErrorNoConfirm only closes.
 */
final class ErrorOkListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    ErrorOkListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (dialog.dialogType != ToneDialogFragment.dialogErrorNoConfirm) {
            dialog.listener.onConfirmClicked(dialog);
        }
    }
}
