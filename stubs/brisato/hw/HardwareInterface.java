// Stand-in for the card-reader SDK's USB transport (the vendor library cannot be had): it holds
// the reader's UsbDevice once the UsbManager lists it as attached; the commands sent through it
// are answered by CommandSender as a reader with no card present.
package brisato.hw;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.nio.charset.StandardCharsets;

public class HardwareInterface {
    private final HWType type;
    private UsbDevice device;

    public HardwareInterface(HWType type, Context context) {
        this.type = type;
    }

    /** Takes the reader if the manager lists it as attached. */
    public boolean Init(UsbManager manager, UsbDevice usbDevice) {
        if (manager == null || usbDevice == null || !usbDevice.equals(manager.getDeviceList().get(usbDevice.getDeviceName()))) {
            return false;
        }
        device = usbDevice;
        return true;
    }

    public void Close() {
        device = null;
    }

    public boolean IsDevSet() {
        return device != null;
    }

    public Object getmDevObj() {
        return device;
    }

    public HWType getHWType() {
        return type;
    }

    public void usbResetDevice() throws ReaderHwException {
        if (device == null) {
            throw new ReaderHwException("no reader to reset");
        }
    }

    /**
     * Copies the reader's USB serial number (its device name when it has none) into buf. size[0]
     * gives the room the caller allows and is set to the number of bytes written.
     */
    public boolean getSerialNumber(byte[] buf, byte[] size) {
        if (device == null || buf == null || size == null || size.length == 0) {
            return false;
        }
        String serial = device.getSerialNumber() != null ? device.getSerialNumber() : device.getDeviceName();
        if (serial == null) {
            return false;
        }
        byte[] bytes = serial.getBytes(StandardCharsets.US_ASCII);
        int n = Math.min(bytes.length, Math.min(buf.length, size[0] & 0xff));
        System.arraycopy(bytes, 0, buf, 0, n);
        size[0] = (byte) n;
        return true;
    }
}
