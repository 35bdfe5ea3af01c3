/*
 * Passes a tap in the app list to the fragment's DialogCallbacks as onDialogItemClicked, with
 * which as the tapped row's index.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * A pick in the app list.
 */
final class AppPickListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    AppPickListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onDialogItemClicked(dialog, which);
    }
}
