/*
 * Lets the user pick people from a server-loaded list and submit them in one of three modes,
 * chosen by the "type" extra. In "addgroup" and "newgroup" mode the list comes from
 * SelMemberRequest, and in "addteams" mode from SelMemberTeamRequest. Rows are kept in grouplist,
 * and the search box refilters them into the adapter by real name. The selection is a map keyed by
 * IM user name, taken from the adapter and toggled by row or checkbox taps. The submit button
 * joins the selected names with commas and sends an add-to-group, create-group or add-to-team
 * request. getBundleExtras must run before initViewAndData, because the switch there reads type.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.hyphenate.easeui.EaseConstant;
import com.dalvodor.medical.doctor.bean.MyGroupsBean;
import com.dalvodor.medical.doctor.bean.SelMemberAddGroupBean;
import com.dalvodor.medical.doctor.bean.SelMemberBean;
import com.dalvodor.medical.doctor.httputils.AddGroupChatRequest;
import com.dalvodor.medical.doctor.httputils.AddTeamUserByIdRequest;
import com.dalvodor.medical.doctor.httputils.CreateGroupChatRequest;
import com.dalvodor.medical.doctor.httputils.SelMemberRequest;
import com.dalvodor.medical.doctor.httputils.SelMemberTeamRequest;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SelMemberAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelMemberActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.ivDeleteText)
    ImageView ivDeleteText;
    @BindView(R.id.recy_search_sel)
    RecyclerView recySearchSel;
    @BindView(R.id.sel_tv)
    TextView selTv;
    @BindView(R.id.complete_creation_tv)
    TextView completeCreationTv;
    private SelMemberAdapter adapter;
    private List<SelMemberBean> grouplist;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * Mode string: "addgroup", "newgroup" or "addteams". Any other value loads nothing, and the
     * submit button does nothing.
     */
    private String type;
    /**
     * Sent as helper.id when loading in "addgroup" or "addteams" mode and when submitting in those
     * modes. "newgroup" mode never sends it.
     */
    private String id;
    /**
     * Read only in addGroupChat, where it picks which toast a members-only group shows.
     */
    private boolean isOwer;

    private List<String> allImname = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_sel_member;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The "" default makes a missing extra fall to the default branches; a null String in a
        // switch would throw a NullPointerException.
        type = extras.getString("type", "");
        id = extras.getString("id", "");
        isOwer = extras.getBoolean("isOwer", false);
    }

    @Override
    protected void initViewAndData() {
        finddoctor.setHint("搜索姓名");
        finddoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.length() == 0) {
                    ivDeleteText.setVisibility(View.GONE);
                } else {
                    ivDeleteText.setVisibility(View.VISIBLE);
                }
                // Every edit refilters, so clearing the box with the delete icon brings back the
                // full list.
                filterData(s.toString());
            }
        });
        //搜索框的键盘搜索键点击回调
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, and all it does is hide the
                // keyboard. Any other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager)
                            finddoctor.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The adapter must exist before loading starts, because the load callbacks call
        // adapter.setList.
        initAdapter();
        switch (type) {
            case "addgroup":
                tvTitle.setText("添加成员");
                // The "addgroup" and "addteams" modes relabel the submit button; "newgroup" keeps
                // the text from the layout.
                completeCreationTv.setText("确定");
                initData();
                break;
            case "newgroup":
                tvTitle.setText("发起群聊");
                initData();
                break;
            case "addteams":
                tvTitle.setText("添加成员");
                completeCreationTv.setText("确定");
                initTeamData();
                break;
            default:
                break;
        }
    }

    /**
     * Loads candidates for the team named by id, and handles the result the same way initData
     * does.
     */
    private void initTeamData() {
        SelMemberTeamRequest helper = new SelMemberTeamRequest();
        helper.id = id;
        HttpRequest request = new HttpRequest(helper).build(this);
        BaseProvider.request(request, new OnJsonCallBack<List<SelMemberBean>>() {

            @Override
            public void onResult(List<SelMemberBean> listData) {
                // For a null or empty result, showNoData is shown and grouplist keeps its old
                // contents.
                if (!DataTool.isEmpty(listData)) {
                    if (grouplist == null) {
                        grouplist = new ArrayList<>();
                    }
                    // The same list object is cleared and refilled, so filterData, which hands
                    // grouplist itself to the adapter for an empty query, always sees the latest
                    // rows.
                    grouplist.clear();
                    grouplist.addAll(listData);
                    showNormal();
                    adapter.setList(grouplist);
                } else {
                    showNoData();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }

    /**
     * 过滤搜索数据
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty query shows the whole grouplist. Otherwise the rows are those whose real name
        // contains the query, case-sensitively: "an" keeps "Dana" and "Jan" but not "ANNA". While
        // grouplist is still null, a non-empty query yields an empty list.
        List<SelMemberBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = grouplist;
        } else if (grouplist != null) {
            filterDateList.clear();
            synchronized (grouplist) {
                for (SelMemberBean memberBean : grouplist) {
                    String name = memberBean.getReal_name();
                    if (name.contains(filterStr)) {
                        filterDateList.add(memberBean);
                    }
                }
            }
        }
        // filterData leaves the selection map alone, so rows hidden by the filter stay selected
        // and are still counted and submitted.
        adapter.setNewData(filterDateList);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recySearchSel.setLayoutManager(linearLayoutManager);
        // grouplist is still null here; rows arrive later through setList in the load callbacks.
        adapter = new SelMemberAdapter(this, R.layout.layout_sel_member_item, grouplist);
        // Registering the cb id sends checkbox taps to onItemChildClick, while taps elsewhere on
        // the row go to onItemClick; both toggle selection the same way.
        adapter.addChildClickViewIds(R.id.cb);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recySearchSel.setAdapter(adapter);
    }

    private void initData() {
        SelMemberRequest helper = new SelMemberRequest();
        // Only "addgroup" mode scopes the candidate query with id; "newgroup" mode sends the
        // request unscoped.
        switch (type) {
            case "addgroup": {
                helper.id = id;
                break;
            }
            case "newgroup":
                break;
            default:
                break;
        }
        HttpRequest request = new HttpRequest(helper).build(this);
        BaseProvider.request(request, new OnJsonCallBack<List<SelMemberBean>>() {

            @Override
            public void onResult(List<SelMemberBean> listData) {
                if (!DataTool.isEmpty(listData)) {
                    if (grouplist == null) {
                        grouplist = new ArrayList<>();
                    }
                    grouplist.clear();
                    grouplist.addAll(listData);
                    showNormal();
                    adapter.setList(grouplist);
                } else {
                    showNoData();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // SelMemberActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The bean comes from the adapter's current data, which may be filtered, so position
        // matches the row shown on screen.
        HashMap<String, SelMemberBean> hashMap = this.adapter.getSelectSet();
        SelMemberBean bean = (SelMemberBean) adapter.getData().get(position);
        // Only rows with status 0 or 3 can be toggled; taps on other rows change nothing. The map
        // key is the IM user name, so two rows sharing a name share one entry.
        if (bean.getStatus() == 0 || bean.getStatus() == 3) {
            if (hashMap.containsKey(bean.getIm_user_name())) {
                hashMap.remove(bean.getIm_user_name());
            } else {
                hashMap.put(bean.getIm_user_name(), bean);
            }
            // A full refresh redraws every row's checked state from the map.
            this.adapter.notifyDataSetChanged();
            showInfo(hashMap);
        }
    }

    private void showInfo(Map<String, SelMemberBean> hashMap) {
        // Fills the org_name_number format with a prefix and the current count. The button
        // background switches to the active drawable once at least one person is selected.
        selTv.setText(String.format(getResources().getString(R.string.org_name_number), "已选择:", hashMap.size()));
        if (hashMap.size() > 0) {
            completeCreationTv.setBackgroundResource(R.drawable.complete_creation_btn);
        } else {
            completeCreationTv.setBackgroundResource(R.drawable.uncomplete_creation_btn);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same toggle as onItemClick, triggered by the checkbox.
        HashMap<String, SelMemberBean> hashMap = this.adapter.getSelectSet();
        SelMemberBean bean = (SelMemberBean) adapter.getData().get(position);
        if (bean.getStatus() == 0 || bean.getStatus() == 3) {
            if (hashMap.containsKey(bean.getIm_user_name())) {
                hashMap.remove(bean.getIm_user_name());
            } else {
                hashMap.put(bean.getIm_user_name(), bean);
            }
            this.adapter.notifyDataSetChanged();
            showInfo(hashMap);
        }
    }

    @OnClick({R.id.ivDeleteText, R.id.complete_creation_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDeleteText:
                finddoctor.setText("");
                break;
            case R.id.complete_creation_tv:
                HashMap<String, SelMemberBean> hashMap = this.adapter.getSelectSet();
                // With nothing selected, submit returns without sending a request; the button
                // background only signals this state.
                if (DataTool.isEmpty(hashMap)) {
                    return;
                }
                switch (type) {
                    case "addgroup":
                        addGroupChat(hashMap);
                        break;
                    case "newgroup":
                        createGroupChat(hashMap);
                        break;
                    case "addteams":
                        agreeData(hashMap);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the selected people to the team id. For example, a selection of u1 and u2 builds
     * "u1,u2," and then trims it to "u1,u2". The order follows HashMap iteration, which is
     * unspecified.
     */
    private void agreeData(HashMap<String, SelMemberBean> hashMap) {
        StringBuffer buffer = new StringBuffer();
        AddTeamUserByIdRequest helper = new AddTeamUserByIdRequest();
        helper.id = id;
        Iterator iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            SelMemberBean bean = (SelMemberBean) entry.getValue();
            buffer.append(bean.getIm_user_name() + ",");
        }
        // This guard keeps deleteCharAt from throwing on an empty buffer.
        if (buffer.length() > 0) {
            buffer = buffer.deleteCharAt(buffer.length() - 1);
        }
        helper.im_user_name = buffer.toString();
        HttpRequest request = new HttpRequest(helper).build(this);
        BaseProvider.request(request, new OnJsonCallBack<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // Only an exact TRUE result shows the toast and closes the screen; false or null
                // leaves it open with no message.
                if (Boolean.TRUE.equals(aBoolean)) {
                    // The toast and finish are posted to the UI thread, whichever thread delivers
                    // the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("添加申请已发送，请耐心等待...");
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Both errors and failures show the server message and keep the screen open, so
                // the user can retry.
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }
        });
    }

    /**
     * Creates a new group from the selected names, then opens its chat.
     */
    private void createGroupChat(HashMap<String, SelMemberBean> hashMap) {
        StringBuffer buffer = new StringBuffer();
        CreateGroupChatRequest helper = new CreateGroupChatRequest();
        Iterator iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            SelMemberBean bean = (SelMemberBean) entry.getValue();
            buffer.append(bean.getIm_user_name() + ",");
        }
        if (buffer.length() > 0) {
            buffer = buffer.deleteCharAt(buffer.length() - 1);
        }
        // The flags are sent as strings: members-only "true", invite confirmation "false", and an
        // empty description.
        helper.membersonly = "true";
        helper.usernames = buffer.toString();
        helper.description = "";
        helper.invite_need_confirm = "false";
        HttpRequest request = new HttpRequest(helper).build(this);
        BaseProvider.request(request, new OnJsonCallBack<MyGroupsBean>() {
            @Override
            public void onResult(MyGroupsBean bean) {
                // userId carries the group's group_id, while groupid carries its id. Calling
                // finish afterwards removes this screen, so Back from the chat skips the picker.
                Intent intent = new Intent(SelMemberActivity.this, ChatActivity.class);
                intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
                intent.putExtra("userId", bean.getGroup_id());
                intent.putExtra("nickName", bean.getName());
                intent.putExtra("groupid", bean.getId());
                intent.putExtra("conversationid", bean.getIm_contact_id());
                intent.putExtra("conversationUuid", bean.getUuid());
                intent.putExtra("pos", "0");
                intent.putExtra("usertype", 3);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }
        });
    }

    /**
     * Invites the selected names into the group named by id, on behalf of the current user.
     */
    private void addGroupChat(HashMap<String, SelMemberBean> hashMap) {
        StringBuffer buffer = new StringBuffer();
        AddGroupChatRequest helper = new AddGroupChatRequest();
        Iterator iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            SelMemberBean bean = (SelMemberBean) entry.getValue();
            buffer.append(bean.getIm_user_name() + ",");
        }
        if (buffer.length() > 0) {
            buffer = buffer.deleteCharAt(buffer.length() - 1);
        }
        helper.id = id;
        helper.usernames = buffer.toString();
        // The requester's own IM user name is read from the "USERDATA" preferences under
        // "userName".
        helper.im_user_name = SharedPreferencesUtil.getString("USERDATA", "userName");
        HttpRequest request = new HttpRequest(helper).build(this);
        BaseProvider.request(request, new OnJsonCallBack<SelMemberAddGroupBean>() {

            @Override
            public void onResult(SelMemberAddGroupBean bean) {
                // A members-only group shows one message when isOwer is false and the success
                // message otherwise. A group that is not members-only always shows the success
                // message.
                if (!DataTool.isEmpty(bean)) {
                    if (bean.getMembersonly()) {
                        if (isOwer) {
                            showToast("添加成功");
                        } else {
                            showToast("等待管理员验证入群");
                        }
                    } else {
                        showToast("添加成功");
                    }
                }
                // finish runs even when the response bean is empty, in which case no toast is
                // shown.
                finish();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }
        });
    }

}
