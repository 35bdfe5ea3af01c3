package com.lorrinia.typeyourringtonelibrary;

/**
 * Dimension resource ids; values must match the built resource table (pinned in res/values/public.xml).
 */
public final class DimenRes {

	public DimenRes() {}

	public static final int info_dialog_padding = 0x7f050000;
}
