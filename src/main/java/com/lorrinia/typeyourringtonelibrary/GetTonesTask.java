/*
 * Loads the saved tones and their app and contact links from the local database in the background,
 * then binds the tones to the hosting ManageTones list and serves as the callback object for the
 * tone dialogs. doInBackground returns the two query cursors in a map. onPostExecute fills
 * activity.usedTones from the links, installs the list adapter and creates the first dialog, so it
 * must finish before any click handler runs. A list click records the row position in
 * ToneDialogFragment.selectedPosition. Each later dialog choice moves the shared cursor back to
 * that row before reading the tone's file, id and text.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Raw AsyncTask whose execute takes the ManageTones activity as its only argument and whose result
 * is a HashMap of cursors. The same instance stays in use as the dialog callback target, so its
 * fields carry state from one click to the next.
 */
public final class GetTonesTask extends AsyncTask implements DialogCallbacks {

	/**
	 * Assigned from the first execute argument in doInBackground and null until then; every other
	 * method depends on it.
	 */
	ManageTones activity;
	/**
	 * The dialog currently on screen. Each new dialog replaces it, and the old one is dismissed
	 * first if it is visible. It is first created in onPostExecute, so the isVisible checks
	 * elsewhere need that to have run.
	 */
	ToneDialogFragment dialog;
	/**
	 * Cursor over every tone, newest _id first. The click handlers move it, and editTone and the
	 * delete task read whatever row it sits on.
	 */
	Cursor cursor;
	ToneListAdapter adapter;
	SQLiteDatabase database;
	/**
	 * Links of the tone last opened through the view-associations option. Each entry is a string
	 * map that may hold _id, contact_id and app_package.
	 */
	ArrayList selectedAssociations = null;
	Typeface lightTypeface;
	Typeface lightItalicTypeface;
	/**
	 * Id of the tone handled by the latest onDialogItemClicked, stored as ringtone_id when an app
	 * is picked; -1 until the first choice.
	 */
	int currentRingtoneId = -1;
	/**
	 * Toast text for the play option, read once in doInBackground.
	 */
	String playingText;

	
	/**
	 * whichButton is passed as the request code, which the activity's result callback receives
	 * along with the picked contact.
	 */
	private void pickContact(int whichButton) {
		Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(pickIntent, whichButton); 
	}

	/**
	 * Copies the text, file, locale, speed and pitch of the cursor's current row into the intent,
	 * then opens the editor with request code 2. The cursor must already sit on the chosen tone,
	 * as the click handlers leave it.
	 */
	private void editTone() {

		Intent editIntent = new Intent(activity, EditTone.class);
		String fullText = cursor.getString(cursor.getColumnIndex("full_text"));
		editIntent.putExtra("full_text", fullText);
		String ringtoneFile = cursor.getString(cursor.getColumnIndex("file"));
		editIntent.putExtra("file", ringtoneFile);
		String locale = cursor.getString(cursor.getColumnIndex("locale"));
		editIntent.putExtra("locale", locale);
		float speed = cursor.getFloat(cursor.getColumnIndex("speed"));
		editIntent.putExtra("speed", speed);
		float pitch = cursor.getFloat(cursor.getColumnIndex("pitch"));
		editIntent.putExtra("pitch", pitch);
		
		activity.startActivityForResult(editIntent, 2);
	}

	
	/**
	 * Acts on the confirmed dialog's type. Delete passes the positioned cursor and the adapter to
	 * DeleteToneTask, edit opens the editor for the current row, and the security case opens the
	 * notification access settings.
	 */
	@Override
	public void onConfirmClicked(ToneDialogFragment dialog) {
		if (dialog.dialogType == ToneDialogFragment.confirmDeleteTone) {
			DeleteToneTask deleteTask = new DeleteToneTask();
			RingtoneDbHelper helper = new RingtoneDbHelper(activity);
			deleteTask.execute(helper, cursor, activity, adapter);
		} else if (dialog.dialogType == ToneDialogFragment.confirmEditTone) {
			editTone();
		} else if (dialog.dialogType == ToneDialogFragment.confirmSecuritySetting) {
			Log.d("GetTonesTask", "Go to security setting");
			
			if (this.dialog.isVisible()) {
				this.dialog.dismiss();
			}	
			
			activity.needsAppsRefresh = true;
			
            // Request code 5 marks the return from the notification access screen.
            activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 5);

		}

	}

	@Override
	public void onDialogDismissed(ToneDialogFragment dialog) {
		// do nothing
	}

	@Override
	public void onLanguageSelected(ToneDialogFragment dialog, int which) {
	}

	/**
	 * Keeps the clicked row for onDialogItemClicked and shows that tone's options; the fifth
	 * option appears when the tone has apps or contacts.
	 */
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The field is static, so the position outlives the replacement of this.dialog and is read
		// back in onDialogItemClicked.
		ToneDialogFragment.selectedPosition = position;
		cursor.moveToPosition(position);
		if (this.dialog.isVisible()) {
			this.dialog.dismiss();
		}
		this.dialog = new ToneDialogFragment();
		this.dialog.dialogType = ToneDialogFragment.dialogViewTone;
		this.dialog.showViewOption = activity.usedTones.containsKey(cursor.getInt(cursor.getColumnIndex("_id")));
		this.dialog.show(activity.getFragmentManager(), "View Tone");
	}
	/**
	 * One handler for item choices from every list dialog: it branches on dialog.dialogType, and
	 * which is the index of the chosen item. It first moves the cursor back to the stored row,
	 * because the file and id read next must belong to the tone the user opened.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onDialogItemClicked(ToneDialogFragment dialog, int which) {
		cursor.moveToPosition(dialog.selectedPosition);
		Log.d("GetTonesTask", "in onDialogItemClicked");
		
		File ringtoneFile = new File(cursor.getString(cursor.getColumnIndex("file")));
		currentRingtoneId = cursor.getInt(cursor.getColumnIndex("_id"));
		
		if (dialog.dialogType == ToneDialogFragment.dialogSetType) {

			int ringtoneType = RingtoneManager.TYPE_RINGTONE;
			String successMsg = activity.getString(R.string.ringtone_set_success);
			
			String appName = activity.getString(R.string.app_name);
			String selectedRingtoneTitle = cursor.getString(cursor.getColumnIndex("title"));
			
			// Copies the tone file into the media store under the tone's title and the app name. A
			// null URI means the copy failed, and no tone type is applied.
			Uri newUri = MyUtils.saveToMediaStore(activity, selectedRingtoneTitle, ringtoneFile, appName, false);
			
			if (newUri == null) {
				Log.d("GetTonesTask", "ringtoneUri == null" );
				if (this.dialog.isVisible()) {
					this.dialog.dismiss();
				}	
				this.dialog = new ToneDialogFragment();
				this.dialog.message = activity.getString(R.string.error_setting_ringtone);
				// Typed as confirmEditTone so that confirming this error opens the editor through
				// onConfirmClicked.
				this.dialog.dialogType = ToneDialogFragment.confirmEditTone;
				this.dialog.show(activity.getFragmentManager(), "Confirm");
			} else {
							
				// which follows the item order built for dialogSetType: 0 default ringtone, 1
				// default notification, 2 contact ringtone, 3 app notification, 4 contact
				// notification. Items 3 and 4 only exist from API 18 and API 19 onward.
				switch (which) {
					case 0:
						ringtoneType = RingtoneManager.TYPE_RINGTONE;
						successMsg = activity.getString(R.string.ringtone_set_success);
						break;
					case 1:
						ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
						successMsg = activity.getString(R.string.notification_set_success);
						break;
					case 2: //contact ringtone
						successMsg = activity.getString(R.string.ringtone_set_success);
						// Stored on the activity because the contact is only known later, when the
						// picker returns.
						activity.ringtoneUri = newUri;
						// request code for a contact ringtone
						pickContact(3);
						break;
					case 3: //app notification
						if (activity.pickingContact) { //Extra check to make sure this isn't called in free version
							// Without notification access the app choice is put off, and a
							// confirmSecuritySetting prompt is shown instead. Confirming that
							// prompt goes through onConfirmClicked to the settings screen.
							if (!MyUtils.isNotificationListenerEnabled(activity)) {
								Log.d("GetTonesTask", "Security setting not set" );
								// ask user to go to security settings to enable notifications for apps
								if (this.dialog.isVisible()) {
									this.dialog.dismiss();
								}	
								this.dialog = new ToneDialogFragment();
								this.dialog.message = activity.getString(R.string.enable_notification_setting);
								this.dialog.dialogType = ToneDialogFragment.confirmSecuritySetting;
								this.dialog.positiveText = activity.getString(R.string.action_settings);
								this.dialog.show(activity.getFragmentManager(), "Confirm");
							
							} else {
								Log.d("GetTonesTask", "Security setting IS set" );
								
								// check to see if apps list exists
								if (activity.appsList != null) { // show it, list exists
									
									Log.d("GetTonesTask", "appsList size: " + Integer.toString(activity.appsList.size()));
									
									activity.showAppList();
									
								} else { // we're still waiting on apps
									// set variable and show progress dialog
									activity.waitingForApps = true;
									activity.showProgress(activity.getString(R.string.finding_apps));
								}
								

				            }
							// Closes the set-type dialog that was clicked, not this.dialog, which
							// may by now be the security prompt.
							dialog.dismiss();
						} else {
							MyUtils.showUpgradeDialog(activity, null);
						}
						break;
					case 4: //contact notification
						if (activity.pickingContact) { //Extra check to make sure this isn't called in free version
							activity.ringtoneUri = newUri;
							
							activity.selectedToneId = cursor.getInt(cursor.getColumnIndex("_id"));
							// request code for a contact notification
							pickContact(4);
						} else {
							MyUtils.showUpgradeDialog(activity, null);
						}
						break;
				}

				// Only the two default types are applied here. The contact and app choices finish
				// later, through the contact picker or the app list.
				if (which == 0 || which == 1) {
					RingtoneManager.setActualDefaultRingtoneUri(activity, ringtoneType, newUri);
					Toast.makeText(activity, successMsg, Toast.LENGTH_SHORT).show();
				}

			}
		} else if (dialog.dialogType == ToneDialogFragment.dialogViewTone) {
			switch (which) {
				case 0:
					Log.d("GetTonesTask", "Play");
					// Each Play builds its own MediaPlayer from the stored file path, and prepare
					// runs synchronously before start. A failure anywhere in that chain ends in
					// the catch below.
					MediaPlayer mp = new MediaPlayer();
					try {
						Log.d("GetTonesTask", "Playing file: " + cursor.getString(cursor.getColumnIndex("file")));
						
						Toast.makeText(activity, playingText, Toast.LENGTH_SHORT).show();
						mp.setDataSource(cursor.getString(cursor.getColumnIndex("file")));
						mp.prepare();
						mp.start();
						mp.setOnCompletionListener(new PlaybackCompletionListener(this));

					} catch (Exception e) {
						
						Log.d("GetTonesTask", "CRASH!");
						// make a dialog
						Log.e("GetTonesTask", "Error",e);
						mp.reset(); // prepare to garbage collect
						mp.release();
						if (this.dialog != null) {
							this.dialog = new ToneDialogFragment();
							this.dialog.dialogType = ToneDialogFragment.dialogError;
							this.dialog.message = activity.getString(R.string.error_playing);
					        this.dialog.show(activity.getFragmentManager(), "Error");
						}
					}
					break;
				case 1:
					Log.d("GetTonesTask", "Set");
					if (this.dialog.isVisible()) {
						this.dialog.dismiss();
					}	
					
					this.dialog = new ToneDialogFragment();
					this.dialog.dialogType = ToneDialogFragment.dialogSetType;
					this.dialog.show(activity.getFragmentManager(), "Set Tone Type");
					break;
				case 2:
					Log.d("GetTonesTask", "Edit");
					editTone();
					
		        	break;
				case 3:
					Log.d("GetTonesTask", "Delete");
		        	if (this.dialog.isVisible()) {
		        		this.dialog.dismiss();
		        	}
		        	
		        	this.dialog = new ToneDialogFragment();
		        	this.dialog.message = activity.getString(R.string.delete_confirm_message);
		        	this.dialog.dialogType = ToneDialogFragment.confirmDeleteTone;
		        	this.dialog.show(activity.getFragmentManager(), "Confirm");
		        	
		        	break;
				case 4:
					Log.d("GetTonesTask", "View associations");

					// Only tones present in usedTones get the fifth option, so the lookup normally
					// hits; on a miss nothing is shown.
					if (activity.usedTones.containsKey(cursor.getInt(cursor.getColumnIndex("_id")))) {
						this.selectedAssociations = (ArrayList) activity.usedTones.get(cursor.getInt(cursor.getColumnIndex("_id")));
						
						ArrayList<RelativeLayout> appsRows = new ArrayList<RelativeLayout>();
						ArrayList<RelativeLayout> contactRows = new ArrayList<RelativeLayout>();
						
						LayoutInflater inflater = LayoutInflater.from(activity);

						final LinearLayout associationsLayout= new LinearLayout(activity);
						associationsLayout.setOrientation(LinearLayout.VERTICAL);

						final ViewGroup.LayoutParams params= new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

						associationsLayout.setLayoutParams(params);
						
						Log.d("GetTonesTask", "selectedRingtoneAssociations.size() = " + Integer.toString(selectedAssociations.size()));
						
						HashMap<String, String> map;
						RelativeLayout associationRow;
						for (int i = 0; i < selectedAssociations.size(); i++) {

							associationRow = null;
							
							map = (HashMap) selectedAssociations.get(i);
							
							// Maps without _id are skipped, because _id becomes the row's view id
							// below.
							if (map.containsKey("_id")) {

								Drawable drawable = null;
								String type = "";
								
								String name = null;
								// A map counts as a contact link when contact_id is above 0,
								// otherwise as an app link when app_package is non-empty; any
								// other map is skipped. For example, contact_id "0" with
								// app_package set produces an app row.
								if (map.containsKey("contact_id") && Long.parseLong(map.get("contact_id")) > 0) {
									Long id = Long.parseLong(map.get("contact_id"));
									Cursor contact;
									CursorLoader loader = null;
									String displayName = "";
									Uri dataUri;
									
								    // Builds the contact URI from the id and loads its row at once
								    // with loadInBackground. A contact that no longer exists
								    // returns no row and is left out of the list.
								    dataUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Uri.encode(Long.toString(id)));
									loader = new CursorLoader(activity, dataUri, null, null, null, null);
									contact = loader.loadInBackground();
									
									if (!contact.moveToFirst()) {
									   contact.close();
									   continue;
									}
									
									if (!contact.isNull(contact.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))) {
										displayName = contact.getString(contact.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
									} else {
										displayName = activity.getString(R.string.unknown);
									}
									
									
									// A contact without a thumbnail gets the default picture. If
									// its thumbnail stream cannot be opened, the row shows no
									// icon.
									if (!contact.isNull(contact.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI))) {
										
										Uri photoUri = Uri.parse(contact.getString(contact.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)));

										try {
											InputStream photo = activity.getContentResolver().openInputStream(photoUri);
											drawable = Drawable.createFromStream(photo, photoUri.toString());
											if (photo != null) photo.close();
										} catch (IOException e) {
											e.printStackTrace();
											drawable = null;
										}
										
									} else {
										drawable = activity.getResources().getDrawable(R.drawable.ic_contact_picture);
									}

									contact.close();
									Log.d("GetTonesTask", "DISPLAY_NAME: " + displayName);
									type = "contact";
									name = displayName;
									
								} else if (map.containsKey("app_package") && !map.get("app_package").equals("")) {
									PackageManager pm = activity.getPackageManager();
									// Stays null after NameNotFoundException, so an uninstalled
									// app is left out like one whose label is empty.
									ApplicationInfo appInfo = null;
									try {
										appInfo = activity.getPackageManager().getApplicationInfo(map.get("app_package"), 0);
									} catch (PackageManager.NameNotFoundException e) {
										e.printStackTrace();
									}

									if (appInfo != null && !pm.getApplicationLabel(appInfo).equals("")) {
										if (!pm.getApplicationLabel(appInfo).equals("")) {
											name = pm.getApplicationLabel(appInfo).toString();
										}
										drawable = pm.getApplicationIcon(appInfo);
										type = "app";
										
									} else {
										continue;
									}
								} else {
									continue;
								}

								Log.d("GetTonesTask", "ROW: " + Integer.toString(i) + " | " + name);

								associationRow= (RelativeLayout) inflater.inflate(R.layout.custom_app_list_item_with_trash, null);
				
								if(associationRow != null) {
									
									associationRow.setId(Integer.parseInt(map.get("_id")));
									ImageView imgIcon = (ImageView)associationRow.findViewById( R.id.usedListItemAppIcon );
									imgIcon.setImageDrawable(drawable);

									final TextView tvHeader = (TextView)associationRow.findViewById( R.id.usedListItemAppTitle );
									tvHeader.setText(name);

									final ImageButton trashButton = (ImageButton)associationRow.findViewById( R.id.usedListItemTrash );
									trashButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_delete));
									trashButton.setOnClickListener( new TrashClickListener(this, map) );

									
									// Both link branches above set type, so each inflated row goes
									// into exactly one section.
									if (type.equals("contact")) {
										contactRows.add(associationRow);
									} else if (type.equals("app")) {
										appsRows.add(associationRow);
									}


								}
							} 
						}
						
						// The finished layout reads: apps header, separator, app rows split by
						// separators or an "empty" row, then separator, contacts header,
						// separator, and the contact rows or "empty" row in the same way.
						LinearLayout rowView;
						rowView = (LinearLayout) inflater.inflate(R.layout.dialog_row_header, null);

						TextView labelTextView = (TextView)rowView.findViewById(R.id.textView);
					    labelTextView.setText(activity.getResources().getString(R.string.apps_header));
					    associationsLayout.addView(rowView);
						
						associationsLayout.addView(inflater.inflate(R.layout.button_separator, associationsLayout, false));
						if (appsRows.size() > 0) {
							for (RelativeLayout currentRow : appsRows) {
						    	associationsLayout.addView(currentRow);
						    	addRowWithSeparator(associationsLayout, currentRow, appsRows);
						    }
						} else {
							rowView = (LinearLayout) inflater.inflate(R.layout.generic_row_item, null);
							TextView emptyTextView = (TextView)rowView.findViewById(R.id.textView);
							emptyTextView.setText(activity.getResources().getString(R.string.empty));
							
							associationsLayout.addView(rowView);
							associationsLayout.addView(inflater.inflate(R.layout.button_separator, associationsLayout, false));
						}
						
						rowView = (LinearLayout) inflater.inflate(R.layout.dialog_row_header, null);
						labelTextView = (TextView)rowView.findViewById(R.id.textView);
					    labelTextView.setText(activity.getResources().getString(R.string.contacts_header));
						associationsLayout.addView(inflater.inflate(R.layout.button_separator, associationsLayout, false));
						associationsLayout.addView(rowView);
						associationsLayout.addView(inflater.inflate(R.layout.button_separator, associationsLayout, false));
						
						
						if (contactRows.size() > 0) {
							for (RelativeLayout currentRow : contactRows) {
						    	associationsLayout.addView(currentRow);
						    	addRowWithSeparator(associationsLayout, currentRow, contactRows);
						    }
						} else {
							rowView = (LinearLayout) inflater.inflate(R.layout.generic_row_item, null);
							TextView emptyTextView = (TextView)rowView.findViewById(R.id.textView);
							emptyTextView.setText(activity.getResources().getString(R.string.empty));
							
							associationsLayout.addView(rowView);
							associationsLayout.addView(inflater.inflate(R.layout.button_separator, associationsLayout, false));
						}
						
						// Wrapped in a ScrollView because the dialogViewAssociations case casts
						// customView to ScrollView.
						ScrollView sv = new ScrollView(activity);
						sv.addView(associationsLayout);
						
						if (this.dialog.isVisible()) {
							this.dialog.dismiss();
						}						
						this.dialog = new ToneDialogFragment();
						this.dialog.customView = sv;
						this.dialog.title = "\"" + cursor.getString(cursor.getColumnIndex("full_text")) + "\"";
						this.dialog.dialogType = ToneDialogFragment.dialogViewAssociations;
						this.dialog.show(activity.getFragmentManager(), "Remove Association");

					}

					break;
			}
		} else if (dialog.dialogType == ToneDialogFragment.dialogPickApp) {

			Log.d("GetTonesTask", "which: " + Integer.toString(which));
			Log.d("GetTonesTask", "appsList size: " + Integer.toString(activity.appsList.size()));
			
			// which indexes the app list shown in the pick-app dialog; an index at or past
			// appsList's size is ignored.
			if (which < activity.appsList.size()) {
				AppEntry app = (AppEntry) activity.appsList.get(which);
				
				if (app != null && app.label != null) {
					Log.d("GetTonesTask","You chose: " + app.label + " -- " + app.packageName);

					Log.d("GetTonesTask", "ringtoneFile: " + ringtoneFile.toString());

					Log.d("GetTonesTask", "curRingtoneId: " + Integer.toString(currentRingtoneId));
					RingtoneDbHelper helper = new RingtoneDbHelper(activity);
					ContentValues values = new ContentValues();
					values.put("app_package", app.packageName);
					values.put("ringtone_id", Integer.valueOf(currentRingtoneId));
					// contact_id 0 marks an app link, the same test the associations view uses to
					// tell app rows from contact rows.
					values.put("contact_id", Integer.valueOf(0));
					// The returned id is passed to addRingtoneUsedToList as the new link's _id, in
					// the same position the link rows' _id takes in onPostExecute.
					int newId = helper.saveRingtoneUsage(values, 1).intValue();


					activity.removeAppFromUsed(app.packageName);
					activity.addRingtoneUsedToList(currentRingtoneId, newId, app.packageName, 0);

		        	Toast.makeText(activity, String.format(activity.getString(R.string.tone_set_for_success), activity.getString(R.string.notification), app.label), Toast.LENGTH_SHORT).show();

				}
			} else {
				Log.d("GetTonesTask", "Item isn't in appsList");
				// the item isn't in the list for some reason
			}

		}
	}

	/**
	 * Runs both queries and hands their cursors on unread, under the keys "ringtones" and
	 * "ringtonesU" that onPostExecute looks up. activity.selectedPosition is set to the tone
	 * count; with 3 tones it becomes 3.
	 */
	@Override
	protected Object doInBackground(Object[] activities) {
		Log.d("GetTonesTask", "in doInBackground");
		activity = (ManageTones) activities[0];
		playingText = activity.getString(R.string.playing);
		

		RingtoneDbHelper dbHelper = new RingtoneDbHelper(activity);

		database = dbHelper.getReadableDatabase();
		Log.d("GetTonesTask", "db: " + Boolean.toString(database.isOpen()));
		// NEEDS TO BE STRING ARRAY, NOT STRING!
		String[] fields = new String[]{"_id", "title", "full_text", "file", "locale", "speed", "pitch"};

		cursor = database.query("ringtones", fields, null, null, null, null, "_id DESC");
		activity.selectedPosition = cursor.getCount();
		
		// The subquery keeps only links whose tone still exists in ringtones.
		final Cursor ringtoneUsed = database.rawQuery("SELECT * FROM ringtones_used WHERE ringtone_id IN (SELECT _id FROM ringtones)", null);

		HashMap<String, Cursor> loaders = new HashMap<String, Cursor>();
        loaders.put("ringtones", cursor);
        loaders.put("ringtonesU", ringtoneUsed);
        
		return loaders;
	}
	@Override
	protected void onPostExecute(Object loader) {
		HashMap<String, Cursor> loaders = (HashMap<String, Cursor>) loader;
		Log.d("GetTonesTask", "in onPostExecute");
		super.onPostExecute(loaders);
		cursor = loaders.get("ringtones");

		final Cursor ringtoneUsed = loaders.get("ringtonesU");
		
		// The app list is fetched only when pickingContact is set and the device is on API 18 or
		// later, the same level from which the app notification item exists.
		if (activity.pickingContact && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

			PackageManager pm = activity.getPackageManager();
			GetAppsListTask task = new GetAppsListTask();
			task.execute(activity, pm);
		}
        
		
		// A first dialog exists before any click, so the handlers can call isVisible on
		// this.dialog without a null check.
		dialog = new ToneDialogFragment();
		lightTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        lightItalicTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-LightItalic.ttf");
        
		
		// When there are no tones, the cursor is closed and no adapter is installed.
		if (cursor.getCount() > 0) {
			if (ringtoneUsed.getCount() > 0) {
				// usedTones is cleared only when there are link rows to load; each row is then
				// added under its ringtone_id.
				activity.usedTones.clear(); // need to clear
				
				ringtoneUsed.moveToFirst();
			    while (!ringtoneUsed.isAfterLast()) {

			        int ringtoneId = ringtoneUsed.getInt(ringtoneUsed.getColumnIndex("ringtone_id"));
					activity.addRingtoneUsedToList(ringtoneId,
													ringtoneUsed.getInt(ringtoneUsed.getColumnIndex("_id")),
													ringtoneUsed.getString(ringtoneUsed.getColumnIndex("app_package")),
													ringtoneUsed.getInt(ringtoneUsed.getColumnIndex("contact_id")));
			        
			        
			        ringtoneUsed.moveToNext();
			    }

			}
			
			int[] layoutIds = new int[]{R.id.toneTitle, R.id.toneLocale};
			
			// Binds full_text to toneTitle and locale to toneLocale, and passes this task as the
			// first argument.
			adapter = new ToneListAdapter(this, activity, R.layout.custom_simple_list_item2, cursor, new String[]{"full_text", "locale"}, layoutIds);
		    activity.setListAdapter(adapter);
		}  else {

			cursor.close();
			
		}
		
		// The link cursor has been fully read at this point, so it is closed on both paths. The
		// tones cursor stays open in the non-empty branch.
		ringtoneUsed.close();
	}

	
	/**
	 * Adds a separator below row unless row is the last entry in rowsList; with three rows,
	 * separators follow only the first and second. The caller adds the row itself beforehand.
	 */
	private void addRowWithSeparator(LinearLayout layout, RelativeLayout row, ArrayList rowsList) {
		
		// no separator after the last row of the list
		if (rowsList.indexOf(row) != rowsList.size() - 1) {
			layout.addView(LayoutInflater.from(activity).inflate(R.layout.button_separator, layout, false));
		}

		
	}
	

	
}
