/*
 * Draws a rounded rectangle in one color that casts a blurred shadow through Paint.setShadowLayer.
 * setShadow stores color, blur radius, offsets and corner radii and sets up the paint.
 * onBoundsChange rebuilds a cached path inset from the bounds, and draw only fills that path.
 * Because setShadow does not rebuild the path, it must be called before the bounds are set, or the
 * inset keeps the old radius and offsets until the bounds change again.
 */
package com.dradafen.xgzh.xgzh.common.custom.R_custom.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

public class ShadowDrawable extends Drawable {
    private float shadowRadius;
    private int dx;
    private int dy;
    private int shadowColor;
    /**
     * Passed straight to Path.addRoundRect, which expects eight values: an x/y radius pair for
     * each corner.
     */
    private float[] corners;
    private Path path = new Path();
    private RectF rectF = new RectF();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public void setShadow(int shadowColor, float shadowRadius, int dx, int dy, float[] corners) {
        this.shadowColor = shadowColor;
        this.corners = corners;
        this.shadowRadius = shadowRadius;
        this.dx = dx;
        this.dy = dy;
        paint.setColor(shadowColor);
        paint.setShadowLayer(this.shadowRadius, dx, dy, shadowColor);
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getShadowDiameter() {
        return getShadowRadius() * 2.0f; // 直径
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Zero-size or inverted bounds leave the previous path in place instead of building one.
        if (bounds.right - bounds.left > 0 && bounds.bottom - bounds.top > 0) {
            updatePath(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void updatePath(Rect bounds) {
        if (bounds == null) bounds = getBounds();
        // Each side is moved in by radius + 1 + |offset| so the blur and its shift fit inside the
        // bounds. For example, bounds 0..200 wide with radius 10 and dx 4 give left 15 and right
        // 185.
        float left = bounds.left + getShadowRadius() + 1f + Math.abs(dx);
        float right = bounds.right - getShadowRadius() - 1f - Math.abs(dx);
        float top = bounds.top + getShadowRadius() + 1f + Math.abs(dy);
        float bottom = bounds.bottom - getShadowRadius() - 1f - Math.abs(dy);
        rectF.set(left, top, right, bottom);
        // The path is reset first; otherwise each bounds change would add another rectangle to the
        // old one.
        path.reset();
        path.addRoundRect(rectF, corners, Path.Direction.CW);
    }
}
