/*
 * Sets up each screen in onCreate in a fixed order: register with BaseAppManager, set and bind the
 * layout, wire an optional toolbar found by resource name, apply fitsSystemWindows and the
 * immersion bar, pass intent extras to getBundleExtras, and only then call initViewAndData, so
 * subclasses see a finished view. Loading, empty and error states go through a VaryViewHelper
 * created on first use around getLoadingTargetView(). Subclasses tailor it by overriding the hook
 * methods, which do nothing by default.
 */
package cn.betatown.mobile.beitonelibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.util.BaseAppManager;

/**
 * Base of the app's screens: sets the layout, binds the views, finds the common toolbar,
 * hands the extras over, then calls initViewAndData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolbar;
    protected final String TAG = getClass().getSimpleName();
    private VaryViewHelper varyViewHelper;

    protected abstract int getContentViewLayoutId();

    protected abstract void initViewAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        BaseAppManager.getInstance().addActivity(this);
        setContentView(getContentViewLayoutId());
        // Must follow setContentView, since binding looks up the views of the layout just set.
        ButterKnife.bind(this);
        // getIdentifier returns 0 when the app has no id named common_toolbar, so layouts without
        // it skip the toolbar setup.
        int toolbarId = getResources().getIdentifier("common_toolbar", "id", getPackageName());
        if (toolbarId != 0 && findViewById(toolbarId) instanceof Toolbar) {
            mToolbar = findViewById(toolbarId);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            // Applies to the root of the layout set above; getFitsSystemWindows() lets a subclass
            // turn this off.
            content.getChildAt(0).setFitsSystemWindows(getFitsSystemWindows());
        }
        initImmersionBar();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBundleExtras is called only when the intent carries extras.
            getBundleExtras(extras);
        }
        // Runs last, after views, toolbar and extras are ready.
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppManager.getInstance().removeActivity(this);
    }

    /** setTitle(...) shows the title in the common title bar's tvTitle. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // tvTitle is found by resource name at each call; if it is missing or not a TextView, only
        // the window title changes.
        int id = getResources().getIdentifier("tvTitle", "id", getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setText(title);
        }
    }

    /** Shows the text in the view; a null text shows nothing. */
    public void setText(android.widget.TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    protected boolean getFitsSystemWindows() {
        return true;
    }

    protected void getBundleExtras(Bundle extras) {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected void onClickReload() {
    }

    /** Lets subclasses register on EventBus; events reach {@link #onEventComming(EventData)}. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBase(EventData eventData) {
        onEventComming(eventData);
    }

    protected void onEventComming(EventData eventData) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void jumpTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jumpTo(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void jumpToThenKill(Class<?> cls) {
        jumpTo(cls);
        finish();
    }

    public void jumpToForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    private VaryViewHelper vary() {
        if (varyViewHelper == null) {
            // The target view is read once, on first use, so overriding getLoadingTargetView only
            // matters before any show call, and a null target makes every show do nothing.
            varyViewHelper = new VaryViewHelper(getLoadingTargetView(), new Runnable() {
                @Override
                public void run() {
                    // A click on an error message restores the view and then runs onClickReload.
                    onClickReload();
                }
            });
        }
        return varyViewHelper;
    }

    public void showLoading() {
        vary().show(VaryViewHelper.LOADING);
    }

    public void showNoData() {
        vary().show(VaryViewHelper.NO_DATA);
    }

    public void showError() {
        vary().show(VaryViewHelper.ERROR);
    }

    public void showNetError() {
        vary().show(VaryViewHelper.NET_ERROR);
    }

    public void showNormal() {
        vary().restore();
    }

    public void reStoreView() {
        vary().restore();
    }
}
