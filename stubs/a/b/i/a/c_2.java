package a.b.i.a;

import a.b.i.e.a.d;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle (shipped obfuscated as a.b.i.a.c_2),
 * which no registry serves. The toolbar's navigation button opens and closes the start drawer,
 * and its icon and description follow the drawer's state.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate a_5;
    public final DrawerLayout b;
    public final d c;
    public boolean e = true;
    public final int f;
    public final int g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        a_5 = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        c = new d((int) (24 * activity.getResources().getDisplayMetrics().density), Color.WHITE);
        f = openDescription;
        g = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.d(GravityCompat.START)) {
                    b.a(GravityCompat.START);
                } else {
                    b.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /** Sets the icon's position between the menu icon (0) and the arrow (1). */
    public void a(float position) {
        c.a(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1.0F);
        if (e) a_5.a(c, g);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0.0F);
        if (e) a_5.a(c, f);
    }

    /** Shows the toggle's icon as the toolbar's navigation button. */
    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Sets the navigation icon and its content description. */
        public void a(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }

        /** Whether the navigation button can be seen. */
        public boolean b() {
            return toolbar.getVisibility() == View.VISIBLE;
        }
    }
}
