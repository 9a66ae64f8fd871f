/*
 * Shows the chat settings for a one-to-one conversation. initViewAndData reads the nickname,
 * avatar URL, the peer's IM username and the server conversation id from the Intent. It then opens
 * or creates the SDK conversation and asks the server for the contact's record, so setData can set
 * the sticky switch. Switch taps send the new sticky state to the server and flip the switch back
 * if the request fails. The clear-records row asks for confirmation before clearing the
 * conversation's messages, and the user row opens ContactDetailsActivity.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.DirectoriesItemBean;
import com.dalvodor.medical.doctor.bean.GroupDetailsBean;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.DirectoriesItemRequest;
import com.dalvodor.medical.doctor.httputils.SetStickyRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.widget.SwitchButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * 私聊单聊
 */

public class DoctorChatDetailsActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.iv_avatar)
    AppCompatImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.sb_sticky_chat)
    SwitchButton sbStickyChat;
    @BindView(R.id.sb_mute_notifications)
    SwitchButton sbMuteNotifications;
    @BindView(R.id.tv_clear_all_records)
    TextView tvClearAllRecords;

    private String head_img;
    private String nickName;
    /**
     * The peer's IM username; it keys the SDK conversation, the contact lookup and the imUserId
     * extra for ContactDetailsActivity.
     */
    private String toChatUsername;
    /**
     * Server-side id of this contact pairing, sent as im_contact_id when changing the sticky
     * state.
     */
    private String conversationid;


    /**
     * Used only by the clear-records confirmation.
     */
    private EMConversation conversation;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_doctor_chat_details;
    }

    @Override
    protected void initViewAndData() {
        setTitle(R.string.chat_info);
        nickName = getIntent().getStringExtra("nickName");
        head_img = getIntent().getStringExtra("head_img");
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        conversationid = getIntent().getStringExtra("conversationid");
        // An empty avatar URL skips loading and leaves the layout's image in place.
        if (!head_img.isEmpty()) {
            Glide.with(this).load(head_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
        }
        tvName.setText(nickName);
        // The final true asks the SDK to create the conversation if it does not exist yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(1), true);
        getUserByid(toChatUsername);
    }

    /**
     * uid is sent as friendImUsername; the reply is used only to set the sticky switch.
     */
    private void getUserByid(String uid) {
        DirectoriesItemRequest request = new DirectoriesItemRequest();
        request.friendImUsername = uid;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<DirectoriesItemBean>() {
            @Override
            public void onResult(DirectoriesItemBean baseBena) {
                setData(baseBena);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
            }

            @Override
            public void onFailed(String e) {
                super.onFailed(e);
            }
        });
    }

    private void setData(DirectoriesItemBean baseBena) {
        // "1" checks the switch and "2" unchecks it; any other string leaves it as laid out.
        switch (baseBena.getIs_top()) {
            case "1":
                sbStickyChat.setChecked(true);
                break;
            case "2":
                sbStickyChat.setChecked(false);
                break;
        }

    }

    @OnClick({R.id.rl_user, R.id.sb_sticky_chat, R.id.tv_clear_all_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user:
                Intent intent = new Intent(this, ContactDetailsActivity.class);
                intent.putExtra("imUserId", toChatUsername);
                startActivity(intent);
                break;
            // Sends whatever isChecked reports when the click arrives as the new sticky state.
            case R.id.sb_sticky_chat:

                if (sbStickyChat.isChecked()) {
                    setSticky(true);
                } else {
                    setSticky(false);
                }
                break;
            case R.id.tv_clear_all_records:
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否清除所有聊天记录")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Clearing happens only after the user confirms; cancelling does
                                // nothing.
                                if (conversation != null) {
                                    //清空消息历史
                                    conversation.clearAllMessages();

                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Needs the saved login info under "USERDATA"/"user_info" for the user's IM name; without it
     * no request is sent and the switch keeps its current state.
     */
    private void setSticky(boolean sticky) {
        LoginEaseInfoRequest.DataBean loginInfo = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this, "USERDATA", "user_info");
        if (loginInfo != null) {
            SetStickyRequest request = new SetStickyRequest();
            request.im_contact_id = conversationid;
            request.username = loginInfo.getUser().getImUserName();
            // Uses the same "1"/"2" encoding that setData reads back from the server.
            if (sticky) {
                request.isTop = "1";
            } else {
                request.isTop = "2";
            }
            BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<GroupDetailsBean>() {
                @Override
                public void onResult(GroupDetailsBean baseBena) {
                    // Switch changes are posted with runOnUiThread so they run on the main thread
                    // whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the switch is set to the state that was sent.
                            sbStickyChat.setChecked(sticky);
                        }
                    });
                }

                @Override
                public void onError(String e) {
                    super.onError(e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Flips whatever the switch shows back to the other state, e.g. turned
                            // on, "1" sent, request errors, switch returns to off.
                            if (sbStickyChat.isChecked()) {
                                sbStickyChat.setChecked(false);
                            } else {
                                sbStickyChat.setChecked(true);
                            }
                        }
                    });

                }

                @Override
                public void onFailed(String e) {
                    super.onFailed(e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Failures are undone the same way as errors, so either outcome leaves
                            // the switch showing its state from before the tap.
                            if (sbStickyChat.isChecked()) {
                                sbStickyChat.setChecked(false);
                            } else {
                                sbStickyChat.setChecked(true);
                            }
                        }
                    });

                }
            });
        }
    }
}
