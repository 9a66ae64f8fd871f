package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** One labelled input line of a form (the medical record's 主诉, 诊断, 处理意见, 过敏史); its hint names it. */
public class InputLayout extends AppCompatEditText {

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
