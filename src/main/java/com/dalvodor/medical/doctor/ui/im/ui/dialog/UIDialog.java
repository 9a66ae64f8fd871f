/*
 * Wraps a shared dialog layout in a builder that subclasses extend. The constructor inflates the
 * layout, finds the title, body container, cancel and confirm views, and routes both buttons'
 * clicks to onClick. That onClick does nothing here, so a subclass overrides it to act and calls
 * autoDismiss to close. Setters return B, the subclass's own type, so chained calls keep the
 * subclass's methods in reach.
 */
package com.dalvodor.medical.doctor.ui.im.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;

/**
 *    desc   : 项目通用 Dialog 布局封装: a title, the body a subclass sets, and cancel / confirm.
 */
public final class UIDialog {

    /**
     * The (B) this casts are unchecked and hold only when each subclass passes itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B>
            implements View.OnClickListener {

        /**
         * True by default, so autoDismiss closes the dialog unless setAutoDismiss(false) has been
         * called.
         */
        private boolean mAutoDismiss = true;

        private final ViewGroup mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);

            // The layout must be set before the findViewById calls below, which look the views up
            // inside it.
            setContentView(R.layout.ui_dialog);
            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public B setCustomView(@LayoutRes int id) {
            // Inflates against the container so the body gets its layout params, but does not
            // attach it; the overload below does the adding.
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false));
        }

        public B setCustomView(View view) {
            // Index 1 places the body after the container's first child; the container must
            // already hold at least one child, or addView throws.
            mContainerLayout.addView(view, 1);
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Null or empty text hides the cancel button entirely and leaves only confirm;
            // setConfirm has no such rule.
            mCancelView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        public void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }

        @Override
        public void onClick(View v) {
        }
    }
}
