/*
 * Fills the app picker's rows from a list of AppEntry. Recycled rows are reused, and each row gets
 * the icon and label of the entry at its position.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each app's icon and label in the app picker.
 */
final class AppListAdapter extends ArrayAdapter<AppEntry> {
    private final int layout;

    AppListAdapter(final Context context, final int layout, final List<AppEntry> apps) {
        super(context, layout, apps);
        this.layout = layout;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View row = convertView;
        // Inflates only when no recycled row is offered; false leaves attaching the row to the
        // parent.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        // Both views are reset on every call, since a reused row still shows its previous app.
        AppEntry app = getItem(position);
        ((ImageView) row.findViewById(R.id.listItemAppIcon)).setImageDrawable(app.icon);
        ((TextView) row.findViewById(R.id.listItemAppTitle)).setText(app.label);
        return row;
    }
}
