/*
 * Backs a photo grid from a MediaItem list that it holds by reference, not as a copy. getView
 * binds each cell's thumbnail and checkbox to its item, and a tap flips that item's selected flag
 * and asks the grid to rebind. getSelectedItems reads those same flags, so selection lives in the
 * items themselves. Item ids are just positions.
 */
package com.core.app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.core.app.model.MediaItem;
import com.zendanex.photorecover.R;

import java.util.ArrayList;

/**
 * Shows each photo as a grid cell with a small thumbnail and whether it is selected; a tap on a
 * cell toggles its selection.
 */
public class ScanItemsAdapter extends BaseAdapter {
    private static final int THUMBNAIL_SIZE = 200;
    public final Context context;
    public final ArrayList<MediaItem> items;

    public ScanItemsAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing cell is inflated; a recycled one is reused, and every bound field is
        // overwritten below so nothing from its previous item stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_media, parent, false);
        }
        final MediaItem item = items.get(position);
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.ivThumb);
        thumbnail.setImageBitmap(decodeThumbnail(item.path));
        ((CheckBox) convertView.findViewById(R.id.cbSelected)).setChecked(item.selected);
        // A new listener is set on each bind, so the captured item always matches the cell's
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.selected = !item.selected;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Returns a new list of the selected items in list order, or an empty list when none is
     * selected.
     */
    public ArrayList<MediaItem> getSelectedItems() {
        ArrayList<MediaItem> selected = new ArrayList<>();
        for (MediaItem item : items) {
            if (item.selected) selected.add(item);
        }
        return selected;
    }

    // Decodes the photo at a fraction of its size, so that a cell holds only a small bitmap.
    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while both halved dimensions stay at least THUMBNAIL_SIZE: a
        // 1600 by 1200 photo goes 1, 2, 4 and stops, because at 8 the height would be 150, so it
        // decodes at 400 by 300.
        while (options.outWidth / (options.inSampleSize * 2) >= THUMBNAIL_SIZE
                && options.outHeight / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
