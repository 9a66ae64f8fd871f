/*
 * Builds a confirm/cancel message dialog on top of UIDialog.Builder, showing the text given to
 * setMessage in the message_dialog layout. Both buttons dismiss through autoDismiss and then tell
 * an optional OnListener which one was tapped. create refuses to build a dialog whose message is
 * empty.
 */
package com.dalvodor.medical.doctor.ui.im.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;

/**
 *    desc   : 消息对话框
 */
public final class MessageDialog  {

    public static final class Builder
            extends UIDialog.Builder<Builder> {

        private final TextView mMessageView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.message_dialog);


            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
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
        public BaseDialog create() {
            // An empty message makes create throw IllegalArgumentException, so setMessage with
            // non-empty text has to come before create.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View view) {
            // Cancel and confirm behave alike except for which listener method runs; other view
            // ids do nothing.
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
                        mListener.onConfirm(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only onConfirm must be implemented; onCancel defaults to doing nothing.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
