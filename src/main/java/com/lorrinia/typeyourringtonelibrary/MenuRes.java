/*
 * Holds integer ids of menu resources that screens such as ManageTones inflate.
 */
package com.lorrinia.typeyourringtonelibrary;

public final class MenuRes {

	public MenuRes() {}

	public static final int common_menu = 0x7f0c0000;

	public static final int manage_tones = 0x7f0c0001;

	public static final int manage_tones_more = 0x7f0c0002;
}
