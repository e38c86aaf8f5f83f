package com.zendanex.photorecover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as the Android host: Robolectric creates the application
 * from the manifest, the device gets an ANDROID_ID, and the launcher activity that the package
 * manager names is started; its screen's texts are printed. Run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Gives the device its ANDROID_ID, as a device always has one. */
    public static void giveDeviceId() {
        Context context = RuntimeEnvironment.getApplication();
        // Must run before an activity starts; WebTest expects a fixed device code from this same
        // id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Starts the launcher activity and lets its screen lay out. */
    public static Activity launch() throws ClassNotFoundException {
        giveDeviceId();
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest names no launcher activity, and the next line then
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes its window
        // visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the work that startup posted to the main looper, so the texts read afterwards
        // include it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the shown views under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first, each parent before its children, children in their order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getSimpleName() + "; the screen shows:");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
