/*
 * Shows the doctor's conversation list from the server in a swipeable list, opens a chat or the
 * intake list when a row is tapped, and offers a popup to add a friend, start a group or create a
 * team. initData fetches the list and setData pushes it into the adapter. The list is fetched
 * again when the page becomes visible, when it is unhidden (through the handler's MSG_REFRESH
 * message), and when an event with code 164 arrives. Swipe-to-delete calls the delete endpoint and
 * removes the row only after the server answers, and tapping a chat row clears its unread flag on
 * the server before the chat screen opens.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;
import cn.betatown.mobile.beitonelibrary.util.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.ConversationAdapter;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.MyConversationBean;
import com.dalvodor.medical.doctor.httputils.CleanNewsFlagRequest;
import com.dalvodor.medical.doctor.httputils.ConversationRequest;
import com.dalvodor.medical.doctor.httputils.CreateTeamRequest;
import com.dalvodor.medical.doctor.httputils.DeleteSessionRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImFindUserActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.JiezhenListActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.SearchActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.SelMemberActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.TeamSettingActivity;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.InputDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.patient.RengzhengActivity;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;
import com.dalvodor.medical.doctor.widget.TriangleDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.utils.HttpUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function: 新会话列表页
 */
public class MyConversationFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Message.what value the handler treats as a refresh; refresh() checks it so a second refresh
     * is not queued while one is pending.
     */
    private static final int MSG_REFRESH = 2;
    /**
     * These view fields are filled by MyConversationFragment_ViewBinding when the layout is bound,
     * and set back to null by its unbind.
     */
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
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recy_conversation)
    SwipeRecyclerView recyConversation;

    /**
     * Created once in initAdapter; setData and the refresh handler do nothing while it is still
     * null.
     */
    private ConversationAdapter adapter;
    /**
     * Latest hidden state passed to onHiddenChanged.
     */
    private boolean hidden;
    /**
     * Most recent add-menu popup; it is rebuilt on every tap of the add icon so its item handlers
     * can dismiss it.
     */
    private EasyPopup mEasyPopup;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.myconversation_fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Sets the title, wires the add button to the popup, attaches the list and loads it (the first
     * show; later shows reload through onUserVisible). The adapter must exist before initData or
     * the refresh handler can fill it.
     */
    @Override
    protected void initViewAndData() {
        setText(tvTitle, "会话");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.mp_ic_add_blue);
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopWindow(rightImg);
            }
        });


        // Vertical list with a divider between conversation rows.
        recyConversation.setLayoutManager(new LinearLayoutManager(getContext()));
        recyConversation.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        initAdapter();
        initData();
    }

    /**
     * Builds the adapter, attaches the swipe menu and the row-click handler to the list, and only
     * then sets the adapter on the list.
     */
    private void initAdapter() {
        adapter = new ConversationAdapter();
        setSideslipMenu();
        adapter.setOnItemClickListener(this);
        recyConversation.setAdapter(adapter);
    }

    /**
     * 设置侧滑菜单
     */
    private void setSideslipMenu() {
        // 设置菜单创建器。
        recyConversation.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        recyConversation.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    /**
     * Builds the right-side menu for each row; only rows at adapter position 2 and above get the
     * red delete button, sized by the dp70 dimension and the full row height, so position 1 gets
     * an empty menu while position 5 gets the button.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                int width = getResources().getDimensionPixelSize(R.dimen.dp70);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                // Rows 0 and 1 get no item, and a menu with no item never opens.
                if (position > 1) {
                    swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
                }
            }
        }
    };
    /**
     * 菜单点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        // Every right-menu tap is treated as delete, since delete is the only item ever added.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getPosition(); // RecyclerView的Item的position。
            // The row is looked up by adapterPosition in the adapter's current data, so that
            // position must match the list on screen.
            MyConversationBean.DataBean.ConversationBean conversationBean = adapter.getData().get(adapterPosition);
            delConversation(conversationBean, adapterPosition);
        }
    };

    /**
     * 会话删除接口
     */
    private void delConversation(MyConversationBean.DataBean.ConversationBean conversationBean, int adapterPosition) {
        DeleteSessionRequest deleteSessionRequest = new DeleteSessionRequest();
        deleteSessionRequest.username = SharedPreferencesUtil.getString("USERDATA", "userName");
        deleteSessionRequest.im_contact_id = conversationBean.getId();
        BaseProvider.request(new HttpRequest(deleteSessionRequest).build(getContext()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                // The change is posted to the UI thread, because adapter changes must happen there
                // and the callback may run on another thread.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.remove(conversationBean);
                    }
                });
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }
        });
    }

    /**
     * 获取会话列表。
     */
    public void initData() {
        ConversationRequest conversationRequest = new ConversationRequest();
        BaseProvider.request(new HttpRequest(conversationRequest).build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                if (result != null) {
                    // Parses the raw JSON text of the response into MyConversationBean.
                    MyConversationBean myConversationBean = GsonUtil.GsonToBean(result.toString(), MyConversationBean.class);
                    if (myConversationBean.getData() != null) {
                        setData(myConversationBean.getData().getConversation());
                    } else {
                        Toast.makeText(getActivity(), "数据获取失败!", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
    }

    /**
     * Replaces the whole list; while the adapter does not exist yet, the call does nothing.
     */
    private void setData(List<MyConversationBean.DataBean.ConversationBean> conversation) {
        if (adapter != null) {
            adapter.setList(conversation);
        }
    }

    /**
     * Opens the search screen; the binding class sends taps on the search bar here.
     */
    @OnClick({R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Builds a new popup, anchored to the add icon, with three actions: add friend, start group
     * and create team; the file transfer entry is hidden. Each action first dismisses the popup
     * and reads the cached user info. When no user is stored nothing happens, when the real name
     * is empty a dialog sends the user to real-name verification, and otherwise the action goes
     * ahead.
     */
    private void showMorePopWindow(ImageView view) {
        mEasyPopup = EasyPopup.create()
                .setContext(getContext())
                .setContentView(R.layout.popup_more_conversation_list)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        View vArrow = view.findViewById(R.id.v_arrow);
                        Drawable drawable = new TriangleDrawable(TriangleDrawable.TOP, Color.WHITE);
                        vArrow.setBackground(drawable);
                        // The triangle pointer gets its drawable but stays hidden.
                        vArrow.setVisibility(View.GONE);
                    }
                })
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();

        TextView tv_add_friend = mEasyPopup.findViewById(R.id.tv_add_friend);
        tv_add_friend.setOnClickListener(v -> {
            mEasyPopup.dismiss();
            // Reads the user_info object stored under USERDATA; the checks below decide whether
            // the action may continue.
            LoginEaseInfoRequest.DataBean preferences = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(getContext(), "USERDATA", "user_info");
            if (!DataTool.isEmpty(preferences.getUser())) {
                if (DataTool.isNullString(preferences.getUser().getRealName())) {
                    // 没有实名认证跳转到实名认证页面
                    new MessageDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请先完成实名认证")
                            // 确定按钮文本
                            .setConfirm("去认证")
                            // 设置 null 表示不显示取消按钮
                            .setCancel(null)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // 跳转到实名认证页面
                                    jumpTo(RengzhengActivity.class);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else {

                    // A verified user goes to the user lookup screen to add a friend.
                    startActivity(new Intent(getActivity(), ImFindUserActivity.class));
                }
            }

        });
        TextView tv_start_group = mEasyPopup.findViewById(R.id.tv_start_group);
        tv_start_group.setOnClickListener(v -> {
            mEasyPopup.dismiss();
            LoginEaseInfoRequest.DataBean preferences = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(getContext(), "USERDATA", "user_info");
            if (!DataTool.isEmpty(preferences.getUser())) {
                if (DataTool.isNullString(preferences.getUser().getRealName())) {
                    // 没有实名认证跳转到实名认证页面
                    new MessageDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请先完成实名认证")
                            // 确定按钮文本
                            .setConfirm("去认证")
                            // 设置 null 表示不显示取消按钮
                            .setCancel(null)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // 跳转到实名认证页面
                                    jumpTo(RengzhengActivity.class);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else {
                    // Opens member selection in new-group mode through the type extra.
                    startActivity(new Intent(getContext(), SelMemberActivity.class).putExtra("type", "newgroup"));
                }
            }

        });
        TextView tv_start_team = mEasyPopup.findViewById(R.id.tv_start_team);
        tv_start_team.setOnClickListener(v -> {
            mEasyPopup.dismiss();
            LoginEaseInfoRequest.DataBean preferences = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(getContext(), "USERDATA", "user_info");
            if (!DataTool.isEmpty(preferences.getUser())) {
                if (DataTool.isNullString(preferences.getUser().getRealName())) {
                    // 没有实名认证跳转到实名认证页面
                    new MessageDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请先完成实名认证")
                            // 确定按钮文本
                            .setConfirm("去认证")
                            // 设置 null 表示不显示取消按钮
                            .setCancel(null)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // 跳转到实名认证页面
                                    jumpTo(RengzhengActivity.class);

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else {

                    // Asks for a team name; an empty name only shows a toast, and any other text
                    // is passed to createTeam.
                    new InputDialog.Builder(getContext())
                            .setTitle("创建团队")
                            .setHint("请输入您的团队名称")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            // 取消按钮文本
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new InputDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog, String content) {
                                    if (content.isEmpty()) {
                                        showToast("团队名称不能为空");
                                        return;
                                    }
                                    createTeam(content);

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }
            }
        });
        TextView tv_file_transfer = mEasyPopup.findViewById(R.id.tv_file_transfer);
        tv_file_transfer.setVisibility(View.GONE);
        // The horizontal offset is 20dp minus half the icon width, and the vertical offset centres
        // the popup on the toolbar and then lifts it by 2dp. For example, at 3x density with a
        // 48px icon and a 168px toolbar, the offsets are 60 − 24 = 36px and (168 − 48) / 2 − 6 =
        // 54px.
        int xoffset = Utils.dp2px(getContext(), 20) - view.getWidth() / 2;
        int yoffset = (commonToolbar.getHeight() - view.getHeight()) / 2 - Utils.dp2px(getContext(), 2);
        // 显示在 view 下方，右对齐
        mEasyPopup.showAtAnchorView(view, 2, 4, xoffset, yoffset);
    }

    /**
     * 创建一个团队
     */
    final void createTeam(String teamName) {
        CreateTeamRequest createTeamRequest = new CreateTeamRequest();
        createTeamRequest.name = teamName;
        BaseProvider.request(new HttpRequest(createTeamRequest).build(getContext()), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String result) {

                try {
                    JSONObject jsonobject = new JSONObject(result);

                    // getString throws JSONException when id is missing, and that skips the
                    // navigation below.
                    String uuid = jsonobject.getString("id");

                    startActivity(new Intent(getActivity(), TeamSettingActivity.class).putExtra("teamid", uuid));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
        MyConversationBean.DataBean.ConversationBean conversationBean = (MyConversationBean.DataBean.ConversationBean) adapter.getData().get(position);
        if (conversationBean == null)
            return;

        String target = conversationBean.getUsername();

        switch (conversationBean.getFriend_type()) {
            case "0":
                if (target.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    cleanSysNewsFlag(conversationBean.getUuid(), conversationBean.getId(), 0, 1, target, conversationBean.getAvatar(), conversationBean.getNickname(), "", "");
                }
                break;
            case "1": //会诊
                if (target.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    cleanSysNewsFlag(conversationBean.getUuid(), conversationBean.getId(), 1, 1, target, conversationBean.getAvatar(), conversationBean.getNickname(), "", conversationBean.getPatient_id());
                }
                break;
            case "2":
                if (target.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    cleanSysNewsFlag(conversationBean.getUuid(), conversationBean.getId(), 2, 1, target, conversationBean.getAvatar(), conversationBean.getNickname(), "", "");
                }

                break;
            case "3": //团队
                if (target.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    cleanSysNewsFlag(conversationBean.getUuid(), conversationBean.getId(), 3, 2, target, conversationBean.getAvatar(), conversationBean.getNickname(), conversationBean.getChatgroups_id(), "");
                }

                break;
            case "11"://接诊信息
                Intent requestforResult = new Intent(getActivity(), JiezhenListActivity.class);
                // Uses request code 203, the same code used when chat screens are opened.
                startActivityForResult(requestforResult, 203);
                break;
            default:
                break;

        }
    }

    /**
     * 清除聊天消息提示
     */
    private void cleanSysNewsFlag(String uuid, String convid, int chattype, int channelType, String username, String head_img, String nickName, String groupId, String patientid) {

        CleanNewsFlagRequest request = new CleanNewsFlagRequest();
        request.id = convid;
        // plusX is sent as the fixed string "0" on every call.
        request.plusX = "0";
        BaseProvider.request(new HttpRequest(request).build(getActivity()), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {

                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("usertype", chattype);
                intent.putExtra("chatType", channelType);
                intent.putExtra("userId", username);
                intent.putExtra("head_img", head_img);
                intent.putExtra("nickName", nickName);
                intent.putExtra("conversationid", convid);
                intent.putExtra("groupid", groupId);
                intent.putExtra("patientid", patientid);
                intent.putExtra("conversationUuid", uuid);
                startActivityForResult(intent, 203);
            }
        });
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Keeps at most one refresh pending: if MSG_REFRESH is already queued, further calls are
     * dropped, so quick show and hide toggles lead to a single reload.
     */
    public void refresh() {
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment; the refresh runs only while the
     * fragment is attached to an activity and the adapter exists, and otherwise the message is
     * ignored.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH: {
                    if (getActivity() == null) {
                        return;
                    }
                    if (null != adapter) {
                        initData();
                    }
                }
                break;
            }
        }
    };

    @Override
    protected void onEventComming(EventData eventData) {
        if (eventData.CODE == 164) {
            initData();
        }
    }
}
