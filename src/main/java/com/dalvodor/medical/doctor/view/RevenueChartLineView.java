/*
 * setData stores the daily entries and requests a redraw. onDraw draws a grey baseline, scales
 * every entry against the largest money value and joins the points in list order.
 */
package com.dalvodor.medical.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvodor.medical.doctor.network.InComeBean;

import java.util.ArrayList;
import java.util.List;

/** A line of a month's income, day by day (x: day 1-31, y: the day's money). */
public class RevenueChartLineView extends View {

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axis = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<InComeBean.DataBean> data = new ArrayList<>();

    public RevenueChartLineView(Context context) {
        super(context);
    }

    public RevenueChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<InComeBean.DataBean> data) {
        // A null list becomes an empty one, so onDraw never iterates over null.
        this.data = data == null ? new ArrayList<InComeBean.DataBean>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The padding on every side is a tenth of the height. For a 400 by 200 view, pad is 20, w
        // is 360 and h is 160.
        float pad = getHeight() / 10f;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        axis.setColor(0xFFE5E5E5);
        axis.setStrokeWidth(2);
        canvas.drawLine(pad, pad + h, pad + w, pad + h, axis);
        double max = 0;
        for (InComeBean.DataBean d : data) {
            max = Math.max(max, d.getMoney());
        }
        // With no entries, or with no positive money value, only the baseline is drawn; this also
        // avoids dividing by a max of zero.
        if (data.isEmpty() || max <= 0) {
            return;
        }
        line.setColor(0xFF4086FF);
        line.setStrokeWidth(4);
        // The -1 starting values mark that there is no previous point yet, so the first point gets
        // a dot but no segment.
        float px = -1;
        float py = -1;
        for (InComeBean.DataBean d : data) {
            // Day 1 maps to the left edge and day 31 to the right. With w 360, day 16 gives 20 +
            // 360 × 15 / 30 = 200.
            float x = pad + w * (d.getDay() - 1) / 30f;
            // The largest money value reaches the top padding and 0 sits on the baseline. With h
            // 160, half of max gives 20 + 160 − 80 = 100.
            float y = pad + h - (float) (h * d.getMoney() / max);
            if (px >= 0) {
                // Points are joined in list order, not sorted by day, so an unsorted list draws
                // lines that cross back.
                canvas.drawLine(px, py, x, y, line);
            }
            canvas.drawCircle(x, y, 5, line);
            px = x;
            py = y;
        }
    }
}
