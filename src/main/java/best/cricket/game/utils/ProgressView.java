/*
 * Draws a horizontal, round-ended progress bar and animates its fill. Each frame is painted into
 * an offscreen bitmap: a translucent shadow of the whole shape, then a vertical gradient fill
 * clipped to progressWidth, then an outline, after which the bitmap is copied to the view's
 * canvas. animateTo drives a ValueAnimator whose updates call updateProgress, which sets
 * progressWidth and invalidates the view so onDraw repaints. onSizeChanged must have created the
 * bitmap and canvases before onDraw runs.
 */
package best.cricket.game.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class ProgressView extends View {

    private Paint fillPaint, strokePaint, shadowPaint, clearPaint;
    private LinearGradient gradient;

    /**
     * bufferCanvas and clipCanvas both wrap this one bitmap, so the clipped fill lands in the same
     * image as the shadow and the outline.
     */
    private Bitmap buffer;
    private Canvas bufferCanvas, clipCanvas;

    /**
     * Fill width in pixels. It is 0 until the first animation update, and no fill is drawn while
     * it is 0.
     */
    private float progressWidth;

    /**
     * Size the cached path was built for; both start at 0.
     */
    private float lastWidth, lastHeight;

    private ValueAnimator animator;

    private Path path;

    public ProgressView(Context context) {
        super(context);
        initPaints();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes are used whatever the mode, so the view takes all the space it is
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Create two canvases
        if (w != oldw || h != oldh) {
            // The bitmap is replaced only when the size actually changes, and earlier drawing is
            // discarded with it.
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            buffer.eraseColor(Color.TRANSPARENT);
            bufferCanvas = new Canvas(buffer);
            clipCanvas = new Canvas(buffer);
        }


        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The buffer is cleared every frame, so a shrinking fill leaves no trace of the previous
     * frame. The outline is drawn last, so it stays on top of the fill.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // clear background
        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // create a path with rounded ends for outline, fill, shadow
        if (lastWidth != getWidth() || lastHeight != getHeight() || path == null) {
            // The path is rebuilt only when the size differs from the cached one or no path exists
            // yet.
            lastWidth = getWidth();
            lastHeight = getHeight();
            path = createPath(lastWidth, lastHeight);
        }
        // draw shadow path
        bufferCanvas.drawPath(path, shadowPaint);

        // Clip to fill complete path with gradient
        if (progressWidth > 0) {
            // The clip is saved and restored, so each frame fills exactly from 0 to progressWidth.
            clipCanvas.save();
            clipCanvas.clipRect(0, 0, progressWidth, lastHeight);
            clipCanvas.drawPath(path, fillPaint);
            clipCanvas.restore();
        }

        // draw outline
        bufferCanvas.drawPath(path, strokePaint);

        // render offscreen buffer
        canvas.drawBitmap(buffer, 0, 0, null);
    }

    private void initPaints() {
        lastWidth = 0;
        lastHeight = 0;
        int outlineColor = Color.parseColor("#503501");

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(outlineColor);
        this.strokePaint = strokePaint;

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.parseColor("#88000000"));
        this.shadowPaint = shadowPaint;

        int topColor = Color.parseColor("#fbdf02");
        int bottomColor = Color.parseColor("#FFC46900");
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // The gradient spans y 0 to 60 px, and CLAMP keeps the bottom colour below 60, so taller
        // bars are flat in their lower part.
        gradient = new LinearGradient(0, 0, 0, 60, topColor, bottomColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        this.fillPaint = fillPaint;

        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clearPaint;
    }

    private static Path createPath(float width, float height) {
        Path path = new Path();
        float radius;
        // The ends are arcs in boxes 2*radius wide. For width 300 and height 40: radius is 20,
        // the caps span x 0–40 and 260–300, and the top edge runs from 20 to 280.
        if (height < width) {
            radius = height / 2.0f;
        } else {
            // Bars at least as tall as wide use a quarter of the width. For width 40 and height
            // 100, the radius is 10, the caps span x 0–20 and 20–40, and the top edge runs from 10
            // to 30.
            radius = width / 4.0f;
        }


        RectF left = new RectF(0, 0, 2 * radius, height);
        RectF right = new RectF(width - 2 * radius, 0, width, height);
        // Starts at the bottom of the left cap, sweeps round the left side to the top, runs along
        // the top, sweeps round the right side, and closes along the bottom.
        path.moveTo(radius, height);
        path.arcTo(left, 90, 180);
        path.lineTo(width - radius, 0);
        path.arcTo(right, 270, 180);
        path.close();

        return path;
    }

    public void animateTo(int percentage) {
        // Each call cancels the running animation, restarts from 0 and runs for 1 s, accelerating.
        // For example, 75 animates the fraction from 0 to 0.75.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0, percentage / 100.0f);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateProgress((Float) animation.getAnimatedValue());
            }
        });
    }

    private void updateProgress(float fraction) {
        // The fraction is applied to the current width, so 0.75 on a 400 px view gives 300 px of
        // fill.
        this.progressWidth = fraction * getWidth();
        invalidate();
    }
}
