package com.lorrinia.typeyourringtonelibrary;

/**
 * What a ToneDialogFragment's buttons and lists call back into; the host activity implements it.
 */
public interface DialogCallbacks {

	void onConfirmClicked(ToneDialogFragment dialog);

	void onDialogDismissed(ToneDialogFragment dialog);

	void onLanguageSelected(ToneDialogFragment dialog, int which);

	void onDialogItemClicked(ToneDialogFragment dialog, int which);
}
