/*
 * An activity where the user types text, picks a voice language, sets pitch and speed, previews
 * the speech, and saves it as a synthesized audio file that becomes a ringtone. Each onStart shows
 * a loading dialog and creates a new speech engine. onInit then sets a completion listener and
 * launches a voice-data check. onActivityResult either builds the language list in setupVoices, or
 * shows an error or install prompt, after which the check can run again. Saving synthesizes to a
 * file, and the completion callback runs saveTone, which registers the file in the media store and
 * hands a database row to SaveToneTask. One dialog fragment is reused for every prompt, and the
 * callbacks branch on its dialogType. onStop shuts the engine down.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class EditTone extends Activity implements TextToSpeech.OnInitListener,
        TextToSpeech.OnUtteranceCompletedListener,
        SeekBar.OnSeekBarChangeListener, DialogCallbacks {

    /**
     * Request codes that onActivityResult tells apart: 1 for the voice-data check, 2 for the
     * voice-data installer.
     */
    private static final int REQUEST_VOICE_DATA = 1;
    private static final int REQUEST_INSTALL_DATA = 2;
    protected TextToSpeech tts;
    /**
     * Static; refreshed from the external storage state on every onResume and read by
     * onSaveButtonClick.
     */
    private static boolean storageAvailable = false;
    private static boolean ttsReady = false;
    private EditText textInput;
    /**
     * Static preferences that hold the last chosen language as an index into the voice list;
     * assigned in onCreate.
     */
    static SharedPreferences prefs;
    /**
     * True only from launching the installer in onConfirmClicked until its result is handled;
     * onStart clears it.
     */
    private boolean installPending = false;
    private Locale currentLocale;
    Button languageButton;
    CharSequence[] languageNames;
    Locale[] locales;
    private String textToSpeak;
    private File audioFile;
    ProgressDialog progressDialog;
    public SeekBar pitchSeekBar;
    public SeekBar speedSeekBar;
    /**
     * Current engine pitch and speech rate, where 1 is normal; updated from the seek bars and
     * stored with each saved tone.
     */
    private float pitch = 1;
    private float speed = 1;
    /**
     * Index into locales and languageNames; stays -1 until setupVoices picks one, and saveTone
     * uses it to store the language label.
     */
    int selectedLanguage = -1;
    ArrayList<String> availableVoices;
    /**
     * The single reused dialog: callers set dialogType and message before show, and the dialog
     * callbacks branch on dialogType.
     */
    ToneDialogFragment dialog;
    /**
     * Path of the tone being edited, from the launching intent; when it is set, a save rewrites
     * that file and passes true to saveToMediaStore.
     */
    private String existingFile;
    /**
     * Language label of the edited tone, from the intent, which setupVoices matches against the
     * voice labels.
     */
    private String localeName;

    /**
     * Asks the default engine's package to list its installed voices; the answer arrives in
     * onActivityResult under REQUEST_VOICE_DATA. If that activity cannot start, this one finishes
     * with result code 10, the same code used for an engine failure.
     */
    private void startVoiceDataCheck() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        Log.d("EditTone", "getDefaultEngine: " + tts.getDefaultEngine());
        checkIntent.setPackage(tts.getDefaultEngine());
        try {
            startActivityForResult(checkIntent, REQUEST_VOICE_DATA);
        } catch (Exception ex) {
            Log.d("EditTone", "Exceptional exception: " + ex.toString());
            setResult(10);
            finish();
        }
    }

    private void setupVoices() {
        // Voices available
        String currentLanguageName = currentLocale.getDisplayName();

        // Both arrays run parallel to availableVoices, so one index picks both a locale and its
        // label.
        locales = new Locale[availableVoices.size()];
        languageNames = new CharSequence[availableVoices.size()];
        int i = 0;
        int englishIndex = -1;
        int defaultIndex = -1;
        int localeIndex = -1;
        for (String voiceStr : availableVoices) {
            // Voice strings are split on hyphens: "eng-USA" gives language eng with country USA,
            // and "fra" gives a language only; parts after the second are ignored.
            String[] voiceParts = voiceStr.split("-");
            Locale thisLocale;
            if (voiceParts.length < 2)
                thisLocale = new Locale(voiceParts[0]);
            else
                thisLocale = new Locale(voiceParts[0], voiceParts[1]);

            // Each label is written in the voice's own language; the default check below compares
            // it, ignoring case, with the device locale's name.
            String displayName = thisLocale.getDisplayName(thisLocale);

            locales[i] = thisLocale;
            languageNames[i] = displayName;
            // An exact match is expected here because saveTone stores this same label for the
            // tone.
            if (localeName != null && localeName.length() > 0)
                if (localeName.equals(displayName))
                    localeIndex = i;
            if (currentLanguageName.equalsIgnoreCase(displayName))
                defaultIndex = i;
            else if (displayName.equalsIgnoreCase("English (United States)"))
                englishIndex = i;
            i++;
        }

        dismissProgress();

        // Use the tone's own language if given. Otherwise use the saved
        // language if one is set, else the default voice language. If default
        // voice language not available, set it to US English. If US English
        // not available, set to first available language.
        int savedLanguage = prefs.getInt("language", -1);
        if (localeIndex >= 0)
            selectedLanguage = localeIndex;
        else if (savedLanguage >= 0)
            selectedLanguage = savedLanguage;
        else if (defaultIndex >= 0)
            selectedLanguage = defaultIndex;
        else if (englishIndex >= 0)
            selectedLanguage = englishIndex;
        else
            selectedLanguage = 0;

        // A saved index can outrun a shorter voice list; for example, 7 saved with 5 voices falls
        // back to 0.
        if (selectedLanguage >= locales.length)
            selectedLanguage = 0;
        currentLocale = locales[selectedLanguage];
        tts.setLanguage(currentLocale);
        languageButton.setText(languageNames[selectedLanguage]);

        // Restores the edited tone's pitch and speed; setProgress reaches onProgressChanged, which
        // sets the fields and the engine.
        float tonePitch = getIntent().getFloatExtra("pitch", 1);
        float toneSpeed = getIntent().getFloatExtra("speed", 1);
        if (tonePitch != 1)
            pitchSeekBar.setProgress(MyUtils.rateToPercent(3.0F,
                    tonePitch));
        if (toneSpeed != 1)
            speedSeekBar.setProgress(MyUtils.rateToPercent(4.0F,
                    toneSpeed));
        // An unchanged progress fires nothing, so a new engine gets the bars' values here.
        tts.setPitch(pitch);
        tts.setSpeechRate(speed);

        ttsReady = true;
        Log.d("EditTone", "Setting ttsIsReady to true");
    }

    /**
     * Runs from onUtteranceCompleted once file synthesis ends. A 55-character text gives a
     * 40-character title, while the full text is stored separately under full_text.
     */
    final void saveTone() {
        String toneTitle = textToSpeak;
        if (toneTitle.length() > 40)
            toneTitle = toneTitle.substring(0, 40);

        Log.d("EditTone", " ** Updating ringtone?? : " + Boolean.toString(existingFile != null));
        // The last argument is true when an existing file is being edited.
        MyUtils.saveToMediaStore(this, toneTitle, audioFile,
                getString(StringIds.app_name), existingFile != null);


        ContentValues values = new ContentValues();
        values.put("title", toneTitle);
        values.put("file", audioFile.toString());
        values.put("full_text", textToSpeak);
        // Stores the label that setupVoices later compares with the intent's locale extra.
        values.put("locale",
                languageNames[selectedLanguage].toString());
        values.put("pitch", pitch);
        values.put("speed", speed);

        RingtoneDbHelper dbHelper = new RingtoneDbHelper(this);
        new SaveToneTask().execute(dbHelper, values, this);
    }

    /**
     * Builds the raw parameter map shared by preview and save, with full volume as the string
     * "1.0"; callers add the utterance id that onUtteranceCompleted dispatches on.
     */
    private static HashMap createSpeechParams() {
        HashMap speechParams = new HashMap();
        Log.d("EditTone", "Setting volume to: "
                + Float.toString(1.0F));
        speechParams.put(TextToSpeech.Engine.KEY_PARAM_VOLUME,
                Float.toString(1.0F));
        return speechParams;
    }

    /**
     * Called on every path that ends a wait: voice setup, failed checks, engine failure, and the
     * end of a spoken preview.
     */
    public final void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onConfirmClicked(ToneDialogFragment dialog) {
        Log.d("EditTone", "in onConfirmClicked");
        // dialogError (engine init failed) and dialogNotYetReady (no voices) are fatal; each
        // finishes with its own result code, 10 or 11.
        if (dialog.dialogType == ToneDialogFragment.dialogError) {
            setResult(10);
            finish();
        } else if (dialog.dialogType == ToneDialogFragment.dialogNotYetReady) {
            setResult(11);
            finish();
        } else if (dialog.dialogType == ToneDialogFragment.progressQuitDialog) {
            // Install of voice data was confirmed
            this.dialog.dismiss();
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            installIntent.setPackage(tts.getDefaultEngine());
            // Marks the installer as launched so that its result triggers a fresh voice check.
            installPending = true;
            startActivityForResult(installIntent, REQUEST_INSTALL_DATA);
        }
    }

    @Override
    public final void onDialogDismissed(ToneDialogFragment dialog) {
        // Leaving the install prompt without confirming ends the activity with result code 12.
        if (dialog.dialogType == ToneDialogFragment.progressQuitDialog) {
            setResult(12);
            finish();
        }
    }

    @Override
    public final void onDialogItemClicked(ToneDialogFragment dialog, int which) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("EditTone", "in onActivityResult - " + "requestCode="
                + Integer.toString(requestCode) + " - " + "resultCode="
                + Integer.toString(resultCode));
        // A passing check with voices runs setupVoices; passing with none shows fatal
        // dialogNotYetReady; any other result offers an install as progressQuitDialog.
        switch (requestCode) {
            case REQUEST_VOICE_DATA:
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    // The voice list comes from the availableVoices extra; a null or empty list is
                    // treated as having no voices.
                    availableVoices = data.getStringArrayListExtra("availableVoices");

                    // Is there any voice data on the device?
                    if (availableVoices != null && availableVoices.size() > 0)
                        setupVoices();
                    else { // No voice data on device.
                        Log.d("EditTone", "No voices available");
                        dismissProgress();
                        dialog.dialogType = ToneDialogFragment.dialogNotYetReady;
                        dialog.message = getString(StringIds.error_no_voices);
                        dialog.show(getFragmentManager(), "Error");
                    }
                } else { // Data is missing; go to install
                    Log.d("EditTone", "TTS Data: FAIL");
                    dismissProgress();
                    dialog.dialogType = ToneDialogFragment.progressQuitDialog;
                    dialog.message = getString(StringIds.confirm_install_tts_data);
                    dialog.show(getFragmentManager(), "Confirm");
                }
                break;
            case REQUEST_INSTALL_DATA:
                // Re-checks only when the installer was launched here and onStart has not cleared
                // the flag since.
                if (installPending) {
                    installPending = false;
                    // Initiate a check for the newly installed data.
                    startVoiceDataCheck();
                }
                break;
            default:
                // Unrecognized request code
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_edit_tone);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(StringIds.add_tone_title);

        // This preferences file is read by setupVoices and written by onLanguageSelected for the
        // saved language index.
        prefs = getSharedPreferences("sharefPrefs",
                MODE_PRIVATE);

        textInput = (EditText) findViewById(ViewIds.EditText_TextToSpeak);
        languageButton = (Button) findViewById(ViewIds.Button_Language);

        // Caps typed input at the tts_max_characters integer resource.
        textInput
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                        getResources().getInteger(
                        		IntegerRes.tts_max_characters))});

        // The device locale is the starting language; setupVoices uses its name to find the
        // default voice.
        currentLocale = Locale.getDefault();
        // Created once per activity and reused by every dialog that follows.
        dialog = new ToneDialogFragment();

        // Set button click handlers
        findViewById(ViewIds.button_done).setOnClickListener(
        		new DoneClickListener(this));
        findViewById(ViewIds.button_discard).setOnClickListener(
        		new DiscardClickListener(this));

        // Both bars share this activity as their listener; onProgressChanged tells them apart by
        // id.
        pitchSeekBar = (SeekBar) findViewById(ViewIds.seekBarPitch);
        speedSeekBar = (SeekBar) findViewById(ViewIds.seekBarSpeed);
        pitchSeekBar.setOnSeekBarChangeListener(this);
        speedSeekBar.setOnSeekBarChangeListener(this);

        Typeface lightTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Light.ttf");
        Typeface clickableTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Regular.ttf");

        ((TextView) findViewById(ViewIds.button_done_text))
                .setTypeface(clickableTypeface);
        ((TextView) findViewById(ViewIds.button_discard_text))
                .setTypeface(clickableTypeface);

        textInput.setTypeface(lightTypeface);
        languageButton.setTypeface(clickableTypeface);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.common_menu, menu);
        return true;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            Log.d("EditTone", "TTS initialization SUCCESSFUL");
            Log.d("EditTone",
                    "Build.VERSION.SDK_INT: "
                            + Build.VERSION.SDK_INT
                            + " || Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1: "
                            + Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
            // API 15 and up take a progress listener object; older versions report completion
            // straight to onUtteranceCompleted on this activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                Log.d("EditTone", "API >= 15");
                Log.d("EditTone", "in setUtteranceListener");
                tts.setOnUtteranceProgressListener(new ToneUtteranceListener(this));
            } else {
                Log.d("EditTone", "API < 15");
                tts.setOnUtteranceCompletedListener(this);
            }
            // The voice check starts only after the engine is up and its completion listener is
            // set.
            startVoiceDataCheck();
        } else {
            Log.d("EditTone", "TTS initialization FAILED");
            // Engine init failure is fatal: dialogError leads to finishing with result code 10.
            dismissProgress();
            dialog.dialogType = ToneDialogFragment.dialogError;
            dialog.message = getString(StringIds.error_no_tts);
            dialog.show(getFragmentManager(), "Error");
        }
    }

    /**
     * languageNames is filled by setupVoices; until then the dialog receives null.
     */
    public void onLanguageButtonClick(View v) {
        dialog.dialogType = ToneDialogFragment.dialogChooseLanguage;
        dialog.languages = languageNames;
        dialog.show(getFragmentManager(), "Language Selector");
    }

    @Override
    public final void onLanguageSelected(ToneDialogFragment dialog, int which) {
        // The index is saved as the preferred language and reused by setupVoices on the next
        // start, where it points into the rebuilt voice list's order.
        selectedLanguage = which;
        currentLocale = locales[which];
        tts.setLanguage(currentLocale);
        languageButton.setText(languageNames[which]);
        SharedPreferences.Editor editor;
        editor = prefs.edit();
        editor.putInt("language", selectedLanguage);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == ViewIds.action_about
                || item.getItemId() == ViewIds.action_help
                || item.getItemId() == ViewIds.action_feedback)
            MyUtils.handleMenuItem(this, item);
        // Only about, help and feedback reach the shared handler above; the base handler still
        // runs, and the result is always false.
        super.onOptionsItemSelected(item);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("EditTone", "in onPause()");
    }

    public void onPreviewButtonClick(View v) {
        // Unlike save, preview speaks the untrimmed text and skips empty text; QUEUE_FLUSH drops
        // any speech already queued.
        textToSpeak = textInput.getText().toString();
        if (textToSpeak.length() > 0) {
            // Dismissed when the speak_utterance completion arrives.
            progressDialog = ProgressDialog.show(this, "",
                    getString(StringIds.playing));
            HashMap speechParams = createSpeechParams();
            speechParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "speak_utterance");
            tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, speechParams);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Passes 3.0 for pitch and 4.0 for speed as the first argument to percentToRate, matching
        // the rateToPercent calls in setupVoices.
        if (pitchSeekBar.getId() == seekBar.getId()) {
            pitch = MyUtils.percentToRate(3.0F, progress);
            tts.setPitch(pitch);
        } else if (speedSeekBar.getId() == seekBar.getId()) {
            speed = MyUtils.percentToRate(4.0F, progress);
            tts.setSpeechRate(speed);
        }
    }

    @Override
    public void onResume() {
        Log.d("EditTone", "in onResume");
        super.onResume();

        // Re-read on every resume, so storage that is unmounted while paused blocks the next save.
        storageAvailable = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());

        // When editing, these extras describe an existing tone; for a new tone they are absent and
        // the defaults stay.
        String text = getIntent().getStringExtra("full_text");
        localeName = getIntent().getStringExtra("locale");
        existingFile = getIntent().getStringExtra("file");

        if (text != null && text.length() > 0)
            textInput.setText(text);
    }

    public void onSaveButtonClick(View v) {
        if (storageAvailable) {
            // Saving trims the text; empty text does nothing and shows no dialog.
            textToSpeak = textInput.getText().toString().trim();
            if (textToSpeak.length() > 0) {
                progressDialog = ProgressDialog.show(this, "",
                        getString(StringIds.saving));
                // Editing rewrites the same path: the old file is deleted first, then synthesized
                // anew.
                if (existingFile != null && existingFile.length() > 0) {
                    audioFile = new File(existingFile);
                    if (audioFile.exists())
                        audioFile.delete();
                } else {
                    File storagePath = getExternalFilesDir(Environment.DIRECTORY_RINGTONES);
                    // nextInt(89999999) yields 0 to 89999998, so the number runs from 10000000 to
                    // 99999998, always eight digits.
                    int randomNumber = new Random().nextInt(89999999) + 10000000;
                    // File name: up to 10 letters of the text plus a random 8-digit number
                    String namePrefix = textToSpeak.replaceAll("[^A-Za-z]", "");
                    // For "Hello, World 2!" the letters give HelloWorld, which is kept at 10; text
                    // with no letters, such as "123", becomes X, giving a name like
                    // X-12345678.mp3.
                    if (namePrefix.length() > 10)
                        namePrefix = namePrefix.substring(0, 10);
                    else if (namePrefix.length() == 0)
                        namePrefix = "X";
                    String fileName = namePrefix + "-" + randomNumber + ".mp3";
                    audioFile = new File(storagePath, fileName);
                }

                HashMap speechParams = createSpeechParams();
                speechParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                        "synthesize_utterance");
                // The queue result is only logged; saving continues when the synthesize_utterance
                // completion reaches saveTone.
                int queued = tts.synthesizeToFile(textToSpeak, speechParams,
                        audioFile.toString());
                Log.d("EditTone",
                        "filename=" + audioFile + " - " + "Queued="
                                + Integer.toString(queued));
            }
        } else {
            // This error type has no branch in onConfirmClicked, so the activity stays open.
            dialog.dialogType = ToneDialogFragment.dialogErrorNoConfirm;
            dialog.message = getString(StringIds.error_storage_unavailable);
            dialog.show(getFragmentManager(), "Error");
        }
    }

    @Override
    protected void onStart() {
        Log.d("EditTone", "in onStart");
        super.onStart();
        // Each start begins fresh, with a new engine, a new voice check and no install in
        // progress.
        installPending = false;
        // Stays up until setupVoices or a failure path dismisses it. A saving or preview dialog
        // left from before a stop is dismissed first, as the engine that would end it is gone.
        dismissProgress();
        progressDialog = ProgressDialog.show(this, "",
                getString(StringIds.loading_message));
        // onStop shuts the engine down, so a new one is made on every start; onInit runs once it
        // is ready.
        tts = new TextToSpeech(this, this);
        com.google.b.a.a.n.a().a(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("EditTone", "in onStop()");
        // Stops any speech or synthesis still running before releasing the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            Log.d("EditTone", "TTS Destroyed");
        }
        com.google.b.a.a.n.a().b(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        Log.d("EditTone", "in onUtteranceCompleted");
        // Dispatches on the ids set in onSaveButtonClick and onPreviewButtonClick; any other id is
        // ignored.
        if (utteranceId.equals("synthesize_utterance")) {
            Log.d("EditTone", "File synthesis complete");
            saveTone();
        } else if (utteranceId.equals("speak_utterance")) {
            Log.d("EditTone", "Speaking finished");
            dismissProgress();
        }
    }
}
