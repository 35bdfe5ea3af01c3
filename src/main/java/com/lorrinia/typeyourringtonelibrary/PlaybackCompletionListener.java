/*
 * Frees the MediaPlayer whose playback just ended; a released player can't be started again, so
 * each playing needs a new one.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.media.MediaPlayer;

/**
 * Releases GetTonesTask's player once the tone has played.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final GetTonesTask task;

    PlaybackCompletionListener(final GetTonesTask task) {
        this.task = task;
    }

    @Override
    public final void onCompletion(final MediaPlayer player) {
        player.release();
    }
}
