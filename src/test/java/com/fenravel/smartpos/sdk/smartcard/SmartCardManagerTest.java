/*
 * Checks the smart-card manager's lifecycle under Robolectric. A card reader is registered with
 * the shadow UsbManager, then init, slot selection, power-on and APDU exchange are driven and
 * their SmartPosException error codes compared. The reader built here holds no card, so calls that
 * reach it fail with SCR_ERR_CODE_NO_CARD. tearDown deinitialises after every test. The first test
 * also checks init without a reader and the calls made after deinit.
 */
package com.fenravel.smartpos.sdk.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.fenravel.smartpos.sdk.SmartPosException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The smart-card reader SDK drives a USB card reader (the reader stand-in answers: no card). */
@RunWith(RobolectricTestRunner.class)
public class SmartCardManagerTest {
    /**
     * JUnit creates a fresh instance, and so a fresh manager, for each test method.
     */
    private final SmartCardManager manager = new SmartCardManager();

    @After
    public void tearDown() {
        // Runs after each test, even one that failed part way, leaving the manager deinitialised.
        manager.deinit();
    }

    @Test
    public void theUsbReaderIsOpenedAndTellsThatNoCardIsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // No reader plugged in: init fails.
        assertEquals(SmartCardManager.SCR_ERR_INIT, assertThrows(SmartPosException.class, () -> manager.init(app)).getErrorCode());

        // The true argument grants the app USB permission for the device.
        shadowOf(usb).addOrUpdateUsbDevice(reader(0x9522), true);
        // Readers 0x9522, 0x9525 and 0x9526 are of the second kind.
        assertEquals(2, manager.init(app));
        // A second init without deinit in between is refused.
        assertEquals(SmartCardManager.SCR_ERR_ALREADY_INIT,
                assertThrows(SmartPosException.class, () -> manager.init(app)).getErrorCode());
        manager.selectSlot(0);
        // Slot 0 is accepted, while slot 2 is refused as a bad parameter.
        assertEquals(SmartCardManager.SCR_ERR_PARAM, assertThrows(SmartPosException.class, () -> manager.selectSlot(2)).getErrorCode());
        assertEquals(SmartCardManager.SCR_ERR_CODE_NO_CARD, assertThrows(SmartPosException.class, manager::powerOn).getErrorCode());
        // A bare four-byte command header with no data. Without a card it fails with the same code
        // as powerOn.
        assertEquals(SmartCardManager.SCR_ERR_CODE_NO_CARD,
                assertThrows(SmartPosException.class, () -> manager.sendAPDU(new byte[]{0x00, (byte) 0xA4, 0x04, 0x00})).getErrorCode());

        manager.deinit();
        // After deinit the manager rejects card calls as not initialised.
        assertEquals(SmartCardManager.SCR_ERR_NO_INIT, assertThrows(SmartPosException.class, manager::powerOn).getErrorCode());
    }

    @Test
    public void aRefusedSecondInitInAnotherModeKeepsTheModeInUse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader(0x9522), true);
        manager.init(app);
        // Init with the SCR_MODE_AT24C mode while already initialised is refused like a plain
        // second init.
        assertEquals(SmartCardManager.SCR_ERR_ALREADY_INIT,
                assertThrows(SmartPosException.class, () -> manager.init(app, SmartCardManager.SCR_MODE_AT24C)).getErrorCode());
        // The first init's mode still holds: the slot opens and a command reaches the card reader.
        manager.selectSlot(0);
        assertEquals(SmartCardManager.SCR_ERR_CODE_NO_CARD,
                assertThrows(SmartPosException.class, () -> manager.sendAPDU(new byte[]{0x00, (byte) 0xA4, 0x04, 0x00})).getErrorCode());
    }

    /** An Alcor CCID card reader as it enumerates (vendor 0x058F). */
    private static UsbDevice reader(int productId) {
        // Smart-card class interface with bulk endpoints 0x02 and 0x82. Bit 7 of the address marks
        // 0x82 as IN, as USB defines.
        UsbInterface ccid = new UsbInterface(0, 0, "CCID", UsbConstants.USB_CLASS_CSCID, 0, 0);
        ccid.setEndpoints(new Parcelable[]{new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "reader", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{ccid});
        // The product id argument sets which reader model the manager sees. The serial reader
        // returns the same serial the builder sets.
        return new UsbDevice.Builder("/dev/bus/usb/001/003", 0x058F, productId, 0, 0, 0, "Alcor", "Card reader", "1.0",
                new UsbConfiguration[]{configuration}, "R1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "R1";
                    }
                });
    }
}
