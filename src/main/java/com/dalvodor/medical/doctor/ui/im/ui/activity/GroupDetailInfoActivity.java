/*
 * Shows and edits one chat group's settings screen. On every resume it reads the signed-in user
 * from shared preferences, fetches the group's details by the group id from the launching intent,
 * and setDate fills the header, the three switches and a five-column member grid, hiding
 * owner-only rows from other members. Each row click or switch change sends one server request.
 * Switch handlers set the switch on success and flip it back on error or failure. Changing the
 * avatar runs the picker result, then an OSS upload, then a server update. Removing a member
 * reloads the details, and leaving or dissolving the group closes the screen and the group's chat.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.GroupDetailsBean;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.DelectGroupRequest;
import com.dalvodor.medical.doctor.httputils.DeleteLastMsgRequest;
import com.dalvodor.medical.doctor.httputils.ExitGroupRequest;
import com.dalvodor.medical.doctor.httputils.GroupDetailsRequest;
import com.dalvodor.medical.doctor.httputils.SetDisturbRequest;
import com.dalvodor.medical.doctor.httputils.SetStickyRequest;
import com.dalvodor.medical.doctor.httputils.SetValidationRequest;
import com.dalvodor.medical.doctor.httputils.UpdateGroupNameRequest;
import com.dalvodor.medical.doctor.httputils.UpdateHeadImgRequest;
import com.dalvodor.medical.doctor.network.OssService;
import com.dalvodor.medical.doctor.ui.im.Constant;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.GroupDetailInfoAdapter;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.InputDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.widget.SwitchButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 群设置
 */
public class GroupDetailInfoActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_chevron_name)
    ImageView ivChevronName;
    @BindView(R.id.tv_lable_avatar)
    TextView tvLableAvatar;
    @BindView(R.id.rl_group_avatar)
    RelativeLayout rlGroupAvatar;
    @BindView(R.id.tv_lable_name)
    TextView tvLableName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    @BindView(R.id.qunchengyuan_tv)
    TextView qunchengyuanTv;
    @BindView(R.id.tv_members_size)
    TextView tvMembersSize;
    @BindView(R.id.iv_owner_chevron)
    ImageView ivOwnerChevron;
    @BindView(R.id.tv_lable_owner)
    TextView tvLableOwner;
    @BindView(R.id.tv_group_owner)
    TextView tvGroupOwner;
    @BindView(R.id.rl_group_owner)
    RelativeLayout rlGroupOwner;
    @BindView(R.id.gridview)
    RecyclerView gridview;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_lable_announcement)
    TextView tvLableAnnouncement;
    @BindView(R.id.tv_group_announcement)
    TextView tvGroupAnnouncement;
    @BindView(R.id.rl_group_announcement)
    RelativeLayout rlGroupAnnouncement;
    @BindView(R.id.show_all_user_tv)
    TextView showAllUserTv;
    @BindView(R.id.show_all_user_ll)
    LinearLayout showAllUserLl;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.rl_group_exit)
    RelativeLayout rlGroupExit;
    @BindView(R.id.switch_btn_disturb)
    SwitchButton switchBtnDisturb;
    @BindView(R.id.switch_btn_sticky)
    SwitchButton switchBtnSticky;
    @BindView(R.id.switch_btn_validation)
    SwitchButton switchBtnValidation;
    @BindView(R.id.tv_lable_disturb)
    TextView tvLableDisturb;
    @BindView(R.id.tv_lable_sticky)
    TextView tvLableSticky;
    @BindView(R.id.tv_lable_validation)
    TextView tvLableValidation;
    @BindView(R.id.tv_lable_search)
    TextView tvLableSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_group_search)
    RelativeLayout rlGroupSearch;
    @BindView(R.id.tv_lable_mute)
    TextView tvLableMute;
    @BindView(R.id.rl_group_mute)
    RelativeLayout rlGroupMute;
    @BindView(R.id.rl_group_delete)
    RelativeLayout rlGroupDelete;
    @BindView(R.id.rl_group_clear)
    RelativeLayout rlGroupClear;
    @BindView(R.id.rl_group_disturb)
    RelativeLayout rlGroupDisturb;
    @BindView(R.id.rl_group_members)
    RelativeLayout rlGroupMembers;
    @BindView(R.id.rl_group_sticky)
    RelativeLayout rlGroupSticky;
    @BindView(R.id.rl_group_validation)
    RelativeLayout rlGroupValidation;
    @BindView(R.id.right_img)
    ImageView rightImg;
    /**
     * Grid adapter; its row clicks go to onItemClick and its iv_del child clicks go to
     * onItemChildClick.
     */
    private GroupDetailInfoAdapter adapter;
    /**
     * Rows shown in the grid: member beans followed by an add entry (type 1) and, for the owner, a
     * remove entry (type 2). Rebuilt on every load and by the show-all link.
     */
    private List<GroupDetailsBean.UsersBean> showUsers;
    /**
     * Signed-in user read from preferences by getGroupDetails; most handlers take the IM user name
     * from it to tell the owner from other members.
     */
    private LoginEaseInfoRequest.DataBean user_info;
    /**
     * Group id from the intent extra "groupid"; used as the id field of most requests and passed
     * to the announcement, search and member screens.
     */
    private String groupid;
    /**
     * Conversation id from the intent; sent as im_contact_id by the sticky and clear-history
     * requests and passed on to the mute and search screens.
     */
    private String conversationid;
    /**
     * Last details response, replaced on each load. Click handlers read the owner, name,
     * announcement and members from it.
     */
    private GroupDetailsBean data;
    /**
     * Copy of every member of the last load; handed as a Serializable extra to GroupMutesActivity.
     */
    private List<GroupDetailsBean.UsersBean> users;
    private EMGroup group = null;
    /**
     * Non-cancellable "uploading" dialog shown while a new group avatar is uploaded and saved.
     */
    private LoadingDailog loadingdialog;
    private String conversationUuid;
    private String toChatUsername;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_group_detail_info;
    }

    /**
     * Sets up the screen once: the loading dialog, the member grid and the intent extras. Group
     * data arrives later from onResume.
     */
    @Override
    protected void initViewAndData() {
        setTitle("群设置");
        loadingdialog = new LoadingDailog.Builder(GroupDetailInfoActivity.this).setMessage("上传中...").setCancelable(false).setCancelOutside(false).create();
        // Five members per grid row; the 17-member cap in setDate fills three rows before the
        // action entries.
        gridview.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new GroupDetailInfoAdapter();
        // Registers the delete icon inside each cell so its taps reach onItemChildClick instead of
        // onItemClick.
        adapter.addChildClickViewIds(R.id.iv_del);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        gridview.setAdapter(adapter);
        // Copies the intent extras into fields before onResume uses groupid to load the group.
        initDatas();
    }


    /**
     * Sends the do-not-disturb choice: true becomes "1" and false becomes "2", the same codes
     * setDate reads from getNotDisturb. The switch has already been toggled by the tap. On success
     * it is set to the requested value. On error or failure its current state is inverted, which
     * puts back the value from before the tap. Example: the user turns it on, the request fails,
     * the switch is found checked and is unchecked.
     */
    private void setDisturb(boolean tag) {
        SetDisturbRequest request = new SetDisturbRequest();
        request.id = groupid;
        request.im_user_name = user_info.getUser().getImUserName();
        if (tag) {
            request.notDisturb = "1";
        } else {
            request.notDisturb = "2";
        }
        // All three callbacks touch the switch only inside runOnUiThread, so view changes run on
        // the main thread whatever thread the callback comes on.
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<GroupDetailsBean>() {
            @Override
            public void onResult(GroupDetailsBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchBtnDisturb.setChecked(tag);
                    }
                });
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchBtnDisturb.isChecked()) {
                            switchBtnDisturb.setChecked(false);
                        } else {
                            switchBtnDisturb.setChecked(true);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchBtnDisturb.isChecked()) {
                            switchBtnDisturb.setChecked(false);
                        } else {
                            switchBtnDisturb.setChecked(true);
                        }
                    }
                });

            }
        });


    }


    /**
     * 初始化数据
     */
    private void initDatas() {
        // A missing extra leaves its field null; nothing here checks for that.
        Intent intent = getIntent();
        groupid = intent.getStringExtra("groupid");
        conversationid = intent.getStringExtra("conversationid");
        conversationUuid = intent.getStringExtra("conversationUuid");
        toChatUsername = intent.getStringExtra("toChatUsername");
    }

    /**
     * Reloads on every resume, so edits made on the announcement, member-selection or mute screens
     * show up on return without a result code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getGroupDetails(groupid);
    }

    /**
     * Loads the group and hands it to setDate. The user object stored under "USERDATA"/"user_info"
     * is cast to DataBean. When nothing is stored, no request is sent and the screen keeps its
     * layout defaults. Errors and failures only reach the base callback, so a failed load leaves
     * the previous content in place.
     */
    private void getGroupDetails(String id) {
        Object ud = SharedPreferencesUtil.getPreferences(GroupDetailInfoActivity.this, "USERDATA", "user_info");
        user_info = (LoginEaseInfoRequest.DataBean) ud;
        if (ud != null) {
            GroupDetailsRequest request = new GroupDetailsRequest();
            request.id = id;
            // The server is also told who is asking; setDate reads this user's own settings from
            // getCurrUser.
            request.im_user_name = user_info.getUser().getImUserName();
            BaseProvider.request(new HttpRequest(request).build(GroupDetailInfoActivity.this), new OnJsonCallBack<GroupDetailsBean>() {
                @Override
                public void onResult(GroupDetailsBean data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setDate(data);
                        }
                    });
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
    }

    /**
     * Fills the screen from one details response and stores it in this.data. The owner test
     * compares the group owner's IM name with the signed-in user's IM name. Non-owners lose the
     * name chevron and the avatar, validation, mute and sticky rows, and get the exit row. The
     * owner gets the dissolve row. Rows only ever change from their layout defaults to shown or
     * hidden here, never back.
     */
    private void setDate(GroupDetailsBean data) {
        this.data = data;
        if (!data.getOwner().equals(user_info.getUser().getImUserName())) {
            ivChevronName.setVisibility(View.INVISIBLE);
            // A non-owner with an empty announcement gets no arrow and a row that ignores clicks,
            // since there is nothing to read or edit.
            if (!data.getAnnouncement().isEmpty()) {
                ivArrow.setVisibility(View.VISIBLE);
                tvGroupAnnouncement.setText(data.getAnnouncement());
                tvGroupAnnouncement.setGravity(Gravity.LEFT);
            } else {
                ivArrow.setVisibility(View.INVISIBLE);
                rlGroupAnnouncement.setClickable(false);
            }
            rlGroupValidation.setVisibility(View.GONE);
            rlGroupMute.setVisibility(View.GONE);
            rlGroupSticky.setVisibility(View.GONE);
            rlGroupAvatar.setVisibility(View.GONE);
            rlGroupExit.setVisibility(View.VISIBLE);
        } else {
            // The owner's announcement row stays clickable even when empty, so the owner can write
            // the first announcement.
            if (!data.getAnnouncement().isEmpty()) {
                tvGroupAnnouncement.setText(data.getAnnouncement());
                tvGroupAnnouncement.setGravity(Gravity.LEFT);
            }
            rlGroupDelete.setVisibility(View.VISIBLE);
        }

        // The adapter gets the owner's IM name so it can treat the owner's cell apart from the
        // others.
        adapter.setOwner(data.getOwner());
        // The avatar field can hold several comma-separated image URLs. Example: "a,b,c" splits
        // into three URLs, which CombineBitmap tiles into one 43-size picture with 2-unit gaps
        // using DingLayoutManager. A single URL is loaded by Glide with a circle crop. An empty
        // field leaves the current image.
        if (!data.getAvatar().isEmpty()) {
            String[] avatars = data.getAvatar().split(",");
            if (avatars.length > 1) {
                CombineBitmap.init(this)
                        .setLayoutManager(new DingLayoutManager())
                        .setSize(43)
                        .setGap(2)
                        .setUrls(avatars)
                        .setImageView(ivAvatar)
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(Bitmap bitmap) {

                            }
                        })
                        .build();
            } else {
                Glide.with(this).load(data.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
            }

        }
        // "1" means do-not-disturb on and "2" off. Any other value leaves the switch as it is.
        switch (data.getCurrUser().getNotDisturb()) {
            case "1":
                switchBtnDisturb.setChecked(true);
                break;
            case "2":
                switchBtnDisturb.setChecked(false);
                break;
            default:
                break;
        }

        // Sticky uses the same codes: "1" pinned, "2" not pinned, anything else unchanged.
        switch (data.getIsTop()) {
            case "1":
                switchBtnSticky.setChecked(true);
                break;
            case "2":
                switchBtnSticky.setChecked(false);
                break;
            default:
                break;
        }

        // Join validation comes back as the strings "true"/"false", not as the numeric codes used
        // by the other switches.
        switch (data.getMembersonly()) {
            case "true":
                switchBtnValidation.setChecked(true);
                break;
            case "false":
                switchBtnValidation.setChecked(false);
                break;
            default:
                break;
        }
        tvName.setText(data.getName());
        tvGroupOwner.setText(data.getOwnerUser().getReal_name());

        // Builds the grid rows. With more than 17 members only the first 17 are shown and the
        // show-all link appears. Then the add entry follows, and for the owner the remove entry
        // too. Example: 20 members seen by the owner gives 17 + 2 = 19 cells, about four rows of
        // five. Seen by a non-owner it gives 18. With 5 members and the owner it gives 7.
        if (adapter != null) {
            if (data.getUsers() != null && data.getUsers().size() > 0) {
                users = new ArrayList<>();
                users.addAll(data.getUsers());
                showUsers = new ArrayList<>();
                if (data.getUsers().size() > 17) {
                    showAllUserLl.setVisibility(View.VISIBLE);
                    showUsers.addAll(data.getUsers().subList(0, 17));
                } else {
                    showUsers.addAll(data.getUsers());
                }
                // Action entries are bare beans told apart from members only by their type (1 add,
                // 2 remove) and icon; onItemClick switches on that type.
                GroupDetailsBean.UsersBean bean = new GroupDetailsBean.UsersBean();
                bean.setType(1);
                bean.setDrawableImg(R.drawable.group_all_user_add_ic);
                showUsers.add(bean);
                if (data.getOwner().equals(user_info.getUser().getImUserName())) {
                    GroupDetailsBean.UsersBean usersBean = new GroupDetailsBean.UsersBean();
                    usersBean.setType(2);
                    usersBean.setDrawableImg(R.drawable.group_del_user_add_ic);
                    showUsers.add(usersBean);
                }
            }
            adapter.setList(showUsers);
            // Passes the adapter a position-to-false map with one entry per grid cell, rebuilt
            // from scratch on every load.
            HashMap<Integer, Boolean> map = new HashMap<>();
            for (int i = 0; i < showUsers.size(); i++) {
                map.put(i, false);
            }
            adapter.setMap(map);
        }

    }


    /**
     * One handler for all ButterKnife-bound rows and switches, dispatched on the view id. Every
     * branch that reads this.data expects a details response to have arrived.
     */
    @OnClick({R.id.rl_group_avatar, R.id.rl_group_name, R.id.rl_group_announcement, R.id.show_all_user_ll,
            R.id.rl_group_search, R.id.rl_group_exit, R.id.switch_btn_disturb, R.id.switch_btn_sticky,
            R.id.switch_btn_validation, R.id.rl_group_delete, R.id.rl_group_mute, R.id.rl_group_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_group_avatar:
                // Only the owner can change the avatar. The picker allows one image with camera
                // capture, and its result comes back under request code 1 in onActivityResult.
                if (data.getOwner().equals(user_info.getUser().getImUserName())) {
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(true)
                            .start(GroupDetailInfoActivity.this, 1);
                }

                break;
            case R.id.rl_group_name:
                // The dialog does not close by itself, so an empty name only shows a toast and
                // keeps the dialog open. updateGroupName closes it on every outcome. The current
                // name is shown as the hint.
                if (data.getOwner().equals(user_info.getUser().getImUserName())) {
                    new InputDialog.Builder(this)
                            .setTitle("群名称")
                            .setHint(data.getName())
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new InputDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog, String content) {
                                    if (content.isEmpty()) {
                                        showToast("群名称不能为空");
                                        return;
                                    }
                                    updateGroupName(content, dialog);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case R.id.rl_group_announcement:
                // The announcement screen gets an isOw flag to choose between editing and reading,
                // plus the current text and the group id. Its result comes back under request code
                // 203.
                Intent intent = new Intent(this, GroupAnnouncementActivity.class);
                if (data.getOwner().equals(user_info.getUser().getImUserName())) {
                    intent.putExtra("isOw", true);
                } else {
                    intent.putExtra("isOw", false);
                }
                intent.putExtra("content", data.getAnnouncement());
                intent.putExtra("id", groupid);
                startActivityForResult(intent, 203);
                break;
            // Expands the grid to every member. Unlike setDate, the add and remove entries are
            // appended only for the owner, and the link hides itself afterwards. The next reload
            // applies the 17-member cap again.
            case R.id.show_all_user_ll:
                if (adapter != null) {
                    if (data.getUsers() != null && data.getUsers().size() > 0) {
                        users = new ArrayList<>();
                        users.addAll(data.getUsers());
                        showUsers = new ArrayList<>();
                        showUsers.addAll(data.getUsers());
                        if (data.getOwner().equals(user_info.getUser().getImUserName())) {
                            GroupDetailsBean.UsersBean bean = new GroupDetailsBean.UsersBean();
                            bean.setType(1);
                            bean.setDrawableImg(R.drawable.group_all_user_add_ic);
                            GroupDetailsBean.UsersBean usersBean = new GroupDetailsBean.UsersBean();
                            usersBean.setType(2);
                            usersBean.setDrawableImg(R.drawable.group_del_user_add_ic);
                            showUsers.add(bean);
                            showUsers.add(usersBean);
                        }
                    }
                    adapter.setList(showUsers);
                    HashMap<Integer, Boolean> map = new HashMap<>();
                    for (int i = 0; i < showUsers.size(); i++) {
                        map.put(i, false);
                    }
                    adapter.setMap(map);
                    showAllUserLl.setVisibility(View.GONE);
                }

                break;
            case R.id.rl_group_mute:
                // The full member list goes to the mute screen, not the capped grid list. The
                // conversation ids and the chat user name are passed through unchanged.
                startActivity(new Intent(this, GroupMutesActivity.class).putExtra("users", (Serializable) users).putExtra("toChatUsername", toChatUsername)//环信账号 ,获取账号禁言
                        .putExtra("conversationid", conversationid).putExtra("conversationUuid", conversationUuid));
                break;
            case R.id.rl_group_search:
                startActivity(new Intent(this, GroupSearchMessageActivity.class).putExtra("groupid", groupid).putExtra("toChatUsername", toChatUsername).putExtra("conversationid", conversationid));
                break;
            // Dissolves the group only after confirmation; delectGroup closes this screen on
            // success.
            case R.id.rl_group_delete:
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要解散群组吗？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                delectGroup();

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.rl_group_exit:
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要退出群组吗？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // "1" marks the signed-in user leaving on their own. Kicking a
                                // member sends "2" through delMember with the same request type.
                                exitGroup("1", user_info.getUser().getImUserName());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            case R.id.rl_group_clear:
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否清除所有聊天记录")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The server history is deleted first, identified by the stored
                                // "userName" preference and the conversation id. The local chat
                                // SDK copy is cleared only after the server succeeds.
                                DeleteLastMsgRequest request = new DeleteLastMsgRequest();
                                request.username = SharedPreferencesUtil.getString("USERDATA", "userName");
                                request.im_contact_id = conversationid;
                                BaseProvider.request(new HttpRequest(request).build(GroupDetailInfoActivity.this), new OnStringCallback() {
                                    @Override
                                    public void onResult(Object obj) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The local conversation is looked up by the group
                                                // id from the response as a group chat. The null
                                                // check covers a group with no local conversation
                                                // yet.
                                                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(data.getGroupId(), EMConversation.EMConversationType.GroupChat);
                                                if (conversation != null) {
                                                    conversation.clearAllMessages();
                                                }
                                                Toast.makeText(GroupDetailInfoActivity.this, "已清空聊天记录", Toast.LENGTH_SHORT).show();
                                            }
                                        });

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

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            // Each switch sends the state it shows at click time as the requested value, and its
            // setter corrects the switch afterwards.
            case R.id.switch_btn_disturb:
                if (switchBtnDisturb.isChecked()) {
                    setDisturb(true);
                } else {
                    setDisturb(false);
                }
                break;
            case R.id.switch_btn_sticky:
                if (switchBtnSticky.isChecked()) {
                    setSticky(true);
                } else {
                    setSticky(false);
                }
                break;
            case R.id.switch_btn_validation:
                if (switchBtnValidation.isChecked()) {
                    setValidation(true);
                } else {
                    setValidation(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the pin choice, "1" for pinned and "2" for not pinned. Unlike the other switches it is
     * keyed by conversation id and username instead of group id. Success and rollback follow
     * setDisturb: set to the requested value on success, invert the current state on error or
     * failure.
     */
    private void setSticky(boolean tag) {
        SetStickyRequest request = new SetStickyRequest();
        request.im_contact_id = conversationid;
        request.username = user_info.getUser().getImUserName();

        if (tag) {
            request.isTop = "1";
        } else {
            request.isTop = "2";
        }
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<GroupDetailsBean>() {
            @Override
            public void onResult(GroupDetailsBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchBtnSticky.setChecked(tag);
                    }
                });
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchBtnSticky.isChecked()) {
                            switchBtnSticky.setChecked(false);
                        } else {
                            switchBtnSticky.setChecked(true);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchBtnSticky.isChecked()) {
                            switchBtnSticky.setChecked(false);
                        } else {
                            switchBtnSticky.setChecked(true);
                        }
                    }
                });
            }
        });

    }


    /**
     * Sends the join-validation choice as the string "true" or "false" in emembersonly, the same
     * form setDate reads back. Success and rollback work as in setDisturb.
     */
    private void setValidation(boolean tag) {
        SetValidationRequest request = new SetValidationRequest();
        request.id = groupid;
        request.im_user_name = user_info.getUser().getImUserName();
        if (tag) {
            request.emembersonly = "true";
        } else {
            request.emembersonly = "false";
        }
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<GroupDetailsBean>() {
            @Override
            public void onResult(GroupDetailsBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchBtnValidation.setChecked(tag);
                    }
                });
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchBtnValidation.isChecked()) {
                            switchBtnValidation.setChecked(false);
                        } else {
                            switchBtnValidation.setChecked(true);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchBtnValidation.isChecked()) {
                            switchBtnValidation.setChecked(false);
                        } else {
                            switchBtnValidation.setChecked(true);
                        }
                    }
                });
            }
        });

    }

    /**
     * 退出群组
     */
    private void exitGroup(String is_user_initiative, String im_user_name) {
        ExitGroupRequest request = new ExitGroupRequest();
        request.id = groupid;
        request.is_user_initiative = is_user_initiative;
        request.im_user_name = im_user_name;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // the group's chat, under this screen, closes itself with "退群成功"
                        EventBus.getDefault().post(new EventData<>(0xA6, 1));
                        finish();
                    }
                });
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
     * 解散群组
     */
    private void delectGroup() {
        DelectGroupRequest request = new DelectGroupRequest();
        request.id = groupid;
        request.im_user_name = user_info.getUser().getImUserName();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // the dissolved group's chat, under this screen, closes itself
                        LocalBroadcastManager.getInstance(GroupDetailInfoActivity.this).sendBroadcast(new Intent(Constant.EXIT_GROUP).putExtra(Constant.GROUP_ID, toChatUsername));
                        finish();
                    }
                });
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
     * 更换群名称
     */
    private void updateGroupName(final String content, final BaseDialog dialog) {
        UpdateGroupNameRequest request = new UpdateGroupNameRequest();
        request.id = groupid;
        request.name = content;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object obj) {
                dialog.dismiss();
                tvName.setText(content);
                showToast("设置成功");
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                dialog.dismiss();
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                dialog.dismiss();
                showToast(message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles results only when they return RESULT_OK. Code 1 carries the picked image paths under
     * "select_result" and starts the avatar upload. Code 203 carries the saved announcement, which
     * is written into this.data so the next announcement click passes the new text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                updateHeadImg(images);
            } else if (requestCode == 203 && data != null) {
                String announcement = data.getStringExtra("announcement");
                this.data.setAnnouncement(announcement);
                tvGroupAnnouncement.setText(announcement);
                tvGroupAnnouncement.setGravity(Gravity.LEFT);
            }
        }
    }


    /**
     * 上传图片
     */
    private void updateHeadImg(ArrayList<String> list) {
        shoWDialog();
        if (list.size() <= 0) {
            dismissDialog();
            return;
        }
        final String path = list.get(0);
        if (TextUtils.isEmpty(path)) {
            list.remove(0);
            dismissDialog();
            return;
        }
        // A random UUID file name, so repeated uploads never overwrite each other in the bucket.
        String picPath = UUID.randomUUID() + ".image";//图片名称
        String encodeKEY = "YOUR_OSS_ACCESS_KEY_ID";
        String encodeSecret = "YOUR_OSS_ACCESS_KEY_SECRET";
        String endpoint = "oss-cn-beijing.aliyuncs.com";
        String bucket = "back-web-datas";
        // A new OSS client is built for each upload from the key, secret, endpoint and bucket, and
        // initOSSClient runs before beginupload.
        OssService ossService = new OssService(getApplicationContext(), encodeKEY, encodeSecret, endpoint, bucket);
        ossService.initOSSClient();
        // Progress is only logged; the posted runnable does nothing, so the dialog shows no
        // percentage.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("progress", "上传进度：" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        // A non-empty URL goes on to the server update, which dismisses the dialog itself. An
        // empty URL or an upload failure dismisses the dialog here and shows a toast.
        ossService.setAliyunUploadView(new OssService.AliyunUploadView() {
            @Override
            public void UploadSuccess(final String url) {
                Log.d("date", "Success" + "url=" + url);
                if (!url.isEmpty()) {
                    updateHeadImg2(url, groupid);
                } else {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("图片服务器异常,地址不存在");
                        }
                    });
                }
            }

            @Override
            public void Uploaddefeated(final String error) {
                Log.d("date", "error=" + error);
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error);
                    }
                });
            }
        });
        ossService.beginupload(this, picPath, path);
    }

    /**
     * Second step of the avatar change: stores the uploaded URL as the group's avatar. On success
     * it shows the new image at once with the same circle crop used by setDate. Errors and
     * failures only close the loading dialog, and the old image stays.
     */
    private void updateHeadImg2(final String url, String id) {
        UpdateHeadImgRequest request = new UpdateHeadImgRequest();
        request.id = id;
        request.avatar = url;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        Glide.with(GroupDetailInfoActivity.this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
                        showToast("上传成功");
                    }
                });

            }

            @Override
            public void onError(String message) {
                super.onError(message);
                dismissDialog();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                dismissDialog();
            }
        });

    }

    /**
     * Shows the loading dialog on the main thread, and only if it is not already showing, so a
     * repeated call never stacks dialogs.
     */
    private void shoWDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && !loadingdialog.isShowing()) {
                    loadingdialog.show();
                }
            }
        });
    }

    /**
     * Dismisses the loading dialog on the main thread if it is showing. Several failure paths call
     * it, and a second call does nothing.
     */
    private void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }

    /**
     * Acts on the cell's bean type. Type 0 is a real member (server beans never get setType here)
     * and opens that member's contact details by IM name. Type 1 opens member selection in
     * "addgroup" mode with the owner flag. Type 2 calls the adapter's All(), whose effect lives in
     * the adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GroupDetailsBean.UsersBean item = (GroupDetailsBean.UsersBean) adapter.getData().get(position);
        switch (item.getType()) {
            case 0:

                Intent intent = new Intent(this, ContactDetailsActivity.class);
                intent.putExtra("imUserId", item.getIm_user_name());
                startActivity(intent);
                break;
            case 1:
                // The new members are not handled here; onResume reloads the grid when member
                // selection returns.
                startActivity(new Intent(this, SelMemberActivity.class)
                        .putExtra("isOwer", data.getOwner().equals(user_info.getUser().getImUserName()))
                        .putExtra("id", groupid)
                        .putExtra("type", "addgroup"));
                break;
            case 2:
                this.adapter.All();
                break;
            default:
                break;
        }
    }

    /**
     * Taps on a cell's delete icon kick that member. The position indexes the adapter's current
     * data, which is showUsers.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GroupDetailsBean.UsersBean usersBean = (GroupDetailsBean.UsersBean) adapter.getData().get(position);
        //删除群成员
        delMember("2", usersBean, adapter);
    }

    /**
     * 踢出群成员
     */
    private void delMember(String is_user_initiative, final GroupDetailsBean.UsersBean usersBean, final BaseQuickAdapter adapter) {
        ExitGroupRequest request = new ExitGroupRequest();
        request.id = groupid;
        request.is_user_initiative = is_user_initiative;
        request.im_user_name = usersBean.getIm_user_name();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("删除成功");
                        getGroupDetails(groupid);
                    }
                });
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
