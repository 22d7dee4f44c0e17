package com.selvero.xyxpos.menu;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int bg_add_menu = 2131230812;
        public static int bg_coupon_select = 2131230832;
        public static int bg_coupon_unable = 2131230833;
        public static int bg_coupon_unselect = 2131230834;
        public static int bg_et_member = 2131230847;
        public static int bg_et_menu_search = 2131230848;
        public static int bg_et_remark = 2131230854;
        public static int bg_goods_type_selected = 2131230864;
        public static int bg_goods_type_unselected = 2131230865;
        public static int bg_menu = 2131230883;
        public static int bg_order_table = 2131230896;
        public static int bg_submit = 2131230956;
        public static int bg_total = 2131230982;
        public static int ic_launcher_background = 2131231124;
        public static int ic_launcher_foreground = 2131231125;
        public static int ic_placement_delete = 2131231155;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_menu = 2131492914;
        public static int activity_menu_order = 2131492915;
        public static int dialog_coupon = 2131492965;
        public static int dialog_placement = 2131492986;
        public static int fragment_menu = 2131493035;
        public static int fragment_menu_checkout = 2131493036;
        public static int item_coupon = 2131493055;
        public static int item_menu_list = 2131493073;
        public static int item_menu_type = 2131493074;
        public static int item_order = 2131493075;
        public static int item_order_menu = 2131493079;
        public static int item_placement_content = 2131493093;
        public static int item_placement_title = 2131493094;
        public static int item_standard = 2131493108;
        public static int item_standard_title = 2131493109;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558420;
        public static int ic_launcher_round = 2131558421;
        public static int icon_beef = 2131558425;
        public static int icon_delete = 2131558427;
        public static int icon_member = 2131558428;
        public static int icon_next = 2131558430;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755201;
        public static int menu_actual_amount = 2131755762;
        public static int menu_add_goods = 2131755763;
        public static int menu_all_amount = 2131755764;
        public static int menu_balance = 2131755765;
        public static int menu_checkout = 2131755766;
        public static int menu_checkout_info = 2131755767;
        public static int menu_confirm_payment = 2131755768;
        public static int menu_discount_amount = 2131755769;
        public static int menu_discount_count = 2131755770;
        public static int menu_et_remark = 2131755771;
        public static int menu_et_search = 2131755772;
        public static int menu_goods_not_add = 2131755773;
        public static int menu_input_price = 2131755774;
        public static int menu_meabox_fee = 2131755775;
        public static int menu_need_meabox = 2131755776;
        public static int menu_operation = 2131755777;
        public static int menu_order_info = 2131755778;
        public static int menu_order_pickup = 2131755779;
        public static int menu_order_placement = 2131755780;
        public static int menu_ordered_quantity = 2131755781;
        public static int menu_outband = 2131755782;
        public static int menu_payed_list = 2131755783;
        public static int menu_payment = 2131755784;
        public static int menu_pending_order = 2131755785;
        public static int menu_pending_payment = 2131755786;
        public static int menu_phone = 2131755787;
        public static int menu_place_goods_list = 2131755788;
        public static int menu_placement_time = 2131755789;
        public static int menu_price = 2131755790;
        public static int menu_print_payed = 2131755791;
        public static int menu_product = 2131755792;
        public static int menu_receivable_amount = 2131755793;
        public static int menu_remark = 2131755794;
        public static int menu_remove_order = 2131755795;
        public static int menu_select_coupon = 2131755796;
        public static int menu_select_specifications = 2131755797;
        public static int menu_service_fee = 2131755798;
        public static int menu_specifications = 2131755799;
        public static int menu_tax = 2131755800;
        public static int menu_title_menu = 2131755801;
        public static int menu_to_pay = 2131755802;
        public static int menu_total_amount = 2131755803;
        public static int menu_total_price = 2131755804;

        private string() {
        }
    }

    public static final class id {
        public static int bottom_view = 2131296382;
        public static int cb_coupon = 2131296398;
        public static int cv_menu_count = 2131296463;
        public static int et_remark = 2131296541;
        public static int et_search = 2131296542;
        public static int fl_menu = 2131296604;
        public static int iv_close = 2131296677;
        public static int iv_coupon_close = 2131296680;
        public static int iv_member_head = 2131296697;
        public static int iv_menu = 2131296700;
        public static int iv_remove_all = 2131296723;
        public static int iv_right = 2131296726;
        public static int ll_additional = 2131296769;
        public static int ll_below = 2131296771;
        public static int ll_change = 2131296777;
        public static int ll_coupon = 2131296780;
        public static int ll_coupon_dialog = 2131296781;
        public static int ll_discount_change = 2131296784;
        public static int ll_menu_goods = 2131296812;
        public static int ll_menu_order_back = 2131296813;
        public static int ll_menu_type = 2131296814;
        public static int ll_need_pay = 2131296816;
        public static int ll_next_action = 2131296817;
        public static int ll_operation = 2131296819;
        public static int ll_pay_count = 2131296825;
        public static int ll_payed = 2131296828;
        public static int ll_submit = 2131296845;
        public static int ll_tax = 2131296852;
        public static int ll_title = 2131296855;
        public static int ll_top = 2131296856;
        public static int ll_total = 2131296857;
        public static int rl_coupon_left = 2131297048;
        public static int rl_left = 2131297062;
        public static int rl_payed_list = 2131297067;
        public static int rl_placement = 2131297068;
        public static int rl_right_order = 2131297071;
        public static int rv_additional = 2131297091;
        public static int rv_coupon = 2131297100;
        public static int rv_menu = 2131297112;
        public static int rv_menu_type = 2131297113;
        public static int rv_order = 2131297115;
        public static int rv_pay_type = 2131297123;
        public static int rv_payed_list = 2131297124;
        public static int rv_placement = 2131297126;
        public static int rv_placement_icon = 2131297127;
        public static int rv_secondary_menu_type = 2131297134;
        public static int rv_tax = 2131297142;
        public static int rv_upload_goods = 2131297146;
        public static int select_order_type = 2131297196;
        public static int swip_menu_goods = 2131297261;
        public static int tv_add_goods = 2131297340;
        public static int tv_cashier_name = 2131297367;
        public static int tv_changed_amount = 2131297378;
        public static int tv_checkout_received = 2131297387;
        public static int tv_continue = 2131297397;
        public static int tv_count = 2131297398;
        public static int tv_coupon_discount = 2131297399;
        public static int tv_coupon_name = 2131297400;
        public static int tv_coupon_time = 2131297401;
        public static int tv_delete = 2131297409;
        public static int tv_discount = 2131297419;
        public static int tv_discount_change_amount = 2131297420;
        public static int tv_discount_price = 2131297424;
        public static int tv_ensure_checkout = 2131297443;
        public static int tv_extra = 2131297446;
        public static int tv_free = 2131297456;
        public static int tv_goods_name = 2131297465;
        public static int tv_goods_placement = 2131297467;
        public static int tv_goods_title = 2131297472;
        public static int tv_kill_order = 2131297500;
        public static int tv_member_name = 2131297522;
        public static int tv_member_total = 2131297528;
        public static int tv_menu = 2131297530;
        public static int tv_menu_discount = 2131297531;
        public static int tv_menu_discount_title = 2131297532;
        public static int tv_menu_module_title = 2131297533;
        public static int tv_menu_name = 2131297534;
        public static int tv_menu_preferential = 2131297535;
        public static int tv_menu_price = 2131297536;
        public static int tv_menu_real_price = 2131297537;
        public static int tv_menu_to_pay = 2131297538;
        public static int tv_menu_total_price = 2131297539;
        public static int tv_open_cash_drawer = 2131297565;
        public static int tv_pay_amount_need = 2131297612;
        public static int tv_pay_title = 2131297625;
        public static int tv_pay_type = 2131297627;
        public static int tv_payed_list = 2131297629;
        public static int tv_payed_title = 2131297630;
        public static int tv_persona = 2131297636;
        public static int tv_place_count = 2131297638;
        public static int tv_placement = 2131297640;
        public static int tv_placement_center_view = 2131297641;
        public static int tv_placement_clear = 2131297642;
        public static int tv_placement_goods = 2131297643;
        public static int tv_placement_goods_title = 2131297644;
        public static int tv_placement_icon = 2131297645;
        public static int tv_placement_operation = 2131297646;
        public static int tv_placement_operation_title = 2131297647;
        public static int tv_placement_phone_title = 2131297648;
        public static int tv_placement_remark = 2131297649;
        public static int tv_placement_time = 2131297650;
        public static int tv_placement_time_title = 2131297651;
        public static int tv_print_payed_action = 2131297653;
        public static int tv_should_pay_exist = 2131297708;
        public static int tv_standard = 2131297719;
        public static int tv_submit = 2131297731;
        public static int tv_table_name = 2131297747;
        public static int tv_tax = 2131297759;
        public static int tv_total = 2131297775;
        public static int tv_total_check_out_amount = 2131297777;
        public static int tv_total_count = 2131297778;
        public static int tv_total_price = 2131297779;
        public static int tv_type_count = 2131297782;
        public static int tv_type_name = 2131297783;
        public static int view_center = 2131297822;
        public static int view_center_bottom = 2131297823;
        public static int view_coupon_judge = 2131297825;
        public static int view_grey = 2131297826;
        public static int view_pay = 2131297833;
        public static int view_placement_list_title = 2131297838;
        public static int view_placement_title = 2131297839;
        public static int view_simple_count = 2131297844;
        public static int view_top = 2131297848;

        private id() {
        }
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
}
