// Stand-in for Android-PickerView 4.x (not served): a bottom dialog with a title bar (cancel, title, submit) and one tappable list per shown field (year, month, ...), limited to the range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final List<Column> columns = new ArrayList<>();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Calendar a = options.startDate != null ? options.startDate : yearStart(1900);
        Calendar b = options.endDate != null ? options.endDate : yearStart(2100);
        start = a.before(b) ? a : b;
        end = a.before(b) ? b : a;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampSelected();

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.setContentView(buildContent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 0, 1);
        return c;
    }

    private int dp(int v) {
        return (int) (v * options.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(options.cancelText, options.cancelColor, options.titleSize);
        TextView title = barText(options.titleText, options.titleColor, options.titleSize);
        final TextView submit = barText(options.submitText, options.submitColor, options.titleSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        title.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.listener != null) {
                    // The view handed to the listener here is the submit text. The library hands
                    // over the view given to show(View), which this stub does not offer.
                    options.listener.onTimeSelect(selected.getTime(), submit);
                }
                dismiss();
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(options.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                Column column = new Column(i);
                columns.add(column);
                wheels.addView(column.scroll, new LinearLayout.LayoutParams(0, dp(200), 1));
            }
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshColumns();
        return root;
    }

    private TextView barText(String text, int color, int size) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private void clampSelected() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Rebuilds each list with the values the range allows for the fields chosen before it. */
    private void refreshColumns() {
        for (Column column : columns) {
            column.fill();
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** One field (year, month, ...): a scrollable list of values; tapping one selects it. */
    private class Column {
        final int index;
        final ScrollView scroll;
        final LinearLayout list;

        Column(int index) {
            this.index = index;
            scroll = new ScrollView(options.context);
            list = new LinearLayout(options.context);
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
        }

        private int min() {
            if (index == 0) {
                return start.get(Calendar.YEAR);
            }
            boolean sameAsStart = true;
            for (int i = 0; i < index; i++) {
                sameAsStart &= selected.get(FIELDS[i]) == start.get(FIELDS[i]);
            }
            return sameAsStart ? start.get(FIELDS[index]) : selected.getActualMinimum(FIELDS[index]);
        }

        private int max() {
            if (index == 0) {
                return end.get(Calendar.YEAR);
            }
            boolean sameAsEnd = true;
            for (int i = 0; i < index; i++) {
                sameAsEnd &= selected.get(FIELDS[i]) == end.get(FIELDS[i]);
            }
            return sameAsEnd ? end.get(FIELDS[index]) : selected.getActualMaximum(FIELDS[index]);
        }

        void fill() {
            list.removeAllViews();
            int field = FIELDS[index];
            int current = selected.get(field);
            String label = options.labels != null && index < options.labels.length && options.labels[index] != null ? options.labels[index] : "";
            TextView currentView = null;
            for (int v = min(); v <= max(); v++) {
                final int value = v;
                TextView item = new TextView(options.context);
                int shown = field == Calendar.MONTH ? v + 1 : v;
                item.setText(shown + label);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
                item.setTextColor(v == current ? Color.BLACK : Color.GRAY);
                item.setPadding(0, dp(8), 0, dp(8));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In this stub, a tap selects the value at once and rebuilds every list.
                        // The library's wheels change the selection by scrolling instead.
                        select(value);
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (v == current) {
                    currentView = item;
                }
            }
            if (currentView != null) {
                final TextView target = currentView;
                scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll.scrollTo(0, Math.max(0, target.getTop() - (scroll.getHeight() - target.getHeight()) / 2));
                    }
                });
            }
        }

        void select(int value) {
            int field = FIELDS[index];
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                // keep the day inside the new month (31 Jan -> Feb gives 28/29 Feb, not 2/3 Mar)
                Calendar probe = (Calendar) selected.clone();
                probe.set(Calendar.DAY_OF_MONTH, 1);
                probe.set(field, value);
                int day = Math.min(selected.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
                probe.set(Calendar.DAY_OF_MONTH, day);
                selected.setTimeInMillis(probe.getTimeInMillis());
            } else {
                selected.set(field, value);
            }
            clampSelected();
            refreshColumns();
        }
    }
}
