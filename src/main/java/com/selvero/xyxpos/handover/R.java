package com.selvero.xyxpos.handover;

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
    public static int bg_calculator = 2131230819;

    public static int bg_employee = 2131230842;

    public static int bg_unit_left = 2131230986;

    public static int bg_unit_right = 2131230987;

    public static int et_manage_pass = 2131231035;

    public static int ic_launcher_background = 2131231124;

    public static int ic_launcher_foreground = 2131231125;

    public static int icon_cash = 2131231223;

    public static int icon_store = 2131231250;

    private drawable() {
    }
  }

  public static final class id {
    public static int et_change_amount = 2131296518;

    public static int et_manager_pass = 2131296529;

    public static int et_unit_100 = 2131296546;

    public static int et_unit_10000 = 2131296547;

    public static int et_unit_100000 = 2131296548;

    public static int et_unit_1000_bill = 2131296549;

    public static int et_unit_1000_coin = 2131296550;

    public static int et_unit_200 = 2131296551;

    public static int et_unit_2000 = 2131296552;

    public static int et_unit_20000 = 2131296553;

    public static int et_unit_50 = 2131296554;

    public static int et_unit_500 = 2131296555;

    public static int et_unit_5000 = 2131296556;

    public static int et_unit_50000 = 2131296557;

    public static int fl_handover = 2131296602;

    public static int include_title = 2131296647;

    public static int iv_head = 2131296690;

    public static int ll_handover_bottom = 2131296795;

    public static int ll_top = 2131296856;

    public static int modelTitle = 2131296905;

    public static int rl_left = 2131297062;

    public static int rv_handover_income = 2131297108;

    public static int tv_cash_box = 2131297364;

    public static int tv_cashbox_income = 2131297366;

    public static int tv_cashier_name = 2131297367;

    public static int tv_change_amount = 2131297369;

    public static int tv_change_pay_type = 2131297374;

    public static int tv_coin_single = 2131297389;

    public static int tv_detail_title = 2131297412;

    public static int tv_handover = 2131297476;

    public static int tv_handover_amount = 2131297477;

    public static int tv_handover_duration_time = 2131297478;

    public static int tv_handover_end_time = 2131297479;

    public static int tv_handover_gift_count = 2131297480;

    public static int tv_handover_login_time = 2131297481;

    public static int tv_handover_module_title = 2131297482;

    public static int tv_handover_order_count = 2131297483;

    public static int tv_handover_ordering_count = 2131297484;

    public static int tv_handover_refund_count = 2131297485;

    public static int tv_handover_revoke_count = 2131297486;

    public static int tv_handover_start_time = 2131297487;

    public static int tv_handover_title = 2131297488;

    public static int tv_income_amount = 2131297492;

    public static int tv_income_change_amount = 2131297493;

    public static int tv_income_init_amount = 2131297494;

    public static int tv_income_pay_type = 2131297495;

    public static int tv_login_time_title = 2131297511;

    public static int tv_modify = 2131297541;

    public static int tv_multi_login = 2131297547;

    public static int tv_order_amount = 2131297569;

    public static int tv_order_refund_count = 2131297588;

    public static int tv_order_total_count = 2131297602;

    public static int tv_payment_method = 2131297632;

    public static int tv_real_income = 2131297663;

    public static int tv_refresh_date = 2131297669;

    public static int tv_refund_amount = 2131297671;

    public static int tv_reserve_funds = 2131297677;

    public static int tv_role = 2131297682;

    public static int tv_sale_amount = 2131297683;

    public static int tv_shift_income = 2131297705;

    public static int tv_total = 2131297775;

    public static int tv_turnover_title = 2131297781;

    public static int view_center = 2131297822;

    public static int view_judge = 2131297827;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_handover = 2131492910;

    public static int dialog_calculator = 2131492957;

    public static int dialog_change_amount = 2131492958;

    public static int dialog_handover = 2131492969;

    public static int fragment_handover_new = 2131493030;

    public static int item_handover_list = 2131493061;

    public static int item_handover_title = 2131493062;

    public static int item_income = 2131493063;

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

    public static int ho_actual_amount = 2131755560;

    public static int ho_actual_received_amount = 2131755561;

    public static int ho_bill_1000 = 2131755562;

    public static int ho_bill_10000 = 2131755563;

    public static int ho_bill_100000 = 2131755564;

    public static int ho_bill_2000 = 2131755565;

    public static int ho_bill_20000 = 2131755566;

    public static int ho_bill_5000 = 2131755567;

    public static int ho_bill_50000 = 2131755568;

    public static int ho_calculator = 2131755569;

    public static int ho_cashbox_open = 2131755570;

    public static int ho_coin_100 = 2131755571;

    public static int ho_coin_1000 = 2131755572;

    public static int ho_coin_200 = 2131755573;

    public static int ho_coin_50 = 2131755574;

    public static int ho_coin_500 = 2131755575;

    public static int ho_collected_amount = 2131755576;

    public static int ho_complimentary_dish_quantity = 2131755577;

    public static int ho_copies_num = 2131755578;

    public static int ho_current_amount = 2131755579;

    public static int ho_discount_amount = 2131755580;

    public static int ho_enter_pieces = 2131755581;

    public static int ho_enter_sheets = 2131755582;

    public static int ho_handover_amount = 2131755583;

    public static int ho_hanover_info = 2131755584;

    public static int ho_income_handover_detail = 2131755585;

    public static int ho_judge_handover = 2131755586;

    public static int ho_login_multi_warn = 2131755587;

    public static int ho_login_start_time = 2131755588;

    public static int ho_management_password = 2131755589;

    public static int ho_modify_amount = 2131755590;

    public static int ho_operating_amount = 2131755591;

    public static int ho_operating_amount_describe = 2131755592;

    public static int ho_operation = 2131755593;

    public static int ho_ordering_quantity = 2131755594;

    public static int ho_payment_method = 2131755595;

    public static int ho_payment_method_title = 2131755596;

    public static int ho_refresh_data = 2131755597;

    public static int ho_refresh_data_failed = 2131755598;

    public static int ho_refresh_data_success = 2131755599;

    public static int ho_refund_amount = 2131755600;

    public static int ho_refund_quantity = 2131755601;

    public static int ho_reserve_funds = 2131755602;

    public static int ho_returned_dish_quantity = 2131755603;

    public static int ho_shift_income = 2131755604;

    public static int ho_submit_amount = 2131755605;

    public static int ho_submit_handover_print = 2131755606;

    public static int ho_total_amount = 2131755607;

    public static int ho_total_cash = 2131755608;

    public static int ho_total_order_quantity = 2131755609;

    public static int ho_transactions_number = 2131755610;

    public static int ho_type_bill = 2131755611;

    public static int ho_type_coin = 2131755612;

    public static int ho_work_end_time = 2131755613;

    public static int ho_work_start_time = 2131755614;

    public static int ho_working_hours = 2131755615;

    private string() {
    }
  }
}
