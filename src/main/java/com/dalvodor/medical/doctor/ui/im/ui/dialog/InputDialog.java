/*
 * Builds a text-input dialog on top of UIDialog.Builder. The constructor inflates input_dialog,
 * gives the field focus, asks for the keyboard and registers the builder as its own show listener.
 * onShow asks for the keyboard again 500 ms after the window appears. The cancel and confirm
 * buttons dismiss through autoDismiss and then report to an optional OnListener, with confirm
 * passing the field's current text.
 */
package com.dalvodor.medical.doctor.ui.im.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;

/**
 *    desc   : 输入对话框
 */
public final class InputDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder>
            implements BaseDialog.OnShowListener {

        private final EditText mInputView;

        private Context context;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            this.context = context;

            setCustomView(R.layout.input_dialog);

            mInputView = findViewById(R.id.tv_input_message);
            mInputView.setFocusable(true);
            mInputView.setFocusableInTouchMode(true);
            mInputView.requestFocus();

            KeyboardUtil.openKeybord(mInputView, context);

            addOnShowListener(this);
        }

        public Builder setHint(int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setContent(int id) {
            return setContent(getString(id));
        }

        /**
         * Non-empty content moves the cursor to the end: with "abc" the selection becomes 3. Empty
         * text leaves focus and cursor as they were.
         */
        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(length);
            }
            return this;
        }

        /**
         * 设置监听器
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(() -> {
                InputMethodManager manager = getSystemService(InputMethodManager.class);
                manager.showSoftInput(mInputView, 0);
            }, 500);
        }

        @Override
        public void onClick(View view) {
            // Only the two button ids act, and any other clicked view is ignored. Without a
            // listener the buttons still dismiss the dialog.
            switch (view.getId()) {
                case R.id.tv_ui_cancel:
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                case R.id.tv_ui_confirm:
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onConfirm(getDialog(), mInputView.getText().toString());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Only onConfirm must be implemented. onCancel defaults to doing nothing, and a cancel tap
     * dismisses the dialog either way.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
