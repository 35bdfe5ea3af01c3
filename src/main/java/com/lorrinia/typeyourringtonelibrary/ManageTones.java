/*
 * Lists the user's tones and routes actions on them. On each resume, if external storage was
 * mounted at the last onStart, it starts a GetTonesTask with this activity; otherwise it shows an
 * error dialog. List clicks, confirm clicks and dialog item clicks are all passed on to that task,
 * so it must exist before them. Adding a tone starts EditTone for a result, and the result code
 * picks a toast or closes the screen. A contact pick returning with request code 3 or 4 applies
 * the tone held in ringtoneUri and selectedToneId to that contact. usedTones keeps, per tone id,
 * the in-memory list of that tone's recorded usages.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ManageTones extends ListActivity implements DialogCallbacks {
	/**
	 * Built once in onCreate and reused for every add request, which always uses request code 1.
	 */
	public Intent editToneIntent;
	private ProgressDialog progressDialog;
	/**
	 * Read only by the request 3 and 4 branch of onActivityResult; nothing in this class assigns
	 * it.
	 */
	public Uri ringtoneUri;
	/**
	 * Becomes the ringtone_id of a notification usage when request 4 returns, and is the usedTones
	 * key for that usage.
	 */
	public int selectedToneId;
	public int selectedPosition;
	public boolean pickingContact = false;
	/**
	 * One-shot flag read in onResume: it is cleared before the notification-listener check, so a
	 * refresh is tried once per setting even when the listener is off.
	 */
	public boolean needsAppsRefresh = false;
	/**
	 * Raw map from an autoboxed Integer tone id to an ArrayList of HashMaps, each holding the
	 * String values "_id", "app_package" and "contact_id".
	 */
	public HashMap usedTones = new HashMap();
	/**
	 * Static, so every instance of this screen sees the same value; a returning request 2 sets it
	 * to false whatever its result code.
	 */
	static boolean tonesSaved = true;
	ToneDialogFragment dialog;
	/**
	 * Stays null until filled from outside this class; while it is null, showAppList does nothing
	 * and onResume shows a progress dialog instead.
	 */
	public ArrayList appsList;
	GetTonesTask getTonesTask;
	/**
	 * Set when the progress dialog is shown because appsList was not ready; the progress dialog
	 * stays up until showAppList runs with a non-null list.
	 */
	public boolean waitingForApps = false;

	/**
	 * Refreshed in onStart, which runs before onResume, so onResume always reads the mount state
	 * of the current start.
	 */
	private static boolean storage_is_mounted = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_manage_tones);
		Log.d("ManageTones", "in onCreate()");
		// Created here so that onResume can show the storage error dialog even before any tone
		// task exists.
		dialog = new ToneDialogFragment();
		editToneIntent = new Intent(this, EditTone.class);
		
		FeedbackHelper.start(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.d("ManageTones", "in onActivityResult");
		
		// Request code 1 comes from addButtonClicked. For codes 1 and 2, result 1 gives the
		// success toast and result 2 gives the error toast.
		switch(requestCode){
		case 1: case 2:
			switch(resultCode){
			case 1:
				Toast.makeText(this,getString(StringIds.successfully_saved), Toast.LENGTH_LONG).show();
				break;
			case 2:	
		   	  	Toast.makeText(this,getString(StringIds.error_saved), Toast.LENGTH_LONG).show();
		   	  	break;
			// EditTone reports that text-to-speech could not be initialised
			case 10:
				Log.d("ManageTones", "got TTS_INIT_FAIL");
				finish();
				break;
			}
			Log.d("ManageTones", "requestCode: " + Integer.toString(requestCode));
			if(resultCode == 10){
				Log.d("ManageTones", "got TTS_INIT_FAIL");
				finish();
			}
			// Request 2 marks the tones as unsaved even when its result was an error.
			if(requestCode == 2){
				tonesSaved = false;
			}
			break;
		// Code 3 stores the tone as the contact's custom ringtone. Code 4 records it as the
		// contact's notification tone, both in the usage database and in usedTones.
		case 3: case 4:
			
			if(resultCode == RESULT_OK){
	            // On RESULT_OK, the returned intent carries the picked contact's URI, which is
	            // queried for its display name and _ID.
	            Uri contactData = data.getData();
	            Log.d("ManageTones", "contactData: " + contactData.toString());
	            Cursor c =  getContentResolver().query(contactData, null, null, null, null);
	           
	            // An empty cursor applies nothing and shows no toast, but the cursor is still
	            // closed below.
	            if (c.moveToFirst()) {
	            	String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
	            	Long contactId = c.getLong(c.getColumnIndex(ContactsContract.Contacts._ID));
	            	Log.d("ManageTones", "name: " + name);
	            	Log.d("ManageTones", "contactId: " + Long.toString(contactId));
	            	// ringtoneUri and selectedToneId must already be set when the pick returns. Without
	            	// ringtoneUri nothing is applied and only a log line is written.
	            	if(ringtoneUri != null){
	            		Ringtone ringtone = RingtoneManager.getRingtone(this, ringtoneUri);
	            		Log.d("ManageTones", "ringToneName: " + ringtone.getTitle(this));
	            		ringtone.stop();
	            		String type_set = "";
	            			            				
    					// Request 3 writes the tone's URI string into the contact row's
    					// CUSTOM_RINGTONE column through the content resolver.
    					if(requestCode == 3){
    	            		ContentValues values = new ContentValues();
    	            		values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,ringtoneUri.toString());
    	            		getContentResolver().update(contactData, values, null, null);
    	            		type_set = getString(StringIds.ringtone);
    					}else if(requestCode == 4){
    						RingtoneDbHelper dbHelper = new RingtoneDbHelper(this);
    						ContentValues values;
    				    	values = new ContentValues();
    				    	
    				    	// An empty app_package together with a contact id marks this usage as
    				    	// belonging to a contact rather than an app.
    				    	values.put("app_package", "");
    				    	values.put("ringtone_id", selectedToneId);
    				    	values.put("contact_id", contactId);

    						// The database row id, narrowed to int, becomes the "_id" of the
    						// in-memory entry, so usedTones matches the stored row.
    						int usageId = dbHelper.saveRingtoneUsage(values, 2).intValue();
    						addRingtoneUsedToList(selectedToneId, usageId, "" , contactId);
    						type_set = getString(StringIds.notification);
    					}
	           			  // The first %s receives the ringtone or notification label, and the
	           			  // second receives the contact's name.
	           			  Toast.makeText(this,String.format(getString(StringIds.tone_set_for_success), type_set,name), Toast.LENGTH_SHORT).show();
	               } else {
	            	   Log.d("ManageTones", "ringtoneUri == null");
	               }
	            }
	                        
	            c.close();
	            
	            
			}

			break;
		case 5:
			
			Log.d("ManageTones", "Hi mom!");
			break;
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		
		Log.d("ManageTones", "in onResume()");
			
		// When storage is unavailable, no task is started and getTonesTask keeps its previous
		// value, which is null on the first resume.
		if(storage_is_mounted){
	        getTonesTask = new GetTonesTask();
	        getTonesTask.execute(this);
		}else{
			dialog.dialogType = ToneDialogFragment.dialogErrorNoConfirm;
			dialog.message = getString(StringIds.error_storage_unavailable);
			dialog.show(getFragmentManager(), "Error");
		}
        
		if(needsAppsRefresh){
			needsAppsRefresh  = false;
			if(MyUtils.isNotificationListenerEnabled(this)){
				// With no app list yet, a progress dialog is shown; a later showAppList call
				// replaces it once appsList is filled.
				if(appsList == null){
					waitingForApps = true;
					showProgress(getString(StringIds.finding_apps));
				}else{
					Log.d("ManageTones", "appsList size: " + Integer.toString(appsList.size()));
					showAppList();
				}
			}
		}
	}

	@Override
	public void onPause() {
		Log.d("ManageTones", "in onPause()");
		super.onPause();
	}
	
    /**
     * When the add tone button is clicked, open up a
     * new activity to add a tone.
     */

    public void addButtonClicked(View v) {
    	// Overload with a View parameter so a layout click can reach the same request-code-1
    	// launch used by the menu.
    	addButtonClicked();
    }
    
    public void addButtonClicked(){
		startActivityForResult(editToneIntent, 1);
    }

    @Override
    public ListView getListView(){
        // Each call limits the first text1 view found in the list to one line before returning the
        // list.
        ListView lv = super.getListView();
        TextView text_view = (TextView) lv.findViewById(android.R.id.text1);
        text_view.setMaxLines(1);
        return lv;
    }
    /**********************
     * When a tone is selected, show the
     * options dialog for that tone.
     **********************/
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        
        Log.d("ManageTones", "Tone was clicked" );
		// Uses the task started in onResume, which therefore must have run with storage mounted.
		getTonesTask.onListItemClick(l,v,position,id) ;

    }
    
    public final void showProgress(String msg){
		// The dialog is kept in a field so that showAppList can dismiss it once the app list is
		// ready.
		progressDialog = ProgressDialog.show(this,"",msg);
    }
    /**
     * Does nothing while appsList is null. Otherwise it replaces any visible dialog with a new
     * dialogPickApp list and dismisses the progress dialog.
     */
    public final void showAppList() {
    	if(appsList != null){
			AppListAdapter adapter = new AppListAdapter(this, LayoutIds.custom_app_list_item, appsList);
			// Dismisses the old dialog before the field is replaced, so the old one is not left on
			// screen with no reference to it.
			if(dialog.isVisible()){
				dialog.dismiss();
			}
			dialog = new ToneDialogFragment();
			dialog.listAdapter = adapter;
			dialog.dialogType = ToneDialogFragment.dialogPickApp;
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			dialog.show(getFragmentManager(), "List");
    	}
	}

	/**
	 * Appends a usage map to the tone's list, creating the list on its first use. All values are
	 * stored as strings; for example, usageId 7 and contact 42 become "7" and "42".
	 */
	protected final void addRingtoneUsedToList(int toneId, int usageId, String app_package, long contact_id){
    	Log.d("ManageTones", "in addRingtoneUsedToList");
    	HashMap item = new HashMap();
    	item.put("_id", Integer.toString(usageId));
    	item.put("app_package", app_package);
    	item.put("contact_id", Long.toString(contact_id) );
    	
    	// Removing the list and putting the same list back leaves the map exactly as the add alone
    	// would.
    	if(usedTones.containsKey(toneId)){
    		ArrayList usages = (ArrayList) usedTones.get(toneId);
    		usages.add(item);
    		usedTones.remove(toneId);
    		usedTones.put(toneId, usages);
    	}else{
    		ArrayList usages = new ArrayList();
    		usages.add(item);
        	usedTones.put(toneId, usages);    		
    	}
    }
	
	/**
	 * Edits usedTones only; the usage database is not touched here.
	 */
	protected final void removeAppFromUsed(String app_package){
		Set used_tones_set = usedTones.entrySet();
		Iterator i = used_tones_set.iterator();
		while(i.hasNext())
		   {
		      Map.Entry entry = (Map.Entry)i.next();
		      ArrayList usages = (ArrayList) entry.getValue();   
		      // Scans every tone's usages; a tone whose list becomes empty keeps its key with an
		      // empty list.
		      for(int x = 0; x< usages.size(); x++){
		    	HashMap usage = (HashMap) usages.get(x);
		    	if(( usage.containsKey("app_package") && ((String) usage.get("app_package")).length() > 0 &&
		    	  ((String) usage.get("app_package")).equals(app_package) ) ||
		    	  ( usage.containsKey("contact_id") && Integer.parseInt((String) usage.get("contact_id")) > 0 &&
		    	  Long.parseLong((String) usage.get("contact_id")) == 0 )){
		    		// Decrementing x re-checks the index after a removal. For example, removing A
		    		// from [A, B] at x=0 shifts B to index 0, and x goes to -1 and then back to 0.
		    		usages.remove(x);
		    		x--;
		    	}
		      }
		   }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MenuRes.manage_tones, menu);
		// Adds the shared menu after this screen's menu, into the same Menu; returning true lets
		// it be displayed.
		getMenuInflater().inflate(MenuRes.common_menu, menu);
		return true;
	}

	@Override
	public final void onDialogDismissed(ToneDialogFragment dialog) {
	}

	@Override
	public void onConfirmClicked(ToneDialogFragment dialog) {
		// Confirm and item clicks are handled by the tone task, while dismissals and language
		// choices are ignored on this screen.
		getTonesTask.onConfirmClicked(dialog);
	}

	@Override
	public final void onLanguageSelected(ToneDialogFragment dialog, int which) {
	}

	@Override
	public final void onDialogItemClicked(ToneDialogFragment dialog, int which) {
		getTonesTask.onDialogItemClicked(dialog, which);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
		boolean return_value = false;
	    // action_add is handled here and returns true. Every other id goes to
	    // MyUtils.handleMenuItem, which launches feedback or shows an info dialog, yet the method
	    // still returns false for those ids.
	    switch (item.getItemId()) {
	        case ViewIds.action_add:
				addButtonClicked();
				return_value = true;
	            break;
	        default:
	            MyUtils.handleMenuItem(this, item);
				super.onOptionsItemSelected(item);
	    }
	    return return_value;
	}
	
		
	@Override
	protected void onStart() {
		super.onStart();
        Log.d("ManageTones", "in onStart()");
        
    	// Must run before onResume reads the flag.
    	storage_is_mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		com.google.b.a.a.n.a().a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		com.google.b.a.a.n.a().b(this);
	}


}
