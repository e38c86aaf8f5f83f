package app.recover.core.storage;

import android.os.Environment;

/**
 * The path is fixed when the class first loads, so a later change of the storage root does not
 * move it.
 */
public class StoragePaths {
    // The folder that restored photos are copied into.
    public static final String restoredPath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/RestoredPhotos";
}
