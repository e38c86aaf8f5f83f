/*
 * Test helpers shared by the activity tests. They provide an empty external storage rooted at the
 * restored folder's parent, files with known content, and activities started with their posted
 * work already run.
 */
package com.zendanex.photorecover.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.recover.core.storage.StoragePaths;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Files on the test device's external storage, and screens whose scans run to the end. */
final class Storage {
    static final File RESTORED = new File(StoragePaths.restoredPath);

    /** Makes the restored folder's parent the external storage, empty, and runs tasks in place. */
    static File prepare() {
        File root = RESTORED.getParentFile();
        // External storage is set to the restored folder's parent, so restoredPath lies directly
        // inside the tree the full scan walks.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        delete(root);
        root.mkdirs();
        // Each AsyncTask's background work runs on the calling thread, so a scan or restore
        // finishes inside execute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return root;
    }

    static File write(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        // The content differs for each name, so a copy can be matched to its source byte for byte.
        Files.write(file.toPath(), ("bytes of " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
