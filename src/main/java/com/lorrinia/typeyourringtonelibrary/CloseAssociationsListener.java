/*
 * Closes the apps and contacts dialog by dismissing the fragment; unlike the confirm buttons, it
 * sends nothing to the fragment's listener.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * The close button of the apps and contacts dialog.
 */
final class CloseAssociationsListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    CloseAssociationsListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.dismiss();
    }
}
