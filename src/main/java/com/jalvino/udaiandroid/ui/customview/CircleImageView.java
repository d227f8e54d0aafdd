/*
 * Shows an ImageView on a filled circular background of the given color with a shadow. On API 21
 * and later it uses a plain oval plus view elevation. Earlier versions use ShadowShape, a
 * software-layer shadow and padding equal to the shadow radius, and onMeasure grows the view by
 * twice that radius. ShadowShape draws a radial-gradient ring, then the colored circle inset by
 * shadowRadius, and rebuilds the gradient on each resize.
 */
package com.jalvino.udaiandroid.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.widget.ImageView;

@SuppressLint("ViewConstructor")
public class CircleImageView extends ImageView {

    public static final int ELEVATION_DP = 4;

    /**
     * Shadow radius in pixels, read by onMeasure and ShadowShape; for example, 3.5 dp at density 2
     * gives 7 px.
     */
    public int shadowRadius;

    public static final int SHADOW_COLOR = 0x1E000000;
    public static final int CENTER_COLOR = 0x3D000000;
    public static final float SHADOW_RADIUS_DP = 3.5f;
    public static final float SHADOW_OFFSET_X = 0f;
    public static final float SHADOW_OFFSET_Y = 1.75f;

    public CircleImageView(Context context, int color) {
        super(context);
        final float density = getResources().getDisplayMetrics().density;
        // dp values are multiplied by density and truncated, so 1.75 dp at density 3 becomes 5 px.
        final int shadowOffsetYPx = (int) (SHADOW_OFFSET_Y * density);
        final int shadowOffsetXPx = (int) (SHADOW_OFFSET_X * density);
        shadowRadius = (int) (SHADOW_RADIUS_DP * density);

        ShapeDrawable circle;
        if (Build.VERSION.SDK_INT >= 21) {
            circle = new ShapeDrawable(new OvalShape());
            setElevation(ELEVATION_DP * density);
        } else {
            ShadowShape shadowShape = new ShadowShape(shadowRadius);
            circle = new ShapeDrawable(shadowShape);

            // A paint shadow layer on a shape only renders on a software layer, so the layer type
            // is switched before setShadowLayer.
            setLayerType(LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowOffsetXPx,
                    shadowOffsetYPx, SHADOW_COLOR);
            final int padding = shadowRadius;
            // set padding so the inner image sits correctly within the shadow.
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(color);
        setBackground(circle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Adds room for the shadow on both sides, so a 40 px measured image with a 7 px radius
            // becomes 54 px.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                    + shadowRadius * 2);
        }
    }

    /**
     * Modified ShadowDrawable which draws a soft border around a circle of the
     * given {@code color}.
     */
    private class ShadowShape extends OvalShape {
        public RadialGradient gradient;
        public Paint shadowPaint;

        public ShadowShape(int radius) {
            this.shadowPaint = new Paint();
            shadowRadius = radius;
            // rect() has no size before the first resize, so this first gradient is provisional;
            // onResize replaces it once the width is known.
            updateGradient((int) rect().width());
        }

        private void updateGradient(int layout) {
            // The gradient fades from CENTER_COLOR at the centre to transparent at shadowRadius
            // and is clamped beyond that radius.
            gradient = new RadialGradient(layout / 2.0f, layout / 2.0f, shadowRadius,
                    new int[]{CENTER_COLOR, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleImageView.this.getWidth();
            final int viewHeight = CircleImageView.this.getHeight();
            float cx = viewWidth / 2.0f;
            float cy = viewHeight / 2.0f;
            // The radii come from the view size, not the shape rect. With a 54 px view and a 7 px
            // radius, the ring has radius 27 and the colored fill radius 20.
            canvas.drawCircle(cx, cy, cx, shadowPaint);
            canvas.drawCircle(cx, cy, cx - shadowRadius, paint);
        }

        @Override
        public void onResize(float w, float h) {
            super.onResize(w, h);
            updateGradient((int) w);
        }
    }
}
