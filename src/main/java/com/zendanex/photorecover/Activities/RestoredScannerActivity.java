/*
 * Scans for already restored files, shows them in a selectable grid, and lets the user delete the
 * selected ones. onCreate starts a pulsing scan animation and a ScanFilesTask with the argument
 * "restored", handing it RestoredHandler. The handler receives message codes on the main thread
 * and updates foundFiles, the grid adapter, the count label and the animation. Deleting runs from
 * the toolbar menu through a confirmation dialog, removes each selected file from storage, then
 * restarts the activity so a fresh scan rebuilds the list.
 */
package com.zendanex.photorecover.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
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
import com.core.app.adapters.RestoredItemsAdapter;
import com.core.app.tasks.ScanFilesTask;
import com.core.app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class RestoredScannerActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity and is reassigned by each
     * onCreate.
     */
    public static Toolbar toolbar;
    public RestoredHandler scanHandler;
    public ImageView scanAnimView;
    public TextView itemsCountView;
    public GridView galleryView;
    public RestoredItemsAdapter itemsAdapter;
    /**
     * Handed to the adapter at creation, then cleared and refilled in place by the handler rather
     * than reassigned.
     */
    public ArrayList<MediaItem> foundFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Created on the thread running onCreate, the main thread, so messages the scan task posts
        // here are handled where views may be changed.
        scanHandler = new RestoredHandler();
        galleryView = (GridView) findViewById(R.id.gvGallery);
        itemsAdapter = new RestoredItemsAdapter(this, foundFiles);
        galleryView.setAdapter(itemsAdapter);
        itemsCountView = (TextView)findViewById(R.id.tvItems);
        scanAnimView = (ImageView) findViewById(R.id.iv_start_scan_anim);
        Animation b = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        scanAnimView.startAnimation(b);
        new ScanFilesTask(RestoredScannerActivity.this, scanHandler).execute("restored");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.action_delete) {
            final AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(this);
            // The builder's shared parameter object is filled field by field; the title and both
            // buttons all go into P.
            alertDialogBuilder.P.mTitle = "Delete selected items?";
            alertDialogBuilder.P.mNegativeButtonText = "No";
            // Choosing No only closes the dialog; nothing is deleted.
            alertDialogBuilder.P.mNegativeButtonListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {

                        }
                    };
            alertDialogBuilder.P.mPositiveButtonText = "Yes";
            alertDialogBuilder.P.mPositiveButtonListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {

                            deleteFiles();

                        }
                    };
            alertDialogBuilder.create();
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Works on whatever the adapter reports as selected; with nothing selected the loop does
     * nothing, but the activity still restarts.
     */
    private void deleteFiles(){
        ArrayList<MediaItem> filesToDelete = itemsAdapter.getSelectedItems();
        for (int i=0; i<filesToDelete.size();i++){
            File file = new File(filesToDelete.get(i).path);
            // Only a file that was actually removed is announced to the media scanner, so the
            // system media index drops its entry; a failed delete is passed over without notice.
            if(file.delete()) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file));
                sendBroadcast(intent);
            }
        }
        // restart the activity so the list is rescanned
        Intent intent = getIntent();
        // The intent is read before finish, then the same intent starts a new instance whose
        // onCreate runs a fresh restored scan.
        finish();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.delete_menu, menu);
        return true;
    }

    public class RestoredHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // scan finished, msg.obj holds the found files
                case 1000:
                    // Fades the scan image from fully opaque to transparent over 500 ms;
                    // setFillAfter keeps it transparent at the end, and the listener then removes
                    // it from layout.
                    Animation b = new AlphaAnimation(1.0f, 0.0f);
                    b.setDuration(500);
                    b.setFillAfter(true);
                    b.setAnimationListener(new RestoredAnimationEndListener());
                    foundFiles.clear();
                    foundFiles.addAll((ArrayList<MediaItem>) msg.obj);
                    itemsAdapter.notifyDataSetChanged();
                    itemsCountView.setVisibility(View.GONE);
                    scanAnimView.clearAnimation();
                    scanAnimView.startAnimation(b);
                    break;
                // Only redraws the grid from its current data; the list itself is left as is.
                case 2000:
                    itemsAdapter.notifyDataSetChanged();
                    break;
                // progress, msg.obj holds the count so far
                case 3000:
                    // For an obj of 42 the label reads "42 files found".
                    itemsCountView.setText(msg.obj.toString() + " files found");
                    break;
            }
        }

        public class RestoredAnimationEndListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so the image no longer takes space in the layout.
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
