package com.selvero.xyxpos.pos;

public final class R {
    private R() {}

    public static final class color {

        private color() {}

        public static int black = 2131099694;

        public static int purple_200 = 2131100356;

        public static int purple_500 = 2131100357;

        public static int purple_700 = 2131100358;

        public static int teal_200 = 2131100380;

        public static int teal_700 = 2131100381;

        public static int white = 2131100392;
    }


    public static final class drawable {

        private drawable() {}

        public static int bg_main_right = 2131230873;

        public static int ic_account_circle_white_24dp = 2131231085;

        public static int ic_goods_selected = 2131231117;

        public static int ic_goods_unselected = 2131231118;

        public static int ic_handover_selected = 2131231119;

        public static int ic_handover_unselected = 2131231120;

        public static int ic_launcher_background = 2131231124;

        public static int ic_launcher_foreground = 2131231125;

        public static int ic_member_unselected = 2131231133;

        public static int ic_menu_selected = 2131231134;

        public static int ic_menu_unselected = 2131231135;

        public static int ic_order_selected = 2131231144;

        public static int ic_order_unselected = 2131231145;

        public static int ic_reserve_selected = 2131231161;

        public static int ic_reserve_unselected = 2131231162;

        public static int ic_setting_selected = 2131231182;

        public static int ic_setting_unselected = 2131231186;

        public static int ic_table_selected = 2131231194;

        public static int ic_table_unselected = 2131231195;

        public static int icon_food_bg = 2131231230;
    }


    public static final class id {

        private id() {}

        public static int iv_close = 2131296677;

        public static int iv_employee_header = 2131296684;

        public static int iv_energy_status = 2131296685;

        public static int iv_net_work_status = 2131296701;

        public static int iv_next = 2131296702;

        public static int iv_notice = 2131296707;

        public static int iv_phone_url = 2131296716;

        public static int iv_push_status = 2131296719;

        public static int iv_shop_header = 2131296731;

        public static int password = 2131296973;

        public static int rl_all = 2131297037;

        public static int rl_approve = 2131297038;

        public static int rootLayout = 2131297082;

        public static int rv_approve_list = 2131297094;

        public static int tl_main_card = 2131297318;

        public static int tv_audit_type = 2131297352;

        public static int tv_daili_name = 2131297405;

        public static int tv_desk_name = 2131297411;

        public static int tv_device_sn = 2131297416;

        public static int tv_dream_title = 2131297435;

        public static int tv_duration = 2131297437;

        public static int tv_employee_name = 2131297441;

        public static int tv_install_ensure = 2131297496;

        public static int tv_menu = 2131297530;

        public static int tv_mode_type = 2131297540;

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

        public static int tv_pass_clear = 2131297606;

        public static int tv_pass_error = 2131297607;

        public static int tv_shop_name = 2131297706;

        public static int tv_store_name = 2131297728;

        public static int tv_time = 2131297764;

        public static int tv_title = 2131297771;

        public static int tv_version = 2131297790;

        public static int view_judge = 2131297827;

        public static int view_mode_type = 2131297830;
    }


    public static final class layout {

        private layout() {}

        public static int activity_install = 2131492911;

        public static int activity_new_pos_main = 2131492916;

        public static int desk_layout_cashier = 2131492954;

        public static int dialog_approve_list = 2131492956;

        public static int dialog_install = 2131492971;

        public static int dialog_phone_url = 2131492985;

        public static int item_approve_list = 2131493050;

        public static int item_menu = 2131493072;
    }


    public static final class mipmap {

        private mipmap() {}

        public static int ic_launcher = 2131558420;

        public static int ic_launcher_round = 2131558421;

        public static int phone_left = 2131558442;

        public static int phone_right = 2131558443;
    }


    public static final class raw {

        private raw() {}

        public static int voice_new_h5_order = 2131689473;

        public static int voice_pay_failed = 2131689474;

        public static int voice_pay_success = 2131689475;

        public static int voice_refund_failed = 2131689476;

        public static int voice_reund_success = 2131689477;
    }


    public static final class string {

        private string() {}

        public static int app_active_device = 2131755073;

        public static int app_agent = 2131755076;

        public static int app_approve_add_order = 2131755080;

        public static int app_approve_list = 2131755081;

        public static int app_approve_new_order = 2131755082;

        public static int app_bind_device = 2131755086;

        public static int app_device_sn = 2131755110;

        public static int app_empty_approve_list = 2131755125;

        public static int app_input_lock_pass = 2131755150;

        public static int app_merchant_name = 2131755197;

        public static int app_name = 2131755201;

        public static int app_phone_url_describe = 2131755253;

        public static int app_phone_url_title = 2131755254;
    }


    public static final class xml {

        private xml() {}

        public static int backup_rules = 2131951617;

        public static int data_extraction_rules = 2131951618;
    }
}
