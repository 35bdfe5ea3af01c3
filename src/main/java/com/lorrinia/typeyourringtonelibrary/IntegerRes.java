/*
 * Holds integer resource ids for the library as static final constants.
 */
package com.lorrinia.typeyourringtonelibrary;

public final class IntegerRes {

	public IntegerRes() {}

    public static final int abc_max_action_buttons = 0x7f090000;

    public static final int tts_max_characters = 0x7f090002;

}
