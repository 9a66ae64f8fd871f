/*
 * Lets the user mute group members for a chosen time, or unmute them, through the Hyphenate
 * EMClient group manager. The member list comes from the launch extras. A worker thread marks each
 * member as muted or not from the server's mute list, and the result is shown in a RecyclerView
 * that the search box filters by real name. Tapping a row's button either unmutes that member at
 * once or opens a bottom wheel picker of durations. Every SDK call runs off the UI thread; after a
 * success, a system text message is sent to the group, and that message's callback updates the
 * row's flag and button style once the send finishes, whether or not it succeeds.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.GroupDetailsBean;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.GroupMutesAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.helper.ReportMessageHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemChildClickListener so that clicks on each row's R.id.agree view, registered in
 * initAdapter, arrive in onItemChildClick.
 */
public class GroupMutesActivity extends BaseActivity implements OnItemChildClickListener {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 群成员集合
     */
    private List<GroupDetailsBean.UsersBean> users;
    /**
     * Used both as the group id for every groupManager call and as the recipient of the system
     * messages.
     */
    private String toChatUsername;
    /**
     * Only copied into the "conversationUuid" attribute of the outgoing system messages.
     */
    private String conversationUuid;
    /**
     * Only copied into the "conversationId" attribute of the outgoing system messages.
     */
    private String conversationid;
    private GroupMutesAdapter adapter;
    /**
     * Replaced each time BottomDialog runs; the cancel and confirm listeners dismiss whichever
     * dialog is current.
     */
    private Dialog dialog;
    /**
     * Duration labels for the picker. The picker's selected index points into this list, and the
     * same strings are the switch keys in BottomDialog and part of the mute message text.
     */
    private List<String> stringList = new ArrayList<>();


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Unchecked cast; the list must be present, because filterData and initData iterate it
        // without a null check.
        users = (List<GroupDetailsBean.UsersBean>) extras.getSerializable("users");
        toChatUsername = extras.getString("toChatUsername");
        conversationUuid = extras.getString("conversationUuid");
        conversationid = extras.getString("conversationid");
    }

    @Override
    protected void initViewAndData() {
        setTitle("群禁言设置");

        // Filters on every edit, so the list follows the text live without pressing search.
        finddoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterData(s.toString());
            }
        });

        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, since filtering has already happened in
                // afterTextChanged; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) finddoctor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        // The adapter must exist before initData's worker thread posts the list and before any
        // filtering.
        initAdapter();
        initData();
    }


    /**
     * An empty query hands the adapter the users list object itself. Any other query builds a new
     * list of members whose real name contains the query as a case-sensitive substring, so "bc"
     * keeps "abcd" but not "ABCD".
     */
    private void filterData(String filterStr) {
        List<GroupDetailsBean.UsersBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = users;
        } else {
            filterDateList.clear();
            synchronized (users) {
                for (GroupDetailsBean.UsersBean group : users) {
                    if (group.getReal_name().contains(filterStr)) {
                        filterDateList.add(group);
                    }
                }
            }
        }
        adapter.setNewData(filterDateList);
    }

    /**
     * Called once from initViewAndData; each call would append the five labels again.
     */
    private void initData() {
        stringList.add("10分钟");
        stringList.add("1小时");
        stringList.add("1天");
        stringList.add("7天");
        stringList.add("30天");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking network call, hence the worker thread; the returned map is keyed by
                    // IM user name.
                    Map<String, Long> stringLongMap = EMClient.getInstance().groupManager().fetchGroupMuteList(toChatUsername, 1, 2000);
                    users.forEach(usersBean -> {
                        // Mute flag encoding used throughout this class: 1 means muted, 2 means
                        // not muted.
                        usersBean.setIsMute(stringLongMap.containsKey(usersBean.getIm_user_name()) ? 1 : 2);
                    });
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Adapter changes must happen on the UI thread, so the marked
                                    // list is posted back.
                                    adapter.setList(users);
                                    filterData(finddoctor.getText().toString());
                                }
                            }
                    );


                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        showToast("获取禁言列表失败");
                        filterData(finddoctor.getText().toString());
                    });
                }
            }
        }).start();
    }

    private void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new SimpleDividerItemDecoration(GroupMutesActivity.this));

        adapter = new GroupMutesAdapter();
        // Only the agree view reports child clicks, so this listener is the only path to mute or
        // unmute.
        adapter.addChildClickViewIds(R.id.agree);
        adapter.setOnItemChildClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_group_mutes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Clearing the text fires the TextWatcher with an empty string, which restores the full member
     * list.
     */
    @OnClick(R.id.tt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt:
                if (finddoctor.getText().toString() != null && finddoctor.getText().toString().length() > 0) {
                    finddoctor.setText("");
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GroupDetailsBean.UsersBean usersBean = (GroupDetailsBean.UsersBean) adapter.getData().get(position);
        List<String> userArray = new ArrayList<>();
        userArray.add(usersBean.getIm_user_name());

        // Only a flag of 1 unmutes; 2 or any other value opens the duration picker.
        if (usersBean.getIsMute() == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().unMuteGroupMembers(toChatUsername, userArray);
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The clicked view is passed along so the send callback
                                        // can restyle that exact row's button.
                                        sendUnMuteSystemMessage(usersBean.getReal_name() + "被群主解禁", usersBean, view);
                                    }
                                }
                        );

                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        showToast("解禁失败");
                    }
                }
            }).start();

        } else {
            BottomDialog(this, userArray, usersBean, view);
        }
    }


    /**
     * Builds a bottom-anchored, full-width dialog holding a non-looping LoopView of stringList,
     * starting at the first entry.
     */
    private void BottomDialog(Context context, final List<String> userArray, GroupDetailsBean.UsersBean usersBean, View
            view) {
        dialog = new Dialog(context, R.style.DialogTheme);
        View inflate = View.inflate(context, R.layout.dialog, null);
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体，设置从底部弹出
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //宽度铺满，高度自适应
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        LoopView loopView = dialog.findViewById(R.id.loop_view);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index refers to stringList, the same list given to setItems below.
                int selectedItem = loopView.getSelectedItem();
                String str = stringList.get(selectedItem);
                if (!DataTool.isNullString(str)) {
                    long finalMuteTime = 0;
                    // Converts the label to milliseconds, for example "1小时" gives 60 × 60 × 1000 =
                    // 3600000. The 30-day value, 2592000000, exceeds the int maximum of
                    // 2147483647, which is why it needs the long suffix.
                    switch (str) {
                        case "10分钟":
                            finalMuteTime = 600000;
                            break;
                        case "1小时":
                            finalMuteTime = 3600000;
                            break;
                        case "1天":
                            finalMuteTime = 86400000;
                            break;
                        case "7天":
                            finalMuteTime = 604800000;
                            break;
                        case "30天":
                            finalMuteTime = 2592000000l;
                            break;
                    }
                    // An effectively final copy is needed so the anonymous Runnable can capture
                    // the value.
                    long finalMuteTime1 = finalMuteTime;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.e("11111111", finalMuteTime1 + "");
                                EMClient.getInstance().groupManager().muteGroupMembers(toChatUsername, userArray, finalMuteTime1);
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // The message names the member and appends the
                                                // chosen duration label.
                                                sendMuteSystemMessage(usersBean.getReal_name() + "被群主禁言" + str, usersBean, view);
                                            }
                                        }
                                );
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                showToast("禁言失败");
                            }
                        }
                    }).start();
                }
            }
        });
        loopView.setItems(stringList); //设置数据
        loopView.setTextSize(16); // 设置文字大小
        loopView.setCenterTextColor(getResources().getColor(R.color.base_color)); // 设置中间文字颜色
        loopView.setCurrentPosition(0); //设置初始位置
        loopView.setNotLoop();
        //设置不循环滚动
    }

    /**
     * Builds a group text message flagged with the ReportMessageHelper role, system and template
     * attributes, plus the sender's avatar and name read from the "USERDATA" preferences and the
     * conversation ids. The local flag is changed once this message's send finishes, successfully
     * or not, not when the SDK unmute itself returns.
     */
    private void sendUnMuteSystemMessage(String content, GroupDetailsBean.UsersBean usersBean, View view) {
        EMMessage txtMessage = EMMessage.createTxtSendMessage(content, toChatUsername);
        txtMessage.setAttribute(ReportMessageHelper.REPORT_ROLE, ReportMessageHelper.ROLETYPE1);
        txtMessage.setAttribute(ReportMessageHelper.SYSTEM, ReportMessageHelper.SYSTEMTYPE1);
        txtMessage.setAttribute(ReportMessageHelper.REPORT_TEMPLATE, ReportMessageHelper.SYSNOACTIONHTML);

        if (txtMessage == null) return;

        String userHeadImg = SharedPreferencesUtil.getString("USERDATA", "userHeadImg");
        String realName = SharedPreferencesUtil.getString("USERDATA", "realName");
        txtMessage.setAttribute("avatar", userHeadImg);
        txtMessage.setAttribute("fromName", realName);
        txtMessage.setAttribute("conversationId", conversationid);
        txtMessage.setAttribute("conversationUuid", conversationUuid);
        // Without the GroupChat type the message would be addressed as a one-to-one chat to
        // toChatUsername.
        txtMessage.setChatType(EMMessage.ChatType.GroupChat);

        txtMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Switches to the UI thread, because the toast and the row's button are changed
                // here.
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                showToast("解禁成功");
                                // Setting 2 makes the next tap on this row open the duration
                                // picker.
                                usersBean.setIsMute(2);
                                TextView textView = view.findViewById(R.id.agree);
                                textView.setText(getString(R.string.group_mutes));
                                textView.setTextColor(getResources().getColor(R.color.color_222222));
                                textView.setBackground(getResources().getDrawable(R.drawable.unmutes_btn_bg));
                            }
                        }
                );

            }

            @Override
            public void onError(int i, String s) {
                Log.i("EaseChatRowPresenter", "onError: " + i + ", error: " + s);
                onSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.i(TAG, "onProgress: " + progress);
            }

        });

        //发送消息
        EMClient.getInstance().chatManager().sendMessage(txtMessage);
    }

    /**
     * Same message construction as sendUnMuteSystemMessage; only the success handling differs. It
     * sets the flag to 1 and shows the unmute label in white on mutes_btn_bg.
     */
    private void sendMuteSystemMessage(String content, GroupDetailsBean.UsersBean usersBean, View view) {
        EMMessage txtMessage = EMMessage.createTxtSendMessage(content, toChatUsername);
        txtMessage.setAttribute(ReportMessageHelper.REPORT_ROLE, ReportMessageHelper.ROLETYPE1);
        txtMessage.setAttribute(ReportMessageHelper.SYSTEM, ReportMessageHelper.SYSTEMTYPE1);
        txtMessage.setAttribute(ReportMessageHelper.REPORT_TEMPLATE, ReportMessageHelper.SYSNOACTIONHTML);

        if (txtMessage == null) return;

        String userHeadImg = SharedPreferencesUtil.getString("USERDATA", "userHeadImg");
        String realName = SharedPreferencesUtil.getString("USERDATA", "realName");
        txtMessage.setAttribute("avatar", userHeadImg);
        txtMessage.setAttribute("fromName", realName);
        txtMessage.setAttribute("conversationId", conversationid);
        txtMessage.setAttribute("conversationUuid", conversationUuid);
        txtMessage.setChatType(EMMessage.ChatType.GroupChat);

        txtMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                showToast("禁言成功");
                                // Setting 1 makes the next tap on this row unmute the member
                                // instead of opening the picker.
                                usersBean.setIsMute(1);
                                TextView textView = view.findViewById(R.id.agree);
                                textView.setText(getString(R.string.group_unmutes));
                                textView.setTextColor(getResources().getColor(R.color.white));
                                textView.setBackground(getResources().getDrawable(R.drawable.mutes_btn_bg));
                            }
                        }
                );

            }

            @Override
            public void onError(int i, String s) {
                Log.i("EaseChatRowPresenter", "onError: " + i + ", error: " + s);
                onSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.i(TAG, "onProgress: " + progress);
            }

        });

        //发送消息
        EMClient.getInstance().chatManager().sendMessage(txtMessage);

    }
}
