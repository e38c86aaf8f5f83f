package com.core.app.adapters;

import android.content.Context;

import com.core.app.model.MediaItem;

import java.util.ArrayList;

/**
 * The grid of restored photos: the same cells and selection as the scan's grid.
 */
public class RestoredItemsAdapter extends ScanItemsAdapter {

    /**
     * Adds no behaviour; cells, selection and getSelectedItems all come from ScanItemsAdapter.
     */
    public RestoredItemsAdapter(Context context, ArrayList<MediaItem> items) {
        super(context, items);
    }
}
