/*
 * The EditText is its own InputFilter. setInputRegex compiles the pattern and installs this object
 * as the only filter, and filter accepts an edit only when the whole resulting text would match.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * An EditText that refuses typed input which would make its text stop matching the regex set by
 * setInputRegex.
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    private Pattern mPattern;

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputRegex(String regex) {
        mPattern = regex == null || regex.isEmpty() ? null : Pattern.compile(regex);
        // A null or empty regex clears all filters, including any set earlier, so input becomes
        // unrestricted.
        setFilters(mPattern == null ? new InputFilter[0] : new InputFilter[]{this});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mPattern == null) {
            return null;
        }
        // Builds the text as it would be after the edit: the kept prefix, the new characters, then
        // the kept suffix. With regex \d{0,3}, typing 4 after 123 gives 1234, which is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Null keeps the edit and "" drops the inserted characters, so a pure deletion always goes
        // through.
        return mPattern.matcher(result).matches() ? null : "";
    }
}
