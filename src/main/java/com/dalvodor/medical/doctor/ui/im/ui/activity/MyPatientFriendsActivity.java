/*
 * Shows the doctor's patient contacts and opens a one-to-one chat with the tapped patient. The
 * adapter is built before the request is sent, the list loads once on creation, and any list that
 * arrives goes straight into the adapter. A tap passes the patient's name, avatar, ids and
 * conversation keys to ChatActivity and then closes this screen, so going back from the chat skips
 * this list.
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
import com.dalvodor.medical.doctor.adapter.MPatientAdapter;
import com.dalvodor.medical.doctor.bean.MyPatientsBean;
import com.dalvodor.medical.doctor.httputils.MyPatientsRequest;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class MyPatientFriendsActivity extends BaseActivity implements OnItemClickListener {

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
     * Created in initAdapter before the request is sent, so setData always has a target.
     */
    private MPatientAdapter adapter;

    @Override
    protected void initViewAndData() {
        setTitle(getResources().getString(R.string.patient_friends));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleDividerItemDecoration(this));

        initAdapter();
        initData();

    }

    private void initData() {
        // The request is sent with no parameters set.
        MyPatientsRequest myFriendsRequest = new MyPatientsRequest();
        BaseProvider.request(new HttpRequest(myFriendsRequest).build(this),
                new OnJsonCallBack<List<MyPatientsBean>>() {
                    @Override
                    public void onResult(List<MyPatientsBean> result) {
                        // The reply goes straight to the adapter; an empty list shows no rows, and
                        // no empty or error state is shown here.
                        setData(result);
                    }

                    @Override
                    public void onError(String errmsg) {
                        // Errors and failures only reach the base callback, and the list stays as
                        // it was.
                        super.onError(errmsg);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                    }
                });
    }


    private void setData(List<MyPatientsBean> providerList) {

        adapter.setList(providerList);
    }

    private void initAdapter() {
        adapter = new MPatientAdapter();
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutId() {
        // Reuses the friends screen layout, which supplies the same tvTitle, toolbar and rv ids.
        return R.layout.activity_my_friends;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MyPatientsBean myFriendsBean = (MyPatientsBean) adapter.getData().get(position);
        // Patients without an IM user name cannot be chatted with, so the tap does nothing.
        if (TextUtils.isEmpty(myFriendsBean.getIm_user_name())){
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class)
                .putExtra("nickName", myFriendsBean.getNickname())
                .putExtra("usertype", 1)
                .putExtra("head_img", myFriendsBean.getAvatar())
                .putExtra("patientid", myFriendsBean.getPatient_id())
                .putExtra("conversationid",myFriendsBean.getIm_contact_id())
                .putExtra("conversationUuid",myFriendsBean.getUuid())
                .putExtra("userId", myFriendsBean.getIm_user_name());

        startActivity(intent);
        // Finishing here removes the list from the back stack after the chat opens.
        finish();

    }

}
