package android.support.v7.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle, whose state the app reads and sets
 * directly although the published library keeps it private. The toolbar's navigation button
 * opens and closes the start drawer, and its icon and description follow the drawer's state.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    public boolean mDrawerIndicatorEnabled = true;
    public final int mOpenDrawerContentDescRes;
    public final int mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        mActivityImpl = new ToolbarDelegate(toolbar);
        mDrawerLayout = drawerLayout;
        // Fixed at 24dp and white here; the library's drawable takes its size and colour from the
        // theme.
        mSlider = new DrawerArrowDrawable((int) (24 * activity.getResources().getDisplayMetrics().density), Color.WHITE);
        mOpenDrawerContentDescRes = openDescription;
        mCloseDrawerContentDescRes = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles even when mDrawerIndicatorEnabled is false, where the library's toggle
                // leaves the drawer alone.
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /** Sets the icon's position between the menu icon (0) and the arrow (1). */
    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1.0F);
        if (mDrawerIndicatorEnabled) mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0.0F);
        if (mDrawerIndicatorEnabled) mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }

    /** Shows the toggle's icon as the toolbar's navigation button. */
    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Sets the navigation icon and its content description. */
        public void setActionBarUpIndicator(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }

        /** Whether the navigation button can be seen. */
        public boolean isNavigationVisible() {
            return toolbar.getVisibility() == View.VISIBLE;
        }
    }
}
