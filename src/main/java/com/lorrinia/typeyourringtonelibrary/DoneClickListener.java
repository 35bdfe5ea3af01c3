package com.lorrinia.typeyourringtonelibrary;

import android.view.View;

/**
 * The editor's Done button: saves through onSaveButtonClick, so a subclass's checks apply.
 */
final class DoneClickListener implements View.OnClickListener {
    final EditTone tone;

    DoneClickListener(final EditTone tone) {
        this.tone = tone;
    }

    @Override
    public final void onClick(final View view) {
        tone.onSaveButtonClick(view);
    }
}
