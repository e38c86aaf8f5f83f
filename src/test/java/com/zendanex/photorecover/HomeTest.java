/*
 * Launches the start screen through StartApp and checks its two-entry list. Both rows must show
 * the same icon. The first entry opens MoreApp, and the second opens Web with a toast while no
 * matching activation code is stored.
 */
package com.zendanex.photorecover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Home home;
    private ListView list;

    @Before
    public void start() throws ClassNotFoundException {
        home = (Home) StartApp.launch();
        list = home.findViewById(R.id.l);
    }

    private String tapAndGetStarted(int position) {
        // Clicks by position, using the position as the id too, then returns the class of the
        // started activity.
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsBothEntriesWithTheirIcons() {
        assertEquals(Arrays.asList("پێشەکی", "چونەژوورەوە"), StartApp.texts(list));
        for (int i = 0; i < 2; i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.i);
            assertEquals(R.drawable.b, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void entryZeroOpensMoreApp() {
        assertEquals(MoreApp.class.getName(), tapAndGetStarted(0));
    }

    @Test
    public void entryOneWithoutAMatchingCodeToastsAndOpensWeb() {
        assertEquals(Web.class.getName(), tapAndGetStarted(1));
        assertEquals("پرۆگرامەکە چاڵاک نەکراوە", ShadowToast.getTextOfLatestToast());

        // Stored values that don't match must still lead to Web, with a second toast.
        home.getSharedPreferences("rp", 0).edit().putString("none", "Sara").putString("e", "abcdefgh1234").commit();
        assertEquals(Web.class.getName(), tapAndGetStarted(1));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
