/*
 * Implements a pull-to-refresh header for the refresh layout library: a CircleImageView hosting a
 * ProgressDrawable spinner, with an optional wave background drawn behind it. The layout drives it
 * through callbacks. onMoving maps the drag offset to arc trim, arrow scale, rotation, translation
 * and alpha, and records header and wave heights for dispatchDraw. onReleased starts the spinner
 * and onFinish stops it and shrinks the circle. The finished flag and refreshState gate onMoving:
 * while the spinner runs or after onFinish, non-drag moves return early, and the Refreshing state
 * skips the arc update.
 */
package com.jalvino.udaiandroid.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.jalvino.udaiandroid.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import app.ui.widget.ProgressDrawable;

/**
 * Material 风格的下拉刷新头，可选绘制波浪形背景
 */
public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Circle diameters in dp for the two styles, multiplied by display density in setStyle and the
     * constructor.
     */
    @VisibleForTesting
    public static final int SIZE_SMALL_DP = 40;
    @VisibleForTesting
    public static final int SIZE_LARGE_DP = 56;

    public static final int DEFAULT_PRIMARY_COLOR = 0xFFFAFAFA;

    /**
     * Upper bound for the arc's end trim, used both in onMoving and in the edit-mode preview.
     */
    public static final float MAX_PROGRESS_SCALE = .8f;

    public static final int STYLE_LARGE = 0;
    public static final int STYLE_SMALL = 1;

    public ProgressDrawable progressDrawable;
    public RefreshState refreshState;
    public ImageView circleView;
    /**
     * Set by onFinish and cleared when onStateChanged sees ordinal 1; while it is set, non-drag
     * onMoving calls return early.
     */
    public boolean finished;
    public boolean waveEnabled = false;

    /**
     * Wave geometry: headerHeight is the flat depth, clamped to the header height, and waveHeight
     * is the overshoot beyond it. Both come from onMoving, or from half the height in edit mode.
     */
    public int headerHeight;
    public int waveHeight;

    /**
     * The size (diameter) of the drawable we'll use.
     */
    public int circleSize;
    public Paint wavePaint;
    public Path wavePath;

    /**
     * With the wave disabled, passes false to the kernel's default content translation request for
     * this header. Edit mode seeds the wave geometry so the preview has a shape.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        if (!waveEnabled) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }

        if (isInEditMode()) {
            waveHeight = headerHeight = height / 2;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

        // Starts the spinning animation; onFinish stops it.
        progressDrawable.start();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (waveEnabled) {
            //绘制波浪形的背景
            wavePath.reset();
            wavePath.lineTo(0, headerHeight);
            wavePath.quadTo(getMeasuredWidth() / 2f, headerHeight + waveHeight * 1.9f, getMeasuredWidth(), headerHeight);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // With no child there is no circle to place.
        if (getChildCount() == 0) {
            return;
        }
        final View circleView = this.circleView;
        final int width = getMeasuredWidth();
        final int childWidth = circleView.getMeasuredWidth();
        final int childHeight = circleView.getMeasuredHeight();
        // Edit mode with a known height previews a full arc centred on headerHeight. Otherwise the
        // circle sits just above the top edge (bottom at 0), and onMoving's translation brings it
        // into view.
        if (isInEditMode() && headerHeight > 0) {
            int top = headerHeight - childHeight / 2;
            circleView.layout(width / 2 - childWidth / 2, top, width / 2 + childWidth / 2, top + childHeight);
            final ProgressDrawable progress = this.progressDrawable;
            progress.showArrow(true);
            progress.setStartEndTrim(0f, MAX_PROGRESS_SCALE);
            progress.setArrowScale(1f);
            circleView.setAlpha(1f);
            circleView.setVisibility(VISIBLE);
        } else {
            circleView.layout(width / 2 - childWidth / 2, -childHeight, width / 2 + childWidth / 2, 0);
        }

    }

    /**
     * Takes the spec sizes whatever their mode, and always measures the circle as an exact
     * circleSize square.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //手动测量的宽高
        super.setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        //让circleView也跟着重新测量
        circleView.measure(
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first color is used, for the wave paint; an empty array changes nothing.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
    }

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader setColorSchemeColors(@ColorInt int... colors) {
        progressDrawable.setColorSchemeColors(colors);
        return this;
    }

    public MaterialHeader setColorSchemeResources(@ColorRes int... colorResIds) {
        final Context context = getContext();
        int[] colorRes = new int[colorResIds.length];
        // Resolves each resource id to a color int before delegating.
        for (int i = 0; i < colorResIds.length; i++) {
            colorRes[i] = ContextCompat.getColor(context, colorResIds[i]);
        }
        return setColorSchemeColors(colorRes);
    }

    public MaterialHeader setStyle(int style) {
        // Other style values are ignored. At density 2 the large style gives 112 px and the small
        // style 80 px. The drawable is cleared and set again because ImageView ignores setting the
        // same drawable, and this makes it pick up the new sizes.
        if (style == STYLE_LARGE || style == STYLE_SMALL) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            circleSize = (int) (style == STYLE_LARGE ? SIZE_LARGE_DP * metrics.density : SIZE_SMALL_DP * metrics.density);
            circleView.setImageDrawable(null);
            progressDrawable.updateSizes(style);
            circleView.setImageDrawable(progressDrawable);
        }
        return this;
    }

    public MaterialHeader setWaveEnabled(boolean enabled) {
        // onInitialized reads this flag, so a later change affects drawing and onMoving but not
        // the kernel request.
        waveEnabled = enabled;
        return this;
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.MatchLayout;
        // The header matches the layout's size, with a minimum height of 100 dp.
        this.setMinimumHeight(com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(100.0F));
        progressDrawable = new ProgressDrawable(this);
        progressDrawable.setBackgroundColor(DEFAULT_PRIMARY_COLOR);
        progressDrawable.setAlpha(255);
        progressDrawable.setColorSchemeColors(0xFFFF7F00, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);

        ImageView circle = new CircleImageView(context, DEFAULT_PRIMARY_COLOR);
        circle.setImageDrawable(progressDrawable);
        // Starts invisible; onMoving raises the alpha as the offset grows.
        circle.setAlpha(0f);
        this.circleView = circle;
        this.addView(circle);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        circleSize = (int) (SIZE_SMALL_DP * metrics.density);

        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        // Styled attributes are read by index. Index 3 enables the wave and index 0 sets its
        // color. When index 2 is present it gives a shadow radius, with the color from index 1,
        // and the shadow needs a software layer to render.
        waveEnabled = a.getBoolean(3, waveEnabled);
        wavePaint.setColor(a.getColor(0, 0xFF11BBFF));

        if (a.hasValue(2)) {
            int shadowRadius = a.getDimensionPixelOffset(2, 0);
            int shadowColor = a.getColor(1, 0xff000000);
            wavePaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        // The TypedArray must be recycled once read.
        a.recycle();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        if (waveEnabled) {
            // With a header height of 200, offset 260 gives a flat depth of 200 and a wave of 60,
            // while offset 150 gives 150 and 0.
            this.headerHeight = Math.min(offset, headerHeight);
            waveHeight = Math.max(0, offset - headerHeight);
            postInvalidate();
        }
        if (!isDragging && (progressDrawable.isRunning() || finished)) {
            return;
        }
        if (refreshState != RefreshState.Refreshing) {
            // Trace with a header height of 200 and offset 300: dragPercent 1, adjustedPercent
            // (1-0.4)*5/3 = 1, extraOS 100, slingshot 0.5 and tension (0.125-0.015625)*2 ≈ 0.219.
            // The arc ends at 0.8, the arrow scale is 1 and the rotation is (0.4375+0.15)*0.5 ≈
            // 0.294. Below 40% drag, adjustedPercent is 0 and no arc shows.
            float originalDragPercent = 1f * offset / headerHeight;
            float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
            float adjustedPercent = (float) Math.max(dragPercent - .4, 0) * 5f / 3f;
            float extraOS = Math.abs(offset) - headerHeight;
            float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, headerHeight * 2f) / headerHeight);
            float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;

            float strokeStart = 0.0f;
            float strokeEnd = MAX_PROGRESS_SCALE * adjustedPercent;

            ProgressDrawable progress = progressDrawable;
            progress.showArrow(true);

            progress.setStartEndTrim(strokeStart, Math.min(MAX_PROGRESS_SCALE, strokeEnd));
            progress.setArrowScale(Math.min(1f, adjustedPercent));

            float rotation = (tensionPercent * 2f + (adjustedPercent * .4f + -0.25f)) * .5f;
            progress.setProgressRotation(rotation);
        }

        // Translation equals the offset until the offset exceeds circleSize, then grows at half
        // speed; alpha reaches 1 at a quarter of circleSize. With circleSize 80, offset 60 gives
        // translation 60 and offset 200 gives 140.
        circleView.setTranslationY(Math.min((float) offset, offset / 2.0f + circleSize / 2.0f));
        circleView.setAlpha(Math.min(1, 4.0f * offset / circleSize));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView imageView = this.circleView;
        this.refreshState = newState;
        // 开始下拉时重置圆圈
        if (newState.ordinal() == 1) {
            this.finished = false;
            imageView.setVisibility(VISIBLE);
            imageView.setTranslationY(0);
            imageView.setScaleX(1);
            imageView.setScaleY(1);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        final ImageView circleView = this.circleView;
        progressDrawable.stop();
        // The circle shrinks to zero while finished stops later non-drag onMoving calls from
        // moving it; the method returns 0.
        circleView.animate().scaleX(0).scaleY(0);
        finished = true;
        return 0;
    }

}
