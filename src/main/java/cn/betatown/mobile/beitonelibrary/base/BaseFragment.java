/*
 * Drives a fragment from view creation to teardown. onViewCreated binds the views, registers on
 * EventBus when isRegisterEventBus() says so, and calls initViewAndData. onDestroyView undoes the
 * binding and registration and drops the loading dialog and state helper, so the next view gets
 * fresh ones. onResume, onPause, onHiddenChanged and setUserVisibleHint all feed checkVisible,
 * which keeps the visible flag and fires onFirstUserVisible once, then onUserVisible on each later
 * return.
 */
package cn.betatown.mobile.beitonelibrary.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.betatown.mobile.beitonelibrary.bean.EventData;

/**
 * Base of the app's fragments: inflates and binds the layout, calls initViewAndData(), and reports
 * the first and each later time the fragment becomes visible (shown, resumed, or selected in a pager).
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private VaryViewHelper varyViewHelper;
    /**
     * True while the fragment counts as seen; it is cleared on pause or when any condition fails,
     * so the next return fires a callback again.
     */
    private boolean visible;
    /**
     * Kept across view destruction, so a rebuilt view gets onUserVisible, not onFirstUserVisible.
     */
    private boolean firstVisibleDone;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewAndData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check avoids registering twice, which EventBus would reject.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dropped so that the next view's getLoadingTargetView is read anew.
        varyViewHelper = null;
        onDismissLoading();
        loadingDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    private void checkVisible() {
        // All three must hold: resumed, not hidden, and selected by a pager's visible hint.
        boolean now = isResumed() && !isHidden() && getUserVisibleHint();
        // Example in a pager: setUserVisibleHint(true) before onResume does nothing, since
        // isResumed is false; onResume then fires onFirstUserVisible; swiping away clears visible,
        // and swiping back fires onUserVisible.
        if (now && !visible) {
            visible = true;
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (!now) {
            visible = false;
        }
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBase(EventData eventData) {
        onEventComming(eventData);
    }

    protected void onEventComming(EventData eventData) {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    /** Shows the text in the view ("" for null). */
    public void setText(android.widget.TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    public void showToast(String msg) {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void jumpTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void jumpTo(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    public void jumpToForResult(Class<?> cls, int requestCode, Bundle bundle) {
        startActivityForResult(new Intent(getActivity(), cls).putExtras(bundle), requestCode);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // Made once per view with the current activity, cannot be cancelled by back or an
            // outside touch, and is reused by later calls.
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void onDismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private VaryViewHelper vary() {
        if (varyViewHelper == null) {
            // No reload action is given; the fragment only shows the no-data state, which is not
            // clickable.
            varyViewHelper = new VaryViewHelper(getLoadingTargetView(), null);
        }
        return varyViewHelper;
    }

    public void showNoData() {
        vary().show(VaryViewHelper.NO_DATA);
    }

    public void showNormal() {
        vary().restore();
    }

    public void reStoreView() {
        vary().restore();
    }
}
