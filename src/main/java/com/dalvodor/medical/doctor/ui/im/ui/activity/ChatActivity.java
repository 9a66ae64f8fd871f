/*
 * Hosts a DoctorChatFragment for one conversation and passes it every extra of the launching
 * intent as arguments. onCreate reads the intent extras first. For group chats (chatType 2) it
 * then listens for a local "exit_group" broadcast, and finally it asks for the microphone
 * permission needed to send voice. It also closes when an EventBus event with code 0X00A6 carries
 * value 1 or 2. When a new intent names another user, it finishes and relaunches with that intent.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.betatown.mobile.beitonelibrary.bean.EventData;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.ui.fragment.DoctorChatFragment;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends FragmentActivity{
    /**
     * 会话类型
     */
    private int mChatType;

    /**
     * 会话ID
     */
    private String mHxid;

    /**
     * 会话UUID
     */
    private String conversationUuid = "";

    private String pos;
    /**
     * EaseChatFragment
     */
    private DoctorChatFragment easeChatFragment;

    /**
     * 本地广播
     */
    private LocalBroadcastManager mLBM;
    private BroadcastReceiver exitReceiver;
    private String conversationid = "";
    private String groupid;
    private String nickName;
    private String head_img;
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Registered here and unregistered in onDestroy; without that pairing the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // initData must come before initListener, which reads the mChatType and mLBM values that
        // initData sets.
        initData();
        initListener();
        checkPermission();
    }

    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 102 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 102);
        }
    }

    /**
     * 获取传递的数据
     */
    private void initData() {
        //使用自定义的EaseChatFragment
        easeChatFragment = new DoctorChatFragment();
        mHxid = getIntent().getStringExtra("userId");
        nickName=getIntent().getStringExtra("nickName");
        head_img=getIntent().getStringExtra("head_img");
        groupid=getIntent().getStringExtra("groupid");
        conversationid=getIntent().getStringExtra("conversationid");
        conversationUuid=getIntent().getStringExtra("conversationUuid");
        // pos is a String extra (SelMemberActivity sends "0"); userType defaults to 10 when absent.
        pos=getIntent().getStringExtra("pos");
        userType=getIntent().getIntExtra("usertype",10);
        mChatType = getIntent().getExtras().getInt("chatType");

        // The fragment gets the whole extras bundle, so it sees the same userId, chatType and
        // other keys read above.
        easeChatFragment.setArguments(getIntent().getExtras());
        // replace keeps a single chat fragment in fl_chat.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, easeChatFragment).commit();

        mLBM = LocalBroadcastManager.getInstance(this);
    }

    /**
     * 监听
     */
    private void initListener() {
        // Only group chats listen, and a broadcast for a different group id is ignored.
        if (mChatType == 2) { //群聊类型
            // 退出群聊广播监听
            exitReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (mHxid.equals(intent.getStringExtra("group_id"))) {
                        finish();
                    }
                }
            };
            IntentFilter ift = new IntentFilter("exit_group");
            mLBM.registerReceiver(exitReceiver, ift);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // An empty result, which a cancelled request gives, or a denial only shows a toast;
            // the chat stays open.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "权限被禁止，无法发送语音！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (exitReceiver != null) {
            mLBM.unregisterReceiver(exitReceiver);
        }
    }

    /**
     * With EventBus's default posting mode this runs on the poster's thread, so the UI work below
     * goes through runOnUiThread.
     */
    @Subscribe
    public void onEventMainThread(EventData event) {
        if (event != null) {
            if (event.CODE == 0X00A6) {
                // DATA must hold an integer here; values other than 1 and 2 are ignored.
                int intValue = (int) event.DATA;
                switch (intValue) {
                    case 1:
                        //退群成功
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(ChatActivity.this, "退群成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                        break;

                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ChatActivity.this, R.string.you_are_group, Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                        break;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String userId = intent.getStringExtra("userId");
        // Same conversation: this instance is kept, and if selectedMsgId is given the fragment
        // scrolls to that message.
        if (mHxid.equals(userId)) {
            super.onNewIntent(intent);
            String selectedMsgId = intent.getStringExtra("selectedMsgId");
            if (selectedMsgId != null){
                easeChatFragment.refreshToMessage(selectedMsgId);
            }
        } else{
            // A different user means a different conversation, so this screen closes and the new
            // intent starts a fresh one.
            finish();
            startActivity(intent);
        }
    }
}
