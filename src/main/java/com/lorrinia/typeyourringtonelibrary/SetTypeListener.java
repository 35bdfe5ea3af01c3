package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * A pick in the list of ways to set a tone.
 */
final class SetTypeListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    SetTypeListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onDialogItemClicked(dialog, which);
    }
}
