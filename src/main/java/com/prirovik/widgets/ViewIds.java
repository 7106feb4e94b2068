/*
 * Fixed int values under names, one per public static final field of a class with no methods. As
 * compile-time constants, they are copied into callers when those compile, can be used as switch
 * case labels, and change for callers only after a rebuild. The 113 fields are listed in
 * character-code order of name, so listMode precedes list_item. Values rise strictly in that same
 * order, so none repeats. Values span 414, from 2131361814 to 2131362228, with many gaps, so no
 * value can be worked out from a field's position.
 */
package com.prirovik.widgets;

/**
 * Final, so it cannot be extended; callers reach the fields as ViewIds.name.
 */
public final class ViewIds {

    /**
     * The first three values, 2131361814 to 2131361816, are consecutive; the next field jumps to
     * 2131361819.
     */
    public static final int action_bar               = 2131361814;
    public static final int action_bar_activity_content = 2131361815;
    public static final int action_bar_container     = 2131361816;
    /**
     * Starts the longest consecutive run: 16 values, from 2131361819 here to 2131361834 at
     * activity_chooser_view_content.
     */
    public static final int action_bar_root          = 2131361819;
    public static final int action_bar_spinner       = 2131361820;
    public static final int action_bar_subtitle      = 2131361821;
    public static final int action_bar_title         = 2131361822;
    public static final int action_container         = 2131361823;
    public static final int action_context_bar       = 2131361824;
    public static final int action_divider           = 2131361825;
    public static final int action_image             = 2131361826;
    public static final int action_menu_divider      = 2131361827;
    public static final int action_menu_presenter    = 2131361828;
    public static final int action_mode_bar          = 2131361829;
    public static final int action_mode_bar_stub     = 2131361830;
    public static final int action_mode_close_button = 2131361831;
    public static final int action_text              = 2131361832;
    public static final int actions                  = 2131361833;
    public static final int activity_chooser_view_content = 2131361834;
    /**
     * Gaps widen from here: 2131361841 follows 2131361834, a step of 7, and the next field steps 3
     * more to 2131361844.
     */
    public static final int add                      = 2131361841;
    public static final int alertTitle               = 2131361844;
    public static final int arrow                    = 2131361848;
    public static final int async                    = 2131361849;
    public static final int blocking                 = 2131361859;
    public static final int bottom                   = 2131361861;
    public static final int buttonPanel              = 2131361869;
    public static final int checkbox                 = 2131361882;
    public static final int chronometer              = 2131361883;
    public static final int content                  = 2131361899;
    public static final int contentPanel             = 2131361900;
    public static final int custom                   = 2131361905;
    public static final int customPanel              = 2131361906;
    public static final int decor_content_parent     = 2131361911;
    public static final int default_activity_button  = 2131361912;
    public static final int edit_query               = 2131361932;
    public static final int end                      = 2131361934;
    public static final int expand_activities_button = 2131361939;
    public static final int expanded_menu            = 2131361940;
    /**
     * At 2131361954, forever sits 14 above expanded_menu's 2131361940, one of the wider steps in
     * this part of the list.
     */
    public static final int forever                  = 2131361954;
    public static final int group_divider            = 2131361963;
    public static final int home                     = 2131361965;
    public static final int icon                     = 2131361969;
    public static final int icon_group               = 2131361970;
    public static final int image                    = 2131361973;
    public static final int indicator                = 2131361975;
    public static final int info                     = 2131361976;
    public static final int italic                   = 2131361979;
    /**
     * At 2131361994, left is 15 above italic; the four fields after it, line1 through list_item,
     * take consecutive values 2131361996 to 2131361999.
     */
    public static final int left                     = 2131361994;
    public static final int line1                    = 2131361996;
    public static final int line3                    = 2131361997;
    public static final int listMode                 = 2131361998;
    public static final int list_item                = 2131361999;
    public static final int load_more                = 2131362002;
    public static final int message                  = 2131362016;
    public static final int multiply                 = 2131362023;
    /**
     * Run of five consecutive values, from none at 2131362042 through
     * notification_main_column_container at 2131362046.
     */
    public static final int none                     = 2131362042;
    public static final int normal                   = 2131362043;
    public static final int notification_background  = 2131362044;
    public static final int notification_main_column = 2131362045;
    public static final int notification_main_column_container = 2131362046;
    public static final int pager                    = 2131362057;
    public static final int parentPanel              = 2131362060;
    public static final int progress_circular        = 2131362076;
    public static final int progress_horizontal      = 2131362077;
    public static final int radio                    = 2131362078;
    public static final int right                    = 2131362083;
    public static final int right_icon               = 2131362084;
    public static final int right_side               = 2131362085;
    public static final int screen                   = 2131362096;
    public static final int scrollIndicatorDown      = 2131362098;
    public static final int scrollIndicatorUp        = 2131362099;
    public static final int scrollView               = 2131362100;
    /**
     * Run of six consecutive values, 2131362102 to 2131362107, from search_badge to search_go_btn;
     * search_mag_icon then skips to 2131362109.
     */
    public static final int search_badge             = 2131362102;
    public static final int search_bar               = 2131362103;
    public static final int search_button            = 2131362104;
    public static final int search_close_btn         = 2131362105;
    public static final int search_edit_frame        = 2131362106;
    public static final int search_go_btn            = 2131362107;
    public static final int search_mag_icon          = 2131362109;
    public static final int search_plate             = 2131362110;
    public static final int search_src_text          = 2131362111;
    public static final int search_voice_btn         = 2131362113;
    public static final int select_dialog_listview   = 2131362114;
    public static final int selected                 = 2131362116;
    public static final int shortcut                 = 2131362121;
    /**
     * spacer at 2131362153 is 32 above shortcut's 2131362121, and split_action_bar follows it at
     * 2131362154.
     */
    public static final int spacer                   = 2131362153;
    public static final int split_action_bar         = 2131362154;
    /**
     * src_atop, src_in and src_over take three consecutive values, 2131362157 to 2131362159.
     */
    public static final int src_atop                 = 2131362157;
    public static final int src_in                   = 2131362158;
    public static final int src_over                 = 2131362159;
    public static final int start                    = 2131362161;
    public static final int submenuarrow             = 2131362164;
    public static final int submit_area              = 2131362165;
    public static final int tabMode                  = 2131362166;
    /**
     * Run of seven consecutive values, 2131362169 to 2131362175, covering the tag_, text and
     * textSpacer fields.
     */
    public static final int tag_transition_group     = 2131362169;
    public static final int tag_unhandled_key_event_manager = 2131362170;
    public static final int tag_unhandled_key_listeners = 2131362171;
    public static final int text                     = 2131362172;
    public static final int text2                    = 2131362173;
    public static final int textSpacerNoButtons      = 2131362174;
    public static final int textSpacerNoTitle        = 2131362175;
    public static final int time                     = 2131362182;
    public static final int title                    = 2131362184;
    public static final int titleDividerNoCustom     = 2131362185;
    /**
     * title_template comes after titleDividerNoCustom because an uppercase D sorts before an
     * underscore, and its value, 2131362187, follows 2131362185 to match.
     */
    public static final int title_template           = 2131362187;
    public static final int top                      = 2131362189;
    public static final int topPanel                 = 2131362190;
    public static final int triangle                 = 2131362200;
    public static final int underline                = 2131362208;
    public static final int uniform                  = 2131362209;
    public static final int up                       = 2131362212;
    public static final int widget_progress_wheel    = 2131362225;
    /**
     * The last and largest value, 2131362228, is 414 above action_bar's 2131361814.
     */
    public static final int wrap_content             = 2131362228;

}
