/*
 * Dialog built with a given theme style and content view, then widened to 92% of the screen width
 * and centered.
 */
package com.dalvodor.medical.doctor.network;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1080-pixel-wide display gives 1080 × 0.92 = 993.6, which the cast truncates to 993
        // pixels. The window keeps its existing height setting.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.92);
        window.setAttributes(params);
        Window window1=getWindow();
        WindowManager.LayoutParams params1=window1.getAttributes();
        params1.gravity= Gravity.CENTER;
        window1.setAttributes(params1);
    }


}
