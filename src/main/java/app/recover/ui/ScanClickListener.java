/*
 * Forwards each click to MainActivity.openScanner with the held activity.
 */
package app.recover.ui;

import android.view.View;

import com.zendanex.photorecover.Activities.MainActivity;

public class ScanClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public ScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openScanner(activity);
    }
}
