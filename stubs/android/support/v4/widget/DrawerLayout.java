package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the support library's DrawerLayout, whose listener list the app fills directly
 * although the published library keeps it private. The child whose layout_gravity names a side
 * is that side's drawer: hidden when closed, shown over the content when open. Listeners in
 * mListeners hear when a drawer opens or closes.
 */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /** Whether the drawer on that side is open. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer on that side. */
    public void closeDrawer(int gravity) {
        show(gravity, false);
    }

    public void openDrawer(int gravity) {
        show(gravity, true);
    }

    private void show(int gravity, boolean open) {
        View drawer = findDrawer(gravity);
        // With no drawer on that side this does nothing, where the library's DrawerLayout throws
        // IllegalArgumentException.
        if (drawer == null || isDrawerOpen(gravity) == open) return;
        // No slide here, unlike the library.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (mListeners == null) return;
        for (DrawerListener listener : mListeners) {
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) return getChildAt(i);
        }
        return null;
    }
}
