/*
 * Sorts AppEntry items by label with case ignored, so "maps" and "Maps" compare as 0.
 */
package com.lorrinia.typeyourringtonelibrary;

import java.util.Comparator;

/**
 * Orders GetAppsListTask's apps by label, ignoring case.
 */
final class AppEntryComparator implements Comparator<AppEntry> {
    final GetAppsListTask task;

    AppEntryComparator(final GetAppsListTask task) {
        this.task = task;
    }

    @Override
    public final int compare(final AppEntry first, final AppEntry second) {
        // A null label on either entry throws NullPointerException here.
        return first.label.compareToIgnoreCase(second.label);
    }
}
