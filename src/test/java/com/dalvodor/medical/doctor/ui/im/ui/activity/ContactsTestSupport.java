package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;

/** Steps shared by the contacts tests: signing in onto the contacts tab, and taps inside one list row. */
public class ContactsTestSupport {

    /** Signs in with the password and opens the contacts tab. */
    public static AppHost contactsTab(String phone, String password) {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", phone);
        host.type("etPassword", password);
        host.tap("btnLogin");
        for (int i = 0; i < 50 && !(host.top() instanceof HomeActivity); i++) {
            host.waitMs(200);
        }
        host.tap("tabContacts");
        for (int i = 0; i < 50 && !host.texts().contains("组织架构"); i++) {
            host.waitMs(200);
        }
        return host;
    }

    public static AppHost contactsTabOf1001() {
        return contactsTab("13800000001", "123456");
    }

    /** The row (a RecyclerView's child) that shows this text. */
    public static View row(AppHost host, String text) {
        View found = findText(host.top().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no row shows " + text + ": " + host.texts());
        }
        View v = found;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the view with this id inside the row that shows the text. */
    public static void tapInRow(AppHost host, String text, int id) {
        row(host, text).findViewById(id).performClick();
        host.settle();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
