package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.inquiry.MedicalRecordActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

/** Steps shared by the picture-upload tests (run them in native graphics mode to read colours). */
public class UploadsTestSupport {

    /** The bucket that the app's screens upload to (as the code names it). */
    static final String BUCKET = "back-web-datas";

    /** Waits for the toast that ends an upload (the picture goes up on the storage client's own threads). */
    public static String uploadToast(AppHost host) {
        String toast = host.newToast();
        for (int i = 0; i < 40 && toast == null; i++) {
            host.waitMs(500);
            toast = host.newToast();
        }
        return toast;
    }

    /**
     * The colour at the centre of this picture as drawn on screen, once Glide has put a bitmap (not
     * the layout's placeholder shape) into it.
     */
    public static int shownColour(AppHost host, ImageView view) {
        for (int i = 0; i < 50; i++) {
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(drawn));
                return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
            }
            host.waitMs(200);
        }
        throw new AssertionError("no picture shown");
    }

    /** Runs the steps while the storage does not know the app's bucket (it refuses the upload), then restores it. */
    public static void withoutTheBucket(Runnable steps) throws Exception {
        JsonArray buckets = MedicalRecordActivityTest.db().getAsJsonArray("buckets");
        buckets.remove(new JsonPrimitive(BUCKET));
        try {
            steps.run();
        } finally {
            buckets.add(BUCKET);
        }
    }
}
