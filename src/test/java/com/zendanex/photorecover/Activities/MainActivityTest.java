/*
 * Drives the dashboard activity under Robolectric. It covers the permission request made on start
 * and repeated while some permissions are missing, the intents started by the cards, buttons and
 * drawer items, the drawer's font and its opening and closing, and back handling. Started intents
 * are popped from the shadow activity's queue, and the main looper is idled so posted work runs
 * before assertions.
 */
package com.zendanex.photorecover.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.recover.core.config.Permissions;
import app.recover.core.storage.StoragePaths;
import app.recover.core.text.CustomTypefaceSpan;

import com.zendanex.photorecover.MoreApp;
import com.zendanex.photorecover.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The dashboard sits behind the activation check, so it is started directly. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PACKAGE = "com.zendanex.photorecover";
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadow = shadowOf(activity);
        // Idles the main looper so work posted during setup has run before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantAll() {
        // Grants every permission in Permissions.REQUIRED, so the permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.REQUIRED);
    }

    /**
     * Finds the drawer row whose item id matches by walking the adapter positions and clicks it.
     * Then it returns the next started activity, or null when the click started none.
     */
    private Intent tapDrawerItem(int id) {
        for (int position = 0; position < activity.navigationView.getCount(); position++) {
            if (activity.navigationView.getItemIdAtPosition(position) == id) {
                activity.navigationView.performItemClick(null, position, id);
            }
        }
        return shadow.getNextStartedActivity();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void asksForThePermissionsAndAgainWhileSomeAreMissing() {
        // The activity is expected to ask for all the required permissions once on start.
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertArrayEquals(Permissions.REQUIRED, first.requestedPermissions);

        // Only the first permission is granted, the third may show a rationale, and two results
        // are denied. The test expects the toast and a fresh request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.REQUIRED[0]);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Permissions.REQUIRED[2], true);
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(0, Permissions.REQUIRED, results);
        assertEquals("Permission must be required for this app", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest second = shadow.getLastRequestedPermission();
        assertNotSame(first, second);

        grantAll();
        // new int[3] is all zeros, which equals PERMISSION_GRANTED. With everything granted, the
        // result must cause no new request and no second toast.
        activity.onRequestPermissionsResult(0, Permissions.REQUIRED, new int[3]);
        assertSame(second, shadow.getLastRequestedPermission());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void doesNotAskAgainForAPermissionDeniedForGood() {
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // The third permission is denied with no rationale flag, as when the user refused for
        // good. The test expects the toast but the same earlier request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.REQUIRED[0], Permissions.REQUIRED[1]);
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(0, Permissions.REQUIRED, results);
        assertEquals("Permission must be required for this app", ShadowToast.getTextOfLatestToast());
        assertSame(first, shadow.getLastRequestedPermission());
    }

    @Test
    public void cardsOpenTheScannerAndTheRestoredScreen() {
        activity.cardViewScan.performClick();
        assertEquals(ScannerActivity.class.getName(), started(shadow.getNextStartedActivity()));

        // The restored folder is deleted first, so the test shows that opening the restored screen
        // creates it.
        File restored = new File(StoragePaths.restoredPath);
        restored.delete();
        activity.cardViewRestored.performClick();
        assertEquals(RestoredScannerActivity.class.getName(), started(shadow.getNextStartedActivity()));
        assertTrue(restored.isDirectory());
    }

    @Test
    public void shareRateAndMoreButtonsStartTheirIntents() {
        activity.flShare.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        // The share button starts a chooser, and the send intent it wraps sits in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));

        activity.flRate.performClick();
        // Rate opens the market scheme link for the package.
        assertEquals("market://details?id=" + PACKAGE, shadow.getNextStartedActivity().getDataString());

        activity.flMore.performClick();
        assertEquals(activity.getString(R.string.more_app_link), shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void scanAndRestoredItemsAskForThePermissionsWhileTheyAreMissing() {
        // Clears the queue, so a null from tapDrawerItem means the tap started nothing.
        shadow.clearNextStartedActivities();
        for (int id : new int[]{R.id.nav_scan, R.id.nav_restored}) {
            ShadowActivity.PermissionsRequest before = shadow.getLastRequestedPermission();
            assertNull(tapDrawerItem(id));
            // Each blocked tap is expected to make a new permission request.
            assertNotSame(before, shadow.getLastRequestedPermission());
        }
    }

    @Test
    public void drawerItemsRouteWhereTheCodeSays() {
        grantAll();
        // Each tap's intent is popped right after it, so each route is checked on its own.
        assertEquals(ScannerActivity.class.getName(), started(tapDrawerItem(R.id.nav_scan)));
        File restored = new File(StoragePaths.restoredPath);
        restored.delete();
        assertEquals(RestoredScannerActivity.class.getName(), started(tapDrawerItem(R.id.nav_restored)));
        assertTrue(restored.isDirectory());
        assertEquals(MoreApp.class.getName(), started(tapDrawerItem(R.id.nav_contact_us)));
        assertEquals(Intent.ACTION_CHOOSER, tapDrawerItem(R.id.nav_share).getAction());
        assertEquals("market://details?id=" + PACKAGE, tapDrawerItem(R.id.nav_rate).getDataString());
        assertEquals(MainActivity.class.getName(), started(tapDrawerItem(R.id.home_page)));
        assertEquals(activity.getString(R.string.more_app_link), tapDrawerItem(R.id.nav_more_apps).getDataString());
    }

    @Test
    public void theToggleOpensTheDrawerWithItsItemsInTheMenuFontAndAnItemTapClosesIt() {
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            // The drawer toggle is found as the toolbar's ImageButton child and clicked.
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) activity.toolbar.getChildAt(i).performClick();
        }
        // Runs the work the toggle posted before the drawer state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, activity.navigationView.getVisibility());

        TextView row = (TextView) activity.navigationView.getChildAt(0);
        assertEquals("Scan", row.getText().toString());
        // The Scan label carries one CustomTypefaceSpan over its four characters.
        assertEquals(1, ((Spanned) row.getText()).getSpans(0, 4, CustomTypefaceSpan.class).length);

        tapDrawerItem(R.id.nav_contact_us);
        // A tap on an item is expected to close the drawer and hide the navigation view.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(View.GONE, activity.navigationView.getVisibility());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        activity.drawerLayout.openDrawer(GravityCompat.START);
        // The first back closes the open drawer without finishing, and the second finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
