/*
 * Builds the home screen. It applies custom fonts to the title texts and the drawer menu, wires
 * the drawer toggle to the toolbar, attaches click listeners to the two cards and three floating
 * buttons, and on API 23 and above asks for the permissions in Permissions.REQUIRED. Drawer
 * selections go through onNavigationItemSelected, which opens the scanner and restored screens
 * only when all three permissions are granted and otherwise requests them again. Results return to
 * onRequestPermissionsResult under the same request code, where a partial grant leads to a toast
 * and, while the system still allows it, another request. The back key closes an open drawer
 * before it leaves the activity.
 */
package com.zendanex.photorecover.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.recover.ui.RateClickListener;
import app.recover.ui.MoreClickListener;
import app.recover.ui.RestoredClickListener;
import app.recover.ui.ScanClickListener;
import app.recover.ui.ShareClickListener;
import app.recover.core.config.Permissions;
import app.recover.core.storage.StoragePaths;
import app.recover.core.text.CustomTypefaceSpan;

import com.zendanex.photorecover.MoreApp;
import com.zendanex.photorecover.R;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code shared by every requestPermissions call in this class;
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public CardView cardViewScan;
    public CardView cardViewRestored;
    public FloatingActionButton flShare;
    public FloatingActionButton flMore;
    public FloatingActionButton flRate;

    // Opens the scanner screen
    public static void openScanner(MainActivity activity) {
        // Uses the passed activity as the context, so the caller needs no context of its own; the
        // intent carries no extras.
        activity.startActivity(new Intent(activity, ScannerActivity.class));
    }

    // Opens the restored files screen
    public static void openRestored(MainActivity activity) {
        activity.startActivity(new Intent(activity, RestoredScannerActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout direction and content view
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Right-to-left is forced on the decor view just above, so the whole window, drawer
        // included, is mirrored whatever the device locale.
        setContentView(R.layout.activity_main);

        // Initialize TextViews
        TextView tvTitleRestored = findViewById(R.id.tvTitleRestored);
        TextView tvTitleScan = findViewById(R.id.tvTitleScan);
        TextView str = findViewById(R.id.str);
        TextView textView2 = findViewById(R.id.textView2);
        TextView textView3 = findViewById(R.id.textView3);
        TextView textView5 = findViewById(R.id.textView5);

        // Set typefaces
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/k24.ttf");

        // Apply typefaces
        tvTitleRestored.setTypeface(typeface);
        // All six title views share one Typeface loaded once from fonts/k24.ttf; if the asset is
        // missing, createFromAsset throws and onCreate fails.
        tvTitleScan.setTypeface(typeface);
        str.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView5.setTypeface(typeface);

        // Initialize and set up Toolbar
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar, and the same toolbar is handed to the toggle
        // below, which places its drawer indicator there.
        setSupportActionBar(toolbar);

        // Set up drawer layout and toggle
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is added straight to the drawer's listener list, which is created first if
        // still null, so the toggle receives slide, open and close events.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);

        // Bring the toggle icon in line with the drawer state
        drawerToggle.setPosition(drawerToggle.mDrawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        if (drawerToggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = drawerToggle.mSlider;
            // The content description names the action the next tap performs: the close text while
            // the drawer is open, the open text otherwise.
            int description = drawerToggle.mDrawerLayout.isDrawerOpen(GravityCompat.START) ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
            // The warning is logged at most once per toggle, because the flag is set right after
            // it.
            if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.mWarnedForDisplayHomeAsUp = true;
            }
            drawerToggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, description);
        }

        // Set up NavigationView and apply custom font to menu items
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Sub-menu items are styled before their parent item, so group headers and their children
        // both get the font; items without a sub-menu are styled once.
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyMenuFont(subMenuItem);
                }
            }
            applyMenuFont(menuItem);
        }

        // Header view lookup; the result is not used
        navigationView.presenter.headerLayout.getChildAt(0);

        // Set up card views and buttons
        cardViewScan = findViewById(R.id.cvScan);
        cardViewRestored = findViewById(R.id.cvRestored);
        flShare = findViewById(R.id.fl_share);
        flRate = findViewById(R.id.fl_rate);
        flMore = findViewById(R.id.fl_more);

        // Set click listeners
        cardViewScan.setOnClickListener(new ScanClickListener(this));
        cardViewRestored.setOnClickListener(new RestoredClickListener(this));
        flShare.setOnClickListener(new ShareClickListener(this));
        flMore.setOnClickListener(new MoreClickListener(this));
        flRate.setOnClickListener(new RateClickListener(this));

        // Request permissions if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Indices 0 to 2 are read, so Permissions.REQUIRED must hold at least three entries; a
            // single missing grant is enough to request the whole array again.
            if (checkSelfPermission(Permissions.REQUIRED[0]) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Permissions.REQUIRED[1]) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Permissions.REQUIRED[2]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(Permissions.REQUIRED, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks
        int id = item.getItemId();

        // On API 23 and above the scanner opens only when all three permissions are granted;
        // otherwise they are requested, and the user must pick the item again after granting.
        if (id == R.id.nav_scan) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Permissions.REQUIRED[0]) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Permissions.REQUIRED[1]) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Permissions.REQUIRED[2]) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ScannerActivity.class));
                } else {
                    requestPermissions(Permissions.REQUIRED, PERMISSION_REQUEST_CODE);
                }
            }
        } else if (id == R.id.nav_restored) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Permissions.REQUIRED[0]) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Permissions.REQUIRED[1]) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Permissions.REQUIRED[2]) == PackageManager.PERMISSION_GRANTED) {
                    // The restored folder is created, with any missing parents, before its screen
                    // opens, so that screen starts with the directory in place.
                    File directory = new File(StoragePaths.restoredPath);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    startActivity(new Intent(this, RestoredScannerActivity.class));
                } else {
                    requestPermissions(Permissions.REQUIRED, PERMISSION_REQUEST_CODE);
                }
            }
        } else if (id == R.id.nav_contact_us) {
            startActivity(new Intent(this, MoreApp.class));
        } else if (id == R.id.nav_share) {
            // ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any sharing
            // app; the store link is built from this app's package name at run time.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application\n\n" +
                    "Recover Deleted Photos" + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            Intent linkShare = Intent.createChooser(shareIntent, "Share using");
            startActivity(linkShare);
        } else if (id == R.id.nav_rate) {
            // The market: scheme sends the user to an installed store app showing this package.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
            startActivity(rateIntent);
        } else if (id == R.id.home_page) {
            // A plain intent with no flags starts another instance of this activity on top of the
            // current one.
            Intent home = new Intent(this, MainActivity.class);
            startActivity(home);
        } else if (id == R.id.nav_more_apps) {
            // The target address comes from the more_app_link string resource.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.more_app_link)));
            startActivity(viewIntent);
        }

        // Close the drawer
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Wraps the item's whole title in a CustomTypefaceSpan using kani.ttf from the asset root, not
     * the fonts/ folder used in onCreate. The inclusive-inclusive flags make the span also cover
     * text added at either end. The typeface is loaded again on each call, so once per menu item.
     */
    public void applyMenuFont(MenuItem item) {
        // Apply custom font to menu items
        Typeface typeface = Typeface.createFromAsset(getAssets(), "kani.ttf");
        SpannableString spannableString = new SpannableString(item.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableString);
    }

    @Override
    public void onBackPressed() {
        // Handle back press to close drawer if open
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionsList, int[] grantResults) {
        // Handle permission request results
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // The other permissions are rechecked only when the first was granted. For example,
            // granting index 0 but denying index 2 shows the toast, and all three are requested
            // again if index 1 or 2 may still be asked for.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Permissions.REQUIRED[0]) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Permissions.REQUIRED[1]) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Permissions.REQUIRED[2]) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Permission must be required for this app", Toast.LENGTH_SHORT).show();
                        // Ask again only while a missing permission has not been denied for good
                        if (shouldShowRequestPermissionRationale(Permissions.REQUIRED[1]) ||
                                shouldShowRequestPermissionRationale(Permissions.REQUIRED[2])) {
                            requestPermissions(Permissions.REQUIRED, PERMISSION_REQUEST_CODE);
                        }
                    }
                }
            }
        }
        // Forwarded to the superclass in every case, so fragments hosted by this activity also
        // receive the result.
        super.onRequestPermissionsResult(requestCode, permissionsList, grantResults);
    }
}
