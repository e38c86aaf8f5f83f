/*
 * Builds storage with a photo in DCIM, an upper-case-extension photo in a hidden folder, one photo
 * in the restored folder and a text file. The test checks that the scanner lists only the first
 * two, and that restore copies the selected photos byte for byte, clears the selection and sends
 * one media scan per copy.
 */
package com.zendanex.photorecover.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.core.app.model.MediaItem;
import com.zendanex.photorecover.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** The scanner sits behind the activation check, so it is started directly. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    private File photo;
    private File hiddenPhoto;
    private ScannerActivity scanner;

    @Before
    public void makeFilesAndScan() throws Exception {
        File root = Storage.prepare();
        photo = Storage.write(new File(root, "DCIM"), "a.jpg");
        // The .PNG name and the dot folder show that neither case nor a hidden folder excludes a
        // photo.
        hiddenPhoto = Storage.write(new File(root, ".thumbnails"), "b.PNG");
        Storage.write(Storage.RESTORED, "c.jpg");
        // A non-photo name that must not be listed.
        Storage.write(root, "notes.txt");
        scanner = Storage.start(ScannerActivity.class, new Intent());
    }

    private void restore() {
        shadowOf(scanner).clickMenuItem(R.id.action_restore);
        // The restore task runs inline under Storage.prepare, and idling delivers the messages it
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsExactlyThePhotosOutsideTheRestoredFolder() {
        Set<String> listed = new HashSet<>();
        for (MediaItem item : scanner.foundFiles) listed.add(item.path);
        assertEquals(Set.of(photo.getAbsolutePath(), hiddenPhoto.getAbsolutePath()), listed);
        assertEquals(2, scanner.galleryView.getChildCount());
        assertEquals("2 files found", scanner.itemsCountView.getText().toString());
    }

    @Test
    public void restoresTheTappedPhotosAndClearsTheSelection() throws Exception {
        scanner.galleryView.getChildAt(0).performClick();
        scanner.galleryView.getChildAt(1).performClick();
        assertEquals(2, scanner.itemsAdapter.getSelectedItems().size());

        restore();
        for (File original : new File[]{photo, hiddenPhoto}) {
            File copy = new File(Storage.RESTORED, original.getName());
            assertArrayEquals(Files.readAllBytes(original.toPath()), Files.readAllBytes(copy.toPath()));
        }
        assertTrue(scanner.itemsAdapter.getSelectedItems().isEmpty());
        // Counts the media-scanner broadcasts sent by the application, which should be one per
        // copy.
        long told = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())).count();
        assertEquals(2, told);
    }

    @Test
    public void restoreWithNothingSelectedCopiesNothing() {
        restore();
        // With nothing selected, the restored folder still holds only the file written during
        // setup.
        assertArrayEquals(new String[]{"c.jpg"}, Storage.RESTORED.list());
    }
}
