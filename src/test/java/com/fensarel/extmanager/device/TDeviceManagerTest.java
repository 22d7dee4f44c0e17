/*
 * Checks that TDeviceManager reads the serial number from the ro.serialno property and reports
 * screen changes to a listener registered by package name, until that listener is unregistered.
 */
package com.fensarel.extmanager.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

/** The device manager client reads the serial number and follows the screen through the vendor service. */
@RunWith(RobolectricTestRunner.class)
public class TDeviceManagerTest {

    @Test
    public void serialNumberAndScreenStatusComeFromTheDeviceService() {
        // Robolectric's system property is overridden, so the serial has a known value.
        ShadowSystemProperties.override("ro.serialno", "XYX0000TEST01");
        TDeviceManager device = TDeviceManager.getInstance();
        assertEquals("XYX0000TEST01", device.getSn());

        List<Boolean> heard = new ArrayList<>();
        // The screen is on before registering, so the first change the listener hears is to off.
        device.setScreenOn();
        device.registerScreenStatusChargeListener("com.selvero.xyxpos", heard::add);
        device.setScreenOff();
        assertFalse(device.getScreenStatus());
        device.setScreenOn();
        assertTrue(device.getScreenStatus());
        // Once unregistered, the app hears no more.
        device.unregisterScreenStatusChargeListener("com.selvero.xyxpos");
        device.setScreenOff();
        assertEquals(List.of(false, true), heard);
        // Leaves the screen on, as the test set it at the start.
        device.setScreenOn();
    }
}
