/*
 * setData replaces the three values and redraws. onDraw draws each value as an arc of a centred
 * ring, sized by its share of the total, starting at the top and going clockwise.
 */
package com.dalvodor.medical.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring chart of a month's income by kind: text inquiries, promotion and other. */
public class RevenuePieChartView extends View {

    /**
     * Colours go by position and match setData's argument order: text, promote, other.
     */
    private static final int[] COLORS = {0xFF4086FF, 0xFFFFA000, 0xFF26A69A};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float[] values = new float[3];

    public RevenuePieChartView(Context context) {
        super(context);
    }

    public RevenuePieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(float text, float promote, float other) {
        values = new float[]{text, promote, other};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = values[0] + values[1] + values[2];
        // The stroke is a sixth of the smaller side. The oval is shrunk by one stroke so the
        // stroke, which is centred on the oval's edge, fits inside the view. For a 300 by 300
        // view: stroke 50, size 250, oval from 25 to 275, outer edge from 0 to 300.
        float stroke = Math.min(getWidth(), getHeight()) / 6f;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // A total of zero or less draws a full grey ring instead of dividing by the total.
        if (total <= 0) {
            paint.setColor(0xFFE5E5E5);
            canvas.drawArc(oval, 0, 360, false, paint);
            return;
        }
        float start = -90;
        for (int i = 0; i < 3; i++) {
            // For values 1, 1 and 2, the sweeps are 90, 90 and 180 degrees, ending back at the
            // top.
            float sweep = values[i] / total * 360;
            paint.setColor(COLORS[i]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
