/*
 * An in-memory content provider registered under the media store and contacts authorities. It
 * keeps each inserted row as a copy of its ContentValues, in insertion order. Query, update and
 * delete all go through match. match picks rows by a numeric last uri segment, read as _id, or
 * else by the first "column = ?" or "column = number" it finds in the selection; when neither
 * applies, every row matches. Two flags set by tests make inserts return null or make queries
 * return no cursor.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's media store or contacts, which Robolectric lacks: rows kept in memory, found by the
 * id at the end of the uri or by one "column = ?" or "column = number" selection.
 */
public class HostProvider extends ContentProvider {
    /**
     * Captures a word for the column, then either ? or a run of digits; quoted values and other
     * operators do not match.
     */
    private static final Pattern SELECTION = Pattern.compile("(\\w+)\\s*=\\s*(\\?|\\d+)");
    /**
     * Package-visible, so tests can read the stored rows directly.
     */
    final List<ContentValues> rows = new ArrayList<ContentValues>();
    /**
     * Ids start at 1 and are never reused, even after a delete.
     */
    private long nextId = 1;
    /** Set by a test to make inserts fail, as a full or broken store does. */
    boolean refuseInserts;
    /** Set by a test to make queries give no cursor, as an unavailable store does. */
    boolean noCursor;

    static HostProvider register(String authority) {
        // Robolectric creates the provider, attaches it to the authority and returns that
        // instance, so the test and the app use the same object.
        return Robolectric.setupContentProvider(HostProvider.class, authority);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (refuseInserts) {
            return null;
        }
        // Copying values keeps later changes made by the caller out of the stored row.
        ContentValues row = new ContentValues(values);
        row.put("_id", nextId++);
        rows.add(row);
        // For example, the first insert returns the given uri with /1 appended.
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
    }

    private List<ContentValues> match(Uri uri, String selection, String[] args) {
        String column = null;
        String value = null;
        String last = uri.getLastPathSegment();
        // An id in the uri takes priority, and the selection is then ignored.
        if (last != null && last.matches("\\d+")) {
            column = "_id";
            value = last;
        } else if (selection != null) {
            Matcher m = SELECTION.matcher(selection);
            if (m.find()) {
                column = m.group(1);
                // For a ?, only args[0] is used, so a selection with several conditions filters on
                // its first one only.
                value = m.group(2).equals("?") ? args[0] : m.group(2);
            }
        }
        List<ContentValues> found = new ArrayList<ContentValues>();
        for (ContentValues row : rows) {
            // Values are compared as strings, so a stored id of 7 matches the argument "7". A row
            // that lacks the column gives null and never matches.
            if (column == null || value.equals(row.getAsString(column))) {
                found.add(row);
            }
        }
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (noCursor) {
            return null;
        }
        List<ContentValues> found = match(uri, selection, args);
        String[] columns = projection;
        if (columns == null) {
            // With no projection, the columns are the keys of the first found row. With no match,
            // a single _id column still gives a valid empty cursor.
            columns = found.isEmpty() ? new String[]{"_id"} : found.get(0).keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A column that a row lacks is filled with null.
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = match(uri, selection, args);
        for (ContentValues row : found) {
            // putAll changes the stored rows in place, so the next query sees the new values.
            row.putAll(values);
        }
        return found.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> found = match(uri, selection, args);
        // found holds the stored objects themselves, and the count removed is returned as the
        // result.
        rows.removeAll(found);
        return found.size();
    }
}
