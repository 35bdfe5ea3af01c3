/*
 * Holds integer id constants. ManageTones and MyUtils compare menu item ids against action_add,
 * action_about, action_help and action_feedback.
 */
package com.lorrinia.typeyourringtonelibrary;

public final class ViewIds {

public ViewIds() {}

    public static final int Button_DoTextPreview = 0x7f070060;

    public static final int Button_Feedback = 0x7f070050;

    public static final int Button_Language = 0x7f070061;

    public static final int EditText_TextToSpeak = 0x7f07005e;

    public static final int TextView_Error = 0x7f07005f;

    /**
     * Selects the about branch of MyUtils.showInfoDialog, which sets the title and formats the
     * text with the app name and version.
     */
    public static final int action_about = 0x7f070066;

    /**
     * Used as a case label in the switch of ManageTones.onOptionsItemSelected, so it must stay a
     * compile-time constant, or that switch no longer compiles. A value equal to another menu id
     * would also send that item to the add screen.
     */
    public static final int action_add = 0x7f070069;

    public static final int action_bar = 0x7f07002e;

    public static final int action_bar_activity_content = 0x7f070026;

    public static final int action_bar_container = 0x7f07002d;

    public static final int action_bar_overlay_layout = 0x7f070031;

    public static final int action_bar_root = 0x7f07002c;

    public static final int action_bar_subtitle = 0x7f070035;

    public static final int action_bar_title = 0x7f070034;

    public static final int action_context_bar = 0x7f07002f;

    public static final int action_export = 0x7f07006a;

    /**
     * MyUtils.handleMenuItem sends only this id to FeedbackHelper.
     */
    public static final int action_feedback = 0x7f070068;

    /**
     * Selects the help branch of showInfoDialog; an id that matches neither help nor about
     * produces a dialog with no title or text.
     */
    public static final int action_help = 0x7f070067;

    public static final int action_menu_divider = 0x7f070027;

    public static final int action_menu_presenter = 0x7f070028;

    public static final int action_mode_close_button = 0x7f070036;

    public static final int activity_chooser_view_content = 0x7f070037;

    public static final int always = 0x7f070012;

    public static final int beginning = 0x7f07000a;

    public static final int button_discard = 0x7f07005a;

    public static final int button_discard_text = 0x7f07005b;

    public static final int button_done = 0x7f07005c;

    public static final int button_done_text = 0x7f07005d;

    public static final int checkbox = 0x7f07003f;

    public static final int collapseActionView = 0x7f070014;

    public static final int colorBar = 0x7f070051;

    public static final int default_activity_button = 0x7f07003a;

    public static final int dialog = 0x7f070015;

    public static final int disableHome = 0x7f070008;

    public static final int dropdown = 0x7f070016;

    public static final int edit_query = 0x7f070042;

    public static final int end = 0x7f07000c;

    public static final int expand_activities_button = 0x7f070038;

    public static final int expanded_menu = 0x7f07003e;

    public static final int home = 0x7f070029;

    public static final int homeAsUp = 0x7f070005;

    public static final int icon = 0x7f07003c;

    public static final int ifRoom = 0x7f070011;

    public static final int image = 0x7f070039;

    public static final int listItemAppIcon = 0x7f070052;

    public static final int listItemAppTitle = 0x7f070053;

    public static final int listMode = 0x7f070001;

    public static final int list_item = 0x7f07003b;

    public static final int middle = 0x7f07000b;

    public static final int never = 0x7f070010;

    public static final int none = 0x7f070009;

    public static final int normal = 0x7f070000;

    public static final int progress_circular = 0x7f07002a;

    public static final int progress_horizontal = 0x7f07002b;

    public static final int radio = 0x7f070041;

    public static final int search_badge = 0x7f070044;

    public static final int search_bar = 0x7f070043;

    public static final int search_button = 0x7f070045;

    public static final int search_close_btn = 0x7f07004a;

    public static final int search_edit_frame = 0x7f070046;

    public static final int search_go_btn = 0x7f07004c;

    public static final int search_mag_icon = 0x7f070047;

    public static final int search_plate = 0x7f070048;

    public static final int search_src_text = 0x7f070049;

    public static final int search_voice_btn = 0x7f07004d;

    public static final int seekBarPitch = 0x7f070063;

    public static final int seekBarSpeed = 0x7f070065;

    public static final int shortcut = 0x7f070040;

    public static final int showCustom = 0x7f070007;

    public static final int showHome = 0x7f070004;

    public static final int showTitle = 0x7f070006;

    public static final int split_action_bar = 0x7f070030;

    public static final int submit_area = 0x7f07004b;

    public static final int tabMode = 0x7f070002;

    public static final int textView = 0x7f070059;

    public static final int textViewPitch = 0x7f070062;

    public static final int textViewSpeed = 0x7f070064;

    public static final int title = 0x7f07003d;

    public static final int toneLocale = 0x7f070058;

    public static final int toneTitle = 0x7f070057;

    public static final int top_action_bar = 0x7f070032;

    public static final int up = 0x7f070033;

    public static final int useLogo = 0x7f070003;

    public static final int usedListItemAppIcon = 0x7f070054;

    public static final int usedListItemAppTitle = 0x7f070055;

    public static final int usedListItemTrash = 0x7f070056;

    public static final int withText = 0x7f070013;
}
