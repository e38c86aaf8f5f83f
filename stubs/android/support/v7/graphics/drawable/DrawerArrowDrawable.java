package android.support.v7.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's DrawerArrowDrawable, kept with the rest of the library's
 * stand-ins: three bars (the menu icon) that fold into an arrow as the progress
 * goes from 0 to 1.
 */
public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    public float progress;

    public DrawerArrowDrawable(int size, int color) {
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the progress: 0 shows the menu icon, 1 the arrow. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float left = bounds.left + bounds.width() * 0.2f;
        float right = bounds.right - bounds.width() * 0.2f;
        float middle = bounds.exactCenterY();
        float gap = bounds.height() * 0.25f;
        float half = (right - left) / 2;
        paint.setStrokeWidth(bounds.height() / 10f);
        canvas.drawLine(left, middle, right, middle, paint);
        canvas.drawLine(left, middle - gap * (1 - progress), right - half * progress, middle - gap, paint);
        canvas.drawLine(left, middle + gap * (1 - progress), right - half * progress, middle + gap, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
