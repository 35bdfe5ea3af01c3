package com.lorrinia.typeyourringtonelibrary;

import android.graphics.drawable.Drawable;

/**
 * One installed app that a tone can be set for.
 */
final class AppEntry {
    final String label;
    final String packageName;
    final Drawable icon;

    AppEntry(final String label, final String packageName, final Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }
}
