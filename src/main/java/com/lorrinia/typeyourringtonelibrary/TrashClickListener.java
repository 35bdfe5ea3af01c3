package com.lorrinia.typeyourringtonelibrary;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Removes one app or contact association: its ringtones_used row, its entry in the tone's list and
 * its row in the open dialog.
 */
final class TrashClickListener implements View.OnClickListener {
    final GetTonesTask task;
    final HashMap association;

    TrashClickListener(final GetTonesTask task, final HashMap association) {
        this.task = task;
        this.association = association;
    }

    @Override
    public final void onClick(final View view) {
        RingtoneDbHelper helper = new RingtoneDbHelper(task.activity);
        helper.getWritableDatabase().delete("ringtones_used", "_id = ?",
                new String[]{(String) association.get("_id")});
        helper.close();
        task.selectedAssociations.remove(association);
        // The trash button sits directly in the association's row.
        View row = (View) view.getParent();
        ((ViewGroup) row.getParent()).removeView(row);
    }
}
