/*
 * Maps string resource names to IDs for use with Context.getString, Resources.getString or
 * TextView.setText(int), which resolve the text for the device's current locale at run time. Only
 * the IDs live here; the wording and its translations are looked up by the framework, so a change
 * to a translation alone leaves this class unchanged. As with other static final ints, callers
 * compiled against these constants hold their own copies of the values.
 */
package com.zenlanor.elegant;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance would hold
 * nothing, since every member is static.
 */
public final class R$string {
    /**
     * Uppercase sorts before lowercase, so SdCard_Notexisting heads the list. Values do not follow
     * name order here: banner_ads_refresh is 2131166094, while the next entry, caculator, is
     * 2131165301. IDs therefore tell nothing about name order or grouping.
     */
    public static final int SdCard_Notexisting = 2131165259;
    public static final int app_market_theme_entrance = 2131165275;
    public static final int app_name = 2131165276;
    public static final int banner_ads_refresh = 2131166094;
    public static final int caculator = 2131165301;
    public static final int calendar = 2131166055;
    /**
     * At 2131165191, chooser_wallpaper has the lowest value in the class even though it sorts in
     * the middle by name.
     */
    public static final int chooser_wallpaper = 2131165191;
    public static final int clock = 2131166056;
    /**
     * These entries share the common_google_play_services_ prefix used by the Google Play services
     * library. Together with chooser_wallpaper, common_open_on_phone and the common_signin_
     * entries, they occupy a block from 2131165191 to 2131165222 that lies below every other entry
     * here.
     */
    public static final int common_google_play_services_enable_button = 2131165195;
    public static final int common_google_play_services_enable_text = 2131165196;
    public static final int common_google_play_services_enable_title = 2131165197;
    public static final int common_google_play_services_install_button = 2131165199;
    public static final int common_google_play_services_install_text = 2131165200;
    public static final int common_google_play_services_install_title = 2131165203;
    public static final int common_google_play_services_notification_ticker = 2131165211;
    public static final int common_google_play_services_unknown_issue = 2131165212;
    public static final int common_google_play_services_unsupported_text = 2131165213;
    public static final int common_google_play_services_update_button = 2131165215;
    public static final int common_google_play_services_update_text = 2131165216;
    public static final int common_google_play_services_update_title = 2131165217;
    public static final int common_google_play_services_updating_text = 2131165218;
    public static final int common_google_play_services_wear_update_text = 2131165219;
    public static final int common_open_on_phone = 2131165220;
    public static final int common_signin_button_text = 2131165221;
    public static final int common_signin_button_text_long = 2131165222;
    public static final int contact = 2131165329;
    public static final int currently_available = 2131166111;
    public static final int default_author = 2131165332;
    public static final int default_image_content_description = 2131165333;
    public static final int delete_successfully = 2131165334;
    public static final int dialog_delete_message = 2131165343;
    public static final int dialog_delete_title = 2131165344;
    public static final int dialog_delete_wallpaper_message = 2131165345;
    public static final int dialog_delete_wallpaper_title = 2131165346;
    /**
     * The four dialog_settings_prompt_ entries take consecutive IDs from 2131166040 to 2131166043,
     * far from the dialog_delete_ block just above them, which sits at 2131165343 to 2131165346.
     */
    public static final int dialog_settings_prompt_message = 2131166040;
    public static final int dialog_settings_prompt_negative = 2131166041;
    public static final int dialog_settings_prompt_positive = 2131166042;
    public static final int dialog_settings_prompt_title = 2131166043;
    public static final int download = 2131166060;
    public static final int download_fialed = 2131165358;
    public static final int flip_to_end = 2131165375;
    public static final int flip_to_first = 2131165376;
    public static final int gallery = 2131165420;
    public static final int icon = 2131165443;
    public static final int icon_name = 2131165445;
    public static final int img_titlebar = 2131165448;
    public static final int insufficient_space = 2131165452;
    public static final int invalid_search_hint = 2131165453;
    public static final int launcher_loading_more_text = 2131165520;
    public static final int launcher_text_no_network = 2131165526;
    public static final int live_wapaper_preview_button_text_download = 2131165541;
    public static final int live_wapaper_preview_button_text_using = 2131165543;
    public static final int low_memory = 2131165557;
    /**
     * The market_ entries mostly sit at 2131166069 to 2131166078. Like the other high blocks, they
     * are separated from neighbours with similar names, so a name's position in this list says
     * nothing about where its value falls.
     */
    public static final int market_app_status_free = 2131166069;
    public static final int market_tab_app = 2131166071;
    public static final int market_tab_game = 2131166072;
    public static final int market_tab_manager = 2131166073;
    public static final int market_tab_manager_delete = 2131166074;
    public static final int market_tab_manager_open = 2131166075;
    public static final int market_tab_manager_size = 2131166076;
    public static final int market_tab_pick = 2131166077;
    public static final int market_tab_title = 2131166078;
    public static final int more_icon = 2131165592;
    public static final int more_icon_tip = 2131165593;
    public static final int more_picture = 2131165594;
    public static final int more_theme = 2131165595;
    public static final int move_to_google_play_failure = 2131165596;
    public static final int music = 2131166082;
    public static final int no_more_items_hint = 2131165606;
    public static final int no_recommend = 2131165608;
    public static final int only_for_prime = 2131166152;
    public static final int picks = 2131165641;
    public static final int picks_recommed = 2131165642;
    public static final int picture = 2131165643;
    public static final int picwall_native_applying = 2131165645;
    public static final int policy_desc = 2131166153;
    public static final int press_again = 2131165657;
    public static final int recommended = 2131165694;
    public static final int refresh = 2131165695;
    public static final int roboto_light = 2131166156;
    public static final int roboto_medium = 2131166157;
    public static final int roboto_regular = 2131166158;
    /**
     * Most search_ entries run from 2131165723 to 2131165734, but search_hot_words is 2131166083.
     * A name that differs from search_hot_word by one letter can therefore sit in a distant block.
     */
    public static final int search_delete_dialog_message = 2131165723;
    public static final int search_delete_dialog_title = 2131165724;
    public static final int search_hint_input = 2131165726;
    public static final int search_history_delete = 2131165727;
    public static final int search_history_word = 2131165728;
    public static final int search_hot_word = 2131165729;
    public static final int search_hot_word_refresh = 2131165730;
    public static final int search_hot_words = 2131166083;
    public static final int search_no_result = 2131165733;
    public static final int search_recommend = 2131165734;
    public static final int select_country = 2131165735;
    public static final int setting = 2131165746;
    public static final int subject_name = 2131165790;
    public static final int theme = 2131166084;
    /**
     * theme_ads_button_text and theme_ads_title are 2131166172 and 2131166173, while
     * theme_already_applied, the next entry by name, drops back to 2131165813.
     */
    public static final int theme_ads_button_text = 2131166172;
    public static final int theme_ads_title = 2131166173;
    public static final int theme_already_applied = 2131165813;
    public static final int theme_defualt_name = 2131165816;
    public static final int theme_detail_size = 2131166174;
    public static final int theme_in_use = 2131165823;
    public static final int theme_info = 2131165824;
    public static final int theme_installed = 2131165825;
    public static final int theme_more_theme = 2131165826;
    public static final int theme_no_network = 2131165828;
    public static final int theme_share = 2131165838;
    public static final int theme_share_title_facebook = 2131165839;
    public static final int theme_share_title_google_plus = 2131165840;
    public static final int theme_wallpaper_local = 2131166085;
    public static final int theme_wapaper_title = 2131165842;
    public static final int title_launcher = 2131166177;
    public static final int title_wallpaper = 2131166179;
    public static final int try_later = 2131165913;
    /**
     * Most txt_item_download_bottom_ entries run from 2131165921 to 2131165930.
     * txt_item_download_bottom_download_free is the exception at 2131166183, the highest value in
     * the class.
     */
    public static final int txt_item_download_bottom_apply = 2131165921;
    public static final int txt_item_download_bottom_connecting = 2131165922;
    public static final int txt_item_download_bottom_download = 2131165923;
    public static final int txt_item_download_bottom_download_free = 2131166183;
    public static final int txt_item_download_bottom_downloading = 2131165924;
    public static final int txt_item_download_bottom_inUse = 2131165925;
    public static final int txt_item_download_bottom_insufficient = 2131165926;
    public static final int txt_item_download_bottom_pause = 2131165927;
    public static final int txt_item_download_bottom_suspended = 2131165928;
    public static final int txt_item_download_bottom_suspending = 2131165929;
    public static final int txt_item_download_bottom_try_again = 2131165930;
    /**
     * The four view_tab_main_tab_ entries are numbered 1 to 4 by name and happen to take
     * consecutive IDs, 2131165958 to 2131165961. Code that picks one by tab position should still
     * map each position to its constant explicitly rather than add an offset to the first ID.
     */
    public static final int view_tab_main_tab_1 = 2131165958;
    public static final int view_tab_main_tab_2 = 2131165959;
    public static final int view_tab_main_tab_3 = 2131165960;
    public static final int view_tab_main_tab_4 = 2131165961;
    public static final int wallpaper = 2131165965;
    public static final int wallpaper_installed = 2131165966;
    public static final int wallpaper_native_downloaded_wallpapers = 2131165968;
    public static final int wallpaper_native_gallery = 2131165969;
    public static final int wallpaper_native_gallery_description = 2131165970;
    public static final int wallpaper_native_goto_online = 2131165971;
    public static final int wallpaper_native_goto_online_description = 2131165972;
    /**
     * IDs like these are assigned per build, so keep them in code only as these constants and
     * never in saved data; a later build can give the same name a different value.
     */
    public static final int warning = 2131165974;
}
