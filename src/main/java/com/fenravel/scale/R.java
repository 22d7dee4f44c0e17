package com.fenravel.scale;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int module_scale = 0x7f100322;
    }
}
