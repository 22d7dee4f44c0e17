package com.selvero.xyxpos.nfc;

public final class R {
    private R() {
    }

    public static final class string {
        public static int module_pay = 2131755808;

        private string() {
        }
    }
}
