/*
 * Binds tone rows from a cursor. The superclass first fills the views mapped by from and to; then
 * the title and locale views get the task's light and light italic typefaces.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Binds each tone's text and language into the list row, in GetTonesTask's light typefaces.
 */
final class ToneListAdapter extends SimpleCursorAdapter {
    final GetTonesTask task;

    ToneListAdapter(final GetTonesTask task, final Context context, final int layout, final Cursor cursor,
                    final String[] from, final int[] to) {
        // Flags 0 asks for no automatic requery and no content observer on the cursor.
        super(context, layout, cursor, from, to, 0);
        this.task = task;
    }

    @Override
    public final void bindView(final View view, final Context context, final Cursor cursor) {
        super.bindView(view, context, cursor);
        ((TextView) view.findViewById(R.id.toneTitle)).setTypeface(task.lightTypeface);
        ((TextView) view.findViewById(R.id.toneLocale)).setTypeface(task.lightItalicTypeface);
    }
}
