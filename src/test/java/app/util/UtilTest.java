/*
 * Robolectric tests that pin down Util's helpers: hex formatting of bytes, bitmap byte size per
 * config, the dimension check and key equality.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void bytesToHexWritesTwoDigitsPerByte() {
        byte[] bytes = new byte[32];
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            // i*8-128 runs from -128 to 120 in steps of 8, covering negative and positive bytes.
            // Masking with 0xff gives the unsigned value the hex should show, so -128 becomes 80.
            bytes[i] = (byte) (i * 8 - 128);
            expected.append(String.format("%02x", i * 8 - 128 & 0xff));
        }
        assertEquals(expected.toString(), Util.bytesToHex(bytes));
    }

    @Test
    public void bitmapByteSizeFollowsTheConfig() {
        // Each case is 100 pixels times the config's bytes per pixel: 1, 2, 2, 8 and 4, with a
        // null config counted as 4.
        assertEquals(100, Util.getBitmapByteSize(10, 10, Bitmap.Config.ALPHA_8));
        assertEquals(200, Util.getBitmapByteSize(10, 10, Bitmap.Config.RGB_565));
        assertEquals(200, Util.getBitmapByteSize(10, 10, Bitmap.Config.ARGB_4444));
        assertEquals(800, Util.getBitmapByteSize(10, 10, Bitmap.Config.RGBA_F16));
        assertEquals(400, Util.getBitmapByteSize(10, 10, Bitmap.Config.ARGB_8888));
        assertEquals(400, Util.getBitmapByteSize(10, 10, null));
    }

    @Test
    public void dimensionsArePositiveOrTheOriginalSizeMark() {
        // Integer.MIN_VALUE passes as the original-size mark, alone or beside a positive value;
        // zero and negatives fail.
        assertTrue(Util.areDimensionsValid(Integer.MIN_VALUE, Integer.MIN_VALUE));
        assertTrue(Util.areDimensionsValid(1, Integer.MIN_VALUE));
        assertFalse(Util.areDimensionsValid(0, 5));
        assertFalse(Util.areDimensionsValid(5, -1));
    }

    @Test
    public void keysAreComparedThroughTheirEquivalence() {
        // The lambda implements Model's one method and accepts only that name, so equality is
        // decided by it. Two nulls count as equal, but null against a key does not.
        Model key = other -> "photo.jpg".equals(other);
        assertTrue(Util.areKeysEqual(key, "photo.jpg"));
        assertFalse(Util.areKeysEqual(key, "other.jpg"));
        assertTrue(Util.areKeysEqual("a", "a"));
        assertTrue(Util.areKeysEqual(null, null));
        assertFalse(Util.areKeysEqual(null, key));
    }
}
