package com.selvero.xyxpos.login;

public final class R {
  private R() {}
  public static final class color {

    private color() {}
    public static int black = 2131099694;
    public static int pink = 2131100347;
    public static int purple_200 = 2131100356;
    public static int purple_500 = 2131100357;
    public static int purple_700 = 2131100358;
    public static int teal_200 = 2131100380;
    public static int teal_700 = 2131100381;
    public static int white = 2131100392;
  }
  public static final class drawable {

    private drawable() {}
    public static int bg_header_auto_name = 2131230868;
    public static int employee_shop_refresh = 2131231031;
    public static int ic_account = 2131231084;
    public static int ic_bluuer_bg = 2131231093;
    public static int ic_dropdown = 2131231111;
    public static int ic_hide = 2131231121;
    public static int ic_launcher_background = 2131231124;
    public static int ic_launcher_foreground = 2131231125;
    public static int ic_password = 2131231146;
    public static int icon_offline = 2131231242;
    public static int item_login_input = 2131231261;
    public static int login_bg = 2131231267;
    public static int login_bg_5dp = 2131231268;
    public static int login_self_bg = 2131231269;
    public static int pink_border = 2131231313;
    public static int rect_login = 2131231320;
  }
  public static final class id {

    private id() {}
    public static int cl_all = 2131296427;
    public static int cl_login = 2131296430;
    public static int et_account = 2131296514;
    public static int et_password = 2131296539;
    public static int iv_check_out_img = 2131296673;
    public static int iv_energy_status = 2131296685;
    public static int iv_net_work_status = 2131296701;
    public static int iv_shop_header = 2131296731;
    public static int iv_to_setting = 2131296737;
    public static int ll_active = 2131296768;
    public static int ll_blurred_back = 2131296773;
    public static int ll_employee = 2131296788;
    public static int ll_login = 2131296802;
    public static int ll_login_save = 2131296803;
    public static int ll_no_employee = 2131296818;
    public static int rv_permission = 2131297125;
    public static int tvDisplay = 2131297338;
    public static int tv_agree_permission_ensure = 2131297348;
    public static int tv_checked_status = 2131297385;
    public static int tv_employee_name = 2131297441;
    public static int tv_login = 2131297509;
    public static int tv_offline = 2131297562;
    public static int tv_permission_name = 2131297633;
    public static int tv_re_get_employee = 2131297661;
    public static int tv_shop_name = 2131297706;
    public static int tv_sn = 2131297709;
    public static int tv_time = 2131297764;
    public static int tv_time_year = 2131297765;
    public static int tv_to_setting_view = 2131297773;
    public static int tv_version = 2131297790;
    public static int vRoot = 2131297810;
    public static int wv_header = 2131297879;
  }
  public static final class layout {

    private layout() {}
    public static int activity_login = 2131492912;
    public static int activity_permission = 2131492920;
    public static int activity_splash = 2131492925;
    public static int activity_test = 2131492929;
    public static int item_login_save = 2131493068;
    public static int item_permission = 2131493091;
  }
  public static final class mipmap {

    private mipmap() {}
    public static int ic_launcher = 2131558420;
    public static int ic_launcher_round = 2131558421;
  }
  public static final class string {

    private string() {}
    public static int app_name = 2131755201;

    public static int login_loading_account_info = 2131755650;
    public static int login_loading_employee_system = 2131755651;
    public static int login_loading_payment_info = 2131755652;
    public static int login_loading_reserve_system = 2131755653;
    public static int login_loading_store_info = 2131755654;
    public static int login_not_active = 2131755655;
    public static int login_not_active_title = 2131755656;
    public static int login_permission_alert_window = 2131755657;
    public static int login_permission_all_agree = 2131755658;
    public static int login_permission_camera = 2131755659;
    public static int login_permission_checked = 2131755660;
    public static int login_permission_device_info = 2131755661;
    public static int login_permission_fine_location = 2131755662;
    public static int login_permission_location = 2131755663;
    public static int login_permission_storage = 2131755664;
    public static int login_permission_unchecked = 2131755665;
    public static int login_reget_shop_info = 2131755666;
  }
}
