// Stand-in for CombineBitmap (not served): DingTalk-style group avatar, up to 4 pictures in a circle (1 whole, 2 halves, 3 a half and two quarters, 4 quarters).
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class DingLayoutManager {

    /**
     * The stub returns its own ARGB_8888 bitmap, clipped to a circle and filled with gapColor, and
     * it draws at most four pictures in fixed cells. It holds no listener and reports no progress,
     * so callers get no onStart or onComplete call from it.
     */
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Path circle = new Path();
        circle.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 4);
        float half = (size - gap) / 2f;
        float right = half + gap;
        RectF[] cells;
        switch (count) {
            case 1:
                cells = new RectF[]{new RectF(0, 0, size, size)};
                break;
            case 2:
                cells = new RectF[]{new RectF(0, 0, half, size), new RectF(right, 0, size, size)};
                break;
            case 3:
                cells = new RectF[]{new RectF(0, 0, half, size), new RectF(right, 0, size, half),
                        new RectF(right, right, size, size)};
                break;
            default:
                cells = new RectF[]{new RectF(0, 0, half, half), new RectF(right, 0, size, half),
                        new RectF(0, right, half, size), new RectF(right, right, size, size)};
                break;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < count && i < cells.length; i++) {
            Bitmap b = bitmaps[i];
            if (b == null) {
                continue;
            }
            RectF cell = cells[i];
            // centre-crop the picture to the cell's aspect ratio
            float scale = Math.max(cell.width() / b.getWidth(), cell.height() / b.getHeight());
            int w = (int) (cell.width() / scale);
            int h = (int) (cell.height() / scale);
            int x = (b.getWidth() - w) / 2;
            int y = (b.getHeight() - h) / 2;
            canvas.drawBitmap(b, new Rect(x, y, x + w, y + h), cell, paint);
        }
        return result;
    }
}
