/*
 * Builds the app's AlertDialogs from public fields set before show. dialogType chooses the layout,
 * and message, title, customView, listAdapter, languages and the button texts fill it in. Each
 * button or item listener is constructed with this fragment, and onAttach requires the host
 * activity to implement DialogCallbacks, which it keeps in listener. Only languages, dialogType
 * and message are saved and restored across recreation; the other fields return to their defaults.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public final class ToneDialogFragment extends DialogFragment {

	protected AlertDialog.Builder builder;

	/**
	 * Codes for dialogType. An unset type of 0 reaches the default case and yields a dialog with
	 * no content, and the literal 12 in onCreateDialog is a text-view dialog with no named code.
	 */
	public static final int dialogChooseLanguage = 1;
	public static final int dialogViewTone = 2;
	public static final int dialogSetType = 4;
	public static final int confirmDeleteTone = 5;
	public static final int dialogErrorNoConfirm = 6;
	public static final int dialogError = 7;
	public static final int dialogErrorNoClose = 9;
	public static final int upgradeDialog = 10;
	public static final int confirmEditTone = 11;
	public static final int dialogNotYetReady = 13;
	public static final int progressQuitDialog = 14;
	public static final int dialogPickApp = 15;
	public static final int dialogViewAssociations = 16;
	public static final int confirmSecuritySetting = 17;
	
	/**
	 * The host activity, cast in onAttach.
	 */
	protected DialogCallbacks listener;
	public int dialogType = 0;
	public CharSequence[] languages;
    /**
     * Static, so every instance shares one position. GetTonesTask writes the clicked list row here
     * and reads it back when an option is chosen.
     */
    public static int selectedPosition = -1;

	public String message = "";
	public String title = "";
	public String positiveText = null;
	public String negativeText = null;
	public View customView;

	/**
	 * Adds the fifth view-tone option; reset to false once onCreateDialog has used it.
	 */
	public boolean showViewOption = false;
	public ArrayAdapter listAdapter;
	public ArrayList items = new ArrayList();
    
    /**
     * Throws ClassCastException at attach time if the activity does not implement DialogCallbacks.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (DialogCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MyDialogInterface");
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Log.d("MyDialogFragment", "In onCreate");
    	super.onCreate(savedInstanceState);

        // Saved values replace those set before show; a null or empty bundle leaves the fields
        // untouched.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
        	Log.d("MyDialogFragment", "Using values from savedInstanceState");
            languages = savedInstanceState.getCharSequenceArray("languageArray");
            dialogType = savedInstanceState.getInt("dialogType", 0);
            message = savedInstanceState.getString("dialogMessage");
            if (message == null) {
            	message = "";
            }
        }
 
        Log.d("MyDialogFragment", "dialogType = " + Integer.toString(dialogType));
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
     	Log.d("MyDialogFragment", "In onCreateDialog");
    	
    	// Use the Builder class for convenient dialog construction
        builder = new AlertDialog.Builder(getActivity());

        // Some cases need fields set by the caller. dialogPickApp needs listAdapter, and
        // dialogViewAssociations needs a ScrollView in customView. Case 12 needs a TextView there,
        // otherwise the cast throws.
        switch (dialogType) {
        
	        case dialogChooseLanguage:
	        	// Without languages the dialog gets neither a title nor items.
	        	if (languages != null && languages.length > 0) {
		            builder.setTitle(R.string.language_dialog_title);
		            builder.setItems(languages, new LanguageSelectListener(this));
	        	}
	            
				break;
	        case dialogPickApp:
		            builder.setTitle(title);
		            builder.setAdapter(listAdapter, new AppPickListener(this));
	            
				break;
	        // The four error types share one dialog: a fixed title, the message and an OK button.
	        case dialogErrorNoConfirm:
	        case dialogError:
	        case dialogErrorNoClose:
	        case dialogNotYetReady:
	        	builder.setTitle(R.string.error_dialog_title);
			    builder.setMessage(message);

			    builder.setPositiveButton(android.R.string.ok, new ErrorOkListener(this));
			    break;
			case dialogViewAssociations:

	        	builder.setTitle(title);
	        	builder.setView((ScrollView) customView);
			    builder.setPositiveButton(getString(R.string.close), new CloseAssociationsListener(this));
			    break;
			case 12:
				// text view with a close button
	        	builder.setTitle(title);
	        	builder.setView((TextView) customView);
			    builder.setPositiveButton(getString(R.string.close), new CloseViewListener(this));
			    break;
			    
	        case confirmDeleteTone:
	        case confirmEditTone:
	        case upgradeDialog:
	        case progressQuitDialog:
	        case confirmSecuritySetting:

			    builder.setMessage(message);

			    String okText = getString(android.R.string.ok);
			    String cancelText = getString(android.R.string.cancel);
			    // Custom button text replaces OK or Cancel only when it is non-empty.
			    if (positiveText != null && positiveText.length() > 0) {
			    	okText = positiveText;
			    }
			    if (negativeText != null && negativeText.length() > 0) {
			    	cancelText = negativeText;
			    }
			    
			    builder.setPositiveButton(okText, new PositiveClickListener(this));

			    builder.setNegativeButton(cancelText, new NegativeClickListener(this));

			    
			    // Making it non-cancelable means the progress-quit confirm closes only through its
			    // buttons.
			    if (dialogType == progressQuitDialog) {
			    	this.setCancelable(false);
			    }
			    
		        break;
		        
	        case dialogSetType:
		    	CharSequence[] items;
				// The item count follows the API level: 3 below 18, 4 on 18 and 5 on 19 or later.
				// The chosen index is the which value GetTonesTask switches on.
				if (android.os.Build.VERSION.SDK_INT >= 18) {
					if (android.os.Build.VERSION.SDK_INT >= 19) {
						items = new CharSequence[5];
					} else {
						items = new CharSequence[4];
					}
				} else {
					items = new CharSequence[3];
				}
		    	
	    		items[0] = getString(R.string.ringtone_default);
		    	items[1] = getString(R.string.notification_default);
		    	items[2] = getString(R.string.ringtone_for_contact);
		    	if (android.os.Build.VERSION.SDK_INT >= 18) {
			    	items[3] = getString(R.string.notification_for_app);
			    	if (android.os.Build.VERSION.SDK_INT >= 19) {
			    		items[4] = getString(R.string.notification_for_contact);
			    	}
		    	}
		    	
	    		builder.setTitle(R.string.dialog_title_set_tone_as);
	            builder.setItems(items, new SetTypeListener(this));
	            break;
	            
	        case dialogViewTone:
	        	CharSequence[] options;
	        	if (showViewOption) {
	        		options = new CharSequence[5];
	        	} else {
	        		options = new CharSequence[4];
	        	}

	        	options[0] = getString(R.string.play);
	        	options[1] = getString(R.string.set);
	        	options[2] = getString(R.string.edit);
	        	options[3] = getString(R.string.delete);
	        	// the extra option is only shown once per request
	        	if (showViewOption) {
	        		options[4] = getString(R.string.view_apps_and_contacts);
	        		showViewOption = false;
	        	}

	        	builder.setItems(options, new ToneOptionsListener(this));
				break;
			    
				default:
					break;
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }
    
    @Override
	public void onSaveInstanceState(Bundle outState) {
    	Log.d("MyDialogFragment", "in onSaveInstanceState");
    	super.onSaveInstanceState(outState);
    	
    	if (languages != null) {
    		outState.putCharSequenceArray("languageArray", languages);
    	}
    	
    	// A type of 0 is not written, and onCreate falls back to 0 when the key is absent.
    	if (dialogType != 0) {
    		outState.putInt("dialogType", dialogType);
    	}
    	
    	if (message != "") {
	    	outState.putString("dialogMessage", message);
    	}
    }
    
}
