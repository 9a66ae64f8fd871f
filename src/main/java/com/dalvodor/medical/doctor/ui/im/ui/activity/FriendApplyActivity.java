/*
 * Shows the signed-in user's friend applications as a list and lets the user agree to or refuse
 * each one. initViewAndData sets the title, attaches a vertical layout manager and the adapter,
 * and then loads data. Loading reads the saved user from preferences and sends that user's IM name
 * in a FriendApplyRequest. An empty reply shows the base class's no-data view and a non-empty
 * reply fills the adapter; errors and network failures show the matching error view plus a toast.
 * Tapping agree or refuse sends an AgreeFriendRequest, and on success the whole list is fetched
 * again.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.FriendApplyAdapter;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.MyApplyBean;
import com.dalvodor.medical.doctor.httputils.AgreeFriendRequest;
import com.dalvodor.medical.doctor.httputils.FriendApplyRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Implements both adapter listener interfaces so that row taps and taps on the agree and refuse
 * buttons come back to this activity.
 */
public class FriendApplyActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in initAdapter, which has to run before initData because the load callback passes
     * its results to this adapter.
     */
    private FriendApplyAdapter applyAdapter;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_friend_apply;
    }

    @Override
    protected void initViewAndData() {
        setTitle(getResources().getString(R.string.friend_invites));
        rv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class draws its loading, empty and error states over the RecyclerView.
        return findViewById(R.id.rv);
    }
    @Override
    protected void onClickReload() {
        super.onClickReload();
        // The reload button on an error view simply repeats the fetch.
        initData();
    }

    private void initData() {
        // If no user_info is stored, no request is sent and the screen keeps whatever it already
        // shows; the stored object is assumed to be a DataBean.
        LoginEaseInfoRequest.DataBean dataBean = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this,"USERDATA","user_info");
        if (dataBean != null) {
            FriendApplyRequest request = new FriendApplyRequest();
            request.im_user_name = dataBean.getUser().getImUserName();
            BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<MyApplyBean>>(){

                @Override
                public void onResult(List<MyApplyBean> myApplyBeans) {
                    // An empty reply shows the no-data view, while a reply with rows first
                    // restores the list view and then replaces its contents.
                    if (myApplyBeans.size()==0) {
                        showNoData();
                    } else {
                        reStoreView();
                        setData(myApplyBeans);
                    }

                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    // onError shows the general error view and onFailed shows the network error
                    // view; both also toast the message.
                    showError();
                    showToast(error);
                }

                @Override
                public void onFailed(String error) {
                    super.onFailed(error);
                    showNetError();
                    showToast(error);
                }
            });
        }
    }


    private void setData(List<MyApplyBean> myApplyBeans) {
        // setList replaces the adapter's data outright, so each reload shows only the latest rows.
        applyAdapter.setList(myApplyBeans);
    }

    private void initAdapter() {
        applyAdapter = new FriendApplyAdapter();
        applyAdapter.setAnimationEnable(true);
        applyAdapter.setOnItemClickListener(this);
        // Registering these ids sends taps on the agree and refuse buttons to onItemChildClick
        // instead of onItemClick.
        applyAdapter.addChildClickViewIds(R.id.agree_tv,R.id.refuse_tv);
        applyAdapter.setOnItemChildClickListener(this);
        rv.setAdapter(applyAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list, the same list that setData last set.
        MyApplyBean data = (MyApplyBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.agree_tv:
                // For codes "1", "2" and "4", agree sends type "1". Code "3", and any code not
                // listed, sends nothing.
                switch (data.getCode()) {
                    case "1":
                        agreeOrrefuseData(data.getId(),"1",position);
                        break;
                    case "2":
                        agreeOrrefuseData(data.getId(),"1",position);
                        break;
                    case "3":
                        break;
                    case "4":
                        agreeOrrefuseData(data.getId(),"1",position);
                        break;
                }
                break;
            case R.id.refuse_tv:
                // Refuse follows the same rule with type "2": for example, a row with code "2"
                // sends its id with "2", while code "3" sends nothing.
                switch (data.getCode()) {
                    case "1":
                        agreeOrrefuseData(data.getId(),"2",position);
                        break;
                    case "2":
                        agreeOrrefuseData(data.getId(),"2",position);
                        break;
                    case "3":
                        break;
                    case "4":
                        agreeOrrefuseData(data.getId(),"2",position);
                        break;
                }
                break;

        }
    }

    /**
     * type is "1" for agree or "2" for refuse, as chosen in onItemChildClick, and goes straight
     * into the request's agree field.
     */
    private void agreeOrrefuseData(int id, String type,int position) {
        AgreeFriendRequest requestBean = new AgreeFriendRequest();
        requestBean.agree = type;
        requestBean.id = id;
        BaseProvider.request(new HttpRequest(requestBean).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object o) {
                // On success the list is not changed in place. initData is posted to the UI thread
                // and fetches the whole list again, so the row shows its status as the server
                // reports it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            // Failures are left to the base callback, so the list and its views stay as they were.
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);

            }
        });

    }
}
