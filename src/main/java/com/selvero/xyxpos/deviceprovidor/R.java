package com.selvero.xyxpos.deviceprovidor;

public final class R {
    private R() {
    }
}
