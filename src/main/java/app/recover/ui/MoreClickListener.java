/*
 * Opens the link held in the more_app_link string resource as a view intent, started from the held
 * activity, whenever the listened view is clicked.
 */
package app.recover.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendanex.photorecover.Activities.MainActivity;
import com.zendanex.photorecover.R;

public class MoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The link is read from resources on each click, not once at construction.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.more_app_link)));
        activity.startActivity(i);
    }
}
