/*
 * A dialog whose show and dismiss events fan out to any number of listeners, each of which gets
 * the BaseDialog itself. The Builder collects a content view, an animation style and listeners.
 * Listeners added before create are queued in the Builder and copied into the dialog, and those
 * added after go straight to it. create builds the dialog at full width and wrapping height and
 * remembers it. show creates it on first use, and the view helpers read the content view, so it
 * must be set first.
 */
package com.dalvodor.medical.doctor.ui.im.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: a Dialog built by a {@link Builder} from a content view, with show, dismiss
 * and view-click listeners that get the dialog itself.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * The listener lists run in the order they were added, and there is no way to remove a
     * listener.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
        // The title feature is dropped in the constructor, before any content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The platform dialog holds only one show listener, so this one relays to the list.
        // Calling setOnShowListener on the dialog would replace it, and added listeners would stop
        // running.
        super.setOnShowListener(dialog -> {
            for (OnShowListener listener : mShowListeners) {
                listener.onShow(BaseDialog.this);
            }
        });
        super.setOnDismissListener(dialog -> {
            for (OnDismissListener listener : mDismissListeners) {
                listener.onDismiss(BaseDialog.this);
            }
        });
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a detached FrameLayout lets the layout's root layout params be
            // read without attaching the view.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new android.widget.FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setText(int viewId, CharSequence text) {
            ((TextView) findViewById(viewId)).setText(text);
            return (B) this;
        }

        public B setOnClickListener(int viewId, final OnClickListener listener) {
            // getDialog is read when the click happens, so it gives the created dialog, or null if
            // the view is clicked before create.
            findViewById(viewId).setOnClickListener(v -> listener.onClick(getDialog(), v));
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            // Once the dialog exists the listener is added to it directly. Before that, it waits
            // here until create copies it.
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            } else {
                mShowListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            } else {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // The cast is unchecked, so a wrong type surfaces only where the caller uses the view.
            return (V) mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public int getColor(int id) {
            return ContextCompat.getColor(mContext, id);
        }

        public <S> S getSystemService(Class<S> serviceClass) {
            return ContextCompat.getSystemService(mContext, serviceClass);
        }

        public void post(Runnable r) {
            // Posting requires a content view and runs through that view's message queue.
            mContentView.post(r);
        }

        public void postDelayed(Runnable r, long delayMillis) {
            mContentView.postDelayed(r, delayMillis);
        }

        /** Builds the dialog around the content view. */
        public BaseDialog create() {
            // create requires a content view and throws when none was set.
            if (mContentView == null) {
                throw new IllegalArgumentException("Dialog layout cannot be empty");
            }
            BaseDialog dialog = new BaseDialog(mContext);
            dialog.setContentView(mContentView);
            for (OnShowListener listener : mShowListeners) {
                dialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : mDismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // A style of 0 keeps the window's default animations.
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            // Each create builds a new dialog and replaces the remembered one. The queued lists
            // are not cleared, so they are copied again.
            mDialog = dialog;
            return dialog;
        }

        public BaseDialog show() {
            // The dialog is created only once here, and later calls show the same dialog.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            // Before create there is no dialog, so this does nothing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
