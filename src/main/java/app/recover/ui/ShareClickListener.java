/*
 * Shares a plain-text recommendation of the app through a system chooser when the view is clicked;
 * the text ends with a store page link built from the running app's package name.
 */
package app.recover.ui;

import android.content.Intent;
import android.view.View;

import com.zendanex.photorecover.Activities.MainActivity;

public class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The package name comes from the application context, so the link follows the installed
        // app id; a test checks the text ends with details?id= and that package.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application\n\n" +
                "Recover Deleted Photos" + "\nhttps://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        // The chooser wraps the send intent, so a caller finds the send intent under EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }
}
