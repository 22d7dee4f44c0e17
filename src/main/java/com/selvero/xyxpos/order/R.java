package com.selvero.xyxpos.order;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099694;
        public static int color_9c9c9c = 2131099749;
        public static int purple_200 = 2131100356;
        public static int purple_500 = 2131100357;
        public static int purple_700 = 2131100358;
        public static int teal_200 = 2131100380;
        public static int teal_700 = 2131100381;
        public static int white = 2131100392;

        private color() {}
    }

    public static final class drawable {
        public static int bg_bottom = 2131230818;
        public static int bg_cancel = 2131230820;
        public static int bg_check = 2131230823;
        public static int bg_detail = 2131230839;
        public static int bg_detail_status = 2131230840;
        public static int bg_detail_table = 2131230841;
        public static int bg_et_order_search = 2131230852;
        public static int bg_order_status = 2131230895;
        public static int bg_order_type_selected = 2131230897;
        public static int bg_order_type_unselected = 2131230898;
        public static int bg_pay = 2131230903;
        public static int bg_pay_cancel_status = 2131230904;
        public static int bg_pay_order_status = 2131230905;
        public static int bg_table_pay_title = 2131230973;
        public static int bg_table_title = 2131230978;
        public static int bg_title = 2131230981;
        public static int drawable_dash_remark = 2131231028;
        public static int ic_launcher_background = 2131231124;
        public static int ic_launcher_foreground = 2131231125;

        private drawable() {}
    }

    public static final class id {
        public static int cv_goods = 2131296458;
        public static int et_search_order = 2131296544;
        public static int fragment_container = 2131296616;
        public static int include_title = 2131296647;
        public static int iv_goods = 2131296688;
        public static int ll_left = 2131296800;
        public static int ll_order_detail_back = 2131296820;
        public static int ll_order_type = 2131296822;
        public static int ll_search = 2131296835;
        public static int ll_top = 2131296856;
        public static int rl_bottom = 2131297040;
        public static int rl_left = 2131297062;
        public static int rv_goods_info = 2131297106;
        public static int rv_order = 2131297115;
        public static int rv_pay_extra = 2131297118;
        public static int rv_pay_info = 2131297119;
        public static int rv_pay_refund = 2131297120;
        public static int rv_pay_sale = 2131297121;
        public static int rv_pay_tax = 2131297122;
        public static int sp_order_by_type = 2131297220;
        public static int sp_order_pay_type = 2131297221;
        public static int sp_order_source = 2131297222;
        public static int swip_order = 2131297262;
        public static int tl_order_classification = 2131297320;
        public static int tv_dialog_title = 2131297417;
        public static int tv_dinner_num_title = 2131297418;
        public static int tv_end_time = 2131297442;
        public static int tv_extra_amount = 2131297447;
        public static int tv_extra_count = 2131297448;
        public static int tv_extra_name = 2131297450;
        public static int tv_extra_number = 2131297451;
        public static int tv_goods_amount = 2131297461;
        public static int tv_goods_count = 2131297462;
        public static int tv_goods_discount_amount = 2131297463;
        public static int tv_goods_name = 2131297465;
        public static int tv_goods_num = 2131297466;
        public static int tv_goods_price = 2131297468;
        public static int tv_goods_time = 2131297471;
        public static int tv_order_actual_payment = 2131297568;
        public static int tv_order_amount = 2131297569;
        public static int tv_order_change_amount = 2131297571;
        public static int tv_order_coupon_charge = 2131297572;
        public static int tv_order_detail_operation = 2131297573;
        public static int tv_order_end_time = 2131297575;
        public static int tv_order_goods = 2131297576;
        public static int tv_order_id = 2131297578;
        public static int tv_order_info = 2131297579;
        public static int tv_order_list_operation = 2131297580;
        public static int tv_order_module_title = 2131297581;
        public static int tv_order_person_count = 2131297585;
        public static int tv_order_receivable = 2131297586;
        public static int tv_order_refund_charge = 2131297587;
        public static int tv_order_remark = 2131297589;
        public static int tv_order_reprint = 2131297590;
        public static int tv_order_service_charge = 2131297592;
        public static int tv_order_start_time = 2131297593;
        public static int tv_order_status = 2131297594;
        public static int tv_order_status_desc = 2131297595;
        public static int tv_order_table = 2131297596;
        public static int tv_order_time = 2131297599;
        public static int tv_pay_amount = 2131297611;
        public static int tv_pay_info_amount = 2131297614;
        public static int tv_pay_info_end_time = 2131297615;
        public static int tv_pay_info_number = 2131297616;
        public static int tv_pay_info_operator = 2131297617;
        public static int tv_pay_info_type = 2131297618;
        public static int tv_pay_method = 2131297619;
        public static int tv_pay_refund_amount = 2131297620;
        public static int tv_pay_refund_number = 2131297621;
        public static int tv_pay_refund_operator = 2131297622;
        public static int tv_pay_refund_time = 2131297623;
        public static int tv_pay_refund_type = 2131297624;
        public static int tv_refund = 2131297670;
        public static int tv_reprint_bill = 2131297673;
        public static int tv_sale_order_amount = 2131297684;
        public static int tv_sale_order_number = 2131297685;
        public static int tv_sale_order_time = 2131297686;
        public static int tv_sale_order_type = 2131297687;
        public static int tv_top_title = 2131297774;
        public static int tv_total = 2131297775;
        public static int tv_total_count = 2131297778;
        public static int tv_type_count = 2131297782;
        public static int tv_type_name = 2131297783;
        public static int tv_vip_price = 2131297791;
        public static int view_judge = 2131297827;
        public static int view_pay_info_extra_title = 2131297834;
        public static int view_pay_info_sale_title = 2131297835;
        public static int view_pay_info_title = 2131297836;
        public static int view_pay_refund_title = 2131297837;

        private id() {}
    }

    public static final class layout {
        public static int activity_order = 2131492917;
        public static int activity_order_detail = 2131492918;
        public static int bottom_layout = 2131492935;
        public static int dialog_refund = 2131492993;
        public static int fragment_extra_info = 2131493027;
        public static int fragment_goods_info = 2131493029;
        public static int fragment_order = 2131493037;
        public static int fragment_pay_info = 2131493038;
        public static int fragment_refund_info = 2131493040;
        public static int fragment_sale_info = 2131493042;
        public static int fragment_tax_info = 2131493045;
        public static int item_order_detail_list = 2131493076;
        public static int item_order_detail_title = 2131493077;
        public static int item_order_list = 2131493078;
        public static int item_order_pay_info = 2131493080;
        public static int item_order_pay_info_eatra = 2131493081;
        public static int item_order_pay_info_goods = 2131493082;
        public static int item_order_pay_info_sale = 2131493083;
        public static int item_order_pay_info_tax = 2131493084;
        public static int item_order_refund_info = 2131493085;
        public static int item_order_title = 2131493086;
        public static int item_order_type = 2131493087;
        public static int view_order_pay_extra_title = 2131493248;
        public static int view_order_pay_info_goods_title = 2131493249;
        public static int view_order_pay_info_sale_title = 2131493250;
        public static int view_order_pay_info_tax_title = 2131493251;
        public static int view_order_pay_info_title = 2131493252;
        public static int view_order_pay_refund_title = 2131493253;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558420;
        public static int ic_launcher_round = 2131558421;
        public static int icon_beef = 2131558425;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131755201;
        public static int order_active_amount = 2131755888;
        public static int order_all = 2131755889;
        public static int order_amount = 2131755890;
        public static int order_bil_number = 2131755892;
        public static int order_channel_cashier = 2131755893;
        public static int order_channel_scan = 2131755894;
        public static int order_channel_waiter = 2131755895;
        public static int order_count = 2131755896;
        public static int order_detail = 2131755897;
        public static int order_detail_btn = 2131755898;
        public static int order_detail_discount = 2131755899;
        public static int order_detail_dish = 2131755900;
        public static int order_detail_extra = 2131755901;
        public static int order_detail_pay = 2131755902;
        public static int order_detail_paymethod = 2131755903;
        public static int order_detail_recheckout = 2131755904;
        public static int order_detail_refund = 2131755905;
        public static int order_detail_tax = 2131755906;
        public static int order_detail_tax_rate = 2131755907;
        public static int order_discount_amount = 2131755908;
        public static int order_end_time = 2131755909;
        public static int order_icon = 2131755910;
        public static int order_info = 2131755911;
        public static int order_name = 2131755912;
        public static int order_number_diners = 2131755913;
        public static int order_operation = 2131755914;
        public static int order_operation_list = 2131755915;
        public static int order_partial_refund = 2131755916;
        public static int order_partial_refund_judge = 2131755917;
        public static int order_pay = 2131755918;
        public static int order_pay_cash = 2131755919;
        public static int order_pay_other = 2131755920;
        public static int order_pay_undo = 2131755921;
        public static int order_pay_wx = 2131755922;
        public static int order_pay_zfb = 2131755923;
        public static int order_price = 2131755924;
        public static int order_receivable_amount = 2131755925;
        public static int order_refund = 2131755926;
        public static int order_refund_time = 2131755927;
        public static int order_remark = 2131755928;
        public static int order_reprint = 2131755929;
        public static int order_resettlement = 2131755930;
        public static int order_search = 2131755931;
        public static int order_service_charge = 2131755932;
        public static int order_start_time = 2131755933;
        public static int order_status = 2131755934;
        public static int order_status_complete = 2131755935;
        public static int order_status_incomplete = 2131755936;
        public static int order_status_invalid = 2131755937;
        public static int order_status_reject = 2131755938;
        public static int order_status_send = 2131755939;
        public static int order_status_unsend = 2131755940;
        public static int order_supplementary_billing = 2131755941;
        public static int order_table_info = 2131755942;
        public static int order_time = 2131755943;
        public static int order_title_amount = 2131755944;
        public static int order_title_channel = 2131755945;
        public static int order_title_check = 2131755946;
        public static int order_title_enter_time = 2131755947;
        public static int order_title_extra_name = 2131755948;
        public static int order_title_extra_type = 2131755949;
        public static int order_title_goods_discounted_price = 2131755950;
        public static int order_title_goods_name = 2131755951;
        public static int order_title_number = 2131755952;
        public static int order_title_operator = 2131755953;
        public static int order_title_order_dish = 2131755954;
        public static int order_title_order_number = 2131755955;
        public static int order_title_sale_type = 2131755956;
        public static int order_title_status_type = 2131755957;
        public static int order_title_table = 2131755958;

        private string() {}
    }
}
