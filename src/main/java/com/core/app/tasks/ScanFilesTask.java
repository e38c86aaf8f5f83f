/*
 * Walks folders depth first on a background thread, collecting files whose lower-cased names end
 * in a photo extension. The first execute argument picks the root: "restored" scans only the
 * restored folder, and any other value scans external storage while skipping the restored folder
 * by absolute path. Message 3000 carries the running count as each photo is found, and 1000
 * carries the finished list from the main thread.
 */
package com.core.app.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import app.recover.core.storage.StoragePaths;

import com.core.app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Looks for photos in the background. "all" walks the whole external storage, hidden folders
 * included, and leaves the restored folder out; "restored" looks only in the restored folder.
 * Posts 3000 with the running count for each photo found, then 1000 with the list.
 */
public class ScanFilesTask extends AsyncTask<String, Void, ArrayList<MediaItem>> {
    public static final String[] PHOTO_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    public final Context context;
    public final Handler handler;

    public ScanFilesTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected ArrayList<MediaItem> doInBackground(String... type) {
        ArrayList<MediaItem> found = new ArrayList<>();
        File restored = new File(StoragePaths.restoredPath);
        if ("restored".equals(type[0])) {
            scan(restored, null, found);
        } else {
            scan(Environment.getExternalStorageDirectory(), restored, found);
        }
        return found;
    }

    private void scan(File folder, File skipped, ArrayList<MediaItem> found) {
        File[] files = folder.listFiles();
        // listFiles gives null for an unreadable folder, which counts as empty.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // With skipped null, every subfolder is entered. Otherwise only the folder whose
                // absolute path equals skipped's is passed over, along with its whole subtree.
                if (skipped == null || !file.getAbsolutePath().equals(skipped.getAbsolutePath())) {
                    scan(file, skipped, found);
                }
            } else if (isPhoto(file)) {
                found.add(new MediaItem(file.getAbsolutePath()));
                // Sent from the worker thread, with the count boxed as the message's obj rather
                // than arg1.
                handler.obtainMessage(3000, found.size()).sendToTarget();
            }
        }
    }

    private static boolean isPhoto(File file) {
        // The root locale keeps lower-casing independent of the device language, so b.PNG matches
        // .png.
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : PHOTO_EXTENSIONS) {
            if (name.endsWith(extension)) return true;
        }
        return false;
    }

    @Override
    protected void onPostExecute(ArrayList<MediaItem> found) {
        handler.obtainMessage(1000, found).sendToTarget();
    }
}
