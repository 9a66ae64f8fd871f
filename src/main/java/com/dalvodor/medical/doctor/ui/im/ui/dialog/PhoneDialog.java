/*
 * Builds an input dialog for a mobile number, landline or email address, chosen with setType.
 * setType stores the matching pattern in data and sets the field's input type. The confirm handler
 * switches on that same string to pick its check, showing a toast and keeping the dialog open when
 * the text fails. Text that passes, or any text when no known type was set, dismisses the dialog
 * and reaches OnListener.onConfirm. Keyboard handling matches InputDialog: focus and keyboard in
 * the constructor, and another keyboard request 500 ms after the dialog shows.
 */
package com.dalvodor.medical.doctor.ui.im.ui.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.widget.RegexEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder>
            implements BaseDialog.OnShowListener {

        private OnListener mListener;

        private Context context;

        /**
         * Stays empty until setType picks a known type. The confirm switch compares against this
         * exact string, so while it is "" no check runs.
         */
        private String data="";
        private final RegexEditText mInputView;

        public Builder(Context context) {
            super(context);
            this.context = context;

            setCustomView(R.layout.phone_dialog);

            mInputView = findViewById(R.id.et_phone_reset_phone);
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

        //设置输入框类型

        public Builder setType(int id) {
            return setType(getString(id));
        }

        /**
         * A type string other than "tel", "email" or "phone" leaves data and the input type
         * unchanged. Only "phone" also hands the pattern to the field through setInputRegex.
         */
        public Builder setType(String type) {
            switch (type) {
                case "tel":
                    data = "^[0][1-9][0-9]{1,2}[0-9]{5,10}$";
                    mInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "email":
                    data = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
                    mInputView.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case "phone":
                    // Allows a leading 1 followed by up to ten digits, so eleven characters at
                    // most.
                    data = "[1]\\d{0,10}";
                    mInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mInputView.setInputRegex(data);
                    break;
            }

            return this;
        }

        public Builder setContent(int id) {
            return setContent(getString(id));
        }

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
            switch (view.getId()) {
                case R.id.tv_ui_cancel:
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                case R.id.tv_ui_confirm:
                    // The case labels repeat the literals assigned in setType, and changing a
                    // pattern in one place but not the other makes the check silently skip.
                    switch (data) {
                        case "[1]\\d{0,10}":
                            // Only the length is checked here: 11 characters pass, while 7 show
                            // the toast and return before autoDismiss, so the dialog stays open
                            // for correction.
                            if (mInputView.getText().toString().length()!=11) {
                                Toast.makeText(context, "您输入的手机号有误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        // A landline starts with 0, then a digit from 1–9 and 1–2 more digits, then 5–10 digits.
                        // For example, 01012345678 matches.
                        case "^[0][1-9][0-9]{1,2}[0-9]{5,10}$":
                            Pattern p = Pattern.compile(data);
                            boolean matches = p.matcher(mInputView.getText().toString()).matches();
                            if (!matches) {
                                Toast.makeText(context, "您输入的固定电话有误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        // Requires at least one character before @, then a domain with at least
                        // one dot-separated part after its first label; text with no dot after @
                        // fails.
                        case "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$":
                            Pattern pattern = Pattern.compile(data);
                            Matcher matcher = pattern.matcher(mInputView.getText().toString());
                            if (!matcher.matches()) {
                                Toast.makeText(context, "您输入的邮箱有误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                    }
                    // Reached only after a passing check, or when data matched none of the cases.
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
