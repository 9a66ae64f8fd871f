package com.dalvodor.medical.doctor.ui.im.utlis;

import android.text.Editable;
import android.widget.EditText;

/** Edits of a number field while it is typed. */
public class EditTextUtil {

    /** Keeps at most two decimals and at most maxLen characters, cutting what goes beyond. */
    public static void keepTwoDecimals(EditText editText, int maxLen) {
        Editable text = editText.getText();
        String s = text.toString();
        String kept = s;
        int dot = kept.indexOf('.');
        if (dot >= 0 && kept.length() - dot - 1 > 2) {
            kept = kept.substring(0, dot + 3);
        }
        if (kept.length() > maxLen) {
            kept = kept.substring(0, maxLen);
        }
        if (!kept.equals(s)) {
            editText.setText(kept);
            editText.setSelection(kept.length());
        }
    }
}
