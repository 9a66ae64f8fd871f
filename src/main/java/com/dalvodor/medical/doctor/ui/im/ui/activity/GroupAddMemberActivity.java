/*
 * Screen for choosing members when creating a group. It sets the title, then fetches organisation
 * data with a GetOrganizeRequest. The string reply is parsed with Gson into an
 * OrganizeInfoRequest. If that object's data list is null, a failure toast is shown; a null reply
 * does nothing. Taps on the title bar's left and right text views arrive at onViewClicked.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrganizeInfoRequest;
import com.dalvodor.medical.doctor.httputils.GetOrganizeRequest;
import com.dalvodor.medical.doctor.widget.TreeListView;

/**
 * Activty: 新增创建群组成员
 */
public class GroupAddMemberActivity extends BaseActivity {
    /**
     * These fields are filled by GroupAddMemberActivity_ViewBinding from the layout's ids.
     */
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_titlebar)
    RelativeLayout layoutTitlebar;
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.main_relative_layout)
    RelativeLayout relativeLayout;
    private TreeListView listView;
    private RelativeLayout rl;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_group_add_member;
    }

    @Override
    protected void initViewAndData() {
        // The title text is set before the request, so it is shown while data loads.
        setText(textTitle, "创建群组");
        initData();
    }
    private void initData() {
        GetOrganizeRequest mRequest = new GetOrganizeRequest();
        BaseProvider.request(new HttpRequest(mRequest).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                // A null reply is ignored silently, with no toast and no change on screen.
                if (o != null) {
                    OrganizeInfoRequest bean = GsonUtil.GsonToBean(o.toString(), OrganizeInfoRequest.class);
                    // Only a null data list shows the failure toast; an empty but non-null list
                    // produces no message.
                    if (bean.getData() != null) {
                        if (bean.getData().size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });

                        }
                    } else {
                        Toast.makeText(GroupAddMemberActivity.this, "获取数据失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * The click wiring is done in the binding class, which also debounces repeat taps before
     * calling this method.
     */
    @OnClick({R.id.right_tv, R.id.left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:

                break;
            case R.id.right_tv:

                break;
        }
    }
}
