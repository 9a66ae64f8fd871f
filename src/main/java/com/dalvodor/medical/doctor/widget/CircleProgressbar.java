/*
 * reStart resets progress and posts tick on the view. Each tick adds one to the progress, reports
 * it, redraws and reposts itself after a hundredth of timeMillis, until progress passes 100.
 * onDraw paints an outer disc, an inner disc inset by the line width and the progress arc from the
 * top, then the text on top. Detaching from the window cancels any pending tick.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The splash screen's skip button: a ring that fills over the set time around its text, telling its
 * listener the progress (0-100) with the id it was given.
 */
public class CircleProgressbar extends AppCompatTextView {

    public enum ProgressType {
        /** the ring fills from 0 to 100 over the set time */
        COUNT
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int outLineColor;
    private int inCircleColor;
    private int progressColor;
    private int progressLineWidth = 8;
    private ProgressType progressType = ProgressType.COUNT;
    /**
     * By default 3000 ms, which gives 100 ticks about 30 ms apart.
     */
    private long timeMillis = 3000;
    private int progress;
    /**
     * Passed back unchanged to the listener, so one listener can serve several bars.
     */
    private int listenerWhat;
    private OnCountdownProgressListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Removing any pending copy first keeps this tick from being queued twice.
            removeCallbacks(this);
            if (progressType == ProgressType.COUNT) {
                progress++;
            }
            // The listener sees 1 through 100. On the tick that reaches 101, progress is set back
            // to 100 and the runnable is not posted again, so the ring stays full.
            if (progress >= 0 && progress <= 100) {
                if (listener != null) {
                    listener.onProgress(listenerWhat, progress);
                }
                invalidate();
                // The delay uses integer division, so a timeMillis below 100 gives a delay of 0
                // and ticks as fast as the queue allows.
                postDelayed(this, timeMillis / 100);
            } else {
                progress = 100;
            }
        }
    };

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColor = inCircleColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    /**
     * The new time applies from the next delay computed, including during a countdown that is
     * already running.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /** Starts the countdown again from an empty ring. */
    public void reStart() {
        // Any pending tick is cancelled first; otherwise a restart during a run would leave two
        // ticks running and double the speed.
        removeCallbacks(tick);
        progress = 0;
        postDelayed(tick, timeMillis / 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further ticks once the view leaves the window, so the runnable does not keep
        // reposting itself.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the size of the circles, which are centred in the view.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, size / 2f, paint);
        paint.setColor(inCircleColor);
        // The inner disc is smaller by the line width, leaving a ring in outLineColor that the
        // progress arc covers.
        canvas.drawCircle(cx, cy, size / 2f - progressLineWidth, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(progressColor);
        // The arc's radius runs through the middle of the stroke, so the stroke lies exactly over
        // that ring.
        float r = size / 2f - progressLineWidth / 2f;
        arc.set(cx - r, cy - r, cx + r, cy + r);
        // The sweep is progress as a share of 360 degrees, so progress 50 gives 180 degrees, drawn
        // clockwise from the top.
        canvas.drawArc(arc, -90, 360f * progress / 100, false, paint);
        // The text view draws last, so its text appears above the circles.
        super.onDraw(canvas);
    }
}
