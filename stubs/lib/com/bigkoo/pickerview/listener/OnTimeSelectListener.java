// Stand-in for Android-PickerView 4.x (not served): told the picked date when the picker's submit is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
