/*
 * Dialogs can be made only through the nested Builder, because the constructor is private. The
 * builder keeps the settings until build copies them onto a new dialog, which it returns without
 * showing it.
 */
package com.dalvodor.medical.doctor.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The app's message dialog: a title and a confirm button, with a cancel button unless only-confirm. */
public class AppDialog extends AlertDialog {

    private AppDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private boolean onlyConfirm;
        private String positive;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnlyConfrim(boolean onlyConfirm) {
            this.onlyConfirm = onlyConfirm;
            return this;
        }

        public Builder setPositive(String text, DialogInterface.OnClickListener listener) {
            this.positive = text;
            this.positiveListener = listener;
            return this;
        }

        public AppDialog build() {
            AppDialog dialog = new AppDialog(context);
            // The title text is set as the dialog's message, not as its title bar.
            dialog.setMessage(title);
            // A null listener still gives a working button, because AlertDialog dismisses the
            // dialog on any button click.
            dialog.setButton(BUTTON_POSITIVE, positive, positiveListener);
            if (!onlyConfirm) {
                // The cancel button has no listener of its own, so a click on it only dismisses
                // the dialog.
                dialog.setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
            }
            return dialog;
        }
    }
}
