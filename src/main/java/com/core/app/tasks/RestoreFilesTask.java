/*
 * Runs on a background thread, copying each item's file byte for byte into the restored folder
 * under its own file name. After each successful copy it asks the media scanner to index that
 * copy. Once the loop ends, the handler gets message 2000 on the main thread.
 */
package com.core.app.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import app.recover.core.storage.StoragePaths;

import com.core.app.model.MediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies the selected photos into the restored folder in the background, tells the media scanner
 * about each copy, then posts 2000.
 */
public class RestoreFilesTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final ArrayList<MediaItem> items;
    public final Handler handler;

    public RestoreFilesTask(Context context, ArrayList<MediaItem> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Void... unused) {
        File folder = new File(StoragePaths.restoredPath);
        // If the folder cannot be made, opening each copy below fails and is logged.
        if (!folder.exists()) folder.mkdirs();
        for (MediaItem item : items) {
            File source = new File(item.path);
            File copy = new File(folder, source.getName());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read reports end of file.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                Log.e("RestoreFilesTask", "Could not restore " + item.path, e);
                // A failed item is logged and skipped, with no scanner broadcast. The remaining
                // items are still copied, and 2000 is posted either way.
                continue;
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(copy)));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        handler.sendEmptyMessage(2000);
    }
}
