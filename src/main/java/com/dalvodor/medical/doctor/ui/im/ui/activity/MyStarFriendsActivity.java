/*
 * Fetches the user's starred friends from the server, shows them in a vertical list, and opens a
 * contact details screen for a tapped friend. initViewAndData sets up the layout manager, divider
 * and adapter before initData sends the request, so the response callback always has an adapter to
 * fill. A tap reads the friend back from the adapter's data by position and passes its IM user
 * name on.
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
import com.dalvodor.medical.doctor.httputils.MyStarFriendsRequest;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class MyStarFriendsActivity extends BaseActivity implements OnItemClickListener {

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
     * Assigned only in initAdapter; setData and onItemClick both depend on it having been created
     * first.
     */
    private MFriendAdapter adapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_friends;
    }

    @Override
    protected void initViewAndData() {
        this.setTitle(getResources().getString(R.string.starred_friends));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleDividerItemDecoration(this));
        // The adapter must exist before the request is sent, because the success callback writes
        // straight into it through setData.
        initAdapter();
        initData();
    }



    private void initData() {
        MyStarFriendsRequest request = new MyStarFriendsRequest();

        // Sent once when the screen is set up, not on resume. Errors and failures go to the base
        // callback's handling, and the list stays as it was.
        BaseProvider.request(
                new HttpRequest(request).build(this),
                new OnJsonCallBack<List<MyFriendsBean>>() {

                    @Override
                    public void onResult(List<MyFriendsBean> s) {
                        setData(s);

                    }

                    @Override
                    public void onError(String e) {
                        super.onError(e);

                    }

                    @Override
                    public void onFailed(String t) {
                        super.onFailed(t);
                    }
                });
    }

    private void setData(List<MyFriendsBean> s) {
        // setList replaces the list contents rather than appending, so the list always mirrors the
        // last response.
        adapter.setList(s);
    }

    private void initAdapter() {
        adapter = new MFriendAdapter();
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes this adapter only ever holds MyFriendsBean rows, which holds because
        // setData is its only data source.
        MyFriendsBean f = (MyFriendsBean) adapter.getData().get(position);
        // Rows without an IM user name are ignored, since the details screen is opened by that
        // name.
        if(TextUtils.isEmpty(f.getIm_user_name())){
            return;
        }
        // The details screen gets usertype 2 and the friend's IM user name as imUserId, and is
        // started with request code 200.
        startActivityForResult(new Intent(this, ContactDetailsActivity.class)
                        .putExtra("usertype",2)
                        .putExtra("imUserId",f.getIm_user_name()),
                200);
    }
}
