package com.core.app.model;

/**
 * A photo file found by a scan, and whether the user has selected it.
 */
public class MediaItem {
    public String path;
    /**
     * Starts false, so a newly found photo is shown unselected.
     */
    public boolean selected;

    public MediaItem(String path) {
        this.path = path;
    }
}
