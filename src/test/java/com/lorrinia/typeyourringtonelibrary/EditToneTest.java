/*
 * Tests the tone editor through its screen: opening it, playing the speech engine's side by hand,
 * typing text, and checking the tones table, the media store provider and the result the editor
 * returns. open keeps the controller, so a test can later pause, restart or destroy that same
 * activity. engine first delivers the engine's init status and, on success, answers the voice data
 * check the editor started. synthesized then reports the file as written. A save therefore takes
 * done and then synthesized, in that order.
 */
package com.lorrinia.typeyourringtonelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.lorrinia.typeyourringtone.EditToneSub;
import com.lorrinia.typeyourringtone.ManageTonesSub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

public class EditToneTest extends AppTestBase {
    /**
     * Holds the controller of the most recently opened editor; a test that opens several editors
     * keeps only the last one.
     */
    private ActivityController<? extends EditTone> controller;

    private <T extends EditTone> T open(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible in that order.
        ActivityController<T> opened = Robolectric.buildActivity(type, intent).setup();
        controller = opened;
        idle(opened.get());
        return opened.get();
    }

    /** The speech engine's part: its init result, then its answer to the voice data check. */
    private static void engine(EditTone tone, int initStatus, int checkResult, String... voices) {
        // Calls the init listener that the editor gave its TextToSpeech, as the engine does once
        // it is bound.
        shadowOf(tone.tts).getOnInitListener().onInit(initStatus);
        idle(tone);
        if (initStatus == TextToSpeech.SUCCESS) {
            // After a successful init, the editor is expected to have started the voice data check
            // for a result; the assert fails the test otherwise.
            IntentForResult check = shadowOf(tone).getNextStartedActivityForResult();
            assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
            // The voices go in the availableVoices extra. Passing no voices gives an empty list,
            // which the no-voices case below relies on.
            shadowOf(tone).receiveResult(check.intent, checkResult,
                    new Intent().putStringArrayListExtra("availableVoices", new ArrayList<String>(Arrays.asList(voices))));
            idle(tone);
        }
    }

    private static EditText input(Activity tone) {
        return tone.findViewById(R.id.EditText_TextToSpeak);
    }

    private static void done(EditTone tone) {
        tone.findViewById(R.id.button_done).performClick();
        idle(tone);
    }

    /** The engine's part: the file it was asked for is written. */
    private static void synthesized(EditTone tone) {
        // Completes the utterance with id synthesize_utterance, as the engine does once it has
        // written the requested file.
        shadowOf(tone.tts).getUtteranceProgressListener().onDone("synthesize_utterance");
        idle(tone);
    }

    @Test
    public void typedTextIsPreviewedAndSavedAsATone() throws Exception {
        EditToneSub tone = open(EditToneSub.class, new Intent());
        // Two voices are offered, so the language picker has items 0 and 1.
        engine(tone, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, "en-US", "fr-FR");
        Button language = tone.findViewById(R.id.Button_Language);
        // The first voice, en-US, shows by its display name.
        assertEquals("English (United States)", language.getText().toString());

        language.performClick();
        idle(tone);
        // Item 1 is the second voice, fr-FR, which shows by its name in its own language.
        choose(tone, 1);
        assertEquals("français (France)", language.getText().toString());
        // The choice is stored as its index, 1, under the key language.
        assertEquals(1, tone.getSharedPreferences("sharefPrefs", 0).getInt("language", -1));

        input(tone).setText("Hello world");
        tone.findViewById(R.id.Button_DoTextPreview).performClick();
        assertEquals("Hello world", shadowOf(tone.tts).getLastSpokenText());
        ((SeekBar) tone.findViewById(R.id.seekBarPitch)).setProgress(50);

        done(tone);
        // The row only exists once the file is reported done, so this call must come before the
        // database is read.
        synthesized(tone);
        Cursor row = new RingtoneDbHelper(tone).getReadableDatabase()
                .rawQuery("SELECT full_text, locale, pitch, file FROM ringtones", null);
        assertTrue(row.moveToFirst());
        assertEquals("Hello world", row.getString(0));
        assertEquals("français (France)", row.getString(1));
        // The slider at 50 is expected to be stored as MyUtils.percentToRate(3.0F, 50), within
        // 0.001.
        assertEquals(MyUtils.percentToRate(3.0F, 50), row.getFloat(2), 0.001);
        // The media store entry made for the tone points at the same file as the database row.
        assertEquals(row.getString(3), media.rows.get(0).getAsString("_data"));
        // Result code 1 is the one the list treats as a successful save; see
        // addOpensTheEditorAndItsResultsReachTheList.
        assertEquals(1, shadowOf(tone).getResultCode());
        assertTrue(tone.isFinishing());
    }

    @Test
    public void leavingWhileSavingFreesTheScreenAndTheNewEngineKeepsPitchAndSpeed() {
        EditToneSub tone = open(EditToneSub.class, new Intent());
        engine(tone, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, "en-US");
        ((SeekBar) tone.findViewById(R.id.seekBarPitch)).setProgress(50);
        ((SeekBar) tone.findViewById(R.id.seekBarSpeed)).setProgress(20);
        input(tone).setText("left midway");
        done(tone);
        // The cast reaches the progressDialog field declared on EditTone, which is showing while
        // the save is under way.
        ProgressDialog saving = ((EditTone) tone).progressDialog;
        assertTrue(saving.isShowing());

        // The editor is expected to build a new engine on this return, so engine is called again
        // before the engine's settings are read.
        controller.pause().stop().restart().resume();
        engine(tone, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, "en-US");
        // The saving dialog that was left showing when the editor stopped must be closed after the
        // return.
        assertFalse(saving.isShowing());
        // Pitch and rate are read back from the engine's mParams bundle, where each is kept as the
        // rate times 100, cast to int.
        Bundle engineParams = ReflectionHelpers.getField(tone.tts, "mParams");
        assertEquals((int) (MyUtils.percentToRate(3.0F, 50) * 100), engineParams.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        // Speed goes through the same conversion as pitch, with 4.0F in place of 3.0F.
        assertEquals((int) (MyUtils.percentToRate(4.0F, 20) * 100), engineParams.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
    }

    @Test
    public void whitespaceSavesNothingAndDiscardCloses() {
        EditToneSub tone = open(EditToneSub.class, new Intent());
        engine(tone, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, "en-US");
        // Text made only of spaces counts as empty: no file is synthesized and the editor stays
        // open.
        input(tone).setText("   ");
        done(tone);
        assertNull(shadowOf(tone.tts).getLastSynthesizeToFile());
        assertFalse(tone.isFinishing());

        // Pausing and resuming first checks that discard still works after the editor comes back
        // to the front.
        controller.pause().resume();
        tone.findViewById(R.id.button_discard).performClick();
        assertTrue(tone.isFinishing());
        // Destroying the activity is expected to shut its engine down, and nothing is written to
        // the table.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(tone.tts).isShutdown());
        assertEquals(0, DatabaseUtils.queryNumEntries(new RingtoneDbHelper(tone).getReadableDatabase(), "ringtones"));
    }

    @Test
    public void theFreeVersionStopsAtTenTonesAndOffersTheUpgrade() throws Exception {
        // Ten saved tones reach the free version's limit, so the eleventh save is refused before
        // any synthesis starts.
        for (int i = 0; i < 10; i++) {
            addTone("tone " + i, "English");
        }
        EditToneSub tone = open(EditToneSub.class, new Intent());
        engine(tone, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, "en-US");
        input(tone).setText("one too many");
        done(tone);
        assertNull(shadowOf(tone.tts).getLastSynthesizeToFile());
        assertEquals(tone.getString(R.string.tone_limit_upgrade), message(dialog()));

        // The positive button of the limit dialog opens the market page of the pro package.
        press(tone, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.lorrinia.typeyourringtonepro",
                shadowOf(tone).getNextStartedActivity().getDataString());
    }

    @Test
    public void editingOpensTheToneAndSavesOverTheSameRowAndFile() throws Exception {
        // The returned row id is also the list adapter's item id, so performItemClick below hands
        // the list that same row.
        long id = addTone("old words", "français (France)");
        ManageTonesSub list = Robolectric.buildActivity(ManageTonesSub.class).setup().get();
        idle(list);
        ListView rows = list.findViewById(android.R.id.list);
        rows.performItemClick(null, 0, id);
        idle(list);
        // Item 2 of the tone's options is expected to start the editor with request code 2 and an
        // intent that carries the tone's path under file.
        choose(list, 2);
        IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(2, edit.requestCode);

        EditTone tone = open(EditTone.class, edit.intent);
        engine(tone, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, "en-US", "fr-FR");
        assertEquals("old words", input(tone).getText().toString());
        assertEquals("français (France)", ((Button) tone.findViewById(R.id.Button_Language)).getText().toString());
        // The stored pitch 1.5 and speed 0.5 come back as slider positions through rateToPercent,
        // with the same 3.0 and 4.0 used when saving.
        assertEquals(MyUtils.rateToPercent(3.0F, 1.5f), ((SeekBar) tone.findViewById(R.id.seekBarPitch)).getProgress());
        assertEquals(MyUtils.rateToPercent(4.0F, 0.5f), ((SeekBar) tone.findViewById(R.id.seekBarSpeed)).getProgress());

        input(tone).setText("new words");
        // With no cursor from the media store the file is entered anew.
        media.noCursor = true;
        done(tone);
        synthesized(tone);
        Cursor row = new RingtoneDbHelper(tone).getReadableDatabase()
                .rawQuery("SELECT _id, full_text, file FROM ringtones", null);
        // Editing updates the existing row: there is still one row, with the original id and the
        // original file path.
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(id, row.getLong(0));
        assertEquals("new words", row.getString(1));
        assertEquals(edit.intent.getStringExtra("file"), row.getString(2));
        // The engine is asked to write to the very path stored on the row.
        assertEquals(shadowOf(tone.tts).getLastSynthesizeToFile().toString(), row.getString(2));
        assertEquals(row.getString(2), media.rows.get(0).getAsString("_data"));
    }

    @Test
    public void speechSetupErrorsEndTheEditorWithTheirCodes() {
        // Four editors are opened in turn, one for each way the speech setup can end, and each
        // shows its own dialog and sets its own result code.
        EditToneSub failed = open(EditToneSub.class, new Intent());
        engine(failed, TextToSpeech.ERROR, 0);
        assertEquals(failed.getString(StringIds.error_no_tts), message(dialog()));
        press(failed, AlertDialog.BUTTON_POSITIVE);
        // An engine that fails to initialize ends the editor with result code 10, which the list
        // also treats as a reason to finish.
        assertEquals(10, shadowOf(failed).getResultCode());
        assertTrue(failed.isFinishing());

        EditToneSub silent = open(EditToneSub.class, new Intent());
        // A passing check that reports no voices gives code 11.
        engine(silent, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        assertEquals(silent.getString(StringIds.error_no_voices), message(dialog()));
        press(silent, AlertDialog.BUTTON_POSITIVE);
        assertEquals(11, shadowOf(silent).getResultCode());

        EditToneSub missing = open(EditToneSub.class, new Intent());
        engine(missing, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        assertEquals(missing.getString(StringIds.confirm_install_tts_data), message(dialog()));
        // Accepting the install prompt starts the engine's install activity, and its result is
        // expected to start a new voice data check.
        press(missing, AlertDialog.BUTTON_POSITIVE);
        IntentForResult install = shadowOf(missing).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.intent.getAction());
        shadowOf(missing).receiveResult(install.intent, Activity.RESULT_OK, null);
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
                shadowOf(missing).getNextStartedActivityForResult().intent.getAction());

        EditToneSub declined = open(EditToneSub.class, new Intent());
        engine(declined, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        // Declining the install ends the editor with code 12.
        press(declined, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(12, shadowOf(declined).getResultCode());
        assertTrue(declined.isFinishing());
    }

    @Test
    public void aFileSynthesisErrorShowsItsDialog() {
        EditToneSub tone = open(EditToneSub.class, new Intent());
        engine(tone, TextToSpeech.SUCCESS, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, "en-US");
        // Set before done, so the engine's file synthesis reports ERROR at once.
        shadowOf(tone.tts).simulateSynthesizeToFileResult(TextToSpeech.ERROR);
        input(tone).setText("will fail");
        done(tone);
        assertEquals(tone.getString(StringIds.error_saving_file), message(dialog()));
        // After the failure, no row is written.
        assertEquals(0, DatabaseUtils.queryNumEntries(new RingtoneDbHelper(tone).getReadableDatabase(), "ringtones"));
    }
}
