package com.selvero.xyxpos.player;

public final class R {
    private R() {}
}
