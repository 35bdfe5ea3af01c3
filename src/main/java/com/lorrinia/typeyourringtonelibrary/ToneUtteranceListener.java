package com.lorrinia.typeyourringtonelibrary;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

/**
 * Listens to TTS utterance progress for EditTone: saves the tone once file
 * synthesis is done, dismisses the progress indicator once speaking is done,
 * and shows an error dialog if file synthesis fails.
 */
final class ToneUtteranceListener extends UtteranceProgressListener {
    final EditTone tone;

    ToneUtteranceListener(final EditTone tone) {
        this.tone = tone;
    }

    @Override
    public final void onStart(final String utteranceId) {
        Log.d("EditTone", "in onStart");
    }

    @Override
    public final void onDone(final String utteranceId) {
        Log.d("EditTone", "in onDone");
        // These ids must match the utterance ids used when synthesizing to file and when speaking.
        if(utteranceId.equals("synthesize_utterance")) {
            Log.d("EditTone", "File synthesis complete");
            // saveTone runs only once the file is fully written.
            tone.saveTone();
        } else if(utteranceId.equals("speak_utterance")) {
            Log.d("EditTone", "Speaking finished");
            tone.dismissProgress();
        }
    }

    @Override
    public final void onError(final String utteranceId) {
        Log.d("EditTone", "in onError");
        tone.dismissProgress();
        // Progress is dismissed for any failed utterance, but the error dialog is shown only for
        // file synthesis.
        if(utteranceId.equals("synthesize_utterance")) {
            Log.d("EditTone", "File synthesis error");
            tone.dialog.dialogType = ToneDialogFragment.dialogErrorNoClose;
            tone.dialog.message = tone.getString(StringIds.error_saving_file);
            tone.dialog.show(tone.getFragmentManager(), "Error");
        }
    }
}
