// Stand-in for the POS SDK's cash drawer (its native library cannot be had): the drawer hangs on
// the built-in printer, so a kick is the ESC/POS drawer pulse (ESC p m t1 t2) written to the
// built-in printer port through SerialPort. No port, no kick.
package com.fenravel.smartpos.sdk.cashdrawer;

import android.util.Log;

import com.fenravel.smartpos.sdk.serialport.SerialPort;

import java.io.File;
import java.io.IOException;

public class CashDrawer {
    private static final String TAG = "CashDrawer";
    private static final String PORT = "dev/printer";

    private CashDrawer() {
    }

    /** Kicks the drawer on connector pin 2. */
    public static boolean open() {
        return kick(0);
    }

    /** Kicks the drawer on connector pin 5, for drawers wired there. */
    public static boolean openEx() {
        return kick(1);
    }

    private static boolean kick(int pin) {
        SerialPort port = null;
        try {
            port = new SerialPort(new File(PORT), 115200, 8, 1, 'N', 'N');
            port.getOutputStream().write(new byte[]{0x1B, 0x70, (byte) pin, 0x19, (byte) 0xFA});
            port.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "drawer kick on pin " + (pin == 0 ? 2 : 5) + " failed: " + e.getMessage());
            return false;
        } finally {
            if (port != null) {
                port.close();
            }
        }
    }
}
