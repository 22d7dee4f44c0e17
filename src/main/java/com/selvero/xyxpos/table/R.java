package com.selvero.xyxpos.table;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099694;
        public static int purple_200 = 2131100356;
        public static int purple_500 = 2131100357;
        public static int purple_700 = 2131100358;
        public static int teal_200 = 2131100380;
        public static int teal_700 = 2131100381;
        public static int white = 2131100392;

        private color() {
        }
    }

    public static final class drawable {
        public static int arrow_right_circle = 2131230809;
        public static int bg_approving = 2131230814;
        public static int bg_et_table_menu = 2131230857;
        public static int bg_order_cashier = 2131230893;
        public static int bg_order_scan = 2131230894;
        public static int bg_order_waiter = 2131230899;
        public static int bg_ordering = 2131230900;
        public static int bg_region_orange = 2131230916;
        public static int bg_region_selected = 2131230917;
        public static int bg_region_unselected = 2131230918;
        public static int bg_reserve_time = 2131230931;
        public static int bg_spacify = 2131230949;
        public static int bg_tabel_text_conner_orange = 2131230960;
        public static int bg_tabel_text_conner_white = 2131230961;
        public static int bg_table_empty_selected = 2131230965;
        public static int bg_table_empty_unselected = 2131230966;
        public static int bg_table_name_empty = 2131230970;
        public static int bg_table_name_opened = 2131230971;
        public static int bg_table_name_ordered = 2131230972;
        public static int bg_table_right = 2131230974;
        public static int bg_table_status_empty = 2131230975;
        public static int bg_table_status_opened = 2131230976;
        public static int bg_table_status_ordered = 2131230977;
        public static int ic_add_new_sort = 2131231087;
        public static int ic_add_new_sort_2 = 2131231088;
        public static int ic_launcher_background = 2131231124;
        public static int ic_launcher_foreground = 2131231125;
        public static int ic_table_person = 2131231193;
        public static int refresh_desk = 2131231322;
        public static int white_table_bg = 2131231386;

        private drawable() {
        }
    }

    public static final class id {
        public static int add_to_another_order = 2131296340;
        public static int cb_dish = 2131296399;
        public static int cl_add_new_sort = 2131296426;
        public static int cv_change = 2131296456;
        public static int cv_goods = 2131296458;
        public static int cv_goods_count = 2131296459;
        public static int et_amount = 2131296516;
        public static int et_detail = 2131296522;
        public static int et_find_table = 2131296525;
        public static int et_remark = 2131296541;
        public static int et_search = 2131296542;
        public static int fl_table = 2131296607;
        public static int iv_change_goods_close = 2131296671;
        public static int iv_check_out_close = 2131296672;
        public static int iv_close = 2131296677;
        public static int iv_goods = 2131296688;
        public static int iv_pc = 2131296713;
        public static int iv_person = 2131296714;
        public static int iv_person_amountclose = 2131296715;
        public static int iv_refresh_desk = 2131296722;
        public static int iv_urge_close = 2131296738;
        public static int ll_additional = 2131296769;
        public static int ll_below = 2131296771;
        public static int ll_change = 2131296777;
        public static int ll_child_order = 2131296778;
        public static int ll_discount_change = 2131296784;
        public static int ll_empty_table_table_info = 2131296790;
        public static int ll_goods_type = 2131296794;
        public static int ll_make_sure = 2131296804;
        public static int ll_next_action = 2131296817;
        public static int ll_operation = 2131296819;
        public static int ll_ordering = 2131296823;
        public static int ll_pay_count = 2131296825;
        public static int ll_payed_receive = 2131296829;
        public static int ll_price_detail = 2131296832;
        public static int ll_secondary_goods_type = 2131296836;
        public static int ll_should_pay = 2131296841;
        public static int ll_table_goods = 2131296848;
        public static int ll_table_info = 2131296849;
        public static int ll_table_order_back = 2131296850;
        public static int ll_table_type = 2131296851;
        public static int ll_tax = 2131296852;
        public static int ll_total = 2131296857;
        public static int ncv_dish = 2131296948;
        public static int rl_bottom = 2131297040;
        public static int rl_chile_and_add = 2131297042;
        public static int rl_goods = 2131297055;
        public static int rl_left = 2131297062;
        public static int rl_ordered = 2131297064;
        public static int rl_payed_list = 2131297067;
        public static int rv_additional = 2131297091;
        public static int rv_amount_person = 2131297093;
        public static int rv_child_dish = 2131297096;
        public static int rv_child_order_info = 2131297097;
        public static int rv_child_orders = 2131297098;
        public static int rv_count = 2131297099;
        public static int rv_empty_table = 2131297104;
        public static int rv_menu = 2131297112;
        public static int rv_menu_type = 2131297113;
        public static int rv_ordered_goods = 2131297116;
        public static int rv_ordering = 2131297117;
        public static int rv_pay_type = 2131297123;
        public static int rv_payed_list = 2131297124;
        public static int rv_secondary_menu_type = 2131297134;
        public static int rv_table = 2131297139;
        public static int rv_table_region = 2131297140;
        public static int rv_table_type = 2131297141;
        public static int rv_tax = 2131297142;
        public static int rv_to_order_goods = 2131297144;
        public static int sp_table_type = 2131297224;
        public static int sv_status = 2131297259;
        public static int swip_table_goods = 2131297263;
        public static int textView1 = 2131297298;
        public static int textView2 = 2131297299;
        public static int tv_amount = 2131297349;
        public static int tv_approving = 2131297351;
        public static int tv_beyond_mealed = 2131297356;
        public static int tv_cashier_name = 2131297367;
        public static int tv_change_table = 2131297376;
        public static int tv_change_title = 2131297377;
        public static int tv_changed_amount = 2131297378;
        public static int tv_check_out = 2131297379;
        public static int tv_checkout = 2131297386;
        public static int tv_checkout_received = 2131297387;
        public static int tv_child_order_name = 2131297388;
        public static int tv_continue = 2131297397;
        public static int tv_date = 2131297406;
        public static int tv_discount = 2131297419;
        public static int tv_discount_change_amount = 2131297420;
        public static int tv_discount_price = 2131297424;
        public static int tv_dish_count = 2131297425;
        public static int tv_dish_name = 2131297427;
        public static int tv_dish_name_sp = 2131297428;
        public static int tv_duraction = 2131297436;
        public static int tv_eat_time = 2131297439;
        public static int tv_ensure_checkout = 2131297443;
        public static int tv_first_specification_content = 2131297453;
        public static int tv_first_specification_title = 2131297454;
        public static int tv_free = 2131297456;
        public static int tv_goods = 2131297460;
        public static int tv_goods_name = 2131297465;
        public static int tv_goods_price = 2131297468;
        public static int tv_goods_real_price = 2131297469;
        public static int tv_goods_title = 2131297472;
        public static int tv_goods_vip_price = 2131297474;
        public static int tv_kill_order = 2131297500;
        public static int tv_open_cash_drawer = 2131297565;
        public static int tv_order_active_income = 2131297567;
        public static int tv_order_goods_name = 2131297577;
        public static int tv_order_num_copy = 2131297584;
        public static int tv_order_receivable = 2131297586;
        public static int tv_order_remark = 2131297589;
        public static int tv_order_scale = 2131297591;
        public static int tv_order_tax = 2131297597;
        public static int tv_order_tax_title = 2131297598;
        public static int tv_order_to_pay = 2131297601;
        public static int tv_pay_amount_need = 2131297612;
        public static int tv_pay_title = 2131297625;
        public static int tv_pay_type = 2131297627;
        public static int tv_payed_list = 2131297629;
        public static int tv_payed_title = 2131297630;
        public static int tv_person_count = 2131297634;
        public static int tv_person_modification = 2131297635;
        public static int tv_persona = 2131297636;
        public static int tv_place_or_add = 2131297639;
        public static int tv_price = 2131297652;
        public static int tv_print_payed_action = 2131297653;
        public static int tv_reprint = 2131297672;
        public static int tv_reserve_time = 2131297678;
        public static int tv_second_specification_content = 2131297691;
        public static int tv_second_specification_title = 2131297692;
        public static int tv_secondary_type_count = 2131297694;
        public static int tv_secondary_type_name = 2131297695;
        public static int tv_select_count = 2131297696;
        public static int tv_select_table_ensure = 2131297697;
        public static int tv_select_table_name = 2131297698;
        public static int tv_select_title = 2131297699;
        public static int tv_should_pay_exist = 2131297708;
        public static int tv_sort = 2131297711;
        public static int tv_split_order = 2131297714;
        public static int tv_splite_order_cancel = 2131297715;
        public static int tv_splite_order_ensure = 2131297716;
        public static int tv_status = 2131297722;
        public static int tv_status_type = 2131297723;
        public static int tv_subtotal = 2131297732;
        public static int tv_table_change_ensure = 2131297740;
        public static int tv_table_detail = 2131297741;
        public static int tv_table_discount = 2131297742;
        public static int tv_table_discount_title = 2131297743;
        public static int tv_table_extra = 2131297744;
        public static int tv_table_info = 2131297745;
        public static int tv_table_module_title = 2131297746;
        public static int tv_table_name = 2131297747;
        public static int tv_table_ordered_amount = 2131297748;
        public static int tv_table_ordered_count = 2131297749;
        public static int tv_table_person = 2131297750;
        public static int tv_table_preferential = 2131297752;
        public static int tv_table_region = 2131297753;
        public static int tv_table_select_cancel = 2131297755;
        public static int tv_table_selected_ensure = 2131297756;
        public static int tv_table_to_pay = 2131297757;
        public static int tv_table_total_price = 2131297758;
        public static int tv_tax = 2131297759;
        public static int tv_time = 2131297764;
        public static int tv_title = 2131297771;
        public static int tv_total = 2131297775;
        public static int tv_total_title = 2131297780;
        public static int tv_type_count = 2131297782;
        public static int tv_type_name = 2131297783;
        public static int tv_urge = 2131297789;
        public static int view_bottom = 2131297821;
        public static int view_center = 2131297822;
        public static int view_center_bottom = 2131297823;
        public static int view_center_line = 2131297824;
        public static int view_grey = 2131297826;
        public static int view_judge = 2131297827;
        public static int view_pay = 2131297833;
        public static int view_simple_count = 2131297844;
        public static int view_sort_back = 2131297845;
        public static int view_top = 2131297848;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_order_status = 2131492919;
        public static int activity_table = 2131492927;
        public static int activity_table_order = 2131492928;
        public static int dialog_change_dinner_number = 2131492960;
        public static int dialog_selected_item = 2131492998;
        public static int dialog_split_order = 2131493001;
        public static int dialog_table_change = 2131493007;
        public static int dialog_table_change_remark = 2131493008;
        public static int dialog_table_select = 2131493010;
        public static int fragment_change_goods = 2131493025;
        public static int fragment_checkout = 2131493026;
        public static int fragment_person_amount = 2131493039;
        public static int fragment_table = 2131493044;
        public static int fragment_urge = 2131493047;
        public static int item_child_order = 2131493052;
        public static int item_child_order_dish = 2131493053;
        public static int item_child_order_info = 2131493054;
        public static int item_empty_table_select = 2131493057;
        public static int item_goods_order = 2131493059;
        public static int item_ordering = 2131493088;
        public static int item_table_goods = 2131493114;
        public static int item_table_goods_type = 2131493115;
        public static int item_table_info = 2131493116;
        public static int item_table_ordered_date = 2131493117;
        public static int item_table_ordered_goods = 2131493118;
        public static int item_table_region = 2131493119;
        public static int item_table_secondary_goods_type = 2131493120;
        public static int item_table_status = 2131493121;
        public static int item_table_type = 2131493122;
        public static int layout_table_checkout = 2131493130;
        public static int popup_ordering = 2131493196;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558420;
        public static int ic_launcher_round = 2131558421;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755201;
        public static int order_approving = 2131755891;
        public static int table_actual_amount = 2131756176;
        public static int table_add_goods = 2131756177;
        public static int table_add_goods_with_discount_notice = 2131756178;
        public static int table_all = 2131756179;
        public static int table_all_amount = 2131756180;
        public static int table_cashier = 2131756181;
        public static int table_change_no_desk = 2131756182;
        public static int table_change_order = 2131756183;
        public static int table_checkout = 2131756184;
        public static int table_checkout_info = 2131756185;
        public static int table_close_desk = 2131756186;
        public static int table_close_opened_desk = 2131756187;
        public static int table_confirm_modify = 2131756188;
        public static int table_confirm_payment = 2131756189;
        public static int table_detail_title = 2131756190;
        public static int table_diner_number = 2131756191;
        public static int table_discount_amount = 2131756192;
        public static int table_discount_count = 2131756193;
        public static int table_ensure_change = 2131756194;
        public static int table_input_diner = 2131756195;
        public static int table_input_price = 2131756196;
        public static int table_input_remark = 2131756197;
        public static int table_location = 2131756198;
        public static int table_meabox_fee = 2131756199;
        public static int table_modify_dish = 2131756200;
        public static int table_modify_dish_title = 2131756201;
        public static int table_modify_person = 2131756202;
        public static int table_need_meabox = 2131756203;
        public static int table_open = 2131756204;
        public static int table_open_action = 2131756205;
        public static int table_open_name = 2131756206;
        public static int table_open_remark = 2131756207;
        public static int table_open_write_remark = 2131756208;
        public static int table_order_canceled = 2131756209;
        public static int table_order_info = 2131756210;
        public static int table_ordered = 2131756211;
        public static int table_payed_list = 2131756212;
        public static int table_payment = 2131756213;
        public static int table_pending_payment = 2131756214;
        public static int table_person_number = 2131756215;
        public static int table_place_order = 2131756216;
        public static int table_price = 2131756217;
        public static int table_print_payed = 2131756218;
        public static int table_receivable_amount = 2131756219;
        public static int table_refund = 2131756220;
        public static int table_remark = 2131756221;
        public static int table_reprint_form = 2131756222;
        public static int table_scan = 2131756223;
        public static int table_search = 2131756224;
        public static int table_search_number = 2131756225;
        public static int table_select_number = 2131756226;
        public static int table_selected = 2131756227;
        public static int table_service_fee = 2131756228;
        public static int table_status_changed = 2131756229;
        public static int table_status_idle = 2131756230;
        public static int table_status_opened = 2131756231;
        public static int table_status_ordered = 2131756232;
        public static int table_status_reserved = 2131756233;
        public static int table_tax = 2131756234;
        public static int table_to_pay = 2131756235;
        public static int table_total = 2131756236;
        public static int table_urge = 2131756237;
        public static int table_waiter = 2131756238;

        private string() {
        }
    }
}
