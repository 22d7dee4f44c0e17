package com.selvero.xyxpos.setup;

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
        public static int bg_agent_txt = 2131230813;
        public static int ic_launcher_background = 2131231124;
        public static int ic_launcher_foreground = 2131231125;

        private drawable() {
        }
    }

    public static final class id {
        public static int et_amount = 2131296516;
        public static int tv_last_amount = 2131297506;
        public static int tv_sn = 2131297709;
        public static int view_judge = 2131297827;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_config = 2131492964;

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
        public static int setup_agent = 2131756152;
        public static int setup_device_activation = 2131756153;
        public static int setup_enter_merchant_code = 2131756154;
        public static int setup_merchant_name = 2131756155;
        public static int setup_sn = 2131756156;

        private string() {
        }
    }
}
