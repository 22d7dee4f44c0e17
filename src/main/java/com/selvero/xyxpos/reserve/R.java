package com.selvero.xyxpos.reserve;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f06002e;

    public static int purple_200 = 0x7f0602c4;

    public static int purple_500 = 0x7f0602c5;

    public static int purple_700 = 0x7f0602c6;

    public static int teal_200 = 0x7f0602dc;

    public static int teal_700 = 0x7f0602dd;

    public static int white = 0x7f0602e8;

    private color() {}
  }

  public static final class drawable {
    public static int bg_date_orange = 0x7f080073;

    public static int bg_date_orange_first = 0x7f080074;

    public static int bg_date_white = 0x7f080075;

    public static int bg_date_white_first = 0x7f080076;

    public static int bg_reserve = 0x7f0800c8;

    public static int bg_reserve_orange = 0x7f0800c9;

    public static int bg_reserve_orange_bottom_left = 0x7f0800ca;

    public static int bg_reserve_orange_bottom_left_select = 0x7f0800cb;

    public static int bg_reserve_orange_bottom_right = 0x7f0800cc;

    public static int bg_reserve_orange_bottom_right_select = 0x7f0800cd;

    public static int bg_reserve_orange_conner = 0x7f0800ce;

    public static int bg_reserve_orange_top_left = 0x7f0800cf;

    public static int bg_reserve_orange_top_left_select = 0x7f0800d0;

    public static int bg_reserve_orange_top_right = 0x7f0800d1;

    public static int bg_reserve_orange_top_right_select = 0x7f0800d2;

    public static int bg_reserve_white = 0x7f0800d4;

    public static int bg_reserve_white_bottom_left = 0x7f0800d5;

    public static int bg_reserve_white_bottom_left_select = 0x7f0800d6;

    public static int bg_reserve_white_bottom_right = 0x7f0800d7;

    public static int bg_reserve_white_bottom_right_select = 0x7f0800d8;

    public static int bg_reserve_white_conner = 0x7f0800d9;

    public static int bg_reserve_white_top_left = 0x7f0800da;

    public static int bg_reserve_white_top_left_select = 0x7f0800db;

    public static int bg_reserve_white_top_right = 0x7f0800dc;

    public static int bg_reserve_white_top_right_select = 0x7f0800dd;

    public static int ic_launcher_background = 0x7f080194;

    public static int ic_launcher_foreground = 0x7f080195;

    public static int icon_arrow_down = 0x7f0801f0;

    public static int icon_arrow_left = 0x7f0801f1;

    public static int icon_arrow_right = 0x7f0801f2;

    public static int icon_arrow_up = 0x7f0801f3;

    public static int icon_calendar_select = 0x7f0801f6;

    private drawable() {}
  }

  public static final class id {
    public static int et_detail = 0x7f09010a;

    public static int et_phone_search = 0x7f09011c;

    public static int fl_reserve = 0x7f09015d;

    public static int iv_reserve_add = 0x7f0901d4;

    public static int iv_reserve_detail_close = 0x7f0901d5;

    public static int ll_calendar_select = 0x7f090206;

    public static int ll_left = 0x7f090220;

    public static int ll_person_info = 0x7f09023e;

    public static int ll_reserve_time = 0x7f090242;

    public static int rv_count = 0x7f09034b;

    public static int rv_date = 0x7f09034d;

    public static int rv_reserve_detail = 0x7f09036b;

    public static int rv_reserve_time = 0x7f09036c;

    public static int sp_table_type = 0x7f0903c8;

    public static int tv_add_reserve = 0x7f09043e;

    public static int tv_day_of_month = 0x7f09047f;

    public static int tv_detail_title = 0x7f090484;

    public static int tv_edit_reserve = 0x7f0904a0;

    public static int tv_month_info = 0x7f090506;

    public static int tv_name = 0x7f09050c;

    public static int tv_phone = 0x7f090565;

    public static int tv_reback = 0x7f090580;

    public static int tv_reserve_count = 0x7f09058a;

    public static int tv_reserve_detail = 0x7f09058b;

    public static int tv_reserve_detail_cancel = 0x7f09058c;

    public static int tv_reserve_time = 0x7f09058e;

    public static int tv_reserve_title = 0x7f09058f;

    public static int tv_status = 0x7f0905ba;

    public static int tv_table = 0x7f0905cb;

    public static int tv_time = 0x7f0905e4;

    public static int tv_week_name = 0x7f090600;

    public static int view_center = 0x7f09061e;

    public static int view_reserve_judge = 0x7f090630;

    private id() {}
  }

  public static final class layout {
    public static int activity_reserve = 0x7f0c003b;

    public static int dialog_reserve_detail = 0x7f0c0082;

    public static int fragment_reserve = 0x7f0c00b1;

    public static int item_reserve_date = 0x7f0c00ea;

    public static int item_reserve_detail = 0x7f0c00eb;

    public static int item_reserve_select_date = 0x7f0c00ec;

    public static int item_reserve_time = 0x7f0c00ed;

    public static int item_reserve_time_header = 0x7f0c00ee;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0014;

    public static int ic_launcher_round = 0x7f0d0015;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f1000c1;

    private string() {}
  }
}
