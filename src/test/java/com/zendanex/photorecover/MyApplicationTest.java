package com.zendanex.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import c.f.v1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startRegistersWithThePushServiceUsingTheManifestIds() {
        assertSame(RuntimeEnvironment.getApplication(), v1.context);
        assertEquals("123456789012", v1.senderId);
        assertEquals("photo-recover-app", v1.appId);
        assertEquals(v1.s.Notification, v1.G.j);
    }
}
