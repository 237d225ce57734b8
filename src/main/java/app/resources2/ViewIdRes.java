/*
 * Holds a fixed table of int identifiers keyed by name, read directly as public static final
 * fields. Values are unique and ascend in declaration order from 2131296300 to 2131296692, with
 * gaps. All but two are compile-time constants inlined into the classes that read them. toast_icon
 * and toast_text are blank finals assigned in the closing static block, so reads of them go
 * through this class at run time, and they cannot serve as switch case labels.
 */
package app.resources2;

/**
 * Like DrawableRes, a stateless final holder with only the implicit constructor; every value here
 * exceeds every DrawableRes value, so the two tables do not overlap.
 */
public final class ViewIdRes
{
    /**
     * Lowest value; fields through actions (2131296318) rise by one each, except 2131296310, which
     * is skipped between action_divider and action_image.
     */
    public static final int action_bar = 2131296300;
    public static final int action_bar_activity_content = 2131296301;
    public static final int action_bar_container = 2131296302;
    public static final int action_bar_root = 2131296303;
    public static final int action_bar_spinner = 2131296304;
    public static final int action_bar_subtitle = 2131296305;
    public static final int action_bar_title = 2131296306;
    public static final int action_container = 2131296307;
    public static final int action_context_bar = 2131296308;
    public static final int action_divider = 2131296309;
    public static final int action_image = 2131296311;
    public static final int action_menu_divider = 2131296312;
    public static final int action_menu_presenter = 2131296313;
    public static final int action_mode_bar = 2131296314;
    public static final int action_mode_bar_stub = 2131296315;
    public static final int action_mode_close_button = 2131296316;
    public static final int action_text = 2131296317;
    public static final int actions = 2131296318;
    public static final int activity_chooser_view_content = 2131296326;
    /**
     * add sits at 2131296337, eleven above activity_chooser_view_content at 2131296326; gaps like
     * this mean a value cannot be derived from a field's position.
     */
    public static final int add = 2131296337;
    public static final int alertTitle = 2131296338;
    public static final int async = 2131296341;
    public static final int blocking = 2131296345;
    public static final int bottom = 2131296346;
    public static final int buttonPanel = 2131296350;
    public static final int checkbox = 2131296359;
    public static final int chronometer = 2131296363;
    public static final int content = 2131296372;
    public static final int contentPanel = 2131296373;
    public static final int custom = 2131296376;
    public static final int customPanel = 2131296377;
    public static final int decor_content_parent = 2131296384;
    public static final int default_activity_button = 2131296385;
    public static final int edit_query = 2131296404;
    public static final int end = 2131296405;
    public static final int expand_activities_button = 2131296410;
    public static final int expanded_menu = 2131296411;
    public static final int forever = 2131296421;
    public static final int group_divider = 2131296439;
    public static final int home = 2131296442;
    public static final int icon = 2131296445;
    public static final int icon_group = 2131296446;
    public static final int image = 2131296448;
    public static final int info = 2131296454;
    public static final int italic = 2131296456;
    public static final int left = 2131296471;
    /**
     * line1 and line3 take the consecutive values 2131296472 and 2131296473, so the digits in the
     * names do not match offsets between the values.
     */
    public static final int line1 = 2131296472;
    public static final int line3 = 2131296473;
    public static final int listMode = 2131296474;
    public static final int list_item = 2131296475;
    public static final int message = 2131296488;
    public static final int multiply = 2131296519;
    public static final int none = 2131296527;
    public static final int normal = 2131296528;
    public static final int notification_background = 2131296529;
    public static final int notification_main_column = 2131296530;
    public static final int notification_main_column_container = 2131296531;
    public static final int parentPanel = 2131296538;
    public static final int progress_circular = 2131296554;
    public static final int progress_horizontal = 2131296555;
    public static final int radio = 2131296556;
    public static final int right = 2131296559;
    public static final int right_icon = 2131296560;
    public static final int right_side = 2131296561;
    public static final int screen = 2131296566;
    public static final int scrollIndicatorDown = 2131296568;
    public static final int scrollIndicatorUp = 2131296569;
    public static final int scrollView = 2131296570;
    public static final int search_badge = 2131296573;
    public static final int search_bar = 2131296574;
    public static final int search_button = 2131296575;
    public static final int search_close_btn = 2131296577;
    public static final int search_edit_frame = 2131296578;
    public static final int search_go_btn = 2131296579;
    public static final int search_mag_icon = 2131296581;
    public static final int search_plate = 2131296582;
    public static final int search_src_text = 2131296584;
    public static final int search_voice_btn = 2131296587;
    public static final int select_dialog_listview = 2131296592;
    public static final int shortcut = 2131296594;
    public static final int spacer = 2131296607;
    public static final int split_action_bar = 2131296608;
    public static final int src_atop = 2131296612;
    public static final int src_in = 2131296613;
    public static final int src_over = 2131296614;
    public static final int start = 2131296616;
    public static final int submenuarrow = 2131296620;
    public static final int submit_area = 2131296621;
    public static final int tabMode = 2131296625;
    public static final int tag_transition_group = 2131296633;
    public static final int tag_unhandled_key_event_manager = 2131296634;
    public static final int tag_unhandled_key_listeners = 2131296635;
    public static final int text = 2131296639;
    public static final int text2 = 2131296640;
    public static final int textSpacerNoButtons = 2131296642;
    public static final int textSpacerNoTitle = 2131296643;
    public static final int time = 2131296650;
    public static final int title = 2131296651;
    public static final int titleDividerNoCustom = 2131296652;
    public static final int title_template = 2131296653;
    /**
     * Blank final; the static block assigns it 2131296654, one below toast_root, so toast_icon,
     * toast_root and toast_text hold three consecutive values once the class is initialized.
     */
    public static final int toast_icon;
    public static final int toast_root = 2131296655;
    /**
     * Also a blank final, set to 2131296656 in the static block; because it is not a constant
     * expression, callers read it through this class at run time rather than having it copied into
     * their own code.
     */
    public static final int toast_text;
    public static final int top = 2131296661;
    public static final int topPanel = 2131296662;
    public static final int uniform = 2131296679;
    public static final int up = 2131296681;
    /**
     * Highest value, 2131296692; no field in the class is larger.
     */
    public static final int wrap_content = 2131296692;

    static {
        // Assigns toast_text before toast_icon; the order is free because neither value depends on
        // the other, but each blank final needs exactly one assignment here or the class fails to
        // compile.
        toast_text = 2131296656;
        toast_icon = 2131296654;
    }
}
