package com.selvero.xyxpos.router;

public final class R {
    private R() {}
    public static final class string {
        /**
         * navigate Log
         */
        public static int jumpWithOptions_Log = 2131755627;

        private string() {
        }
    }
}
