/*
 * Checks the restored-photos screen on storage that holds three restored files. The screen must
 * list every file, and it deletes the selected photos only after the dialog's positive button. It
 * then finishes and starts itself again with the remaining list.
 */
package com.zendanex.photorecover.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.core.app.model.MediaItem;
import com.zendanex.photorecover.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/** The restored photos' screen sits behind the activation check, so it is started directly. */
@RunWith(RobolectricTestRunner.class)
public class RestoredScannerActivityTest {
    private RestoredScannerActivity screen;

    @Before
    public void makeRestoredPhotos() throws Exception {
        Storage.prepare();
        // Storage.prepare runs AsyncTasks inline, so the scan started by Storage.start has
        // finished when setup returns.
        for (String name : new String[]{"one.jpg", "two.jpg", "three.png"}) Storage.write(Storage.RESTORED, name);
        screen = Storage.start(RestoredScannerActivity.class, new Intent());
    }

    private AlertDialog askToDelete() {
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Names are sorted because the scan's order follows listFiles, which gives no set order.
     */
    private String[] listed(RestoredScannerActivity activity) {
        String[] names = new String[activity.foundFiles.size()];
        for (int i = 0; i < names.length; i++) names[i] = new File(activity.foundFiles.get(i).path).getName();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void listsEveryRestoredPhoto() {
        assertArrayEquals(new String[]{"one.jpg", "three.png", "two.jpg"}, listed(screen));
    }

    @Test
    public void deletesTheSelectedPhotosOnlyAfterYes() {
        // Clicking a cell toggles its item's selection. The first two items are then read back by
        // position to learn which files should go.
        screen.galleryView.getChildAt(0).performClick();
        screen.galleryView.getChildAt(1).performClick();
        File[] selected = new File[2];
        for (int i = 0; i < 2; i++) selected[i] = new File(((MediaItem) screen.itemsAdapter.getItem(i)).path);

        AlertDialog dialog = askToDelete();
        assertEquals("Delete selected items?", shadowOf(dialog).getTitle().toString());
        // The negative button must leave all three files in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, Storage.RESTORED.list().length);

        askToDelete().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted after the positive button before the files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(selected[0].exists() || selected[1].exists());
        assertEquals(1, Storage.RESTORED.list().length);

        assertTrue(screen.isFinishing());
        Intent again = shadowOf(screen).getNextStartedActivity();
        // The restart intent is replayed to a fresh screen, and its list must equal the single
        // remaining name.
        assertArrayEquals(Storage.RESTORED.list(), listed(Storage.start(RestoredScannerActivity.class, again)));
    }
}
