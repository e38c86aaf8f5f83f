/*
 * Stateless helpers for a Glide-style image loader: main-thread checks, null-aware equality and
 * hashing, size validation, hex encoding and bitmap byte counts. Each helper works alone.
 * bytesToHex alone shares state, a fixed buffer that it locks while it fills.
 */
package app.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class Util {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[8 * 8];

    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            // A call from any other thread fails here with an unchecked exception.
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static boolean areKeysEqual(Object first, Object second) {
        if (first == null) return second == null;
        // Model keys compare through isEquivalentTo, and other keys through equals. Two nulls are
        // equal.
        return first instanceof Model ? ((Model) first).isEquivalentTo(second) : first.equals(second);
    }

    public static boolean areObjectsEqual(Object constant, Object current) {
        return constant == null ? current == null : constant.equals(current);
    }

    // Integer.MIN_VALUE marks a dimension that keeps the original size.
    public static boolean areDimensionsValid(int width, int height) {
        // (100, 200) is valid, and so is (Integer.MIN_VALUE, 50). A zero or any other negative
        // value, as in (0, 50), is rejected.
        return (width > 0 || width == Integer.MIN_VALUE)
                && (height > 0 || height == Integer.MIN_VALUE);
    }

    public static <T> List<T> copyNonNull(Collection<T> collection) {
        List<T> result = new ArrayList<>(collection.size());
        for (T item : collection) {
            // Null items are dropped and the order of the others is kept. The input collection
            // itself must not be null.
            if (item != null) result.add(item);
        }
        return result;
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }

    public static int combineHash(Object objectHash, int prime) {
        // The hash is prime * 31 plus the object's hash, with 0 for null. For prime 17 and a null
        // object the result is 527.
        return prime * 31 + (objectHash == null ? 0 : objectHash.hashCode());
    }

    public static int floatHashCode(float value) {
        // The float's bit pattern is offset by 527, so 0.0f hashes to 527.
        return Float.floatToIntBits(value) + 17 * 31;
    }

    public static String bytesToHex(byte[] source) {
        // The shared 64-char buffer is locked so that concurrent calls don't interleave. It fits
        // 32 bytes exactly, and the string always has 64 characters. Longer input overruns the
        // buffer, and shorter input leaves characters from earlier calls at the end.
        synchronized (hexBuffer) {
            for (int i = 0; i < source.length; i++) {
                // Masking to 0-255 avoids sign extension, so byte -1 becomes 255 and encodes as
                // "ff".
                int byteValue = source[i] & 0xFF;
                hexBuffer[i * 2] = HEX_DIGITS[byteValue >>> 4];
                hexBuffer[i * 2 + 1] = HEX_DIGITS[byteValue & 0x0F];
            }
            return new String(hexBuffer);
        }
    }

    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        int pixelCount = width * height;
        // A null config counts as ARGB_8888. For example, 100x50 with RGB_565 gives 5000 pixels
        // times 2, which is 10000 bytes. The int product can overflow for very large sizes.
        switch (config != null ? config : Bitmap.Config.ARGB_8888) {
            case ALPHA_8:
                return pixelCount;
            case RGB_565:
            case ARGB_4444:
                return pixelCount * 2;
            case RGBA_F16:
                return pixelCount * 8;
            case ARGB_8888:
            default:
                return pixelCount * 4;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapAllocationSize(Bitmap bitmap) {
        // Recycled bitmaps are rejected first, before any size query runs.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // On KitKat and later the allocation count is used, which can exceed the visible
                // size. A NullPointerException here falls through to rows times height.
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException ignored) {
            }
        }
        // The fallback counts only height times row stride.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }
}
