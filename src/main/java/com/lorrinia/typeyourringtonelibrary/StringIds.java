/*
 * Holds int IDs for text strings, which are read through Context.getString, as in the toast in
 * DeleteToneTask and the error dialog in ToneUtteranceListener. Each field is a static final int
 * set from a literal, so Java copies the value into the code that uses it. A changed value only
 * takes effect in classes that are compiled again.
 */
package com.lorrinia.typeyourringtonelibrary;

/**
 * Only static constants are declared, so the class has no state to share or set up before use.
 */
public final class StringIds {
    /**
     * Each ID must name a string that exists in the app's resources; getString throws
     * Resources.NotFoundException for an ID it cannot find.
     */
    public static final int abc_action_bar_home_description = 2131361792;
    /**
     * A field name is only a Java reference; renaming it does not change which string its value
     * points to.
     */
    public static final int abc_action_bar_up_description = 2131361793;
    public static final int abc_action_menu_overflow_description = 2131361794;
    public static final int abc_action_mode_done = 2131361795;
    public static final int abc_activity_chooser_view_see_all = 2131361796;
    public static final int abc_activitychooserview_choose_application = 2131361797;
    public static final int abc_searchview_description_clear = 2131361798;
    public static final int abc_searchview_description_query = 2131361799;
    public static final int abc_searchview_description_search = 2131361800;
    public static final int abc_searchview_description_submit = 2131361801;
    public static final int abc_searchview_description_voice = 2131361802;
    public static final int abc_shareactionprovider_share_with = 2131361803;
    public static final int abc_shareactionprovider_share_with_application = 2131361804;
    public static final int about_dialog_text = 2131361805;
    public static final int action_about = 2131361806;
    public static final int action_contact = 2131361807;
    public static final int action_export_to = 2131361808;
    public static final int action_feedback = 2131361809;
    public static final int action_help = 2131361810;
    public static final int action_rate = 2131361811;
    public static final int action_settings = 2131361812;
    public static final int add = 2131361813;
    public static final int add_tone_title = 2131361814;
    public static final int alarm = 2131361815;
    public static final int alarm_set_success = 2131361816;
    public static final int app_name = 2131361817;
    public static final int apps_header = 2131361818;
    public static final int btn_preview = 2131361819;
    public static final int button_add = 2131361820;
    public static final int button_discard = 2131361821;
    public static final int button_done = 2131361822;
    public static final int button_play = 2131361823;
    public static final int button_save = 2131361824;
    public static final int close = 2131361825;
    /**
     * Values are not consecutive across the list, e.g. close + 1 is not confirm_install_tts_data,
     * so code must use these names and never work out an ID from a neighbour's value.
     */
    public static final int confirm_install_tts_data = 2131361851;
    public static final int contact_dialog_text = 2131361852;
    public static final int contacts_header = 2131361853;
    public static final int content_description_item_icon = 2131361854;
    public static final int content_description_item_trash = 2131361855;
    public static final int default_text = 2131361856;
    public static final int default_tts_package = 2131361857;
    public static final int delete = 2131361858;
    public static final int delete_confirm_message = 2131361859;
    /**
     * DeleteToneTask.onPostExecute shows this string when the delete removed at least one
     * ringtones row, that is when the count it got back is above 0.
     */
    public static final int deleted = 2131361860;
    public static final int dialog_title_set_tone_as = 2131361861;
    public static final int edit = 2131361862;
    public static final int empty = 2131361863;
    public static final int enable_notification_setting = 2131361864;
    public static final int error_dialog_title = 2131361865;
    public static final int error_no_tts = 2131361866;
    public static final int error_no_voices = 2131361867;
    public static final int error_playing = 2131361868;
    public static final int error_saved = 2131361869;
    /**
     * ToneUtteranceListener.onError puts this text in the error dialog only when the failed
     * utterance is synthesize_utterance; a failed speak_utterance only dismisses progress.
     */
    public static final int error_saving_file = 2131361870;
    public static final int error_setting_ringtone = 2131361871;
    public static final int error_storage_unavailable = 2131361872;
    public static final int export_cant_write = 2131361873;
    public static final int export_default_directory = 2131361874;
    public static final int export_no_files = 2131361875;
    public static final int export_other_error = 2131361876;
    public static final int export_success = 2131361877;
    public static final int feedback_button_no = 2131361878;
    public static final int feedback_button_rate = 2131361879;
    public static final int feedback_button_remind = 2131361880;
    public static final int feedback_dialog_text = 2131361881;
    public static final int feedback_dialog_text2 = 2131361882;
    public static final int feedback_dialog_text3 = 2131361883;
    public static final int finding_apps = 2131361884;
    public static final int help_dialog_text = 2131361886;
    public static final int language = 2131361887;
    public static final int language_dialog_title = 2131361888;
    public static final int loading_message = 2131361889;
    public static final int need_help = 2131361890;
    public static final int no_ringtones = 2131361891;
    /**
     * DeleteToneTask shows this instead of deleted when the count is 0, which also happens when
     * the database could not be opened for writing.
     */
    public static final int not_deleted = 2131361892;
    public static final int notification = 2131361893;
    public static final int notification_default = 2131361894;
    public static final int notification_for_app = 2131361895;
    public static final int notification_for_contact = 2131361896;
    public static final int notification_set_success = 2131361897;
    public static final int pitch = 2131361898;
    public static final int play = 2131361899;
    public static final int playing = 2131361900;
    public static final int preparing_to_share = 2131361902;
    public static final int ringtone = 2131361903;
    public static final int ringtone_default = 2131361904;
    public static final int ringtone_for_contact = 2131361905;
    public static final int ringtone_set_for_success = 2131361906;
    public static final int ringtone_set_success = 2131361907;
    public static final int saving = 2131361908;
    public static final int set = 2131361909;
    public static final int share = 2131361910;
    public static final int speed = 2131361911;
    public static final int successfully_saved = 2131361912;
    public static final int tone_set_for_success = 2131361914;
    public static final int unknown = 2131361915;
    public static final int upgrade_message = 2131361916;
    public static final int view_apps_and_contacts = 2131361917;
    /**
     * A new field must hold the value the resources really use for that string; a wrong value that
     * happens to exist makes getString quietly return another string.
     */
    public static final int volume = 2131361918;

}
