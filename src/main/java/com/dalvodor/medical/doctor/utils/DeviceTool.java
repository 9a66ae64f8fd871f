/*
 * Opens the phone dialer with the given number filled in through an ACTION_DIAL tel: intent, which
 * lets the user place the call.
 */
package com.dalvodor.medical.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeviceTool {
    public static void dial(Context context, String number){
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+number));
        context.startActivity(intent);
    }
}
