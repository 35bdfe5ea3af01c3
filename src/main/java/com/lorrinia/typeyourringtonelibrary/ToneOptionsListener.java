/*
 * Forwards a tap in a tone's options list to onDialogItemClicked, with which as the option's index
 * in the list shown.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * A pick in a tone's options list.
 */
final class ToneOptionsListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    ToneOptionsListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onDialogItemClicked(dialog, which);
    }
}
