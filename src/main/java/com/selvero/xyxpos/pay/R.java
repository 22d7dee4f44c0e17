package com.selvero.xyxpos.pay;

public final class R {
    private R() {}

    public static final class string {

        private string() {}

        public static int module_pay = 2131755808;
    }
}
