/*
 * Shows the doctor's friend list and opens a friend's contact details on tap. initViewAndData
 * builds the adapter before initData sends the request, so the callback always has an adapter to
 * fill. An empty reply shows the normal state, and failures show the error or network-error view
 * with a toast. A tapped row is kept in myFriendsBean while ContactDetailsActivity runs under
 * request code 200. If that screen returns RESULT_OK and its isFriend extra also equals RESULT_OK,
 * the same bean is removed from the list. The reload action runs initData again.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.MFriendAdapter;
import com.dalvodor.medical.doctor.bean.MyFriendsBean;
import com.dalvodor.medical.doctor.httputils.MyFriendsRequest;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class MyFriendsActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created once in initAdapter; setData replaces its contents instead of creating a new
     * adapter.
     */
    private MFriendAdapter adapter;

    /**
     * Row tapped most recently, kept so onActivityResult knows which item to remove; it only has a
     * value after onItemClick has run.
     */
    private MyFriendsBean myFriendsBean;


    @Override
    protected void initViewAndData() {
        setTitle(getResources().getString(R.string.friends));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleDividerItemDecoration(this));

        // Order matters: the response callback calls adapter.setList, so the adapter must exist
        // before initData sends the request.
        initAdapter();
        initData();

    }

    private void initData() {
        MyFriendsRequest myFriendsRequest = new MyFriendsRequest();
        // Every request sends this fixed friendStatus value, and the server decides which friends
        // match it.
        myFriendsRequest.friendStatus = "3";
        BaseProvider.request(new HttpRequest(myFriendsRequest).build(this),
                new OnJsonCallBack<List<MyFriendsBean>>() {
                    @Override
                    public void onResult(List<MyFriendsBean> result) {
                        // An empty reply switches to the normal state and leaves the adapter's
                        // current rows unchanged.
                        if (result.size()==0) {
                            showNormal();
                        }else {
                            setData(result);
                        }
                    }

                    @Override
                    public void onError(String errmsg) {
                        // The base callback runs first, then the loading target shows the error
                        // view and the server's message appears as a toast.
                        super.onError(errmsg);
                        showError();
                        showToast(errmsg);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        // Transport failures get the network-error view, which is separate from
                        // the server-side error handled in onError.
                        showNetError();
                        showToast(message);
                    }
                });
    }


    private void setData(List<MyFriendsBean> providerList) {

        adapter.setList(providerList);
    }

    private void initAdapter() {
        adapter = new MFriendAdapter();
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's data is the MyFriendsBean list given to setData, so the cast holds; the
        // bean is saved for the result callback.
        myFriendsBean = (MyFriendsBean) adapter.getData().get(position);
        // Friends without an IM user name cannot be opened, so the tap is ignored, though the
        // field already points at this row.
        if (TextUtils.isEmpty(myFriendsBean.getIm_user_name())){
            return;
        }

        // Request code 200 must match the check in onActivityResult; the IM user name is passed as
        // imUserId.
        startActivityForResult(new Intent(MyFriendsActivity.this, ContactDetailsActivity.class).putExtra("imUserId",myFriendsBean.getIm_user_name()), 200);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so cancelling the details screen leaves
        // the list untouched.
        if (requestCode == 200&&resultCode==RESULT_OK) {
            int isFriend = data.getExtras().getInt("isFriend");
            if (isFriend == RESULT_OK) {
                // Removes the bean saved in onItemClick, which is the row the user opened.
                adapter.remove(myFriendsBean);
            }

        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class draws its loading, empty and error states over the RecyclerView.
        return findViewById(R.id.rv);
    }

    @Override
    protected void onClickReload() {
        super.onClickReload();
        // Runs the request again after the user taps reload on an error view.
        initData();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_friends;
    }
}
