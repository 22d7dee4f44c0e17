// Stand-in for the card-reader SDK's reader set-up step (the vendor library cannot be had):
// succeeds when a reader is attached.
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class CardInitializer {
    private final HardwareInterface device;

    public CardInitializer(HardwareInterface device) {
        this.device = device;
    }

    /** 0 when the reader is attached, 9 (not initialized) otherwise. */
    public int init() {
        return device != null && device.IsDevSet() ? 0 : 9;
    }
}
