package com.lorrinia.typeyourringtonelibrary;

/**
 * Layout resource ids; values must match the built resource table (pinned in res/values/public.xml).
 */
public final class LayoutIds {

	public LayoutIds() {}

	public static final int activity_edit_tone = 0x7f030000;

	public static final int activity_manage_tones = 0x7f030001;

	public static final int custom_app_list_item = 0x7f030002;
}
