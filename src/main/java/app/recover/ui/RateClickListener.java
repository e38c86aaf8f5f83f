package app.recover.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendanex.photorecover.Activities.MainActivity;

public class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+activity.getApplicationContext().getPackageName()));
        activity.startActivity(i);
    }

}
