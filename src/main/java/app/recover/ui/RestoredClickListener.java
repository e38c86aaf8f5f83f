/*
 * On click, makes sure the restored-files directory exists and then asks MainActivity to open the
 * restored view for the held activity.
 */
package app.recover.ui;

import android.view.View;

import app.recover.core.storage.StoragePaths;

import com.zendanex.photorecover.Activities.MainActivity;

import java.io.File;

public class RestoredClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RestoredClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        File dummy = new File(StoragePaths.restoredPath);
        // The directory is created first, so the screen that opens never points at a missing
        // folder.
        if(!dummy.exists()) dummy.mkdirs();
        MainActivity.openRestored(activity);
    }
}
