/*
 * Tests the tone list screen: listing saved tones, playing them, and setting them as ringtone,
 * notification or a contact's ringtone. It also covers the paid-only app and contact usages,
 * deletion, the add flow, and the info and feedback dialogs. start builds the activity step by
 * step, so pickingContact is set after create and before start. Every helper idles afterwards, so
 * assertions read the state after dialogs and fragments have settled. Tones go into the database
 * through addTone, and contacts and apps go into the host provider and the package manager. Each
 * option is then driven through a click on the list and the latest dialog.
 */
package com.lorrinia.typeyourringtonelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.lorrinia.typeyourringtone.AdUtils;
import com.lorrinia.typeyourringtone.ManageTonesSub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

public class ToneListTest extends AppTestBase {
    private ActivityController<ManageTonesSub> controller;

    /** Opens the list; paid turns on the paid-only options, as only a test may. */
    private ManageTonesSub start(boolean paid) {
        // Only create runs here, so the field is set before start and resume can read it.
        controller = Robolectric.buildActivity(ManageTonesSub.class).create();
        controller.get().pickingContact = paid;
        // postCreate gets null, meaning no saved state, as on a first launch.
        controller.start().postCreate(null).resume().visible();
        idle(controller.get());
        return controller.get();
    }

    private static String text(View row, int id) {
        // Reads the text of the TextView with the given id inside a row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void clickTone(Activity activity, int position) {
        ListView list = activity.findViewById(android.R.id.list);
        // The item id comes from the adapter, so the list's click handler receives the row's
        // database id, as it would from a real tap.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle(activity);
    }

    /** Opens a tone's options, then Set, then the given way of setting it. */
    private static void setTone(Activity activity, int which) {
        clickTone(activity, 0);
        // Item 1 of a tone's options is Set. In the tests below, which then picks from its list: 0
        // ringtone, 1 notification, 2 a contact's ringtone, 3 an app, 4 a contact's notification.
        choose(activity, 1);
        choose(activity, which);
    }

    private static Uri mediaUri(long id) {
        // The media store provider gives ids from 1, so the first tone placed in it has
        // mediaUri(1).
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    private static SQLiteDatabase db(Activity activity) {
        return new RingtoneDbHelper(activity).getWritableDatabase();
    }

    /** A contact as the phone keeps it; the media store's tones are playable, as on a phone. */
    private Uri addContact(String name) {
        // The provider answers for every data source, so any file given to a player reports 500 ms
        // and no error.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        contact.putNull(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
        // The returned uri ends in the contact's id, which the pick result below hands back to the
        // activity.
        return contacts.insert(ContactsContract.Contacts.CONTENT_URI, contact);
    }

    private static void installApp(Activity activity, String packageName, CharSequence label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.requestedPermissions = new String[]{android.Manifest.permission.READ_SMS};
        // One flag per entry of requestedPermissions marks READ_SMS as granted.
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(activity.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        // The launcher resolve info lets a launcher query limited to this package find the app.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    @Test
    public void listShowsSavedTonesNewestFirstWithTheirLanguage() throws Exception {
        addTone("first tone", "English (United States)");
        addTone("second tone", "français (France)");
        long before = System.currentTimeMillis();
        ManageTonesSub activity = start(false);
        // The first Analytics log line reads "start <class name> at <millis>", and both halves are
        // checked.
        String started = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        assertEquals("start " + ManageTonesSub.class.getName(), started.substring(0, started.indexOf(" at ")));
        long stamp = Long.parseLong(started.substring(started.indexOf(" at ") + 4));
        // The time stamp must lie between the times taken just before and just after start.
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());

        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 holds the tone added last, so the list is sorted newest first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("second tone", text(newest, R.id.toneTitle));
        assertEquals("français (France)", text(newest, R.id.toneLocale));
        assertEquals("first tone", text(list.getAdapter().getView(1, null, list), R.id.toneTitle));
    }

    @Test
    public void unmountedStorageShowsTheStorageErrorAndOkOnlyCloses() throws Exception {
        // Set after setUpHost has mounted storage and before start, so the activity sees the
        // storage as removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ManageTonesSub activity = start(false);

        AlertDialog error = dialog();
        assertEquals(activity.getString(StringIds.error_storage_unavailable), message(error));
        press(activity, AlertDialog.BUTTON_POSITIVE);
        assertFalse(error.isShowing());
        // OK only closes the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void servicesAvailabilityDialogShowsOnlyWithoutTheServicesPackage() {
        ManageTonesSub activity = start(false);
        Dialog missing = ShadowDialog.getLatestDialog();
        // With no Google Play services package installed, a dialog shows at start.
        assertTrue(missing.isShowing());

        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(activity.getPackageManager()).installPackage(services);
        AdUtils.checkPlayServices(activity);
        // With the package now installed, a repeat check adds no dialog, so the latest dialog is
        // still the first one.
        assertSame(missing, ShadowDialog.getLatestDialog());
    }

    @Test
    public void playingAToneReleasesThePlayerAndAFailureShowsAnError() throws Exception {
        addTone("broken", "English");
        addTone("play me", "English");
        ManageTonesSub activity = start(false);
        // The list is newest first, so position 0 is play_me and position 1 is broken.
        String[] files = {new File(activity.getFilesDir(), "play_me.mp3").toString(),
                new File(activity.getFilesDir(), "broken.mp3").toString()};
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files[0]), new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(files[1]), new IOException("unreadable"));
        final MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the last player created, so its state can be read after the click.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);

        clickTone(activity, 0);
        // Option 0 of a tone plays it.
        choose(activity, 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        // Advancing the clock past the 500 ms length completes playback, and the player is then
        // expected to be released, in state END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());

        clickTone(activity, 1);
        choose(activity, 0);
        // The IOException set for broken.mp3 shows up as the error_playing dialog.
        assertEquals(activity.getString(StringIds.error_playing), message(dialog()));
    }

    @Test
    public void setsDefaultRingtoneNotificationAndContactRingtone() throws Exception {
        addTone("ring ring", "English");
        ManageTonesSub activity = start(false);

        setTone(activity, 0);
        Uri tone = mediaUri(1);
        assertEquals(tone.toString(), Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals(activity.getString(StringIds.ringtone_set_success), ShadowToast.getTextOfLatestToast());
        setTone(activity, 1);
        assertEquals(tone.toString(),
                Settings.System.getString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        // The same tone, set twice, is registered in the media store only once.
        assertEquals(1, media.rows.size());

        Uri ann = addContact("Ann");
        setTone(activity, 2);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Picking a contact for the ringtone uses request code 3 and ACTION_PICK.
        assertEquals(3, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ann));
        // The contact row made by addContact receives the tone's media uri as its custom ringtone.
        assertEquals(tone.toString(), contacts.rows.get(0).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals(String.format(activity.getString(StringIds.tone_set_for_success),
                activity.getString(StringIds.ringtone), "Ann"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedMediaStoreSaveShowsTheSettingError() throws Exception {
        addTone("no room", "English");
        // With inserts refused and no cursor, the tone can be neither found nor added in the media
        // store.
        media.refuseInserts = true;
        media.noCursor = true;
        ManageTonesSub activity = start(false);

        setTone(activity, 0);
        assertEquals(activity.getString(StringIds.error_setting_ringtone), message(dialog()));
        // The ringtone setting stays unset after the failure.
        assertEquals(null, Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
    }

    @Test
    public void paidOnlyOptionsShowTheUpgradeDialogWhoseOkOpensTheStore() throws Exception {
        addTone("free", "English");
        ManageTonesSub activity = start(false);

        // In the free version, options 3 and 4 both lead to the upgrade dialog.
        setTone(activity, 4);
        assertEquals(activity.getString(StringIds.upgrade_message), message(dialog()));
        setTone(activity, 3);
        assertEquals(activity.getString(StringIds.upgrade_message), message(dialog()));
        press(activity, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.lorrinia.typeyourringtonepro",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With no market app the web page opens instead.
        String web = "http://play.google.com/store/apps/details?id=com.lorrinia.typeyourringtonepro";
        // checkActivities makes startActivity fail when nothing resolves the intent, so the market
        // link fails and openProVersion is expected to open the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web page intent resolves, to a browser entry.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        MyUtils.openProVersion(activity);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void behindThePaidGateAnAppGetsTheToneAndTrashRemovesIt() throws Exception {
        long id = addTone("for apps", "English");
        ManageTonesSub activity = start(false);
        // One label is a SpannableString and the other a String; both are read back as plain text.
        installApp(activity, "com.example.chat", new SpannableString("Chat"));
        installApp(activity, "com.example.alpha", "alpha");
        controller.pause().stop().destroy();
        // The activity is created again with the paid flag after the apps exist, and its appsList
        // is checked from that start.
        activity = start(true);
        assertEquals("alpha", ((AppEntry) activity.appsList.get(0)).label);
        // alpha comes before Chat, so the order is not plain String order, in which Chat would
        // come first because 'C' sorts before 'a'.
        assertEquals("Chat", ((AppEntry) activity.appsList.get(1)).label);

        // Without notification access the app asks for it first.
        setTone(activity, 3);
        // Accepting the request opens the notification listener settings for a result.
        press(activity, AlertDialog.BUTTON_POSITIVE);
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        // Access is granted by writing this package's component into the secure setting and then
        // returning the result.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/.Listener");
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // Pausing and resuming after the grant is expected to bring up the app picker, whose first
        // row is alpha.
        controller.pause().resume();
        idle(activity);
        assertEquals("alpha", ((TextView) dialog().getListView().getAdapter()
                .getView(0, null, dialog().getListView()).findViewById(R.id.listItemAppTitle)).getText());

        // Item 1 of the picker is Chat, and the usage row stores its package with contact 0.
        choose(activity, 1);
        assertEquals(1, DatabaseUtils.queryNumEntries(db(activity), "ringtones_used",
                "app_package = 'com.example.chat' AND ringtone_id = " + id + " AND contact_id = 0"));
        // usedTones is indexed by tone id and holds that tone's usages.
        assertEquals(1, ((ArrayList) activity.usedTones.get((int) id)).size());

        clickTone(activity, 0);
        // With a usage present, a tone's options list has five entries, and item 4 shows the
        // usages.
        assertEquals(5, dialog().getListView().getAdapter().getCount());
        choose(activity, 4);
        View trash = dialog().findViewById(R.id.usedListItemTrash);
        View row = (View) trash.getParent();
        assertEquals("Chat", text(row, R.id.usedListItemAppTitle));
        // Trash deletes the usage row, removes it from usedTones and detaches the row view from
        // its parent.
        trash.performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(db(activity), "ringtones_used"));
        assertEquals(0, ((ArrayList) activity.usedTones.get((int) id)).size());
        assertEquals(null, row.getParent());

        // An app removed since it got the tone is left out of the list.
        db(activity).execSQL("INSERT INTO ringtones_used (ringtone_id, app_package) VALUES (" + id + ", 'com.example.gone')");
        // Pausing and resuming makes the activity read the usage table again, so the new row is
        // seen.
        controller.pause().resume();
        idle(activity);
        clickTone(activity, 0);
        choose(activity, 4);
        // No trash view appears, because com.example.gone is not installed.
        assertEquals(null, dialog().findViewById(R.id.usedListItemTrash));
    }

    @Test
    public void behindThePaidGateAContactGetsTheToneAsNotification() throws Exception {
        long id = addTone("for Bob", "English");
        Uri bob = addContact("Bob");
        ManageTonesSub activity = start(true);

        setTone(activity, 4);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, pick.requestCode);
        // Request code 4 is for a contact's notification; the usage row stores an empty package
        // and the contact's id.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(bob));
        assertEquals(1, DatabaseUtils.queryNumEntries(db(activity), "ringtones_used",
                "app_package = '' AND ringtone_id = " + id + " AND contact_id = " + ContentUris.parseId(bob)));

        clickTone(activity, 0);
        choose(activity, 4);
        // The usage row shows the contact's name in its title view.
        assertEquals("Bob", text(dialog().findViewById(R.id.usedListItemTrash).getRootView(), R.id.usedListItemAppTitle));
    }

    @Test
    public void deleteAfterConfirmingRemovesRowUsagesMediaEntryAndFile() throws Exception {
        long id = addTone("bye", "English");
        // start runs here to reach the files directory. The activity is then paused and resumed,
        // so it sees the usage row and the media entry added afterwards.
        File file = new File(start(false).getFilesDir(), "bye.mp3");
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Audio.Media.DATA, file.toString());
        // The media entry's data column holds the tone's file path.
        media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, entry);
        db(controller.get()).execSQL("INSERT INTO ringtones_used (ringtone_id, app_package) VALUES (" + id + ", 'x')");
        controller.pause().resume();
        ManageTonesSub activity = controller.get();
        idle(activity);

        clickTone(activity, 0);
        // Option 3 is Delete, which asks for confirmation first.
        choose(activity, 3);
        assertEquals(activity.getString(StringIds.delete_confirm_message), message(dialog()));
        // Confirming removes the tone row, its usages, the media entry and the file, then shows
        // the deleted toast.
        press(activity, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, DatabaseUtils.queryNumEntries(db(activity), "ringtones"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db(activity), "ringtones_used"));
        assertTrue(media.rows.isEmpty());
        assertFalse(file.exists());
        assertEquals(activity.getString(StringIds.deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addOpensTheEditorAndItsResultsReachTheList() throws Exception {
        ManageTonesSub activity = start(false);
        // The add menu item starts the editor subclass with request code 1.
        shadowOf(activity).clickMenuItem(ViewIds.action_add);
        IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, add.requestCode);
        assertEquals("com.lorrinia.typeyourringtone.EditToneSub", add.intent.getComponent().getClassName());

        addTone("just saved", "English");
        // Result 1 from the editor shows the saved toast, and the new row appears once the list
        // resumes.
        shadowOf(activity).receiveResult(add.intent, 1, null);
        assertEquals(activity.getString(StringIds.successfully_saved), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        idle(activity);
        assertEquals(1, ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount());

        // Result 10, which the editor returns when its speech engine fails to start, also finishes
        // the list.
        shadowOf(activity).receiveResult(add.intent, 10, null);
        assertTrue(activity.isFinishing());
    }

    private static String infoText(Activity activity) {
        // Idling first attaches the Confirm dialog fragment before it is looked up.
        idle(activity);
        // The shown text is read from the fragment's customView, cast to a TextView.
        return ((TextView) ((ToneDialogFragment) activity.getFragmentManager().findFragmentByTag("Confirm"))
                .customView).getText().toString();
    }

    @Test
    public void menusShowAboutHelpAndFeedback() {
        ManageTonesSub activity = start(false);
        // PopupMenu supplies a real Menu that the activity can inflate into without an action bar.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        // Four menu items are expected.
        assertEquals(4, menu.size());

        shadowOf(activity).clickMenuItem(ViewIds.action_about);
        String about = infoText(activity);
        // About fills in the app name and the version name 1.0.
        assertEquals(String.format(activity.getString(StringIds.about_dialog_text),
                activity.getString(StringIds.app_name), "1.0"), about);
        shadowOf(activity).clickMenuItem(ViewIds.action_help);
        assertEquals(activity.getString(StringIds.help_dialog_text),
                infoText(activity));
        shadowOf(activity).clickMenuItem(ViewIds.action_feedback);
        assertEquals(activity.getString(StringIds.feedback_dialog_text), message(dialog()));
    }

    @Test
    public void feedbackPromptComesAtTheFifthLaunchAndEachButtonDoesItsPart() {
        // start counts as launch 1. Launches 2 to 4 add no dialog, and launch 5 shows the feedback
        // prompt.
        ManageTonesSub activity = start(false);
        AlertDialog before = dialog();
        for (int launch = 2; launch <= 4; launch++) {
            FeedbackHelper.start(activity);
        }
        assertSame(before, dialog());
        FeedbackHelper.start(activity);
        assertNotSame(before, dialog());
        assertEquals(activity.getString(StringIds.feedback_dialog_text), message(dialog()));

        // The neutral button resets the count: four more starts pass quietly, and the fifth asks
        // again.
        press(activity, AlertDialog.BUTTON_NEUTRAL);
        before = dialog();
        for (int launch = 1; launch <= 4; launch++) {
            FeedbackHelper.start(activity);
        }
        assertSame(before, dialog());
        FeedbackHelper.start(activity);
        assertNotSame(before, dialog());

        // The positive button opens the app's own market page, and the ten starts after it show no
        // new dialog.
        press(activity, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        before = dialog();
        for (int launch = 1; launch <= 10; launch++) {
            FeedbackHelper.start(activity);
        }
        assertSame(before, dialog());

        // launchFeedback shows the prompt directly, and the negative button closes it.
        FeedbackHelper.launchFeedback(activity, "");
        press(activity, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
    }
}
