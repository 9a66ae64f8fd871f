/*
 * Holds ticked doctors in picked, keyed by im_user_name, and keeps it across searches. Each new
 * result list has its rows' selected flags set from picked, so a doctor ticked earlier shows
 * ticked again. A row tap flips the bean's flag and adds the bean to picked or removes it. 确定
 * wraps picked in a SerializableOrgUserMap inside a Bundle, sets RESULT_OK and finishes.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.OrgUserSelAdapter;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.dalvodor.medical.doctor.bean.SerializableOrgUserMap;
import com.dalvodor.medical.doctor.httputils.AllDoctorListRequest;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

/**
 * Finds doctors by phone or name (the keyboard's search key) for OrgStructureSelActivity; rows
 * are ticked and unticked, and "确定" returns the ticked doctors, keyed by IM user name, under
 * "allUname".
 */
public class OrgUserSelActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Outlives each search, and it, not the adapter's current list, is what 确定 returns. The same
     * im_user_name appearing in two searches is a single entry.
     */
    private final Map<String, OrgItemRequest.DataBean.DoctorListBean> picked = new HashMap<>();
    private OrgUserSelAdapter adapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_org_user_sel;
    }

    @Override
    protected void initViewAndData() {
        tvTitle.setText("搜索");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("确定");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerializableOrgUserMap map = new SerializableOrgUserMap();
                // Whatever is ticked at this moment is returned, even if nothing is ticked.
                map.setMap(picked);
                Bundle bundle = new Bundle();
                bundle.putSerializable("allUname", map);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleDividerItemDecoration(this));
        adapter = new OrgUserSelAdapter();
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only the search action with non-empty text triggers a search (a lone space still
                // counts). Returning false otherwise leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().length() > 0) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String text) {
        AllDoctorListRequest request = new AllDoctorListRequest();
        // The typed text is sent in the phone field whether it is a phone number or a name.
        request.phone = text;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<OrgItemRequest.DataBean.DoctorListBean>>() {
            @Override
            public void onResult(List<OrgItemRequest.DataBean.DoctorListBean> list) {
                // Flags are set from picked before the rows reach the adapter, so they draw
                // already ticked or unticked.
                for (OrgItemRequest.DataBean.DoctorListBean bean : list) {
                    bean.setSelected(picked.containsKey(bean.getIm_user_name()));
                }
                // Replaces the previous results; their ticks are still held in picked.
                adapter.setList(list);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
        // The bean at the clicked position is the object that goes into picked, so its flag and
        // the map change together.
        OrgItemRequest.DataBean.DoctorListBean bean = adapter.getItem(position);
        bean.setSelected(!bean.isSelected());
        // The new flag decides the map: ticked adds under im_user_name, unticked removes that key.
        if (bean.isSelected()) {
            picked.put(bean.getIm_user_name(), bean);
        } else {
            picked.remove(bean.getIm_user_name());
        }
        // Only the tapped row is redrawn.
        adapter.notifyItemChanged(position);
    }
}
