package com.selvero.xyxpos.library;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int dark_fade_in = 2130771992;

    public static int dark_fade_out = 2130771993;

    public static int toast_anim_in = 2130772008;

    public static int toast_anim_out = 2130772009;

    private anim() {
    }
  }

  public static final class attr {
    public static int autoRTL = 2130968634;

    public static int banner_auto_loop = 2130968660;

    public static int banner_indicator_gravity = 2130968663;

    public static int banner_indicator_height = 2130968664;

    public static int banner_indicator_margin = 2130968665;

    public static int banner_indicator_marginBottom = 2130968666;

    public static int banner_indicator_marginLeft = 2130968667;

    public static int banner_indicator_marginRight = 2130968668;

    public static int banner_indicator_marginTop = 2130968669;

    public static int banner_indicator_normal_color = 2130968670;

    public static int banner_indicator_normal_width = 2130968671;

    public static int banner_indicator_radius = 2130968672;

    public static int banner_indicator_selected_color = 2130968673;

    public static int banner_indicator_selected_width = 2130968674;

    public static int banner_indicator_space = 2130968675;

    public static int banner_infinite_loop = 2130968676;

    public static int banner_loop_time = 2130968679;

    public static int banner_orientation = 2130968683;

    public static int banner_radius = 2130968693;

    public static int banner_round_bottom_left = 2130968694;

    public static int banner_round_bottom_right = 2130968695;

    public static int banner_round_top_left = 2130968696;

    public static int banner_round_top_right = 2130968697;

    public static int bgColor = 2130968717;

    public static int borderColor = 2130968721;

    public static int borderOutsideColor = 2130968722;

    public static int borderThickness = 2130968723;

    public static int box_draw_type = 2130968742;

    public static int box_input_color = 2130968743;

    public static int box_no_input_color = 2130968744;

    public static int buttonAddBackground = 2130968747;

    public static int buttonAddPadding = 2130968748;

    public static int buttonDeleteBackground = 2130968755;

    public static int buttonDeletePadding = 2130968756;

    public static int calendar_content_view_id = 2130968764;

    public static int calendar_height = 2130968765;

    public static int calendar_match_parent = 2130968766;

    public static int calendar_padding = 2130968767;

    public static int calendar_show_mode = 2130968768;

    public static int can_click = 2130968769;

    public static int chargingColor = 2130968779;

    public static int childSpacing = 2130968793;

    public static int childSpacingForLastRow = 2130968794;

    public static int columnNum = 2130968881;

    public static int counterBackground = 2130968920;

    public static int counterTextSize = 2130968927;

    public static int current_day_lunar_text_color = 2130968930;

    public static int current_day_text_color = 2130968931;

    public static int current_month_lunar_text_color = 2130968932;

    public static int current_month_text_color = 2130968933;

    public static int day_text_size = 2130968948;

    public static int debounceDelay = 2130968949;

    public static int default_status = 2130968954;

    public static int disableClickOnLoading = 2130968961;

    public static int draw_box_line_size = 2130968984;

    public static int draw_txt_size = 2130968985;

    public static int drawableBottomHeight = 2130968987;

    public static int drawableBottomWidth = 2130968988;

    public static int drawableDel = 2130968989;

    public static int drawableEndHeight = 2130968991;

    public static int drawableEndWidth = 2130968992;

    public static int drawableStartHeight = 2130968997;

    public static int drawableStartWidth = 2130968998;

    public static int drawableTopHeight = 2130969002;

    public static int drawableTopWidth = 2130969003;

    public static int enableCenterDrawables = 2130969019;

    public static int enableRestore = 2130969021;

    public static int enableShrink = 2130969022;

    public static int enableTextInCenter = 2130969023;

    public static int endDrawableAppearTime = 2130969024;

    public static int endDrawableDuration = 2130969025;

    public static int endFailDrawable = 2130969026;

    public static int endSuccessDrawable = 2130969033;

    public static int flow = 2130969088;

    public static int forceRTL = 2130969121;

    public static int gesture_mode = 2130969126;

    public static int initialValue = 2130969169;

    public static int input_line_color = 2130969170;

    public static int interval_width = 2130969172;

    public static int isLoop = 2130969174;

    public static int is_show_input_line = 2130969177;

    public static int is_vertical = 2130969178;

    public static int itemVisibleNum = 2130969208;

    public static int item_height = 2130969209;

    public static int item_textColor = 2130969210;

    public static int item_textSize = 2130969211;

    public static int item_width = 2130969212;

    public static int kswAnimationDuration = 2130969218;

    public static int kswAutoAdjustTextPosition = 2130969219;

    public static int kswBackColor = 2130969220;

    public static int kswBackDrawable = 2130969221;

    public static int kswBackMeasureRatio = 2130969222;

    public static int kswBackRadius = 2130969223;

    public static int kswFadeBack = 2130969224;

    public static int kswTextMarginH = 2130969225;

    public static int kswTextOff = 2130969226;

    public static int kswTextOn = 2130969227;

    public static int kswThumbColor = 2130969228;

    public static int kswThumbDrawable = 2130969229;

    public static int kswThumbHeight = 2130969230;

    public static int kswThumbMargin = 2130969231;

    public static int kswThumbMarginBottom = 2130969232;

    public static int kswThumbMarginLeft = 2130969233;

    public static int kswThumbMarginRight = 2130969234;

    public static int kswThumbMarginTop = 2130969235;

    public static int kswThumbRadius = 2130969236;

    public static int kswThumbWidth = 2130969237;

    public static int kswTintColor = 2130969238;

    public static int leftColor = 2130969320;

    public static int lineColor = 2130969324;

    public static int lineSpaceingDimens = 2130969326;

    public static int loadingDrawableColor = 2130969344;

    public static int loadingDrawablePosition = 2130969345;

    public static int loadingEndDrawableSize = 2130969346;

    public static int lowPowerColor = 2130969349;

    public static int lunar_text_size = 2130969350;

    public static int mCommonTextSize = 2130969351;

    public static int mCommonTimerNumberColor = 2130969352;

    public static int mTimeoutTimerNumberColor = 2130969353;

    public static int mTimerNumberColor = 2130969354;

    public static int mTimerNumberSize = 2130969355;

    public static int maxHeight = 2130969398;

    public static int maxRows = 2130969402;

    public static int maxValue = 2130969403;

    public static int max_multi_select_size = 2130969406;

    public static int max_select_range = 2130969407;

    public static int max_year = 2130969408;

    public static int max_year_day = 2130969409;

    public static int max_year_month = 2130969410;

    public static int minValue = 2130969418;

    public static int min_select_range = 2130969420;

    public static int min_year = 2130969421;

    public static int min_year_day = 2130969422;

    public static int min_year_month = 2130969423;

    public static int month_view = 2130969430;

    public static int month_view_auto_select_day = 2130969431;

    public static int month_view_scrollable = 2130969432;

    public static int month_view_show_mode = 2130969433;

    public static int ms_alignLabels = 2130969455;

    public static int ms_alwaysShowFloatingLabel = 2130969456;

    public static int ms_arrowColor = 2130969457;

    public static int ms_arrowSize = 2130969458;

    public static int ms_baseColor = 2130969459;

    public static int ms_dropDownHintView = 2130969460;

    public static int ms_enableErrorLabel = 2130969461;

    public static int ms_enableFloatingLabel = 2130969462;

    public static int ms_error = 2130969463;

    public static int ms_errorColor = 2130969464;

    public static int ms_floatingLabelColor = 2130969465;

    public static int ms_floatingLabelText = 2130969466;

    public static int ms_highlightColor = 2130969467;

    public static int ms_hint = 2130969468;

    public static int ms_hintColor = 2130969469;

    public static int ms_hintTextSize = 2130969470;

    public static int ms_hintView = 2130969471;

    public static int ms_isRtl = 2130969472;

    public static int ms_multiline = 2130969473;

    public static int ms_nbErrorLines = 2130969474;

    public static int ms_thickness = 2130969475;

    public static int ms_thickness_error = 2130969476;

    public static int ms_typeface = 2130969477;

    public static int normalColor = 2130969488;

    public static int normal_drawable = 2130969489;

    public static int other_month_lunar_text_color = 2130969498;

    public static int other_month_text_color = 2130969499;

    public static int overspread = 2130969502;

    public static int pass_inputed_type = 2130969514;

    public static int pass_leng = 2130969515;

    public static int qmui_backgroundColor = 2130969551;

    public static int qmui_borderColor = 2130969552;

    public static int qmui_borderWidth = 2130969553;

    public static int qmui_border_color = 2130969554;

    public static int qmui_border_width = 2130969555;

    public static int qmui_corner_radius = 2130969556;

    public static int qmui_isRadiusAdjustBounds = 2130969557;

    public static int qmui_is_circle = 2130969558;

    public static int qmui_is_oval = 2130969559;

    public static int qmui_is_touch_select_mode_enabled = 2130969560;

    public static int qmui_radius = 2130969561;

    public static int qmui_radiusBottomLeft = 2130969562;

    public static int qmui_radiusBottomRight = 2130969563;

    public static int qmui_radiusTopLeft = 2130969564;

    public static int qmui_radiusTopRight = 2130969565;

    public static int qmui_selected_border_color = 2130969566;

    public static int qmui_selected_border_width = 2130969567;

    public static int qmui_selected_mask_color = 2130969568;

    public static int radius = 2130969573;

    public static int realtimeBlurRadius = 2130969578;

    public static int realtimeDownsampleFactor = 2130969579;

    public static int realtimeOverlayColor = 2130969580;

    public static int rightColor = 2130969590;

    public static int rowSpacing = 2130969594;

    public static int rtl = 2130969595;

    public static int scheme_lunar_text_color = 2130969597;

    public static int scheme_month_text_color = 2130969598;

    public static int scheme_text = 2130969599;

    public static int scheme_text_color = 2130969600;

    public static int scheme_theme_color = 2130969601;

    public static int scrollbar_bg_color = 2130969605;

    public static int scrollbar_height = 2130969606;

    public static int scrollbar_height_f = 2130969607;

    public static int scrollbar_thumb_color = 2130969608;

    public static int select_mode = 2130969618;

    public static int selected_drawable = 2130969621;

    public static int selected_lunar_text_color = 2130969622;

    public static int selected_text_color = 2130969623;

    public static int selected_theme_color = 2130969624;

    public static int setChecked = 2130969627;

    public static int shrinkDuration = 2130969648;

    public static int shrinkShape = 2130969650;

    public static int step = 2130969682;

    public static int string_letter = 2130969683;

    public static int switchPadding = 2130969703;

    public static int textBackground = 2130969776;

    public static int textColor = 2130969777;

    public static int textColorCenter = 2130969779;

    public static int textColorOuter = 2130969780;

    public static int textLeft = 2130969791;

    public static int textLeftClickColor = 2130969792;

    public static int textLeftColor = 2130969793;

    public static int textLineMargin = 2130969794;

    public static int textPaddingBottom = 2130969796;

    public static int textPaddingLeft = 2130969797;

    public static int textPaddingRight = 2130969798;

    public static int textPaddingTop = 2130969799;

    public static int textRight = 2130969800;

    public static int textRightClickColor = 2130969801;

    public static int textRightColor = 2130969802;

    public static int textSize = 2130969803;

    public static int textSizeCenter = 2130969804;

    public static int textSizeOuter = 2130969805;

    public static int textWordMargin = 2130969807;

    public static int text_end_color = 2130969808;

    public static int text_input_color = 2130969809;

    public static int text_mid_color = 2130969810;

    public static int text_start_color = 2130969811;

    public static int time = 2130969830;

    public static int tl_lines = 2130969848;

    public static int tl_pagingMode = 2130969849;

    public static int tl_scrollBarMarginBottom = 2130969850;

    public static int tl_scrollbarHeight = 2130969851;

    public static int tl_scrollbarMarginTop = 2130969852;

    public static int tl_scrollbarRadius = 2130969853;

    public static int tl_scrollbarThumbColor = 2130969854;

    public static int tl_scrollbarThumbFixedMode = 2130969855;

    public static int tl_scrollbarThumbFixedWidth = 2130969856;

    public static int tl_scrollbarTrackColor = 2130969857;

    public static int tl_scrollbarWidth = 2130969858;

    public static int tl_spanCount = 2130969859;

    public static int typeface = 2130969909;

    public static int week_background = 2130969927;

    public static int week_bar_height = 2130969928;

    public static int week_bar_view = 2130969929;

    public static int week_line_background = 2130969930;

    public static int week_line_margin = 2130969931;

    public static int week_start_with = 2130969932;

    public static int week_text_color = 2130969933;

    public static int week_text_size = 2130969934;

    public static int week_view = 2130969935;

    public static int week_view_scrollable = 2130969936;

    public static int wheelGravity = 2130969937;

    public static int year_view = 2130969951;

    public static int year_view_background = 2130969952;

    public static int year_view_current_day_text_color = 2130969953;

    public static int year_view_day_text_color = 2130969954;

    public static int year_view_day_text_size = 2130969955;

    public static int year_view_month_height = 2130969956;

    public static int year_view_month_margin_bottom = 2130969957;

    public static int year_view_month_margin_top = 2130969958;

    public static int year_view_month_text_color = 2130969959;

    public static int year_view_month_text_size = 2130969960;

    public static int year_view_padding = 2130969961;

    public static int year_view_scheme_color = 2130969962;

    public static int year_view_scrollable = 2130969963;

    public static int year_view_select_text_color = 2130969964;

    public static int year_view_week_height = 2130969965;

    public static int year_view_week_text_color = 2130969966;

    public static int year_view_week_text_size = 2130969967;

    private attr() {
    }
  }

  public static final class color {
    public static int _xpopup_content_color = 2131099652;

    public static int _xpopup_dark_color = 2131099653;

    public static int _xpopup_light_color = 2131099654;

    public static int _xpopup_list_dark_divider = 2131099655;

    public static int _xpopup_list_divider = 2131099656;

    public static int _xpopup_title_color = 2131099657;

    public static int _xpopup_white_color = 2131099658;

    public static int bg_app = 2131099692;

    public static int bg_btn = 2131099693;

    public static int black = 2131099694;

    public static int black_trans_10_percent = 2131099695;

    public static int black_trans_20_percent = 2131099696;

    public static int black_trans_30_percent = 2131099697;

    public static int black_trans_40_percent = 2131099698;

    public static int black_trans_50_percent = 2131099699;

    public static int black_trans_75_percent = 2131099700;

    public static int black_trans_80_percent = 2131099701;

    public static int blue = 2131099702;

    public static int colorAccent = 2131099717;

    public static int colorPrimary = 2131099718;

    public static int colorPrimaryDark = 2131099719;

    public static int color_13C91b = 2131099720;

    public static int color_13c91b = 2131099721;

    public static int color_13c91b_60 = 2131099722;

    public static int color_1677ff = 2131099723;

    public static int color_19191c = 2131099724;

    public static int color_19191c_30 = 2131099725;

    public static int color_19191c_40 = 2131099726;

    public static int color_19191c_50 = 2131099727;

    public static int color_19191c_60 = 2131099728;

    public static int color_1f1f1f = 2131099729;

    public static int color_2ba339 = 2131099730;

    public static int color_3395f0 = 2131099731;

    public static int color_3395f0_60 = 2131099732;

    public static int color_33_ff5252 = 2131099733;

    public static int color_3B4A56 = 2131099734;

    public static int color_40ae36 = 2131099735;

    public static int color_40ae36_10 = 2131099736;

    public static int color_44ff5c00 = 2131099737;

    public static int color_69323232 = 2131099738;

    public static int color_6D6D6D = 2131099739;

    public static int color_7e7e7e = 2131099740;

    public static int color_801e1e1e = 2131099741;

    public static int color_80ffffff = 2131099742;

    public static int color_822C0C = 2131099743;

    public static int color_828487 = 2131099744;

    public static int color_828487_40 = 2131099745;

    public static int color_88000000 = 2131099746;

    public static int color_889BADB4 = 2131099747;

    public static int color_88ffffff = 2131099748;

    public static int color_9c9c9c = 2131099749;

    public static int color_BADDFF = 2131099750;

    public static int color_D3D1D2 = 2131099751;

    public static int color_FFF5EE = 2131099752;

    public static int color_about_time_out = 2131099753;

    public static int color_b1b1b1 = 2131099754;

    public static int color_bg_green_01C193 = 2131099755;

    public static int color_bg_orange_F75A36 = 2131099756;

    public static int color_c2c2c2 = 2131099757;

    public static int color_common = 2131099758;

    public static int color_common_black = 2131099759;

    public static int color_common_gray = 2131099760;

    public static int color_complete = 2131099761;

    public static int color_dedede = 2131099762;

    public static int color_dfdfdf = 2131099763;

    public static int color_e4e4e4 = 2131099764;

    public static int color_e4e4e4_50 = 2131099765;

    public static int color_ecf6ff = 2131099766;

    public static int color_ecfeed = 2131099767;

    public static int color_eef2f5 = 2131099768;

    public static int color_f3f3f3 = 2131099769;

    public static int color_f3f4f9 = 2131099770;

    public static int color_f57076 = 2131099771;

    public static int color_f7f8fc = 2131099772;

    public static int color_f8f9fd = 2131099773;

    public static int color_fdeedf = 2131099774;

    public static int color_fed180 = 2131099775;

    public static int color_ff323232 = 2131099776;

    public static int color_ff4483f8 = 2131099777;

    public static int color_ff5c00 = 2131099778;

    public static int color_ff5c00_10 = 2131099779;

    public static int color_ff5c00_50 = 2131099780;

    public static int color_ff5d5d5d = 2131099781;

    public static int color_ff7527 = 2131099782;

    public static int color_ff760A = 2131099783;

    public static int color_ffeaeaea = 2131099784;

    public static int color_fff1ef = 2131099785;

    public static int color_fff4f4f4 = 2131099786;

    public static int color_fff5ee = 2131099787;

    public static int color_fff5ee_10_percent = 2131099788;

    public static int color_gary_e9e9e9 = 2131099789;

    public static int color_split_line_ff5252 = 2131099791;

    public static int color_time_out = 2131099792;

    public static int color_time_out_10 = 2131099793;

    public static int color_time_out_20 = 2131099794;

    public static int color_time_out_30 = 2131099795;

    public static int color_weekend_text = 2131099796;

    public static int comm_33ffd022 = 2131099799;

    public static int comm_bg = 2131099800;

    public static int comm_black = 2131099801;

    public static int comm_line = 2131099802;

    public static int comm_price = 2131099803;

    public static int comm_text_gray = 2131099804;

    public static int comm_text_gray_dark = 2131099805;

    public static int comm_text_gray_light = 2131099806;

    public static int comm_transparent = 2131099807;

    public static int comm_white = 2131099808;

    public static int comm_yellow = 2131099809;

    public static int dark_23232D = 2131099810;

    public static int dark_282A39 = 2131099813;

    public static int dark_33333C = 2131099814;

    public static int dark_3A3A42 = 2131099815;

    public static int disabled_color = 2131099859;

    public static int error_color = 2131099860;

    public static int float_transparent = 2131099865;

    public static int gary_deep_54 = 2131099868;

    public static int gray = 2131099869;

    public static int gray_bg = 2131099870;

    public static int green_06C68C = 2131099871;

    public static int green_14C59B = 2131099872;

    public static int green_43B4AA = 2131099873;

    public static int green_49C69D = 2131099874;

    public static int pass_view_rect_input = 2131100346;

    public static int regi_line_color = 2131100360;

    public static int sd_overlay_color = 2131100363;

    public static int shadow_black = 2131100370;

    public static int sku_item_text_selector = 2131100371;

    public static int tab_unselect = 2131100379;

    public static int text_gary = 2131100385;

    public static int tran_dark = 2131100388;

    public static int trans_black = 2131100389;

    public static int trans_black_4C = 2131100390;

    public static int transparent = 2131100391;

    public static int white = 2131100392;

    public static int white_trans_10_percent = 2131100393;

    public static int white_trans_15_percent = 2131100394;

    public static int white_trans_20_percent = 2131100395;

    public static int white_trans_30_percent = 2131100396;

    public static int white_trans_40_percent = 2131100397;

    public static int white_trans_50_percent = 2131100398;

    public static int white_trans_75_percent = 2131100399;

    public static int white_trans_80_percent = 2131100400;

    private color() {
    }
  }

  public static final class dimen {
    public static int bottombar_height = 2131165267;

    public static int bottombar_wechat_height = 2131165268;

    public static int common_margin = 2131165274;

    public static int dp_0 = 2131165334;

    public static int dp_0_1 = 2131165335;

    public static int dp_0_5 = 2131165336;

    public static int dp_1 = 2131165337;

    public static int dp_10 = 2131165338;

    public static int dp_100 = 2131165339;

    public static int dp_101 = 2131165340;

    public static int dp_102 = 2131165341;

    public static int dp_103 = 2131165342;

    public static int dp_104 = 2131165343;

    public static int dp_105 = 2131165344;

    public static int dp_106 = 2131165345;

    public static int dp_107 = 2131165346;

    public static int dp_108 = 2131165347;

    public static int dp_109 = 2131165348;

    public static int dp_11 = 2131165349;

    public static int dp_110 = 2131165350;

    public static int dp_111 = 2131165351;

    public static int dp_112 = 2131165352;

    public static int dp_113 = 2131165353;

    public static int dp_114 = 2131165354;

    public static int dp_115 = 2131165355;

    public static int dp_116 = 2131165356;

    public static int dp_117 = 2131165357;

    public static int dp_118 = 2131165358;

    public static int dp_119 = 2131165359;

    public static int dp_12 = 2131165360;

    public static int dp_120 = 2131165361;

    public static int dp_121 = 2131165362;

    public static int dp_122 = 2131165363;

    public static int dp_123 = 2131165364;

    public static int dp_124 = 2131165365;

    public static int dp_125 = 2131165366;

    public static int dp_126 = 2131165367;

    public static int dp_127 = 2131165368;

    public static int dp_128 = 2131165369;

    public static int dp_1280 = 2131165370;

    public static int dp_129 = 2131165371;

    public static int dp_13 = 2131165372;

    public static int dp_130 = 2131165373;

    public static int dp_131 = 2131165374;

    public static int dp_132 = 2131165375;

    public static int dp_133 = 2131165376;

    public static int dp_134 = 2131165377;

    public static int dp_135 = 2131165378;

    public static int dp_136 = 2131165379;

    public static int dp_137 = 2131165380;

    public static int dp_138 = 2131165381;

    public static int dp_139 = 2131165382;

    public static int dp_14 = 2131165383;

    public static int dp_140 = 2131165384;

    public static int dp_141 = 2131165385;

    public static int dp_142 = 2131165386;

    public static int dp_143 = 2131165387;

    public static int dp_144 = 2131165388;

    public static int dp_145 = 2131165389;

    public static int dp_146 = 2131165390;

    public static int dp_147 = 2131165391;

    public static int dp_148 = 2131165392;

    public static int dp_149 = 2131165393;

    public static int dp_15 = 2131165394;

    public static int dp_150 = 2131165395;

    public static int dp_151 = 2131165396;

    public static int dp_152 = 2131165397;

    public static int dp_153 = 2131165398;

    public static int dp_154 = 2131165399;

    public static int dp_155 = 2131165400;

    public static int dp_156 = 2131165401;

    public static int dp_157 = 2131165402;

    public static int dp_158 = 2131165403;

    public static int dp_159 = 2131165404;

    public static int dp_16 = 2131165405;

    public static int dp_160 = 2131165406;

    public static int dp_161 = 2131165407;

    public static int dp_162 = 2131165408;

    public static int dp_163 = 2131165409;

    public static int dp_164 = 2131165410;

    public static int dp_165 = 2131165411;

    public static int dp_166 = 2131165412;

    public static int dp_167 = 2131165413;

    public static int dp_168 = 2131165414;

    public static int dp_169 = 2131165415;

    public static int dp_17 = 2131165416;

    public static int dp_170 = 2131165417;

    public static int dp_171 = 2131165418;

    public static int dp_172 = 2131165419;

    public static int dp_173 = 2131165420;

    public static int dp_174 = 2131165421;

    public static int dp_175 = 2131165422;

    public static int dp_176 = 2131165423;

    public static int dp_177 = 2131165424;

    public static int dp_178 = 2131165425;

    public static int dp_179 = 2131165426;

    public static int dp_18 = 2131165427;

    public static int dp_180 = 2131165428;

    public static int dp_181 = 2131165429;

    public static int dp_182 = 2131165430;

    public static int dp_183 = 2131165431;

    public static int dp_184 = 2131165432;

    public static int dp_185 = 2131165433;

    public static int dp_186 = 2131165434;

    public static int dp_187 = 2131165435;

    public static int dp_188 = 2131165436;

    public static int dp_189 = 2131165437;

    public static int dp_19 = 2131165438;

    public static int dp_190 = 2131165439;

    public static int dp_191 = 2131165440;

    public static int dp_192 = 2131165441;

    public static int dp_193 = 2131165442;

    public static int dp_194 = 2131165443;

    public static int dp_195 = 2131165444;

    public static int dp_196 = 2131165445;

    public static int dp_197 = 2131165446;

    public static int dp_198 = 2131165447;

    public static int dp_199 = 2131165448;

    public static int dp_1_5 = 2131165449;

    public static int dp_2 = 2131165450;

    public static int dp_20 = 2131165451;

    public static int dp_200 = 2131165452;

    public static int dp_201 = 2131165453;

    public static int dp_202 = 2131165454;

    public static int dp_203 = 2131165455;

    public static int dp_204 = 2131165456;

    public static int dp_205 = 2131165457;

    public static int dp_206 = 2131165458;

    public static int dp_207 = 2131165459;

    public static int dp_208 = 2131165460;

    public static int dp_209 = 2131165461;

    public static int dp_21 = 2131165462;

    public static int dp_210 = 2131165463;

    public static int dp_211 = 2131165464;

    public static int dp_212 = 2131165465;

    public static int dp_213 = 2131165466;

    public static int dp_214 = 2131165467;

    public static int dp_215 = 2131165468;

    public static int dp_216 = 2131165469;

    public static int dp_217 = 2131165470;

    public static int dp_218 = 2131165471;

    public static int dp_219 = 2131165472;

    public static int dp_22 = 2131165473;

    public static int dp_220 = 2131165474;

    public static int dp_221 = 2131165475;

    public static int dp_222 = 2131165476;

    public static int dp_223 = 2131165477;

    public static int dp_224 = 2131165478;

    public static int dp_225 = 2131165479;

    public static int dp_226 = 2131165480;

    public static int dp_227 = 2131165481;

    public static int dp_228 = 2131165482;

    public static int dp_229 = 2131165483;

    public static int dp_23 = 2131165484;

    public static int dp_230 = 2131165485;

    public static int dp_231 = 2131165486;

    public static int dp_232 = 2131165487;

    public static int dp_233 = 2131165488;

    public static int dp_234 = 2131165489;

    public static int dp_235 = 2131165490;

    public static int dp_236 = 2131165491;

    public static int dp_237 = 2131165492;

    public static int dp_238 = 2131165493;

    public static int dp_239 = 2131165494;

    public static int dp_24 = 2131165495;

    public static int dp_240 = 2131165496;

    public static int dp_241 = 2131165497;

    public static int dp_242 = 2131165498;

    public static int dp_243 = 2131165499;

    public static int dp_244 = 2131165500;

    public static int dp_245 = 2131165501;

    public static int dp_246 = 2131165502;

    public static int dp_247 = 2131165503;

    public static int dp_248 = 2131165504;

    public static int dp_249 = 2131165505;

    public static int dp_25 = 2131165506;

    public static int dp_250 = 2131165507;

    public static int dp_251 = 2131165508;

    public static int dp_252 = 2131165509;

    public static int dp_253 = 2131165510;

    public static int dp_254 = 2131165511;

    public static int dp_255 = 2131165512;

    public static int dp_256 = 2131165513;

    public static int dp_257 = 2131165514;

    public static int dp_258 = 2131165515;

    public static int dp_259 = 2131165516;

    public static int dp_26 = 2131165517;

    public static int dp_260 = 2131165518;

    public static int dp_261 = 2131165519;

    public static int dp_262 = 2131165520;

    public static int dp_263 = 2131165521;

    public static int dp_264 = 2131165522;

    public static int dp_265 = 2131165523;

    public static int dp_266 = 2131165524;

    public static int dp_267 = 2131165525;

    public static int dp_268 = 2131165526;

    public static int dp_269 = 2131165527;

    public static int dp_27 = 2131165528;

    public static int dp_270 = 2131165529;

    public static int dp_271 = 2131165530;

    public static int dp_272 = 2131165531;

    public static int dp_273 = 2131165532;

    public static int dp_274 = 2131165533;

    public static int dp_275 = 2131165534;

    public static int dp_276 = 2131165535;

    public static int dp_277 = 2131165536;

    public static int dp_278 = 2131165537;

    public static int dp_279 = 2131165538;

    public static int dp_28 = 2131165539;

    public static int dp_280 = 2131165540;

    public static int dp_281 = 2131165541;

    public static int dp_282 = 2131165542;

    public static int dp_283 = 2131165543;

    public static int dp_284 = 2131165544;

    public static int dp_285 = 2131165545;

    public static int dp_286 = 2131165546;

    public static int dp_287 = 2131165547;

    public static int dp_288 = 2131165548;

    public static int dp_289 = 2131165549;

    public static int dp_29 = 2131165550;

    public static int dp_290 = 2131165551;

    public static int dp_291 = 2131165552;

    public static int dp_292 = 2131165553;

    public static int dp_293 = 2131165554;

    public static int dp_294 = 2131165555;

    public static int dp_295 = 2131165556;

    public static int dp_296 = 2131165557;

    public static int dp_297 = 2131165558;

    public static int dp_298 = 2131165559;

    public static int dp_299 = 2131165560;

    public static int dp_2_5 = 2131165561;

    public static int dp_3 = 2131165562;

    public static int dp_30 = 2131165563;

    public static int dp_300 = 2131165564;

    public static int dp_301 = 2131165565;

    public static int dp_302 = 2131165566;

    public static int dp_303 = 2131165567;

    public static int dp_304 = 2131165568;

    public static int dp_305 = 2131165569;

    public static int dp_306 = 2131165570;

    public static int dp_307 = 2131165571;

    public static int dp_308 = 2131165572;

    public static int dp_309 = 2131165573;

    public static int dp_31 = 2131165574;

    public static int dp_310 = 2131165575;

    public static int dp_311 = 2131165576;

    public static int dp_312 = 2131165577;

    public static int dp_313 = 2131165578;

    public static int dp_314 = 2131165579;

    public static int dp_315 = 2131165580;

    public static int dp_316 = 2131165581;

    public static int dp_317 = 2131165582;

    public static int dp_318 = 2131165583;

    public static int dp_319 = 2131165584;

    public static int dp_32 = 2131165585;

    public static int dp_320 = 2131165586;

    public static int dp_321 = 2131165587;

    public static int dp_322 = 2131165588;

    public static int dp_323 = 2131165589;

    public static int dp_324 = 2131165590;

    public static int dp_325 = 2131165591;

    public static int dp_326 = 2131165592;

    public static int dp_327 = 2131165593;

    public static int dp_328 = 2131165594;

    public static int dp_329 = 2131165595;

    public static int dp_33 = 2131165596;

    public static int dp_330 = 2131165597;

    public static int dp_331 = 2131165598;

    public static int dp_332 = 2131165599;

    public static int dp_333 = 2131165600;

    public static int dp_334 = 2131165601;

    public static int dp_335 = 2131165602;

    public static int dp_336 = 2131165603;

    public static int dp_337 = 2131165604;

    public static int dp_338 = 2131165605;

    public static int dp_339 = 2131165606;

    public static int dp_34 = 2131165607;

    public static int dp_340 = 2131165608;

    public static int dp_341 = 2131165609;

    public static int dp_342 = 2131165610;

    public static int dp_343 = 2131165611;

    public static int dp_344 = 2131165612;

    public static int dp_345 = 2131165613;

    public static int dp_346 = 2131165614;

    public static int dp_347 = 2131165615;

    public static int dp_348 = 2131165616;

    public static int dp_349 = 2131165617;

    public static int dp_35 = 2131165618;

    public static int dp_350 = 2131165619;

    public static int dp_351 = 2131165620;

    public static int dp_352 = 2131165621;

    public static int dp_353 = 2131165622;

    public static int dp_354 = 2131165623;

    public static int dp_355 = 2131165624;

    public static int dp_356 = 2131165625;

    public static int dp_357 = 2131165626;

    public static int dp_358 = 2131165627;

    public static int dp_359 = 2131165628;

    public static int dp_36 = 2131165629;

    public static int dp_360 = 2131165630;

    public static int dp_365 = 2131165631;

    public static int dp_37 = 2131165632;

    public static int dp_370 = 2131165633;

    public static int dp_38 = 2131165634;

    public static int dp_386 = 2131165635;

    public static int dp_39 = 2131165636;

    public static int dp_3_5 = 2131165637;

    public static int dp_4 = 2131165638;

    public static int dp_40 = 2131165639;

    public static int dp_400 = 2131165640;

    public static int dp_41 = 2131165641;

    public static int dp_410 = 2131165642;

    public static int dp_42 = 2131165643;

    public static int dp_420 = 2131165644;

    public static int dp_422 = 2131165645;

    public static int dp_43 = 2131165646;

    public static int dp_430 = 2131165647;

    public static int dp_44 = 2131165648;

    public static int dp_448 = 2131165649;

    public static int dp_45 = 2131165650;

    public static int dp_46 = 2131165651;

    public static int dp_47 = 2131165652;

    public static int dp_470 = 2131165653;

    public static int dp_472 = 2131165654;

    public static int dp_48 = 2131165655;

    public static int dp_480 = 2131165656;

    public static int dp_49 = 2131165657;

    public static int dp_4_5 = 2131165658;

    public static int dp_5 = 2131165659;

    public static int dp_50 = 2131165660;

    public static int dp_500 = 2131165661;

    public static int dp_51 = 2131165662;

    public static int dp_52 = 2131165663;

    public static int dp_520 = 2131165664;

    public static int dp_528 = 2131165665;

    public static int dp_53 = 2131165666;

    public static int dp_54 = 2131165667;

    public static int dp_540 = 2131165668;

    public static int dp_55 = 2131165669;

    public static int dp_56 = 2131165670;

    public static int dp_560 = 2131165671;

    public static int dp_57 = 2131165672;

    public static int dp_58 = 2131165673;

    public static int dp_580 = 2131165674;

    public static int dp_59 = 2131165675;

    public static int dp_6 = 2131165676;

    public static int dp_60 = 2131165677;

    public static int dp_600 = 2131165678;

    public static int dp_61 = 2131165679;

    public static int dp_612 = 2131165680;

    public static int dp_62 = 2131165681;

    public static int dp_63 = 2131165682;

    public static int dp_64 = 2131165683;

    public static int dp_640 = 2131165684;

    public static int dp_65 = 2131165685;

    public static int dp_652 = 2131165686;

    public static int dp_656 = 2131165687;

    public static int dp_66 = 2131165688;

    public static int dp_668 = 2131165689;

    public static int dp_67 = 2131165690;

    public static int dp_68 = 2131165691;

    public static int dp_69 = 2131165692;

    public static int dp_7 = 2131165693;

    public static int dp_70 = 2131165694;

    public static int dp_700 = 2131165695;

    public static int dp_708 = 2131165696;

    public static int dp_71 = 2131165697;

    public static int dp_72 = 2131165698;

    public static int dp_720 = 2131165699;

    public static int dp_724 = 2131165700;

    public static int dp_73 = 2131165701;

    public static int dp_732 = 2131165702;

    public static int dp_74 = 2131165703;

    public static int dp_746 = 2131165704;

    public static int dp_75 = 2131165705;

    public static int dp_76 = 2131165706;

    public static int dp_77 = 2131165707;

    public static int dp_78 = 2131165708;

    public static int dp_79 = 2131165709;

    public static int dp_8 = 2131165710;

    public static int dp_80 = 2131165711;

    public static int dp_800 = 2131165712;

    public static int dp_81 = 2131165713;

    public static int dp_82 = 2131165714;

    public static int dp_83 = 2131165715;

    public static int dp_84 = 2131165716;

    public static int dp_840 = 2131165717;

    public static int dp_85 = 2131165718;

    public static int dp_86 = 2131165719;

    public static int dp_860 = 2131165720;

    public static int dp_87 = 2131165721;

    public static int dp_88 = 2131165722;

    public static int dp_89 = 2131165723;

    public static int dp_9 = 2131165724;

    public static int dp_90 = 2131165725;

    public static int dp_91 = 2131165726;

    public static int dp_92 = 2131165727;

    public static int dp_920 = 2131165728;

    public static int dp_93 = 2131165729;

    public static int dp_94 = 2131165730;

    public static int dp_95 = 2131165731;

    public static int dp_96 = 2131165732;

    public static int dp_97 = 2131165733;

    public static int dp_98 = 2131165734;

    public static int dp_99 = 2131165735;

    public static int dp_m_1 = 2131165736;

    public static int dp_m_10 = 2131165737;

    public static int dp_m_11 = 2131165738;

    public static int dp_m_12 = 2131165739;

    public static int dp_m_14 = 2131165740;

    public static int dp_m_2 = 2131165741;

    public static int dp_m_20 = 2131165742;

    public static int dp_m_30 = 2131165743;

    public static int dp_m_5 = 2131165744;

    public static int dp_m_60 = 2131165745;

    public static int dp_m_8 = 2131165746;

    public static int error_label_spacing = 2131165747;

    public static int floating_label_bottom_spacing = 2131165753;

    public static int floating_label_inside_spacing = 2131165754;

    public static int floating_label_top_spacing = 2131165755;

    public static int label_text_size = 2131165766;

    public static int min_content_height = 2131165960;

    public static int right_left_spinner_padding = 2131166171;

    public static int sd_close_elevation = 2131166172;

    public static int sd_overlay_elevation = 2131166173;

    public static int sp_1 = 2131166175;

    public static int sp_10 = 2131166176;

    public static int sp_11 = 2131166177;

    public static int sp_12 = 2131166178;

    public static int sp_13 = 2131166179;

    public static int sp_134 = 2131166180;

    public static int sp_14 = 2131166181;

    public static int sp_15 = 2131166182;

    public static int sp_16 = 2131166183;

    public static int sp_17 = 2131166184;

    public static int sp_18 = 2131166185;

    public static int sp_19 = 2131166186;

    public static int sp_20 = 2131166187;

    public static int sp_21 = 2131166188;

    public static int sp_22 = 2131166189;

    public static int sp_23 = 2131166190;

    public static int sp_24 = 2131166191;

    public static int sp_25 = 2131166192;

    public static int sp_26 = 2131166193;

    public static int sp_28 = 2131166194;

    public static int sp_3 = 2131166195;

    public static int sp_30 = 2131166196;

    public static int sp_32 = 2131166197;

    public static int sp_34 = 2131166198;

    public static int sp_36 = 2131166199;

    public static int sp_38 = 2131166200;

    public static int sp_4 = 2131166201;

    public static int sp_40 = 2131166202;

    public static int sp_42 = 2131166203;

    public static int sp_48 = 2131166204;

    public static int sp_5 = 2131166205;

    public static int sp_52 = 2131166206;

    public static int sp_6 = 2131166207;

    public static int sp_64 = 2131166208;

    public static int sp_7 = 2131166209;

    public static int sp_70 = 2131166210;

    public static int sp_8 = 2131166211;

    public static int sp_9 = 2131166212;

    public static int sp_96 = 2131166213;

    public static int underline_bottom_spacing = 2131166239;

    public static int underline_top_spacing = 2131166240;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_base = 2131230816;

    public static int bg_blue_simon = 2131230817;

    public static int bg_cancel_conner = 2131230821;

    public static int bg_cash_box = 2131230822;

    public static int bg_costom_toast = 2131230828;

    public static int bg_count_default_num = 2131230829;

    public static int bg_count_delete = 2131230830;

    public static int bg_count_num = 2131230831;

    public static int bg_ensure_orange = 2131230843;

    public static int bg_ensure_white = 2131230844;

    public static int bg_ensure_white_pressed = 2131230845;

    public static int bg_ensure_white_selector = 2131230846;

    public static int bg_et_number_counter = 2131230849;

    public static int bg_et_number_empty = 2131230850;

    public static int bg_et_orange_checkout = 2131230851;

    public static int bg_et_price = 2131230853;

    public static int bg_et_search = 2131230855;

    public static int bg_et_search_white = 2131230856;

    public static int bg_et_white_checkout = 2131230858;

    public static int bg_gary_conner = 2131230859;

    public static int bg_goods_auto_name = 2131230860;

    public static int bg_green_conner = 2131230866;

    public static int bg_grey_simon = 2131230867;

    public static int bg_home_icon = 2131230869;

    public static int bg_kds_tab_selected = 2131230870;

    public static int bg_kds_tab_unselected = 2131230871;

    public static int bg_load_login = 2131230872;

    public static int bg_member_pay_btn = 2131230877;

    public static int bg_member_pay_card = 2131230878;

    public static int bg_member_pay_detail = 2131230879;

    public static int bg_member_pay_sub_left = 2131230880;

    public static int bg_member_pay_sub_right = 2131230881;

    public static int bg_member_pay_sub_top = 2131230882;

    public static int bg_msg_bubble = 2131230884;

    public static int bg_multi_goods = 2131230885;

    public static int bg_no_net_input = 2131230886;

    public static int bg_operation_select = 2131230887;

    public static int bg_operation_unselect = 2131230888;

    public static int bg_orange_conner = 2131230889;

    public static int bg_orange_conner_stroke = 2131230890;

    public static int bg_orange_conner_stroke_16 = 2131230891;

    public static int bg_orange_no_conner = 2131230892;

    public static int bg_pass_complete_simon = 2131230901;

    public static int bg_pass_input_simon = 2131230902;

    public static int bg_pay_type_select = 2131230906;

    public static int bg_pay_type_unselect = 2131230907;

    public static int bg_payed_list = 2131230908;

    public static int bg_presentation_member = 2131230909;

    public static int bg_presentation_pay_detail = 2131230910;

    public static int bg_pro_login = 2131230915;

    public static int bg_remark = 2131230919;

    public static int bg_secondary_type_selected = 2131230943;

    public static int bg_secondary_type_unselected = 2131230944;

    public static int bg_setting = 2131230945;

    public static int bg_simon_unable_check = 2131230948;

    public static int bg_status_icon = 2131230950;

    public static int bg_sub_dish = 2131230951;

    public static int bg_sub_left_show = 2131230952;

    public static int bg_sub_orange_line = 2131230953;

    public static int bg_sub_remark = 2131230954;

    public static int bg_sub_right_show = 2131230955;

    public static int bg_tab_kds_selected = 2131230957;

    public static int bg_tab_selected = 2131230958;

    public static int bg_tab_unselected = 2131230959;

    public static int bg_table = 2131230962;

    public static int bg_table_eating_detail = 2131230963;

    public static int bg_table_eating_name = 2131230964;

    public static int bg_table_free_detail = 2131230967;

    public static int bg_table_free_name = 2131230968;

    public static int bg_table_name = 2131230969;

    public static int bg_table_waiting_detail = 2131230979;

    public static int bg_table_waiting_name = 2131230980;

    public static int bg_type_selected = 2131230983;

    public static int bg_type_unselected = 2131230984;

    public static int bg_unable = 2131230985;

    public static int bg_unsure_white = 2131230988;

    public static int bg_wheel_dialog = 2131230989;

    public static int bg_white_conner = 2131230990;

    public static int bg_wifi_input = 2131230991;

    public static int bg_wifi_pass_reinput = 2131230992;

    public static int bg_wifi_pass_rescan = 2131230993;

    public static int bg_wifi_selected = 2131230994;

    public static int box_checked = 2131230999;

    public static int box_unchecked = 2131231000;

    public static int check_box_selector = 2131231009;

    public static int check_update_logo = 2131231010;

    public static int checked = 2131231011;

    public static int color_cursor_white = 2131231012;

    public static int compatur_net = 2131231013;

    public static int dialog_bg = 2131231019;

    public static int dialog_toast_bg = 2131231020;

    public static int dimming_debug_shape_orange_seekbar = 2131231021;

    public static int divider_shape = 2131231022;

    public static int drawable_bg_corner_10_green = 2131231023;

    public static int drawable_dash = 2131231024;

    public static int drawable_dash_2 = 2131231025;

    public static int drawable_dash_orange = 2131231026;

    public static int drawable_dash_orange_vertial = 2131231027;

    public static int drawable_dash_vertial = 2131231029;

    public static int drawable_tab_selector = 2131231030;

    public static int en_ali_pay = 2131231033;

    public static int en_wx_pay = 2131231034;

    public static int fh_wait = 2131231077;

    public static int fh_wel_black = 2131231078;

    public static int fh_wel_white = 2131231079;

    public static int ic_add_able = 2131231086;

    public static int ic_add_unable = 2131231089;

    public static int ic_ali_pay_success = 2131231090;

    public static int ic_check_black_24dp = 2131231094;

    public static int ic_checking = 2131231095;

    public static int ic_count_delete = 2131231097;

    public static int ic_default_empty = 2131231098;

    public static int ic_default_empty_square = 2131231099;

    public static int ic_default_error = 2131231100;

    public static int ic_default_error_square = 2131231101;

    public static int ic_default_head = 2131231102;

    public static int ic_default_pay = 2131231103;

    public static int ic_default_shop_image = 2131231104;

    public static int ic_delete_able = 2131231105;

    public static int ic_delete_unable = 2131231106;

    public static int ic_dialog_tip_warning = 2131231107;

    public static int ic_drop_down = 2131231108;

    public static int ic_drop_right = 2131231109;

    public static int ic_drop_start = 2131231110;

    public static int ic_emp_female = 2131231112;

    public static int ic_emp_male = 2131231113;

    public static int ic_fail = 2131231114;

    public static int ic_gey_drop_down = 2131231116;

    public static int ic_home_bg = 2131231122;

    public static int ic_lucky_pos_full = 2131231127;

    public static int ic_lucky_pos_head = 2131231128;

    public static int ic_member_selected = 2131231132;

    public static int ic_more = 2131231136;

    public static int ic_notice_empty = 2131231141;

    public static int ic_notice_full = 2131231142;

    public static int ic_order_menu = 2131231143;

    public static int ic_pay_alipay = 2131231147;

    public static int ic_pay_card = 2131231148;

    public static int ic_pay_cash = 2131231149;

    public static int ic_pay_line = 2131231150;

    public static int ic_pay_nfc = 2131231151;

    public static int ic_pay_paypal = 2131231152;

    public static int ic_pay_tru = 2131231153;

    public static int ic_pay_wxpay = 2131231154;

    public static int ic_pwd_failed = 2131231156;

    public static int ic_report_able = 2131231157;

    public static int ic_report_able_black = 2131231158;

    public static int ic_report_disable = 2131231159;

    public static int ic_report_disable_black = 2131231160;

    public static int ic_rush_status = 2131231163;

    public static int ic_search = 2131231164;

    public static int ic_selected = 2131231165;

    public static int ic_setting = 2131231166;

    public static int ic_success = 2131231192;

    public static int ic_title_back = 2131231197;

    public static int ic_usb_able = 2131231198;

    public static int ic_usb_disable = 2131231199;

    public static int ic_waiter_set_selected = 2131231200;

    public static int ic_wifi_0 = 2131231201;

    public static int ic_wifi_0_black = 2131231202;

    public static int ic_wifi_1 = 2131231203;

    public static int ic_wifi_1_black = 2131231204;

    public static int ic_wifi_2 = 2131231205;

    public static int ic_wifi_2_black = 2131231206;

    public static int ic_wifi_3 = 2131231207;

    public static int ic_wifi_3_black = 2131231208;

    public static int ic_wifi_4 = 2131231209;

    public static int ic_wifi_4_black = 2131231210;

    public static int ic_wx_pay_success = 2131231211;

    public static int icon_account = 2131231212;

    public static int icon_balance = 2131231220;

    public static int icon_birthday = 2131231221;

    public static int icon_close = 2131231224;

    public static int icon_dinning = 2131231225;

    public static int icon_female = 2131231228;

    public static int icon_flatware = 2131231229;

    public static int icon_for_cash = 2131231231;

    public static int icon_gender = 2131231232;

    public static int icon_gift = 2131231233;

    public static int icon_logging = 2131231235;

    public static int icon_male = 2131231236;

    public static int icon_member_address = 2131231237;

    public static int icon_member_name = 2131231238;

    public static int icon_member_phone = 2131231239;

    public static int icon_no = 2131231240;

    public static int icon_notice = 2131231241;

    public static int icon_person = 2131231243;

    public static int icon_qr_load_failed = 2131231245;

    public static int icon_qris = 2131231246;

    public static int icon_search = 2131231247;

    public static int icon_select_birthday = 2131231248;

    public static int icon_should_pay = 2131231249;

    public static int icon_sub_success = 2131231252;

    public static int icon_takeout = 2131231253;

    public static int icon_warn = 2131231254;

    public static int icons_lock = 2131231255;

    public static int icons_lockwifi = 2131231256;

    public static int icons_wifi_empty = 2131231257;

    public static int icons_wifi_full = 2131231258;

    public static int icons_wifi_one = 2131231259;

    public static int icons_wifi_two = 2131231260;

    public static int lib_star_switch_thumb_select_green = 2131231262;

    public static int load_multi = 2131231263;

    public static int loading = 2131231264;

    public static int loading_multi = 2131231265;

    public static int my_background = 2131231298;

    public static int no_network = 2131231300;

    public static int po_seekbar = 2131231314;

    public static int selector_gird_item = 2131231325;

    public static int selector_point_deduction_white_19 = 2131231326;

    public static int semicircle_bg_gary = 2131231327;

    public static int shape_conner = 2131231333;

    public static int shape_login_color_cursor = 2131231336;

    public static int shape_white_bg = 2131231337;

    public static int sku_item_selector = 2131231338;

    public static int text_underline = 2131231342;

    public static int transparent_bg = 2131231345;

    public static int unchecked = 2131231346;

    public static int updata_bg_blue = 2131231348;

    public static int updata_bg_gary = 2131231349;

    public static int update_dialog_bg = 2131231350;

    public static int white_bg = 2131231380;

    public static int white_bg_left_conner = 2131231381;

    public static int white_bg_no_conner = 2131231382;

    public static int white_bg_top = 2131231383;

    public static int white_full_grey = 2131231384;

    public static int white_grey = 2131231385;

    public static int zh_ali_pay = 2131231387;

    public static int zh_wx_pay = 2131231388;

    private drawable() {
    }
  }

  public static final class id {
    public static int Bottom = 2131296263;

    public static int Default = 2131296265;

    public static int End = 2131296266;

    public static int Oval = 2131296270;

    public static int Start = 2131296276;

    public static int Top = 2131296279;

    public static int _ll_temp = 2131296280;

    public static int align = 2131296343;

    public static int attachPopupContainer = 2131296356;

    public static int auto = 2131296357;

    public static int bannerTitle = 2131296363;

    public static int banner_ad = 2131296364;

    public static int banner_data_key = 2131296365;

    public static int banner_pos_key = 2131296367;

    public static int bg = 2131296372;

    public static int bold = 2131296377;

    public static int both_month_week_view = 2131296378;

    public static int bottom = 2131296379;

    public static int bottomPopupContainer = 2131296380;

    public static int bt_ensure = 2131296385;

    public static int bubbleContainer = 2131296392;

    public static int buttomLinear = 2131296393;

    public static int center = 2131296404;

    public static int centerPopupContainer = 2131296405;

    public static int centerView = 2131296406;

    public static int center_view = 2131296409;

    public static int checkNewVersionName = 2131296412;

    public static int checkVersion_logo = 2131296413;

    public static int check_view = 2131296414;

    public static int cl_left = 2131296429;

    public static int confirm = 2131296439;

    public static int container = 2131296444;

    public static int content = 2131296445;

    public static int cv_goods = 2131296458;

    public static int decreaseButton = 2131296470;

    public static int default_mode = 2131296473;

    public static int dialog_lan = 2131296483;

    public static int disabled = 2131296489;

    public static int drawerContentContainer = 2131296498;

    public static int drawerLayout = 2131296499;

    public static int et_additional_fee = 2131296515;

    public static int et_amount = 2131296516;

    public static int et_checkout = 2131296519;

    public static int et_discount_detail = 2131296524;

    public static int et_input = 2131296527;

    public static int et_member_card_number = 2131296531;

    public static int et_member_pay_amount = 2131296533;

    public static int et_pass = 2131296538;

    public static int et_wifi_pass = 2131296558;

    public static int eth_view = 2131296559;

    public static int expand = 2131296586;

    public static int extra_light = 2131296589;

    public static int first_day_of_month = 2131296595;

    public static int fore_amount_title = 2131296612;

    public static int fore_currency = 2131296613;

    public static int fragment_container = 2131296616;

    public static int fullPopupContainer = 2131296618;

    public static int horizontal = 2131296637;

    public static int image = 2131296644;

    public static int img = 2131296645;

    public static int img_defence_alert = 2131296646;

    public static int increaseButton = 2131296648;

    public static int ip_four = 2131296654;

    public static int ip_one = 2131296655;

    public static int ip_three = 2131296656;

    public static int ip_two = 2131296657;

    public static int item_list = 2131296662;

    public static int iv__count_add = 2131296664;

    public static int iv_ad_back = 2131296665;

    public static int iv_back_wifi_list = 2131296667;

    public static int iv_birthday_icon = 2131296668;

    public static int iv_card_icon = 2131296670;

    public static int iv_check_version_close = 2131296674;

    public static int iv_checking = 2131296675;

    public static int iv_circle = 2131296676;

    public static int iv_connecting = 2131296679;

    public static int iv_delete = 2131296681;

    public static int iv_dialog_title_close = 2131296682;

    public static int iv_dish_success = 2131296683;

    public static int iv_gender = 2131296687;

    public static int iv_gresure_password_close = 2131296689;

    public static int iv_head_icon = 2131296691;

    public static int iv_image = 2131296692;

    public static int iv_logging = 2131296696;

    public static int iv_member_iphone_icon = 2131296699;

    public static int iv_next = 2131296702;

    public static int iv_order_type = 2131296708;

    public static int iv_pass_code = 2131296709;

    public static int iv_pay_img = 2131296710;

    public static int iv_pay_success = 2131296711;

    public static int iv_pay_type = 2131296712;

    public static int iv_qr = 2131296720;

    public static int iv_select = 2131296727;

    public static int iv_sex_icon = 2131296729;

    public static int iv_shop_head = 2131296730;

    public static int iv_show_pass = 2131296732;

    public static int iv_success = 2131296735;

    public static int iv_tab_icon = 2131296736;

    public static int iv_wifi_empty = 2131296739;

    public static int iv_wifi_refresh = 2131296740;

    public static int last_select_day = 2131296746;

    public static int last_select_day_ignore_current = 2131296747;

    public static int later = 2131296748;

    public static int left = 2131296753;

    public static int light = 2131296756;

    public static int line_bottom = 2131296760;

    public static int line_center = 2131296761;

    public static int line_change_center = 2131296762;

    public static int line_top = 2131296763;

    public static int ll_card = 2131296775;

    public static int ll_connect = 2131296779;

    public static int ll_detail_title = 2131296783;

    public static int ll_dish_discount = 2131296785;

    public static int ll_dish_price_amount = 2131296786;

    public static int ll_empty = 2131296789;

    public static int ll_extra_fee = 2131296791;

    public static int ll_get_new = 2131296793;

    public static int ll_install = 2131296796;

    public static int ll_make_sure = 2131296804;

    public static int ll_member_address = 2131296805;

    public static int ll_member_birthday = 2131296806;

    public static int ll_member_detail = 2131296807;

    public static int ll_member_name = 2131296808;

    public static int ll_member_sex = 2131296810;

    public static int ll_member_tel = 2131296811;

    public static int ll_name = 2131296815;

    public static int ll_order_discount = 2131296821;

    public static int ll_pass_error = 2131296824;

    public static int ll_pay_type = 2131296827;

    public static int ll_phone = 2131296831;

    public static int ll_search = 2131296835;

    public static int ll_select = 2131296837;

    public static int ll_service_fee = 2131296838;

    public static int ll_show = 2131296842;

    public static int ll_sub_total = 2131296844;

    public static int ll_success = 2131296846;

    public static int ll_tab = 2131296847;

    public static int ll_tax_fee = 2131296853;

    public static int ll_time_wheel = 2131296854;

    public static int ll_total = 2131296857;

    public static int ll_unconnect = 2131296858;

    public static int ll_wifi_list = 2131296860;

    public static int loadProgress = 2131296861;

    public static int load_more_load_complete_view = 2131296862;

    public static int load_more_load_end_view = 2131296863;

    public static int load_more_load_fail_view = 2131296864;

    public static int load_more_loading_view = 2131296865;

    public static int loading_progress = 2131296867;

    public static int loading_text = 2131296868;

    public static int loadview = 2131296869;

    public static int main_wifi_content = 2131296871;

    public static int medium = 2131296896;

    public static int member_info_title = 2131296897;

    public static int mode_all = 2131296901;

    public static int mode_fix = 2131296902;

    public static int mode_only_current = 2131296903;

    public static int mon = 2131296906;

    public static int multi_mode = 2131296939;

    public static int only_month_view = 2131296962;

    public static int only_week_view = 2131296963;

    public static int pager = 2131296967;

    public static int password = 2131296973;

    public static int pf_bold = 2131296979;

    public static int pf_extra_light = 2131296980;

    public static int pf_light = 2131296981;

    public static int pf_regular = 2131296982;

    public static int pf_semi_bold = 2131296983;

    public static int phone_view = 2131296984;

    public static int photoViewContainer = 2131296985;

    public static int placeholderView = 2131296987;

    public static int player = 2131296988;

    public static int positionPopupContainer = 2131296991;

    public static int range_mode = 2131296998;

    public static int rb_refund_one = 2131297005;

    public static int rb_refund_three = 2131297006;

    public static int rb_refund_two = 2131297007;

    public static int recyclerView = 2131297011;

    public static int refreshLayout = 2131297012;

    public static int regular = 2131297013;

    public static int rg_table_refund = 2131297029;

    public static int right = 2131297030;

    public static int rl_all = 2131297037;

    public static int rl_connect = 2131297045;

    public static int rl_connect_show = 2131297046;

    public static int rl_connecting = 2131297047;

    public static int rl_empty_notice = 2131297050;

    public static int rl_ensure = 2131297051;

    public static int rl_et_pass = 2131297052;

    public static int rl_goods_detail = 2131297056;

    public static int rl_left = 2131297062;

    public static int rl_member_detail = 2131297063;

    public static int rl_out = 2131297065;

    public static int rl_outer = 2131297066;

    public static int rl_root_layout = 2131297072;

    public static int rl_tab_a = 2131297076;

    public static int rl_tab_b = 2131297077;

    public static int rl_tab_c = 2131297078;

    public static int rl_top = 2131297079;

    public static int rl_update = 2131297080;

    public static int rl_wifi = 2131297081;

    public static int rv_dish = 2131297102;

    public static int rv_language = 2131297110;

    public static int rv_member = 2131297111;

    public static int rv_ordered_goods = 2131297116;

    public static int rv_payed_list = 2131297124;

    public static int rv_wlan = 2131297148;

    public static int sans_bold = 2131297149;

    public static int sans_extra_light = 2131297150;

    public static int sans_light = 2131297151;

    public static int sans_regular = 2131297152;

    public static int sans_semi_bold = 2131297153;

    public static int sat = 2131297154;

    public static int sb_phone_data = 2131297165;

    public static int sb_progress = 2131297166;

    public static int sb_wifi_data = 2131297169;

    public static int scrollBar = 2131297173;

    public static int scroll_sku_list = 2131297177;

    public static int select_menu = 2131297195;

    public static int selected = 2131297197;

    public static int semi_bold = 2131297199;

    public static int show_some = 2131297204;

    public static int shrink = 2131297205;

    public static int single_mode = 2131297207;

    public static int sun = 2131297256;

    public static int tag_block_listener = 2131297271;

    public static int tag_count = 2131297272;

    public static int tag_detail = 2131297273;

    public static int tag_position = 2131297277;

    public static int textView = 2131297297;

    public static int title = 2131297313;

    public static int titleLayout = 2131297315;

    public static int tl_net = 2131297319;

    public static int tv_additional_fee = 2131297343;

    public static int tv_additional_name = 2131297344;

    public static int tv_address = 2131297345;

    public static int tv_affirm = 2131297346;

    public static int tv_approve_pop_reject = 2131297350;

    public static int tv_balance = 2131297353;

    public static int tv_balance_title = 2131297354;

    public static int tv_bottom_impl_cancel = 2131297357;

    public static int tv_cancel_pay = 2131297360;

    public static int tv_cancel_time = 2131297361;

    public static int tv_card_name = 2131297362;

    public static int tv_card_title = 2131297363;

    public static int tv_cash_show = 2131297365;

    public static int tv_center_impl_cancel = 2131297368;

    public static int tv_change_amount = 2131297369;

    public static int tv_change_cash_ensure = 2131297370;

    public static int tv_change_config = 2131297371;

    public static int tv_change_title = 2131297377;

    public static int tv_check_out_count = 2131297380;

    public static int tv_check_out_price = 2131297381;

    public static int tv_check_out_real_price = 2131297382;

    public static int tv_check_out_title = 2131297383;

    public static int tv_check_status = 2131297384;

    public static int tv_confirm = 2131297392;

    public static int tv_connect_view_connect = 2131297394;

    public static int tv_connecting = 2131297395;

    public static int tv_content = 2131297396;

    public static int tv_count = 2131297398;

    public static int tv_default_mode = 2131297408;

    public static int tv_describe = 2131297410;

    public static int tv_dialog_title = 2131297417;

    public static int tv_discount_detail = 2131297421;

    public static int tv_discount_fixed = 2131297422;

    public static int tv_discount_percent = 2131297423;

    public static int tv_discount_price = 2131297424;

    public static int tv_dish_discount = 2131297426;

    public static int tv_dish_price_amount = 2131297429;

    public static int tv_dish_success = 2131297430;

    public static int tv_dish_type = 2131297431;

    public static int tv_dish_wait_notice = 2131297432;

    public static int tv_dns = 2131297433;

    public static int tv_ensure_time = 2131297444;

    public static int tv_exit = 2131297445;

    public static int tv_extra_fee = 2131297449;

    public static int tv_float_content = 2131297455;

    public static int tv_getway = 2131297459;

    public static int tv_goods_name = 2131297465;

    public static int tv_goods_price = 2131297468;

    public static int tv_goods_update_ensure = 2131297473;

    public static int tv_hint_message = 2131297490;

    public static int tv_judge_cancel = 2131297498;

    public static int tv_judge_dialog_ensure = 2131297499;

    public static int tv_language = 2131297505;

    public static int tv_login_status = 2131297510;

    public static int tv_mask = 2131297512;

    public static int tv_member_action_title = 2131297514;

    public static int tv_member_address = 2131297515;

    public static int tv_member_birthday = 2131297516;

    public static int tv_member_card_number = 2131297517;

    public static int tv_member_detail_name = 2131297518;

    public static int tv_member_header = 2131297519;

    public static int tv_member_name = 2131297522;

    public static int tv_member_no = 2131297523;

    public static int tv_member_phone = 2131297524;

    public static int tv_member_sex = 2131297526;

    public static int tv_member_tel = 2131297527;

    public static int tv_member_type = 2131297529;

    public static int tv_notice = 2131297549;

    public static int tv_num_0 = 2131297550;

    public static int tv_num_1 = 2131297551;

    public static int tv_num_2 = 2131297552;

    public static int tv_num_3 = 2131297553;

    public static int tv_num_4 = 2131297554;

    public static int tv_num_5 = 2131297555;

    public static int tv_num_6 = 2131297556;

    public static int tv_num_7 = 2131297557;

    public static int tv_num_8 = 2131297558;

    public static int tv_num_9 = 2131297559;

    public static int tv_num_back_input = 2131297560;

    public static int tv_num_point = 2131297561;

    public static int tv_open_drawer = 2131297566;

    public static int tv_order_approve_reject = 2131297570;

    public static int tv_order_discount = 2131297574;

    public static int tv_order_notice = 2131297582;

    public static int tv_order_num = 2131297583;

    public static int tv_order_title = 2131297600;

    public static int tv_order_type = 2131297603;

    public static int tv_pager_indicator = 2131297604;

    public static int tv_pass_clear = 2131297606;

    public static int tv_pass_error = 2131297607;

    public static int tv_pass_title = 2131297608;

    public static int tv_password_view_connect = 2131297609;

    public static int tv_pay = 2131297610;

    public static int tv_pay_title = 2131297625;

    public static int tv_pay_txt = 2131297626;

    public static int tv_pay_type = 2131297627;

    public static int tv_payed_action = 2131297628;

    public static int tv_payed_type = 2131297631;

    public static int tv_price = 2131297652;

    public static int tv_prompt = 2131297660;

    public static int tv_re_input = 2131297662;

    public static int tv_retry_detail = 2131297680;

    public static int tv_revoke_pay = 2131297681;

    public static int tv_save = 2131297688;

    public static int tv_scan_again = 2131297689;

    public static int tv_scanning = 2131297690;

    public static int tv_second_title = 2131297693;

    public static int tv_service_fee = 2131297701;

    public static int tv_shop_name = 2131297706;

    public static int tv_should_pay = 2131297707;

    public static int tv_should_pay_exist = 2131297708;

    public static int tv_sp_custom = 2131297712;

    public static int tv_standard_cancel = 2131297720;

    public static int tv_standard_ensure = 2131297721;

    public static int tv_status = 2131297722;

    public static int tv_still_pay_amount = 2131297724;

    public static int tv_still_pay_title = 2131297725;

    public static int tv_sub_total = 2131297730;

    public static int tv_success_detail = 2131297733;

    public static int tv_success_num = 2131297734;

    public static int tv_tab_a = 2131297735;

    public static int tv_tab_b = 2131297736;

    public static int tv_tab_c = 2131297737;

    public static int tv_tab_title = 2131297738;

    public static int tv_table_name = 2131297747;

    public static int tv_table_ordered_amount = 2131297748;

    public static int tv_table_ordered_count = 2131297749;

    public static int tv_table_person_count = 2131297751;

    public static int tv_table_remark = 2131297754;

    public static int tv_tax_fee = 2131297760;

    public static int tv_tax_name = 2131297761;

    public static int tv_text = 2131297763;

    public static int tv_tip_cancel = 2131297770;

    public static int tv_title = 2131297771;

    public static int tv_total = 2131297775;

    public static int tv_total_amount = 2131297776;

    public static int tv_total_title = 2131297780;

    public static int tv_unable_status = 2131297784;

    public static int tv_wifi_empty = 2131297795;

    public static int tv_wifi_name = 2131297796;

    public static int tv_wifi_refresh = 2131297797;

    public static int tv_will_pay = 2131297798;

    public static int tv_wx_count = 2131297799;

    public static int tv_wx_create_time = 2131297800;

    public static int txt_defence_warning = 2131297801;

    public static int txt_forget = 2131297802;

    public static int txt_reset = 2131297803;

    public static int update = 2131297808;

    public static int valueEditText = 2131297811;

    public static int versionDetails = 2131297812;

    public static int vertical = 2131297814;

    public static int view1 = 2131297816;

    public static int view2 = 2131297817;

    public static int view3 = 2131297818;

    public static int view_back = 2131297820;

    public static int view_center = 2131297822;

    public static int view_center_bottom = 2131297823;

    public static int view_judge = 2131297827;

    public static int view_no_net = 2131297831;

    public static int view_selector_a = 2131297841;

    public static int view_selector_b = 2131297842;

    public static int view_selector_c = 2131297843;

    public static int view_sub_total = 2131297846;

    public static int view_title = 2131297847;

    public static int view_top = 2131297848;

    public static int view_wifi = 2131297853;

    public static int vv_divider = 2131297858;

    public static int webView = 2131297859;

    public static int wheelView1 = 2131297861;

    public static int wheelView2 = 2131297862;

    public static int wheel_conts = 2131297863;

    public static int wifi_list_view = 2131297867;

    public static int wifi_name = 2131297868;

    public static int wifi_view = 2131297869;

    public static int wv_day = 2131297878;

    public static int wv_hour = 2131297880;

    public static int wv_min = 2131297881;

    public static int wv_mouth = 2131297882;

    public static int wv_year = 2131297883;

    public static int xpopup_divider = 2131297884;

    public static int xpopup_divider1 = 2131297885;

    public static int xpopup_divider2 = 2131297886;

    private id() {
    }
  }

  public static final class layout {
    public static int _xpopup_adapter_text = 2131492864;

    public static int _xpopup_adapter_text_match = 2131492865;

    public static int _xpopup_attach_impl_list = 2131492866;

    public static int _xpopup_attach_popup_view = 2131492867;

    public static int _xpopup_bottom_impl_list = 2131492868;

    public static int _xpopup_bottom_popup_view = 2131492869;

    public static int _xpopup_bubble_attach_popup_view = 2131492870;

    public static int _xpopup_center_impl_confirm = 2131492871;

    public static int _xpopup_center_impl_list = 2131492872;

    public static int _xpopup_center_impl_loading = 2131492873;

    public static int _xpopup_center_popup_view = 2131492874;

    public static int _xpopup_divider = 2131492875;

    public static int _xpopup_drawer_popup_view = 2131492876;

    public static int _xpopup_fullscreen_popup_view = 2131492877;

    public static int _xpopup_image_viewer_popup_view = 2131492878;

    public static int _xpopup_partshadow_popup_view = 2131492879;

    public static int _xpopup_position_popup_view = 2131492880;

    public static int banner_image = 2131492931;

    public static int banner_title = 2131492932;

    public static int banner_video = 2131492933;

    public static int custom_spinner_dropdown_item = 2131492938;

    public static int dialog_change_cash = 2131492959;

    public static int dialog_clear = 2131492963;

    public static int dialog_discount = 2131492966;

    public static int dialog_gesture_password = 2131492968;

    public static int dialog_judge_common = 2131492973;

    public static int dialog_judge_refresh_goods = 2131492974;

    public static int dialog_language_list = 2131492977;

    public static int dialog_logining = 2131492978;

    public static int dialog_member_pay = 2131492981;

    public static int dialog_net_connect = 2131492983;

    public static int dialog_order_approve = 2131492984;

    public static int dialog_printer_retry = 2131492990;

    public static int dialog_standard = 2131493003;

    public static int dialog_table_refund = 2131493009;

    public static int dialog_tip = 2131493012;

    public static int dialog_wheel_choose = 2131493014;

    public static int dialog_wrong_pass = 2131493015;

    public static int dialog_wx_qr = 2131493016;

    public static int dialog_wx_refund = 2131493017;

    public static int float_order_layout = 2131493024;

    public static int fragment_twk_web = 2131493046;

    public static int item_additional = 2131493049;

    public static int item_check_out = 2131493051;

    public static int item_custom_tab = 2131493056;

    public static int item_language = 2131493066;

    public static int item_main_card = 2131493069;

    public static int item_member_list = 2131493071;

    public static int item_pay_type = 2131493089;

    public static int item_payed_list = 2131493090;

    public static int item_person_count = 2131493092;

    public static int item_sub_dish = 2131493111;

    public static int item_switch_text = 2131493112;

    public static int item_switch_text_multi = 2131493113;

    public static int item_tax = 2131493123;

    public static int item_wifi = 2131493127;

    public static int layout_dialog_checkversion = 2131493128;

    public static int layout_no_net = 2131493129;

    public static int layout_toast = 2131493132;

    public static int order_approve_pop = 2131493194;

    public static int presentation_cashier = 2131493197;

    public static int presentation_layout = 2131493198;

    public static int presentation_table_order = 2131493199;

    public static int quick_view_load_more = 2131493200;

    public static int sp_lan_style = 2131493206;

    public static int sp_text_style = 2131493207;

    public static int view_connect_view = 2131493235;

    public static int view_costom_toast = 2131493236;

    public static int view_count = 2131493237;

    public static int view_data_empty = 2131493238;

    public static int view_date_wheel = 2131493239;

    public static int view_dialog_title = 2131493240;

    public static int view_empty_wifi = 2131493241;

    public static int view_eth_connect = 2131493242;

    public static int view_ip_input = 2131493243;

    public static int view_judge = 2131493244;

    public static int view_layout_test = 2131493245;

    public static int view_net_empty = 2131493246;

    public static int view_number_counter = 2131493247;

    public static int view_pass_error = 2131493254;

    public static int view_phone_data = 2131493255;

    public static int view_search_empty = 2131493257;

    public static int view_select = 2131493258;

    public static int view_simple_count = 2131493261;

    public static int view_sub_ad = 2131493264;

    public static int view_sub_dish = 2131493265;

    public static int view_sub_dish_result = 2131493266;

    public static int view_sub_empty = 2131493267;

    public static int view_sub_empty_only_back = 2131493268;

    public static int view_sub_member_create = 2131493269;

    public static int view_sub_member_pay = 2131493270;

    public static int view_sub_order_commit = 2131493271;

    public static int view_sub_pay_result = 2131493272;

    public static int view_sub_qr_pay = 2131493273;

    public static int view_time_wheel = 2131493275;

    public static int view_wifi = 2131493279;

    public static int view_wlan = 2131493280;

    public static int wifi_connecting = 2131493281;

    public static int wifi_password_dialog = 2131493282;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int back_common = 2131558400;

    public static int bg_01 = 2131558401;

    public static int bg_02 = 2131558402;

    public static int bg_03 = 2131558403;

    public static int fh_logo = 2131558405;

    public static int fh_logo_round = 2131558406;

    public static int ic_home_call_number = 2131558407;

    public static int ic_home_goods = 2131558408;

    public static int ic_home_handover = 2131558409;

    public static int ic_home_manager = 2131558410;

    public static int ic_home_member = 2131558411;

    public static int ic_home_order_list = 2131558412;

    public static int ic_home_printer_manager = 2131558413;

    public static int ic_home_queue_up = 2131558414;

    public static int ic_home_quick_order = 2131558415;

    public static int ic_home_reserve = 2131558416;

    public static int ic_home_setting = 2131558417;

    public static int ic_home_store_manager = 2131558418;

    public static int ic_home_table = 2131558419;

    public static int ic_launcher = 2131558420;

    public static int ic_launcher_round = 2131558421;

    public static int ic_placeholderimg = 2131558422;

    public static int ic_simon_wifi_refresh = 2131558423;

    public static int ic_takeout_manager = 2131558424;

    public static int icon_beef = 2131558425;

    public static int icon_data_empty = 2131558426;

    public static int icon_net_empty = 2131558429;

    public static int icon_search_empty = 2131558431;

    public static int icon_wifi_lock = 2131558432;

    public static int icons_to_end_trans = 2131558434;

    public static int indicator = 2131558435;

    public static int indicator_white = 2131558436;

    public static int load_multi = 2131558437;

    public static int pass_hide = 2131558438;

    public static int pass_hide_grey = 2131558439;

    public static int pass_show = 2131558440;

    public static int pass_show_grey = 2131558441;

    public static int splash = 2131558457;

    public static int splash_1280 = 2131558458;

    public static int sub_member_icon = 2131558459;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int voice_default = 2131689472;

    private raw() {
    }
  }

  public static final class string {
    public static int about_device = 2131755035;

    public static int account = 2131755036;

    public static int account_setting = 2131755037;

    public static int agreement = 2131755069;

    public static int app_ad_back = 2131755074;

    public static int app_add_to_another_order = 2131755075;

    public static int app_ali_pay_notice = 2131755077;

    public static int app_ali_pay_successt = 2131755078;

    public static int app_all_amount = 2131755079;

    public static int app_approve_success = 2131755083;

    public static int app_balance_success = 2131755084;

    public static int app_beyond_mealend = 2131755085;

    public static int app_built_in_printer = 2131755087;

    public static int app_cancel_dpen_desk_failed = 2131755088;

    public static int app_cancel_order = 2131755089;

    public static int app_cancel_pay = 2131755090;

    public static int app_cancel_pay_failed = 2131755091;

    public static int app_cancel_pay_success = 2131755092;

    public static int app_cancel_whole = 2131755093;

    public static int app_cash_box_title = 2131755094;

    public static int app_cashier = 2131755095;

    public static int app_cashlez_pay_successt = 2131755096;

    public static int app_change = 2131755097;

    public static int app_change_init_money = 2131755098;

    public static int app_change_member_info = 2131755099;

    public static int app_change_password = 2131755100;

    public static int app_change_print_lan_failed = 2131755101;

    public static int app_check_version_failed = 2131755102;

    public static int app_checking_new_version = 2131755103;

    public static int app_combo = 2131755104;

    public static int app_confirm_approve = 2131755105;

    public static int app_create_member = 2131755106;

    public static int app_create_member_info_success = 2131755107;

    public static int app_currently_unavailable = 2131755108;

    public static int app_default_unit = 2131755109;

    public static int app_dinein = 2131755111;

    public static int app_dish_count = 2131755112;

    public static int app_dish_discount = 2131755113;

    public static int app_document_bill = 2131755114;

    public static int app_document_combined = 2131755115;

    public static int app_document_customer = 2131755116;

    public static int app_document_dinner_cancel = 2131755117;

    public static int app_document_dinner_refund = 2131755118;

    public static int app_document_handover = 2131755119;

    public static int app_document_kitchen = 2131755120;

    public static int app_document_member_recharge = 2131755121;

    public static int app_document_per_check = 2131755122;

    public static int app_document_refund = 2131755123;

    public static int app_document_transfer = 2131755124;

    public static int app_empty_data_content = 2131755126;

    public static int app_empty_data_title = 2131755127;

    public static int app_empty_net_content = 2131755128;

    public static int app_empty_net_title = 2131755129;

    public static int app_empty_search_content = 2131755130;

    public static int app_empty_search_title = 2131755131;

    public static int app_ensure_unbind = 2131755132;

    public static int app_extra_fee = 2131755133;

    public static int app_find_no_order = 2131755134;

    public static int app_force_login_notice = 2131755135;

    public static int app_forget_password = 2131755136;

    public static int app_get_permission_denied = 2131755137;

    public static int app_get_permission_failed = 2131755138;

    public static int app_get_permission_success = 2131755139;

    public static int app_goods_gs_off_shelve = 2131755140;

    public static int app_init_add = 2131755141;

    public static int app_init_cash = 2131755142;

    public static int app_init_change_amount = 2131755143;

    public static int app_init_change_type = 2131755144;

    public static int app_init_delete = 2131755145;

    public static int app_init_input_amount = 2131755146;

    public static int app_init_total_amount = 2131755147;

    public static int app_input_change_amount = 2131755148;

    public static int app_input_init_cash = 2131755149;

    public static int app_input_manager_password = 2131755151;

    public static int app_input_old_password = 2131755152;

    public static int app_input_password_again = 2131755153;

    public static int app_input_password_error = 2131755154;

    public static int app_input_password_new = 2131755155;

    public static int app_input_password_success_and_new = 2131755156;

    public static int app_input_pay_amount = 2131755157;

    public static int app_input_vertify_initial_password = 2131755158;

    public static int app_judge_hanover = 2131755159;

    public static int app_judge_in_offline = 2131755160;

    public static int app_judge_pay = 2131755161;

    public static int app_login_info_empty = 2131755165;

    public static int app_logout = 2131755166;

    public static int app_logout_des = 2131755167;

    public static int app_mamber_will_pay = 2131755168;

    public static int app_manager_password = 2131755169;

    public static int app_meabox_fee = 2131755170;

    public static int app_meal_table_fee = 2131755171;

    public static int app_member_address_hint = 2131755172;

    public static int app_member_balance = 2131755173;

    public static int app_member_balance_zero = 2131755174;

    public static int app_member_birthday = 2131755175;

    public static int app_member_card_info = 2131755176;

    public static int app_member_disable = 2131755177;

    public static int app_member_exit = 2131755178;

    public static int app_member_female = 2131755179;

    public static int app_member_hello = 2131755180;

    public static int app_member_info = 2131755181;

    public static int app_member_info_input = 2131755182;

    public static int app_member_location = 2131755183;

    public static int app_member_male = 2131755184;

    public static int app_member_name = 2131755185;

    public static int app_member_normal = 2131755186;

    public static int app_member_pay = 2131755187;

    public static int app_member_pay_ensure = 2131755188;

    public static int app_member_pay_input = 2131755189;

    public static int app_member_pay_input_amount = 2131755190;

    public static int app_member_pay_successt = 2131755191;

    public static int app_member_phone = 2131755192;

    public static int app_member_remark = 2131755193;

    public static int app_member_remark_hint = 2131755194;

    public static int app_member_sex = 2131755195;

    public static int app_member_to_pay = 2131755196;

    public static int app_modify = 2131755198;

    public static int app_modify_failed = 2131755199;

    public static int app_modify_success = 2131755200;

    public static int app_net_time_out = 2131755202;

    public static int app_next_page = 2131755203;

    public static int app_no_change_cash_box = 2131755204;

    public static int app_no_employee = 2131755205;

    public static int app_no_sku = 2131755206;

    public static int app_notice = 2131755207;

    public static int app_notice_goods_refresh = 2131755208;

    public static int app_notice_open_qris = 2131755209;

    public static int app_offline_mode = 2131755210;

    public static int app_one_dish_no_split = 2131755211;

    public static int app_online_mode = 2131755212;

    public static int app_only_support_cahs_refund = 2131755213;

    public static int app_open_init_amount = 2131755214;

    public static int app_operation = 2131755215;

    public static int app_order_add_failed = 2131755216;

    public static int app_order_add_success = 2131755217;

    public static int app_order_failed = 2131755218;

    public static int app_order_info_detail = 2131755219;

    public static int app_order_success = 2131755220;

    public static int app_order_title_menu = 2131755221;

    public static int app_order_title_table = 2131755222;

    public static int app_ordered_count = 2131755223;

    public static int app_ordered_total_amount = 2131755224;

    public static int app_outband = 2131755225;

    public static int app_part_permission = 2131755226;

    public static int app_password_error_try_again = 2131755227;

    public static int app_password_twice_atypism = 2131755228;

    public static int app_pay_amount = 2131755229;

    public static int app_pay_card = 2131755230;

    public static int app_pay_cash = 2131755231;

    public static int app_pay_failed = 2131755232;

    public static int app_pay_judge_canot_refund = 2131755233;

    public static int app_pay_judge_no_success = 2131755234;

    public static int app_pay_line = 2131755235;

    public static int app_pay_nfc = 2131755236;

    public static int app_pay_other = 2131755237;

    public static int app_pay_paypal = 2131755238;

    public static int app_pay_refund_only_cash = 2131755239;

    public static int app_pay_success = 2131755240;

    public static int app_pay_time = 2131755241;

    public static int app_pay_truemoney = 2131755242;

    public static int app_pay_wx = 2131755243;

    public static int app_pay_wx_book = 2131755244;

    public static int app_pay_zfb = 2131755245;

    public static int app_pay_zfb_book = 2131755246;

    public static int app_payed_continue = 2131755247;

    public static int app_payed_end = 2131755248;

    public static int app_payed_finish = 2131755249;

    public static int app_payed_judge = 2131755250;

    public static int app_paying = 2131755251;

    public static int app_pending_payment = 2131755252;

    public static int app_policy_all = 2131755255;

    public static int app_policy_both = 2131755256;

    public static int app_policy_item = 2131755257;

    public static int app_price_with_currency = 2131755258;

    public static int app_price_with_currency_unit = 2131755259;

    public static int app_print_add_dish_time = 2131755260;

    public static int app_print_change_new_table_name = 2131755261;

    public static int app_print_change_old_table_name = 2131755262;

    public static int app_print_change_table_time = 2131755263;

    public static int app_print_checkout_pre_show = 2131755264;

    public static int app_print_checkout_receipt = 2131755265;

    public static int app_print_customer_add_dish = 2131755266;

    public static int app_print_customer_receipt = 2131755267;

    public static int app_print_default_company = 2131755268;

    public static int app_print_desk_num = 2131755269;

    public static int app_print_dinner_num = 2131755270;

    public static int app_print_handover_cash_box_cash = 2131755271;

    public static int app_print_handover_cashier_signature = 2131755272;

    public static int app_print_handover_cashiner = 2131755273;

    public static int app_print_handover_cashiner_sum = 2131755274;

    public static int app_print_handover_complit_dish = 2131755275;

    public static int app_print_handover_complit_num = 2131755276;

    public static int app_print_handover_end_time = 2131755277;

    public static int app_print_handover_init_cash = 2131755278;

    public static int app_print_handover_order_amount = 2131755279;

    public static int app_print_handover_ordering_num = 2131755280;

    public static int app_print_handover_pay_detail = 2131755281;

    public static int app_print_handover_pay_total = 2131755282;

    public static int app_print_handover_payed_num = 2131755283;

    public static int app_print_handover_receipt = 2131755284;

    public static int app_print_handover_receivable_amount = 2131755285;

    public static int app_print_handover_received_amount = 2131755286;

    public static int app_print_handover_refund_amount = 2131755287;

    public static int app_print_handover_refund_detail = 2131755288;

    public static int app_print_handover_refund_num = 2131755289;

    public static int app_print_handover_return_dish_amount = 2131755290;

    public static int app_print_handover_return_dish_num = 2131755291;

    public static int app_print_handover_sale_amount = 2131755292;

    public static int app_print_handover_start_time = 2131755293;

    public static int app_print_handover_store_manager_signature = 2131755294;

    public static int app_print_kds_receipt = 2131755295;

    public static int app_print_kds_refund = 2131755296;

    public static int app_print_open_time = 2131755297;

    public static int app_print_order_actual_pay_amount = 2131755298;

    public static int app_print_order_cashier = 2131755299;

    public static int app_print_order_change_amount = 2131755300;

    public static int app_print_order_count = 2131755301;

    public static int app_print_order_coupon_amount = 2131755302;

    public static int app_print_order_discount_amount = 2131755303;

    public static int app_print_order_dish_name = 2131755304;

    public static int app_print_order_need_pay_amount = 2131755305;

    public static int app_print_order_no = 2131755306;

    public static int app_print_order_original = 2131755307;

    public static int app_print_order_pack_amount = 2131755308;

    public static int app_print_order_package_name = 2131755309;

    public static int app_print_order_refund_amount = 2131755310;

    public static int app_print_order_sale_amount = 2131755311;

    public static int app_print_order_service_amount = 2131755312;

    public static int app_print_order_slip = 2131755313;

    public static int app_print_order_sub_total_price = 2131755314;

    public static int app_print_order_tax_amount = 2131755315;

    public static int app_print_order_time = 2131755316;

    public static int app_print_order_total_price = 2131755317;

    public static int app_print_order_unit_price = 2131755318;

    public static int app_print_outband_receipt = 2131755319;

    public static int app_print_pickup_number = 2131755320;

    public static int app_print_refund_order = 2131755321;

    public static int app_print_remark = 2131755322;

    public static int app_print_tp_price = 2131755323;

    public static int app_print_unit_price = 2131755324;

    public static int app_print_welcome = 2131755325;

    public static int app_printer_connect_bt = 2131755326;

    public static int app_printer_connect_built_in = 2131755327;

    public static int app_printer_connect_net = 2131755328;

    public static int app_printer_connect_serial = 2131755329;

    public static int app_printer_connect_usb = 2131755330;

    public static int app_printer_connect_wifi = 2131755331;

    public static int app_printer_list = 2131755332;

    public static int app_printer_title = 2131755333;

    public static int app_reason_approving_order = 2131755334;

    public static int app_reason_beyond_inventory = 2131755335;

    public static int app_reason_not_add_goods = 2131755336;

    public static int app_reason_part_pay = 2131755337;

    public static int app_reason_unadded_order = 2131755338;

    public static int app_reason_unsubmit_order = 2131755339;

    public static int app_recherging = 2131755340;

    public static int app_refund = 2131755341;

    public static int app_refund_dish_count = 2131755342;

    public static int app_refund_notice = 2131755343;

    public static int app_refund_part_order = 2131755344;

    public static int app_refund_pay_failed = 2131755345;

    public static int app_refund_pay_success = 2131755346;

    public static int app_refund_reason = 2131755347;

    public static int app_refund_reason_custom = 2131755348;

    public static int app_refund_reason_goods = 2131755349;

    public static int app_refund_reason_shop = 2131755350;

    public static int app_refunding = 2131755351;

    public static int app_reget_employee_info = 2131755352;

    public static int app_reject_approve = 2131755353;

    public static int app_remove_printer = 2131755354;

    public static int app_request_error = 2131755355;

    public static int app_reset = 2131755356;

    public static int app_reset_password = 2131755357;

    public static int app_retry_and_check = 2131755358;

    public static int app_retry_count = 2131755359;

    public static int app_retry_failed = 2131755360;

    public static int app_retry_title = 2131755361;

    public static int app_revoke = 2131755362;

    public static int app_rush_success = 2131755363;

    public static int app_same_order_notice = 2131755364;

    public static int app_scan = 2131755365;

    public static int app_select_at_last_one = 2131755366;

    public static int app_select_specifications = 2131755367;

    public static int app_self_printer_header = 2131755372;

    public static int app_self_printer_header_company_address = 2131755373;

    public static int app_self_printer_header_company_name = 2131755374;

    public static int app_self_printer_header_company_tax_id = 2131755375;

    public static int app_self_printer_header_company_tax_no = 2131755376;

    public static int app_selkect_last_one = 2131755377;

    public static int app_sell_out = 2131755378;

    public static int app_set_password = 2131755379;

    public static int app_set_password_success = 2131755380;

    public static int app_show_member_no = 2131755381;

    public static int app_specifications = 2131755382;

    public static int app_split_order = 2131755383;

    public static int app_split_order_dish = 2131755384;

    public static int app_sub_screen_ad = 2131755388;

    public static int app_sub_screen_all = 2131755389;

    public static int app_sub_screen_small = 2131755391;

    public static int app_sub_screen_tip = 2131755392;

    public static int app_tariff_manager = 2131755393;

    public static int app_test_printer = 2131755394;

    public static int app_total_amount = 2131755395;

    public static int app_total_count = 2131755396;

    public static int app_unit_show = 2131755397;

    public static int app_unlogin_offline = 2131755398;

    public static int app_update_member_info_success = 2131755399;

    public static int app_updating_goods = 2131755400;

    public static int app_vertify_initial_password = 2131755401;

    public static int app_vertify_initial_password_fail = 2131755402;

    public static int app_vertify_initial_password_success = 2131755403;

    public static int app_vertify_manager_password_failed = 2131755404;

    public static int app_vertify_manager_password_success = 2131755405;

    public static int app_wait_notice_menu = 2131755406;

    public static int app_wait_notice_table = 2131755407;

    public static int app_waiter = 2131755408;

    public static int app_wx_pay_notice = 2131755409;

    public static int app_wx_pay_successt = 2131755410;

    public static int approve_add_order = 2131755412;

    public static int approve_new_order = 2131755413;

    public static int auto_adjustment = 2131755414;

    public static int auto_input = 2131755415;

    public static int auto_obtain = 2131755416;

    public static int auto_sleep = 2131755417;

    public static int banner_adapter_null_error = 2131755418;

    public static int bright_adjustment = 2131755421;

    public static int brightness = 2131755422;

    public static int brightness_title = 2131755423;

    public static int bt_title = 2131755428;

    public static int build_in_printer = 2131755429;

    public static int call_volume = 2131755430;

    public static int cancel = 2131755431;

    public static int change_lan_success = 2131755432;

    public static int choose_language = 2131755437;

    public static int clear = 2131755438;

    public static int close = 2131755440;

    public static int closed = 2131755441;

    public static int confirm = 2131755442;

    public static int confirm_logout = 2131755443;

    public static int confirm_settings = 2131755444;

    public static int connect = 2131755445;

    public static int connect_failed = 2131755446;

    public static int connect_failed_simple = 2131755447;

    public static int connect_success = 2131755448;

    public static int connect_unsupport = 2131755449;

    public static int current_ip = 2131755450;

    public static int current_language = 2131755451;

    public static int current_version = 2131755452;

    public static int date = 2131755453;

    public static int date_time = 2131755454;

    public static int day = 2131755455;

    public static int delete = 2131755458;

    public static int delete_device = 2131755459;

    public static int device_model = 2131755460;

    public static int device_sn = 2131755461;

    public static int device_sn_title = 2131755462;

    public static int discount_amount = 2131755463;

    public static int discount_changed_amount = 2131755464;

    public static int discount_empty_notice = 2131755465;

    public static int discount_fixed = 2131755466;

    public static int discount_full_order = 2131755467;

    public static int discount_input_change_amount = 2131755468;

    public static int discount_input_type = 2131755469;

    public static int discount_percent = 2131755470;

    public static int discount_rate = 2131755471;

    public static int discount_select_type = 2131755472;

    public static int discount_setting = 2131755473;

    public static int discount_type = 2131755474;

    public static int discount_type_discount = 2131755475;

    public static int discount_type_free = 2131755476;

    public static int dns = 2131755477;

    public static int dormant_time_title = 2131755478;

    public static int empty_pass_error = 2131755479;

    public static int empty_wifi_notice = 2131755480;

    public static int enter_correct_dns = 2131755481;

    public static int enter_correct_gateway = 2131755482;

    public static int enter_correct_ip = 2131755483;

    public static int enter_correct_mask = 2131755484;

    public static int exchange_online = 2131755486;

    public static int fh_agreement = 2131755530;

    public static int fifty_second = 2131755531;

    public static int five_min = 2131755532;

    public static int full_hour_system = 2131755535;

    public static int gateway = 2131755536;

    public static int gem_ali_pay_name = 2131755537;

    public static int gem_wechat_pay_name = 2131755538;

    public static int head_img = 2131755558;

    public static int hold_pass = 2131755616;

    public static int home_input_account = 2131755617;

    public static int home_input_password = 2131755618;

    public static int hour = 2131755619;

    public static int input_wifi_title = 2131755623;

    public static int ipaddress = 2131755625;

    public static int lan_id = 2131755629;

    public static int later_refresh = 2131755630;

    public static int later_upgrade = 2131755631;

    public static int library_check_pass = 2131755633;

    public static int library_connect_failed = 2131755634;

    public static int library_connected = 2131755635;

    public static int library_installing = 2131755636;

    public static int library_password_empty = 2131755637;

    public static int library_reinput_pass = 2131755638;

    public static int library_research = 2131755639;

    public static int library_searching = 2131755640;

    public static int library_wifi_connect_first = 2131755641;

    public static int library_wifi_connecting = 2131755642;

    public static int library_wifi_input_password = 2131755643;

    public static int light = 2131755644;

    public static int load_end = 2131755645;

    public static int load_failed = 2131755646;

    public static int loading = 2131755647;

    public static int loading_order = 2131755648;

    public static int login = 2131755649;

    public static int login_not_active = 2131755655;

    public static int login_not_active_title = 2131755656;

    public static int logout = 2131755667;

    public static int market_edition = 2131755693;

    public static int mask = 2131755694;

    public static int media_volume_title = 2131755715;

    public static int menu_place_goods_list = 2131755788;

    public static int min = 2131755805;

    public static int minute_sub = 2131755806;

    public static int modify = 2131755807;

    public static int mouth = 2131755812;

    public static int multi_language = 2131755849;

    public static int music = 2131755850;

    public static int net_connect_failed = 2131755851;

    public static int net_connect_success = 2131755852;

    public static int net_line = 2131755853;

    public static int net_phone = 2131755854;

    public static int net_wlan = 2131755855;

    public static int network_wifi_connect_failed = 2131755856;

    public static int network_wifi_connect_failed_wrong_password = 2131755857;

    public static int network_wifi_remove_failed = 2131755858;

    public static int network_wifi_remove_successful = 2131755859;

    public static int network_wifi_status_authenticating = 2131755860;

    public static int network_wifi_status_blocked = 2131755861;

    public static int network_wifi_status_connected = 2131755862;

    public static int network_wifi_status_connected_no_internet = 2131755863;

    public static int network_wifi_status_connecting = 2131755864;

    public static int network_wifi_status_disabled = 2131755865;

    public static int network_wifi_status_disconnected = 2131755866;

    public static int network_wifi_status_disconnecting = 2131755867;

    public static int network_wifi_status_failed = 2131755868;

    public static int network_wifi_status_idle = 2131755869;

    public static int network_wifi_status_network_failure = 2131755870;

    public static int network_wifi_status_obtaining_ip_address = 2131755871;

    public static int network_wifi_status_password_failure = 2131755872;

    public static int network_wifi_status_saved = 2131755873;

    public static int network_wifi_status_scanning = 2131755874;

    public static int network_wifi_status_suspended = 2131755875;

    public static int network_wifi_status_verifying_poor_link = 2131755876;

    public static int network_wifi_status_wifi_failure = 2131755877;

    public static int never_ever = 2131755878;

    public static int no_sim = 2131755880;

    public static int now_upgrade = 2131755883;

    public static int one_min = 2131755884;

    public static int open_failed_reinstall = 2131755885;

    public static int opened = 2131755886;

    public static int operators = 2131755887;

    public static int order_status_reject = 2131755938;

    public static int page_goods = 2131755959;

    public static int page_handover = 2131755960;

    public static int page_home = 2131755961;

    public static int page_menu = 2131755962;

    public static int page_menu_order = 2131755963;

    public static int page_orde = 2131755964;

    public static int page_outband = 2131755965;

    public static int page_reserve = 2131755966;

    public static int page_setting = 2131755967;

    public static int page_table = 2131755968;

    public static int page_table_order = 2131755969;

    public static int password = 2131755970;

    public static int pay_open_cash_box = 2131755976;

    public static int pay_print_member = 2131755977;

    public static int pay_too_small_gem_price = 2131755978;

    public static int personal_check_update = 2131755979;

    public static int phone_number = 2131755980;

    public static int print_style_integral_name = 2131756025;

    public static int recharge_print_member = 2131756042;

    public static int recharge_print_member_amount = 2131756043;

    public static int recharge_print_member_balance = 2131756044;

    public static int recharge_print_member_gift = 2131756045;

    public static int recharge_print_member_id = 2131756046;

    public static int recharge_print_member_name = 2131756047;

    public static int recharge_print_member_phone = 2131756048;

    public static int recharge_print_member_time = 2131756049;

    public static int record_kds_add_order = 2131756050;

    public static int record_kds_change_remark = 2131756051;

    public static int record_kds_new_order = 2131756052;

    public static int record_kds_order_beyond = 2131756053;

    public static int record_kds_order_will_beyond = 2131756054;

    public static int record_kds_refund_dish = 2131756055;

    public static int record_kds_refund_order = 2131756056;

    public static int record_kds_urge_order = 2131756057;

    public static int redefine_scale = 2131756058;

    public static int refresh = 2131756059;

    public static int refresh_network = 2131756060;

    public static int retail_edition = 2131756061;

    public static int ringtone = 2131756062;

    public static int save = 2131756063;

    public static int second = 2131756065;

    public static int select_device = 2131756066;

    public static int select_language = 2131756067;

    public static int select_net = 2131756068;

    public static int set_success = 2131756069;

    public static int setting = 2131756070;

    public static int setting_ar = 2131756071;

    public static int setting_change_password = 2131756073;

    public static int setting_dhcp = 2131756075;

    public static int setting_dns = 2131756076;

    public static int setting_ensure_forget_wifi = 2131756077;

    public static int setting_fr = 2131756078;

    public static int setting_humen_sensor = 2131756080;

    public static int setting_in = 2131756081;

    public static int setting_language_english = 2131756083;

    public static int setting_lastest_version = 2131756084;

    public static int setting_location = 2131756085;

    public static int setting_mac = 2131756086;

    public static int setting_mask = 2131756087;

    public static int setting_no_netline = 2131756089;

    public static int setting_printer_cashier = 2131756097;

    public static int setting_printer_font_large = 2131756103;

    public static int setting_printer_font_middle = 2131756104;

    public static int setting_printer_font_small = 2131756105;

    public static int setting_printer_kitchen = 2131756109;

    public static int setting_printer_paper_font = 2131756114;

    public static int setting_printer_paper_width = 2131756115;

    public static int setting_reboot_confirm_btn = 2131756128;

    public static int setting_reboot_confirm_info = 2131756129;

    public static int setting_reboot_title = 2131756130;

    public static int setting_russian = 2131756133;

    public static int setting_simplified_chinese = 2131756134;

    public static int setting_th = 2131756137;

    public static int setting_traditional_chinese = 2131756146;

    public static int setting_traditional_es = 2131756147;

    public static int sounds = 2131756157;

    public static int speech_kds_add_order = 2131756158;

    public static int speech_kds_change_remark = 2131756159;

    public static int speech_kds_change_table = 2131756160;

    public static int speech_kds_new_order = 2131756161;

    public static int speech_kds_order_beyond = 2131756162;

    public static int speech_kds_order_beyond_lot = 2131756163;

    public static int speech_kds_order_beyond_time = 2131756164;

    public static int speech_kds_order_will_beyond = 2131756165;

    public static int speech_kds_refund_dish = 2131756166;

    public static int speech_kds_refund_order = 2131756167;

    public static int speech_kds_urge_order = 2131756168;

    public static int speech_pay_cancel = 2131756169;

    public static int speech_pay_failed = 2131756170;

    public static int speech_pay_success = 2131756171;

    public static int speech_refund_failed = 2131756172;

    public static int speech_refund_success = 2131756173;

    public static int static_ip = 2131756174;

    public static int table_input_price = 2131756196;

    public static int ten_min = 2131756239;

    public static int ten_second = 2131756240;

    public static int thirty_min = 2131756241;

    public static int thirty_second = 2131756242;

    public static int time = 2131756243;

    public static int time_date = 2131756244;

    public static int total = 2131756248;

    public static int two_min = 2131756249;

    public static int unable_wifi_notice = 2131756250;

    public static int unconnect = 2131756251;

    public static int version_display = 2131756264;

    public static int voice = 2131756265;

    public static int wait = 2131756266;

    public static int warning_only_support_num_letter = 2131756267;

    public static int warning_only_support_num_letter_chinese = 2131756268;

    public static int warning_only_support_number = 2131756269;

    public static int whether_confirm_logout = 2131756270;

    public static int wifi = 2131756271;

    public static int xpopup_cancel = 2131756272;

    public static int xpopup_image_not_exist = 2131756273;

    public static int xpopup_ok = 2131756274;

    public static int xpopup_save = 2131756275;

    public static int xpopup_saved_fail = 2131756276;

    public static int xpopup_saved_to_gallery = 2131756277;

    public static int year = 2131756278;

    private string() {
    }
  }

  public static final class style {
    public static int BaseADAppTheme = 2131820817;

    public static int BaseAppTheme = 2131820818;

    public static int BasePortraitAppTheme = 2131820819;

    public static int Base_Theme_AppCompat_Empty = 2131820820;

    public static int DarkAnimation = 2131820824;

    public static int DebounceEditText = 2131820825;

    public static int DebounceEditText_AutoRTL = 2131820826;

    public static int DebounceEditText_Base = 2131820827;

    public static int DebounceEditText_LongDelay = 2131820828;

    public static int DebounceEditText_RTL = 2131820829;

    public static int DebounceEditText_ShortDelay = 2131820830;

    public static int FullADAppTheme = 2131820840;

    public static int FullAppTheme = 2131820841;

    public static int FullPortraitAppTheme = 2131820842;

    public static int MyRadioButton = 2131820862;

    public static int Theme_XyxPos = 2131821145;

    public static int _XPopup_TransparentDialog = 2131821591;

    public static int alert_dialog = 2131821593;

    public static int alert_dialog_tran = 2131821594;

    public static int seek_green_22 = 2131821595;

    public static int seek_green_33 = 2131821596;

    public static int toast_anim_view = 2131821598;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] Banner = { 2130968660, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968679, 2130968683, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697 };

    public static int Banner_banner_auto_loop = 0;

    public static int Banner_banner_indicator_gravity = 1;

    public static int Banner_banner_indicator_height = 2;

    public static int Banner_banner_indicator_margin = 3;

    public static int Banner_banner_indicator_marginBottom = 4;

    public static int Banner_banner_indicator_marginLeft = 5;

    public static int Banner_banner_indicator_marginRight = 6;

    public static int Banner_banner_indicator_marginTop = 7;

    public static int Banner_banner_indicator_normal_color = 8;

    public static int Banner_banner_indicator_normal_width = 9;

    public static int Banner_banner_indicator_radius = 10;

    public static int Banner_banner_indicator_selected_color = 11;

    public static int Banner_banner_indicator_selected_width = 12;

    public static int Banner_banner_indicator_space = 13;

    public static int Banner_banner_infinite_loop = 14;

    public static int Banner_banner_loop_time = 15;

    public static int Banner_banner_orientation = 16;

    public static int Banner_banner_radius = 17;

    public static int Banner_banner_round_bottom_left = 18;

    public static int Banner_banner_round_bottom_right = 19;

    public static int Banner_banner_round_top_left = 20;

    public static int Banner_banner_round_top_right = 21;

    public static int[] BatteryView = { 2130968779, 2130969349, 2130969488 };

    public static int BatteryView_chargingColor = 0;

    public static int BatteryView_lowPowerColor = 1;

    public static int BatteryView_normalColor = 2;

    public static int[] CalendarLayout = { 2130968764, 2130968768, 2130968954, 2130969126 };

    public static int CalendarLayout_calendar_content_view_id = 0;

    public static int CalendarLayout_calendar_show_mode = 1;

    public static int CalendarLayout_default_status = 2;

    public static int CalendarLayout_gesture_mode = 3;

    public static int[] CommonTextView = { 2130969178, 2130969683, 2130969808, 2130969810, 2130969811, 2130969909 };

    public static int CommonTextView_is_vertical = 0;

    public static int CommonTextView_string_letter = 1;

    public static int CommonTextView_text_end_color = 2;

    public static int CommonTextView_text_mid_color = 3;

    public static int CommonTextView_text_start_color = 4;

    public static int CommonTextView_typeface = 5;

    public static int[] DebounceEditText = { 2130968634, 2130968949, 2130969121 };

    public static int DebounceEditText_autoRTL = 0;

    public static int DebounceEditText_debounceDelay = 1;

    public static int DebounceEditText_forceRTL = 2;

    public static int[] DrawableIndicator = { 2130969489, 2130969621 };

    public static int DrawableIndicator_normal_drawable = 0;

    public static int DrawableIndicator_selected_drawable = 1;

    public static int[] DrawableTextView = { 2130968987, 2130968988, 2130968991, 2130968992, 2130968997, 2130968998, 2130969002, 2130969003, 2130969019, 2130969023, 2130969573 };

    public static int DrawableTextView_drawableBottomHeight = 0;

    public static int DrawableTextView_drawableBottomWidth = 1;

    public static int DrawableTextView_drawableEndHeight = 2;

    public static int DrawableTextView_drawableEndWidth = 3;

    public static int DrawableTextView_drawableStartHeight = 4;

    public static int DrawableTextView_drawableStartWidth = 5;

    public static int DrawableTextView_drawableTopHeight = 6;

    public static int DrawableTextView_drawableTopWidth = 7;

    public static int DrawableTextView_enableCenterDrawables = 8;

    public static int DrawableTextView_enableTextInCenter = 9;

    public static int DrawableTextView_radius = 10;

    public static int[] FlowLayout = { 2130968793, 2130968794, 2130969088, 2130969200, 2130969327, 2130969402, 2130969594, 2130969595 };

    public static int FlowLayout_childSpacing = 0;

    public static int FlowLayout_childSpacingForLastRow = 1;

    public static int FlowLayout_flow = 2;

    public static int FlowLayout_itemSpacing = 3;

    public static int FlowLayout_lineSpacing = 4;

    public static int FlowLayout_maxRows = 5;

    public static int FlowLayout_rowSpacing = 6;

    public static int FlowLayout_rtl = 7;

    public static int[] IPView = { 2130969210, 2130969211 };

    public static int IPView_item_textColor = 0;

    public static int IPView_item_textSize = 1;

    public static int[] JingxiScrollBar = { 2130969605, 2130969606, 2130969607, 2130969608 };

    public static int JingxiScrollBar_scrollbar_bg_color = 0;

    public static int JingxiScrollBar_scrollbar_height = 1;

    public static int JingxiScrollBar_scrollbar_height_f = 2;

    public static int JingxiScrollBar_scrollbar_thumb_color = 3;

    public static int[] KDSTimerView = { 2130969351, 2130969352, 2130969353 };

    public static int KDSTimerView_mCommonTextSize = 0;

    public static int KDSTimerView_mCommonTimerNumberColor = 1;

    public static int KDSTimerView_mTimeoutTimerNumberColor = 2;

    public static int[] LoadingButton = { 2130968961, 2130969021, 2130969022, 2130969024, 2130969025, 2130969026, 2130969033, 2130969344, 2130969345, 2130969346, 2130969648, 2130969650 };

    public static int LoadingButton_disableClickOnLoading = 0;

    public static int LoadingButton_enableRestore = 1;

    public static int LoadingButton_enableShrink = 2;

    public static int LoadingButton_endDrawableAppearTime = 3;

    public static int LoadingButton_endDrawableDuration = 4;

    public static int LoadingButton_endFailDrawable = 5;

    public static int LoadingButton_endSuccessDrawable = 6;

    public static int LoadingButton_loadingDrawableColor = 7;

    public static int LoadingButton_loadingDrawablePosition = 8;

    public static int LoadingButton_loadingEndDrawableSize = 9;

    public static int LoadingButton_shrinkDuration = 10;

    public static int LoadingButton_shrinkShape = 11;

    public static int[] MaterialSpinner = { 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477 };

    public static int MaterialSpinner_ms_alignLabels = 0;

    public static int MaterialSpinner_ms_alwaysShowFloatingLabel = 1;

    public static int MaterialSpinner_ms_arrowColor = 2;

    public static int MaterialSpinner_ms_arrowSize = 3;

    public static int MaterialSpinner_ms_baseColor = 4;

    public static int MaterialSpinner_ms_dropDownHintView = 5;

    public static int MaterialSpinner_ms_enableErrorLabel = 6;

    public static int MaterialSpinner_ms_enableFloatingLabel = 7;

    public static int MaterialSpinner_ms_error = 8;

    public static int MaterialSpinner_ms_errorColor = 9;

    public static int MaterialSpinner_ms_floatingLabelColor = 10;

    public static int MaterialSpinner_ms_floatingLabelText = 11;

    public static int MaterialSpinner_ms_highlightColor = 12;

    public static int MaterialSpinner_ms_hint = 13;

    public static int MaterialSpinner_ms_hintColor = 14;

    public static int MaterialSpinner_ms_hintTextSize = 15;

    public static int MaterialSpinner_ms_hintView = 16;

    public static int MaterialSpinner_ms_isRtl = 17;

    public static int MaterialSpinner_ms_multiline = 18;

    public static int MaterialSpinner_ms_nbErrorLines = 19;

    public static int MaterialSpinner_ms_thickness = 20;

    public static int MaterialSpinner_ms_thickness_error = 21;

    public static int MaterialSpinner_ms_typeface = 22;

    public static int[] MultipleTextViewGroup = { 2130968881, 2130969502, 2130969776, 2130969777, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969803, 2130969807 };

    public static int MultipleTextViewGroup_columnNum = 0;

    public static int MultipleTextViewGroup_overspread = 1;

    public static int MultipleTextViewGroup_textBackground = 2;

    public static int MultipleTextViewGroup_textColor = 3;

    public static int MultipleTextViewGroup_textLineMargin = 4;

    public static int MultipleTextViewGroup_textPaddingBottom = 5;

    public static int MultipleTextViewGroup_textPaddingLeft = 6;

    public static int MultipleTextViewGroup_textPaddingRight = 7;

    public static int MultipleTextViewGroup_textPaddingTop = 8;

    public static int MultipleTextViewGroup_textSize = 9;

    public static int MultipleTextViewGroup_textWordMargin = 10;

    public static int[] NewCalendarView = { 2130968765, 2130968766, 2130968767, 2130968930, 2130968931, 2130968932, 2130968933, 2130968948, 2130969350, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969420, 2130969421, 2130969422, 2130969423, 2130969430, 2130969431, 2130969432, 2130969433, 2130969498, 2130969499, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969618, 2130969622, 2130969623, 2130969624, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967 };

    public static int NewCalendarView_calendar_height = 0;

    public static int NewCalendarView_calendar_match_parent = 1;

    public static int NewCalendarView_calendar_padding = 2;

    public static int NewCalendarView_current_day_lunar_text_color = 3;

    public static int NewCalendarView_current_day_text_color = 4;

    public static int NewCalendarView_current_month_lunar_text_color = 5;

    public static int NewCalendarView_current_month_text_color = 6;

    public static int NewCalendarView_day_text_size = 7;

    public static int NewCalendarView_lunar_text_size = 8;

    public static int NewCalendarView_max_multi_select_size = 9;

    public static int NewCalendarView_max_select_range = 10;

    public static int NewCalendarView_max_year = 11;

    public static int NewCalendarView_max_year_day = 12;

    public static int NewCalendarView_max_year_month = 13;

    public static int NewCalendarView_min_select_range = 14;

    public static int NewCalendarView_min_year = 15;

    public static int NewCalendarView_min_year_day = 16;

    public static int NewCalendarView_min_year_month = 17;

    public static int NewCalendarView_month_view = 18;

    public static int NewCalendarView_month_view_auto_select_day = 19;

    public static int NewCalendarView_month_view_scrollable = 20;

    public static int NewCalendarView_month_view_show_mode = 21;

    public static int NewCalendarView_other_month_lunar_text_color = 22;

    public static int NewCalendarView_other_month_text_color = 23;

    public static int NewCalendarView_scheme_lunar_text_color = 24;

    public static int NewCalendarView_scheme_month_text_color = 25;

    public static int NewCalendarView_scheme_text = 26;

    public static int NewCalendarView_scheme_text_color = 27;

    public static int NewCalendarView_scheme_theme_color = 28;

    public static int NewCalendarView_select_mode = 29;

    public static int NewCalendarView_selected_lunar_text_color = 30;

    public static int NewCalendarView_selected_text_color = 31;

    public static int NewCalendarView_selected_theme_color = 32;

    public static int NewCalendarView_week_background = 33;

    public static int NewCalendarView_week_bar_height = 34;

    public static int NewCalendarView_week_bar_view = 35;

    public static int NewCalendarView_week_line_background = 36;

    public static int NewCalendarView_week_line_margin = 37;

    public static int NewCalendarView_week_start_with = 38;

    public static int NewCalendarView_week_text_color = 39;

    public static int NewCalendarView_week_text_size = 40;

    public static int NewCalendarView_week_view = 41;

    public static int NewCalendarView_week_view_scrollable = 42;

    public static int NewCalendarView_year_view = 43;

    public static int NewCalendarView_year_view_background = 44;

    public static int NewCalendarView_year_view_current_day_text_color = 45;

    public static int NewCalendarView_year_view_day_text_color = 46;

    public static int NewCalendarView_year_view_day_text_size = 47;

    public static int NewCalendarView_year_view_month_height = 48;

    public static int NewCalendarView_year_view_month_margin_bottom = 49;

    public static int NewCalendarView_year_view_month_margin_top = 50;

    public static int NewCalendarView_year_view_month_text_color = 51;

    public static int NewCalendarView_year_view_month_text_size = 52;

    public static int NewCalendarView_year_view_padding = 53;

    public static int NewCalendarView_year_view_scheme_color = 54;

    public static int NewCalendarView_year_view_scrollable = 55;

    public static int NewCalendarView_year_view_select_text_color = 56;

    public static int NewCalendarView_year_view_week_height = 57;

    public static int NewCalendarView_year_view_week_text_color = 58;

    public static int NewCalendarView_year_view_week_text_size = 59;

    public static int[] NumberCounterView = { 2130968747, 2130968748, 2130968755, 2130968756, 2130968920, 2130968927, 2130969169, 2130969403, 2130969418, 2130969682 };

    public static int NumberCounterView_buttonAddBackground = 0;

    public static int NumberCounterView_buttonAddPadding = 1;

    public static int NumberCounterView_buttonDeleteBackground = 2;

    public static int NumberCounterView_buttonDeletePadding = 3;

    public static int NumberCounterView_counterBackground = 4;

    public static int NumberCounterView_counterTextSize = 5;

    public static int NumberCounterView_initialValue = 6;

    public static int NumberCounterView_maxValue = 7;

    public static int NumberCounterView_minValue = 8;

    public static int NumberCounterView_step = 9;

    public static int[] PassWordLayoutStyle = { 2130968742, 2130968743, 2130968744, 2130968769, 2130968984, 2130968985, 2130969170, 2130969172, 2130969177, 2130969209, 2130969212, 2130969514, 2130969515, 2130969809 };

    public static int PassWordLayoutStyle_box_draw_type = 0;

    public static int PassWordLayoutStyle_box_input_color = 1;

    public static int PassWordLayoutStyle_box_no_input_color = 2;

    public static int PassWordLayoutStyle_can_click = 3;

    public static int PassWordLayoutStyle_draw_box_line_size = 4;

    public static int PassWordLayoutStyle_draw_txt_size = 5;

    public static int PassWordLayoutStyle_input_line_color = 6;

    public static int PassWordLayoutStyle_interval_width = 7;

    public static int PassWordLayoutStyle_is_show_input_line = 8;

    public static int PassWordLayoutStyle_item_height = 9;

    public static int PassWordLayoutStyle_item_width = 10;

    public static int PassWordLayoutStyle_pass_inputed_type = 11;

    public static int PassWordLayoutStyle_pass_leng = 12;

    public static int PassWordLayoutStyle_text_input_color = 13;

    public static int[] QMUIRadiusImageView = { 2130969554, 2130969555, 2130969556, 2130969558, 2130969559, 2130969560, 2130969566, 2130969567, 2130969568 };

    public static int QMUIRadiusImageView_qmui_border_color = 0;

    public static int QMUIRadiusImageView_qmui_border_width = 1;

    public static int QMUIRadiusImageView_qmui_corner_radius = 2;

    public static int QMUIRadiusImageView_qmui_is_circle = 3;

    public static int QMUIRadiusImageView_qmui_is_oval = 4;

    public static int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 5;

    public static int QMUIRadiusImageView_qmui_selected_border_color = 6;

    public static int QMUIRadiusImageView_qmui_selected_border_width = 7;

    public static int QMUIRadiusImageView_qmui_selected_mask_color = 8;

    public static int[] QMUIRoundButton = { 2130969551, 2130969552, 2130969553, 2130969557, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565 };

    public static int QMUIRoundButton_qmui_backgroundColor = 0;

    public static int QMUIRoundButton_qmui_borderColor = 1;

    public static int QMUIRoundButton_qmui_borderWidth = 2;

    public static int QMUIRoundButton_qmui_isRadiusAdjustBounds = 3;

    public static int QMUIRoundButton_qmui_radius = 4;

    public static int QMUIRoundButton_qmui_radiusBottomLeft = 5;

    public static int QMUIRoundButton_qmui_radiusBottomRight = 6;

    public static int QMUIRoundButton_qmui_radiusTopLeft = 7;

    public static int QMUIRoundButton_qmui_radiusTopRight = 8;

    public static int[] RealtimeBlurView = { 2130969578, 2130969579, 2130969580 };

    public static int RealtimeBlurView_realtimeBlurRadius = 0;

    public static int RealtimeBlurView_realtimeDownsampleFactor = 1;

    public static int RealtimeBlurView_realtimeOverlayColor = 2;

    public static int[] RoundImageView = { 2130968721, 2130968722, 2130968723 };

    public static int RoundImageView_borderColor = 0;

    public static int RoundImageView_borderOutsideColor = 1;

    public static int RoundImageView_borderThickness = 2;

    public static int[] SearchEditText = { 2130968989 };

    public static int SearchEditText_drawableDel = 0;

    public static int[] SimpleTimerView = { 2130969354, 2130969355 };

    public static int SimpleTimerView_mTimerNumberColor = 0;

    public static int SimpleTimerView_mTimerNumberSize = 1;

    public static int[] SwitchButton = { 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238 };

    public static int SwitchButton_kswAnimationDuration = 0;

    public static int SwitchButton_kswAutoAdjustTextPosition = 1;

    public static int SwitchButton_kswBackColor = 2;

    public static int SwitchButton_kswBackDrawable = 3;

    public static int SwitchButton_kswBackMeasureRatio = 4;

    public static int SwitchButton_kswBackRadius = 5;

    public static int SwitchButton_kswFadeBack = 6;

    public static int SwitchButton_kswTextMarginH = 7;

    public static int SwitchButton_kswTextOff = 8;

    public static int SwitchButton_kswTextOn = 9;

    public static int SwitchButton_kswThumbColor = 10;

    public static int SwitchButton_kswThumbDrawable = 11;

    public static int SwitchButton_kswThumbHeight = 12;

    public static int SwitchButton_kswThumbMargin = 13;

    public static int SwitchButton_kswThumbMarginBottom = 14;

    public static int SwitchButton_kswThumbMarginLeft = 15;

    public static int SwitchButton_kswThumbMarginRight = 16;

    public static int SwitchButton_kswThumbMarginTop = 17;

    public static int SwitchButton_kswThumbRadius = 18;

    public static int SwitchButton_kswThumbWidth = 19;

    public static int SwitchButton_kswTintColor = 20;

    public static int[] SwitchView = { 2130968717, 2130969320, 2130969590, 2130969627, 2130969703, 2130969791, 2130969792, 2130969793, 2130969800, 2130969801, 2130969802, 2130969830 };

    public static int SwitchView_bgColor = 0;

    public static int SwitchView_leftColor = 1;

    public static int SwitchView_rightColor = 2;

    public static int SwitchView_setChecked = 3;

    public static int SwitchView_switchPadding = 4;

    public static int SwitchView_textLeft = 5;

    public static int SwitchView_textLeftClickColor = 6;

    public static int SwitchView_textLeftColor = 7;

    public static int SwitchView_textRight = 8;

    public static int SwitchView_textRightClickColor = 9;

    public static int SwitchView_textRightColor = 10;

    public static int SwitchView_time = 11;

    public static int[] TransformersLayout = { 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859 };

    public static int TransformersLayout_tl_lines = 0;

    public static int TransformersLayout_tl_pagingMode = 1;

    public static int TransformersLayout_tl_scrollBarMarginBottom = 2;

    public static int TransformersLayout_tl_scrollbarHeight = 3;

    public static int TransformersLayout_tl_scrollbarMarginTop = 4;

    public static int TransformersLayout_tl_scrollbarRadius = 5;

    public static int TransformersLayout_tl_scrollbarThumbColor = 6;

    public static int TransformersLayout_tl_scrollbarThumbFixedMode = 7;

    public static int TransformersLayout_tl_scrollbarThumbFixedWidth = 8;

    public static int TransformersLayout_tl_scrollbarTrackColor = 9;

    public static int TransformersLayout_tl_scrollbarWidth = 10;

    public static int TransformersLayout_tl_spanCount = 11;

    public static int[] WheelView = { 2130969174, 2130969208, 2130969324, 2130969326, 2130969779, 2130969780, 2130969804, 2130969805, 2130969937 };

    public static int WheelView_isLoop = 0;

    public static int WheelView_itemVisibleNum = 1;

    public static int WheelView_lineColor = 2;

    public static int WheelView_lineSpaceingDimens = 3;

    public static int WheelView_textColorCenter = 4;

    public static int WheelView_textColorOuter = 5;

    public static int WheelView_textSizeCenter = 6;

    public static int WheelView_textSizeOuter = 7;

    public static int WheelView_wheelGravity = 8;

    public static int[] maxHeight_RecyclerView = { 2130969398 };

    public static int maxHeight_RecyclerView_maxHeight = 0;

    private styleable() {
    }
  }

  public static final class xml {
    public static int app_file_paths = 2131951616;

    public static int network_security_config = 2131951619;

    private xml() {
    }
  }
}
