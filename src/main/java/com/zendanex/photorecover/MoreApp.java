/*
 * Backs a screen of link buttons. Each public handler takes the clicked View, which is the form
 * that layout onClick attributes need. Each handler fires an ACTION_VIEW intent for a fixed page
 * and shows a toast whose view is a styled Button. onCreate only applies the k24 font to eight
 * buttons from the start layout, and the action bar's home item acts as back. The handlers share
 * no state; each one loads its typeface from assets again on every call.
 */
package com.zendanex.photorecover;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MoreApp extends AppCompatActivity {

    /**
     * The intent is limited to the Chrome package, so startActivity throws
     * ActivityNotFoundException when Chrome is missing. In that case the toast below is never
     * shown.
     */
    public void website(View view) {

        Intent website = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps-portal.example"));
        website.setPackage("com.android.chrome");
        startActivity(website);
        // A Toast built with new Toast has no view of its own, so setView must be called before
        // show. Here the view is a Button with white background, red 20sp text, the kani font and
        // 10px padding, centred on screen.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);

        Button view1 = new Button(MoreApp.this);
        view1.setBackgroundColor(Color.WHITE);
        view1.setTextColor(Color.RED);
        view1.setTextSize(20);
        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/kani.ttf");
        view1.setTypeface(tf);
        view1.setPadding(10, 10, 10, 10);
        view1.setText("زۆرترین زانیاری وەربگرە لە ڕێگای ئەم سایتەوە");
        toast.setView(view1);
        toast.show();

    }

    /**
     * Same pattern as website, limited to the Telegram app package. Without that app,
     * startActivity throws before the toast is built.
     */
    public void telegram(View view) {

        Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/samplepage"));
        telegram.setPackage("org.telegram.messenger");
        startActivity(telegram);

        Toast toast = new Toast(getApplicationContext());

        toast.setGravity(Gravity.CENTER, 0, 0);

        Button view1 = new Button(MoreApp.this);

        view1.setBackgroundColor(Color.WHITE);
        view1.setTextColor(Color.RED);

        view1.setTextSize(20);

        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/kani.ttf");
        view1.setTypeface(tf);

        view1.setPadding(10, 10, 10, 10);
        view1.setText("جۆینی کەناڵەکەمان بکەن لە تەلەگرام");
        toast.setView(view1);
        toast.show();
    }

    /**
     * Same pattern as website, limited to the YouTube app package, so it throws when that app is
     * absent.
     */
    public void youtube(View view) {

        Intent youtube = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/channel/UCsampleChannel000000000"));
        youtube.setPackage("com.google.android.youtube");
        startActivity(youtube);

        Toast toast = new Toast(getApplicationContext());

        toast.setGravity(Gravity.CENTER, 0, 0);

        Button view1 = new Button(MoreApp.this);

        view1.setBackgroundColor(Color.WHITE);
        view1.setTextColor(Color.RED);

        view1.setTextSize(20);

        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/kani.ttf");
        view1.setTypeface(tf);

        view1.setPadding(10, 10, 10, 10);
        view1.setText("تکایە سەبسکرایبی کەناڵەکەمان بکەن لە یووتووب");
        toast.setView(view1);
        toast.show();

    }

    /**
     * Same pattern as website: a second Chrome-only link with its own toast text.
     */
    public void archive(View view) {

        Intent archive = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.apps-portal.example/p/apps.html?m=1"));
        archive.setPackage("com.android.chrome");
        startActivity(archive);


        Toast toast = new Toast(getApplicationContext());

        toast.setGravity(Gravity.CENTER, 0, 0);

        Button view1 = new Button(MoreApp.this);

        view1.setBackgroundColor(Color.WHITE);
        view1.setTextColor(Color.RED);

        view1.setTextSize(20);

        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/kani.ttf");
        view1.setTypeface(tf);

        view1.setPadding(10, 10, 10, 10);
        view1.setText("بەرنامەی زیاتر دابەزێنن بۆ موبایلەکانتان");
        toast.setView(view1);
        toast.show();

    }

    public void facebook(View view) {
        // The handler acts only when the clicked view is R.id.facebook; any other id does nothing.
        switch(view.getId()) {
            case R.id.facebook :
                try {
                Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                startActivity(facebook);

                    Toast toast = new Toast(getApplicationContext());

                    toast.setGravity(Gravity.CENTER, 0, 0);

                    Button view1 = new Button(MoreApp.this);

                    view1.setBackgroundColor(Color.WHITE);
                    view1.setTextColor(Color.BLUE);

                    view1.setTextSize(20);

                    Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/kani.ttf");
                    view1.setTypeface(tf);

                    view1.setPadding(10, 10, 10, 10);
                    view1.setText("تکایە لایکی پەیجەکەمان بکەن بۆ ئاگادار بوون لە نوێترین زانیاری");
                    toast.setView(view1);
                    toast.show();
                } catch(Exception e) {
                    Intent facebook1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/samplepage.net"));
                    startActivity(facebook1);
                }
                break;}
    }

    public void more(View view) {
        switch(view.getId()) {
            case R.id.more :
                // No package is set, so the system picks any app able to view the Play Store URL.
                // The plain toast is shown before the launch.
                Intent store = new Intent(Intent.ACTION_VIEW);
                store.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Page"));
                Toast.makeText(MoreApp.this, "More App", Toast.LENGTH_SHORT).show();
                startActivity(store);


                break;}
    }

    public void pstore(View view) {
        switch(view.getId()) {
            // This opens the same developer URL as more, but the custom blue toast is built and
            // shown before startActivity instead of after.
            case R.id.pstore :
                Intent store = new Intent(Intent.ACTION_VIEW);
                store.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Page"));

                Toast toast = new Toast(getApplicationContext());

                toast.setGravity(Gravity.CENTER, 0, 0);

                Button view1 = new Button(MoreApp.this);

                view1.setBackgroundColor(Color.WHITE);
                view1.setTextColor(Color.BLUE);

                view1.setTextSize(20);

                Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/kani.ttf");
                view1.setTypeface(tf);

                view1.setPadding(10, 10, 10, 10);
                view1.setText("باشترین بەرنامە کوردیەکان دابگرە بۆ موبایلەکەت");
                toast.setView(view1);
                toast.show();

                startActivity(store);
                break;}

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // findViewById returns null for any id that is absent from the start layout, which would
        // make the setTypeface calls below throw.
        Button button = (Button) findViewById(R.id.pzishk);
        Button button1 = (Button) findViewById(R.id.xaw);
        Button button2 = (Button) findViewById(R.id.eng);
        Button button3 = (Button) findViewById(R.id.nawxo);
        Button button4 = (Button) findViewById(R.id.archive);
        Button button5 = (Button) findViewById(R.id.more);
        Button button6 = (Button) findViewById(R.id.warzsh);
        Button button7 = (Button) findViewById(R.id.term);
        // A single Typeface instance is loaded once and shared by all eight buttons.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/k24.ttf");
        button.setTypeface(tf);
        button1.setTypeface(tf);
        button2.setTypeface(tf);
        button3.setTypeface(tf);
        button4.setTypeface(tf);
        button5.setTypeface(tf);
        button6.setTypeface(tf);
        button7.setTypeface(tf);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the action bar's up button, handled here as a back press; every
            // other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
