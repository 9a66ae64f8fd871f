/*
 * Builds styled text in two ways: the Builder appends segments, and each set… call spans only the
 * segment appended last, while setSpecifiedText recolours every match of a word in a TextView's
 * existing text.
 */
package cn.betatown.mobile.beitonelibrary.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/** Builds styled text segment by segment: each set… call styles the segment appended last. */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    /** Colours every occurrence of target in the text view's text. */
    public static void setSpecifiedText(TextView tv, String target, int color) {
        SpannableStringBuilder text = new SpannableStringBuilder(tv.getText());
        if (target != null && target.length() > 0) {
            String plain = text.toString();
            // The search resumes after the end of each match, so matches never overlap: target
            // "aa" in "aaaa" is coloured at 0-2 and 2-4, and in "aaa" only at 0-2.
            for (int i = plain.indexOf(target); i >= 0; i = plain.indexOf(target, i + target.length())) {
                text.setSpan(new ForegroundColorSpan(color), i, i + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(text);
    }

    public static class Builder {

        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        public Builder append(CharSequence segment) {
            // start is taken before appending, so a following set… call spans just this segment;
            // styles set before the next append are not carried over to it.
            start = text.length();
            // A null segment appends nothing, which leaves a zero-length range for any style set
            // on it.
            text.append(segment == null ? "" : segment);
            return this;
        }

        private Builder span(Object span) {
            // Exclusive at both ends, so text appended later does not grow the span.
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder setXProportion(float proportion) {
            return span(new ScaleXSpan(proportion));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public SpannableStringBuilder create() {
            return text;
        }
    }
}
