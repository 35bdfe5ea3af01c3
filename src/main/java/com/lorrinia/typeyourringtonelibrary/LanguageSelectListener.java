/*
 * Sends a tap in the language list to the listener's onLanguageSelected, with which as the index
 * of the chosen language in that list.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.DialogInterface;

/**
 * A pick in the language list.
 */
final class LanguageSelectListener implements DialogInterface.OnClickListener {
    final ToneDialogFragment dialog;

    LanguageSelectListener(final ToneDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onLanguageSelected(dialog, which);
    }
}
