package com.selvero.xyxpos.member;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131099694;
        public static int purple_200 = 2131100356;
        public static int purple_500 = 2131100357;
        public static int purple_700 = 2131100358;
        public static int selector_sex_bg = 2131100369;
        public static int teal_200 = 2131100380;
        public static int teal_700 = 2131100381;
        public static int white = 2131100392;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_balance = 2131230815;
        public static int bg_member_btn = 2131230874;
        public static int bg_member_card = 2131230875;
        public static int bg_member_detail = 2131230876;
        public static int et_member_edit = 2131231036;
        public static int et_member_remark = 2131231037;
        public static int ic_launcher_background = 2131231124;
        public static int ic_launcher_foreground = 2131231125;
        public static int icon_add_member = 2131231215;
        public static int screen_radio = 2131231323;

        private drawable() {
        }
    }

    public static final class id {
        public static int date_view = 2131296466;
        public static int et_disable_remark = 2131296523;
        public static int et_location = 2131296528;
        public static int et_member_birthday = 2131296530;
        public static int et_member_card_number = 2131296531;
        public static int et_member_name = 2131296532;
        public static int et_member_phone = 2131296534;
        public static int et_remark = 2131296541;
        public static int et_search_member = 2131296543;
        public static int fl_member = 2131296603;
        public static int iv_gender = 2131296687;
        public static int iv_member_info_close = 2131296698;
        public static int iv_recharge_close = 2131296721;
        public static int ll_birthday = 2131296772;
        public static int ll_card_num = 2131296776;
        public static int ll_location = 2131296801;
        public static int ll_member_detail = 2131296807;
        public static int ll_member_remark = 2131296809;
        public static int ll_name = 2131296815;
        public static int ll_phone = 2131296831;
        public static int ll_sex = 2131296840;
        public static int ll_welfare = 2131296859;
        public static int rb_female = 2131297001;
        public static int rb_male = 2131297002;
        public static int rg_sex = 2131297023;
        public static int rl_birthday = 2131297039;
        public static int rl_outer = 2131297066;
        public static int rv_member = 2131297111;
        public static int rv_pay_type = 2131297123;
        public static int rv_recharge_welfare_list = 2131297130;
        public static int swipe_member = 2131297264;
        public static int tab = 2131297265;
        public static int tv_add_member = 2131297341;
        public static int tv_balance = 2131297353;
        public static int tv_change_info = 2131297373;
        public static int tv_change_status = 2131297375;
        public static int tv_change_title = 2131297377;
        public static int tv_create_member = 2131297402;
        public static int tv_create_member_and_recharge = 2131297403;
        public static int tv_location = 2131297508;
        public static int tv_member_birthday = 2131297516;
        public static int tv_member_header = 2131297519;
        public static int tv_member_info_cancel = 2131297520;
        public static int tv_member_module_title = 2131297521;
        public static int tv_member_name = 2131297522;
        public static int tv_member_no = 2131297523;
        public static int tv_member_remark = 2131297525;
        public static int tv_member_tel = 2131297527;
        public static int tv_member_type = 2131297529;
        public static int tv_recharge = 2131297666;
        public static int tv_recharge_money = 2131297667;
        public static int tv_title = 2131297771;
        public static int tv_welfare_detail = 2131297793;
        public static int tv_welfare_type = 2131297794;
        public static int view_center = 2131297822;
        public static int view_judge = 2131297827;
        public static int view_simple_count = 2131297844;
        public static int view_top = 2131297848;
        public static int vp = 2131297857;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_member = 2131492913;
        public static int dialog_change_status = 2131492962;
        public static int dialog_member_detail = 2131492979;
        public static int dialog_member_info = 2131492980;
        public static int dialog_recharge = 2131492992;
        public static int dialog_select_birthday = 2131492995;
        public static int fragment_member = 2131493031;
        public static int fragment_member_consumption = 2131493032;
        public static int fragment_member_income = 2131493033;
        public static int fragment_member_list = 2131493034;
        public static int item_member_detail = 2131493070;
        public static int item_welfare = 2131493126;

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
        public static int member = 2131755716;
        public static int member_add = 2131755717;
        public static int member_balance = 2131755718;
        public static int member_birthday = 2131755719;
        public static int member_card = 2131755720;
        public static int member_change_member = 2131755721;
        public static int member_change_member_info = 2131755722;
        public static int member_change_success = 2131755723;
        public static int member_consumption_records = 2131755724;
        public static int member_create = 2131755725;
        public static int member_disable_member = 2131755726;
        public static int member_empty_birthday = 2131755727;
        public static int member_empty_name = 2131755728;
        public static int member_empty_pay_type = 2131755729;
        public static int member_empty_phone = 2131755730;
        public static int member_enable_member = 2131755731;
        public static int member_ensure_and_recharge = 2131755732;
        public static int member_ensure_recharge = 2131755733;
        public static int member_event_gift = 2131755734;
        public static int member_female = 2131755735;
        public static int member_full_condition = 2131755736;
        public static int member_gift_condition = 2131755737;
        public static int member_info = 2131755738;
        public static int member_input_card = 2131755739;
        public static int member_input_disable_reason = 2131755740;
        public static int member_input_name = 2131755741;
        public static int member_input_phone = 2131755742;
        public static int member_input_recharge = 2131755743;
        public static int member_input_search = 2131755744;
        public static int member_input_select_birthday = 2131755745;
        public static int member_list = 2131755746;
        public static int member_male = 2131755747;
        public static int member_name = 2131755748;
        public static int member_pay_type = 2131755749;
        public static int member_phone = 2131755750;
        public static int member_recharge = 2131755751;
        public static int member_recharge_amount = 2131755752;
        public static int member_recharge_balance = 2131755753;
        public static int member_recharge_result = 2131755754;
        public static int member_select_birthday = 2131755755;
        public static int member_send_proportiona = 2131755756;
        public static int member_sex = 2131755757;
        public static int member_status_disable = 2131755758;
        public static int member_status_enable = 2131755759;
        public static int member_status_noamal = 2131755760;
        public static int member_stored_value = 2131755761;

        private string() {
        }
    }
}
