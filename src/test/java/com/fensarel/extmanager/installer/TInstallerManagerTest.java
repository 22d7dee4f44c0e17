/*
 * Checks TInstallerManager.installSilentApp with three files: a valid zip archive, a three-byte
 * non-archive and a path that is never created. Only the first is expected to give true.
 */
package com.fensarel.extmanager.installer;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The silent installer client hands a package file to the vendor service and reports its answer. */
@RunWith(RobolectricTestRunner.class)
public class TInstallerManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anApkIsAcceptedWhileAMissingOrBrokenFileIsRefused() throws Exception {
        File apk = folder.newFile("update.apk");
        // Two entries of three bytes each make a readable zip archive, which is the container
        // format of an APK.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : new String[]{"AndroidManifest.xml", "classes.dex"}) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(new byte[]{1, 2, 3});
                zip.closeEntry();
            }
        }
        File broken = folder.newFile("broken.apk");
        // Three bytes that do not form a zip archive.
        Files.write(broken.toPath(), new byte[]{'n', 'o', 't'});
        List<Boolean> results = new ArrayList<>();

        TInstallerManager installer = TInstallerManager.getInstance();
        installer.installSilentApp(apk.getPath(), results::add);
        installer.installSilentApp(broken.getPath(), results::add);
        // Names a file in the temporary folder that is never created.
        installer.installSilentApp(new File(folder.getRoot(), "gone.apk").getPath(), results::add);

        // Checked right after the calls, so each callback must have run by then, in call order.
        assertEquals(List.of(true, false, false), results);
    }
}
