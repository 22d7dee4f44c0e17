package com.selvero.xyxpos.goods;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static int selectGoods = 2130903040;
    }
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
        public static int bg_goods_status_green = 2131230861;
        public static int bg_goods_status_grey = 2131230862;
        public static int bg_goods_status_orange = 2131230863;
        public static int ic_launcher_background = 2131231124;
        public static int ic_launcher_foreground = 2131231125;
        public static int spinner_border = 2131231339;
    }
    public static final class id {
        private id() {}
        public static int cv_inventory = 2131296460;
        public static int et_search = 2131296542;
        public static int fl_goods = 2131296601;
        public static int iv_goods = 2131296688;
        public static int leftButton = 2131296754;
        public static int ll_goods_type = 2131296794;
        public static int ll_secondary_goods_type = 2131296836;
        public static int ll_set_inventory = 2131296839;
        public static int modelTitle = 2131296905;
        public static int rightButton = 2131297031;
        public static int rl_goods_name = 2131297057;
        public static int rl_out = 2131297065;
        public static int rv_goods = 2131297105;
        public static int rv_goods_type = 2131297107;
        public static int rv_multi = 2131297114;
        public static int rv_secondary_goods_type = 2131297133;
        public static int sb_set_inventory = 2131297168;
        public static int sp_status = 2131297223;
        public static int swip_goods = 2131297260;
        public static int tv_change_config = 2131297371;
        public static int tv_change_goods = 2131297372;
        public static int tv_change_title = 2131297377;
        public static int tv_discount_price = 2131297424;
        public static int tv_goods_module_title = 2131297464;
        public static int tv_goods_name = 2131297465;
        public static int tv_goods_price = 2131297468;
        public static int tv_goods_show_name = 2131297470;
        public static int tv_gs_name = 2131297475;
        public static int tv_max_inventory = 2131297513;
        public static int tv_multi_inventory_ensure = 2131297546;
        public static int tv_on_inventory = 2131297563;
        public static int tv_on_list = 2131297564;
        public static int tv_secondary_type_count = 2131297694;
        public static int tv_secondary_type_name = 2131297695;
        public static int tv_status = 2131297722;
        public static int tv_title = 2131297771;
        public static int tv_type_count = 2131297782;
        public static int tv_type_name = 2131297783;
        public static int view_judge = 2131297827;
    }
    public static final class layout {
        private layout() {}
        public static int activity_goods = 2131492909;
        public static int dialog_change_goods_status = 2131492961;
        public static int dialog_inventory = 2131492972;
        public static int dialog_multi_inventory = 2131492982;
        public static int fragment_goods = 2131493028;
        public static int item_goods = 2131493058;
        public static int item_goods_type = 2131493060;
        public static int item_inventory = 2131493064;
        public static int item_secondary_goods_type = 2131493103;
        public static int item_test = 2131493124;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558420;
        public static int ic_launcher_round = 2131558421;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131755201;
        public static int goods_dish_variety = 2131755539;
        public static int goods_ensure_halt_sales = 2131755540;
        public static int goods_ensure_relist = 2131755541;
        public static int goods_ensure_remove_shelves = 2131755542;
        public static int goods_ensure_resale = 2131755543;
        public static int goods_inventory_quantity = 2131755544;
        public static int goods_inventory_set = 2131755545;
        public static int goods_listing = 2131755546;
        public static int goods_multi_no_change = 2131755547;
        public static int goods_on_sale = 2131755548;
        public static int goods_remove_shelves = 2131755549;
        public static int goods_search_goods_name = 2131755550;
        public static int goods_search_table_number = 2131755551;
        public static int goods_sell_out = 2131755552;
        public static int goods_set_inventory = 2131755553;
        public static int goods_specialation_off_shelve = 2131755554;
        public static int goods_status_halt_sale = 2131755555;
        public static int goods_status_recovery = 2131755556;
        public static int goods_without_shelve_limit = 2131755557;
    }
}
