package app.recover.core.config;

import android.Manifest;

/**
 * Tests refer to these entries by index, so keep this order.
 */
public class Permissions {
    // Reading the storage for the scan and writing the restored copies.
    public static final String[] REQUIRED = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES
    };
}
