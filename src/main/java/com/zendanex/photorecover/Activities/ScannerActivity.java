/*
 * Scans storage for recoverable files, shows them in a selectable grid, and restores the items the
 * user picks. onCreate starts the scan animation and a ScanFilesTask with the argument "all"; the
 * restore menu item hands the adapter's selected items to a RestoreFilesTask. Both tasks report to
 * the same ScanHandler, which fills foundFiles when the scan ends, updates the running count, and
 * on code 2000 clears the selection marks.
 */
package com.zendanex.photorecover.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendanex.photorecover.R;
import com.core.app.adapters.ScanItemsAdapter;
import com.core.app.tasks.RestoreFilesTask;
import com.core.app.tasks.ScanFilesTask;
import com.core.app.model.MediaItem;

import java.util.ArrayList;

public class ScannerActivity extends AppCompatActivity {
    public static Toolbar toolbar;
    public ScanHandler scanHandler;
    public ImageView scanAnimView;
    public TextView itemsCountView;
    public GridView galleryView;
    public ScanItemsAdapter itemsAdapter;
    /**
     * Passed to the adapter once and refilled in place on scan completion rather than reassigned.
     */
    public ArrayList<MediaItem> foundFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Built on the main thread during onCreate, so both tasks' messages are handled where the
        // views can be updated.
        scanHandler = new ScanHandler();
        galleryView = (GridView) findViewById(R.id.gvGallery);
        itemsAdapter = new ScanItemsAdapter(this, foundFiles);
        galleryView.setAdapter(itemsAdapter);
        itemsCountView = (TextView)findViewById(R.id.tvItems);
        scanAnimView = (ImageView) findViewById(R.id.iv_start_scan_anim);
        Animation b = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        scanAnimView.startAnimation(b);
        new ScanFilesTask(ScannerActivity.this, scanHandler).execute("all");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.action_restore) {
            ArrayList<MediaItem> selected = itemsAdapter.getSelectedItems();
            // The same handler goes to the restore task as to the scan, so its messages arrive
            // through the same switch below.
            new RestoreFilesTask(ScannerActivity.this, selected, scanHandler).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.restore_menu, menu);
        return true;
    }

    public class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // scan finished, msg.obj holds the found files
                case 1000:
                    // Fades the scan image out over 500 ms and holds the transparent end state;
                    // the listener then takes it out of layout.
                    Animation b = new AlphaAnimation(1.0f, 0.0f);
                    b.setDuration(500);
                    b.setFillAfter(true);
                    b.setAnimationListener(new ScanAnimationEndListener());
                    // Clearing first means a repeated completion message replaces the grid
                    // contents instead of appending duplicates.
                    foundFiles.clear();
                    foundFiles.addAll((ArrayList<MediaItem>) msg.obj);
                    itemsAdapter.notifyDataSetChanged();
                    itemsCountView.setVisibility(View.GONE);
                    scanAnimView.clearAnimation();
                    scanAnimView.startAnimation(b);
                    break;
                // restore finished, clear the selection
                case 2000:
                    ScanItemsAdapter adapter = itemsAdapter;
                    // Unselects each marked item by walking the adapter's own items; a null list
                    // is skipped, and after the redraw the next restore starts from an empty
                    // selection.
                    if (adapter.items != null) {
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (adapter.items.get(i).selected) {
                                adapter.items.get(i).selected = false;
                            }
                        }
                    }
                    itemsAdapter.notifyDataSetChanged();
                    break;
                // progress, msg.obj holds the count so far
                case 3000:
                    // For an obj of 7 the label reads "7 files found"; the label is hidden once
                    // the scan completes.
                    itemsCountView.setText(msg.obj.toString() + " files found");
                    break;
            }
        }

        /**
         * Only the end event matters; start and repeat are left empty.
         */
        public class ScanAnimationEndListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(Animation animation) {
                scanAnimView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }
    }
}
