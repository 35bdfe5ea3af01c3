package com.lorrinia.typeyourringtonelibrary;

import android.view.View;

/**
 * The editor's Discard button: closes the editor without saving.
 */
final class DiscardClickListener implements View.OnClickListener {
    final EditTone tone;

    DiscardClickListener(final EditTone tone) {
        this.tone = tone;
    }

    @Override
    public final void onClick(final View view) {
        tone.finish();
    }
}
