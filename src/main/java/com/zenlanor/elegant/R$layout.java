/*
 * Maps each layout resource name to the integer ID that Android's resource table assigns it, so
 * code can pick an XML layout by constant rather than by string. Every field is a compile-time int
 * constant, and Java copies such values into the calling classes when they compile, so a new value
 * here reaches callers only after they are rebuilt as well. Nothing is computed at run time and no
 * state is held.
 */
package com.zenlanor.elegant;

/**
 * Final, with only static fields, so it cannot be subclassed and acts only as a namespace; the $
 * is part of this top-level class's declared name.
 */
public final class R$layout {
    /**
     * Fields are in name order, and in this class the IDs also rise with that order, from
     * 2130903041 up to 2130903348 at the end. A value here has no meaning except as the handle
     * passed to calls such as LayoutInflater.inflate or Activity.setContentView.
     */
    public static final int activity_country_setting = 2130903041;
    public static final int activity_local = 2130903044;
    public static final int activity_market = 2130903045;
    public static final int activity_mythemes = 2130903046;
    public static final int activity_preview_theme = 2130903047;
    public static final int activity_theme = 2130903048;
    public static final int activity_theme_search = 2130903049;
    public static final int activity_theme_wallpaper = 2130903050;
    public static final int activity_top_search_layout = 2130903051;
    public static final int activity_wallpaper = 2130903052;
    /**
     * Entries with a shared prefix such as adapter_ are grouped only by name. Never derive one
     * layout's ID from another by arithmetic, even where neighbours differ by one, as
     * adapter_app_item 2130903053 and adapter_category 2130903054 do.
     */
    public static final int adapter_app_item = 2130903053;
    public static final int adapter_category = 2130903054;
    public static final int adapter_country_item = 2130903055;
    public static final int adapter_manager_tab = 2130903056;
    public static final int adapter_picks_header = 2130903057;
    public static final int adapter_subject_list = 2130903058;
    public static final int adapter_theme_single_item = 2130903059;
    public static final int adapter_theme_three = 2130903060;
    public static final int adapter_top_list_three = 2130903061;
    public static final int adapter_wallpaper_single_item = 2130903062;
    public static final int adapter_wallpaper_three = 2130903063;
    /**
     * Resources.getIdentifier("apply_wallpaper_ad", "layout", packageName) finds this same value
     * at run time, but it is slower and returns 0 when no such name exists, whereas this constant
     * is checked when the code compiles.
     */
    public static final int apply_wallpaper_ad = 2130903077;
    public static final int browser_content = 2130903095;
    public static final int common_download_item_theme = 2130903112;
    public static final int common_download_item_wallpaper = 2130903113;
    public static final int custom_progress_dialog = 2130903123;
    public static final int dialog = 2130903132;
    public static final int dialog_prompt = 2130903133;
    public static final int elegant_load_more_bar = 2130903139;
    public static final int fragment_base = 2130903151;
    public static final int fragment_diy_recommend = 2130903152;
    public static final int fragment_iosthemedetail = 2130903153;
    public static final int fragment_market_manager_tab = 2130903154;
    public static final int fragment_picks_header = 2130903155;
    public static final int fragment_search_header = 2130903156;
    public static final int fragment_subject_footer = 2130903157;
    public static final int fragment_subject_head = 2130903158;
    public static final int fragment_top_tab = 2130903160;
    public static final int item_download_cake = 2130903174;
    public static final int item_search_history_word = 2130903176;
    public static final int item_search_prompt_word = 2130903177;
    public static final int main_footer = 2130903209;
    public static final int mediation_ads_container = 2130903210;
    public static final int mediation_ads_layout = 2130903211;
    /**
     * The eight mobvista_wall entries take consecutive IDs from 2130903219 to 2130903226, in the
     * same order as their names.
     */
    public static final int mobvista_wall = 2130903219;
    public static final int mobvista_wall_click_loading = 2130903220;
    public static final int mobvista_wall_fragment_tablist = 2130903221;
    public static final int mobvista_wall_layout_handler_entry = 2130903222;
    public static final int mobvista_wall_loading = 2130903223;
    public static final int mobvista_wall_ratingbar_wall = 2130903224;
    public static final int mobvista_wall_retry = 2130903225;
    public static final int mobvista_wall_shuffle_fm_main = 2130903226;
    /**
     * The field name and the layout file's name are the same key. Renaming only one side leaves
     * code pointing at a constant that no longer matches a layout.
     */
    public static final int sl_clean_result_ad_layout = 2130903280;
    public static final int tab = 2130903287;
    public static final int theme_activity_main = 2130903289;
    public static final int theme_banner_ad_content = 2130903290;
    public static final int theme_banner_ad_install = 2130903291;
    public static final int theme_detail_ad = 2130903292;
    public static final int theme_detail_head_view = 2130903293;
    public static final int theme_network_error = 2130903295;
    public static final int theme_recommend_list = 2130903296;
    public static final int theme_share_dialog_layout = 2130903297;
    public static final int theme_share_list_item = 2130903298;
    public static final int theme_single_item = 2130903299;
    public static final int view_search_titlebar = 2130903328;
    public static final int view_theme_stickyheader = 2130903329;
    public static final int view_titlebar = 2130903330;
    public static final int view_titlebar_detail = 2130903331;
    public static final int view_titlebar_main = 2130903332;
    public static final int wallpaper_ad_item = 2130903333;
    public static final int wallpaper_banner_headview = 2130903334;
    public static final int wallpaper_banner_item = 2130903335;
    public static final int wallpaper_browse = 2130903336;
    public static final int wallpaper_browse_movebar = 2130903337;
    public static final int wallpaper_category_item = 2130903338;
    public static final int wallpaper_listview_item_center = 2130903339;
    public static final int wallpaper_listview_item_left = 2130903340;
    public static final int wallpaper_listview_item_right = 2130903341;
    public static final int wallpaper_native = 2130903342;
    public static final int wallpaper_native_headview = 2130903343;
    public static final int wallpaper_native_item = 2130903344;
    public static final int wallpaper_page_ad_item = 2130903345;
    public static final int wallpaper_preview_bubble_textview = 2130903346;
    public static final int wallpaper_preview_desktop = 2130903347;
    /**
     * Last and highest ID in the class. It sorts after wallpaper_preview_desktop because a name
     * that is a prefix of another sorts first.
     */
    public static final int wallpaper_preview_desktop_new = 2130903348;
}
