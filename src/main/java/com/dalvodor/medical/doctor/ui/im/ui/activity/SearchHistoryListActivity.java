/*
 * Shows the messages of one chat conversation that match a search keyword, with a header naming
 * the conversation and a way to tap back into it. The caller supplies the conversation summary and
 * the keyword as intent extras. initViewAndData reads them, builds the list and its two header
 * views, then initData requests the matching records and gives them to the adapter. Tapping the
 * first header or any record row runs SearchHistoryHeadtoChatRequest, which looks up the
 * conversation's contact and opens the chat or contact screen that fits its friend type.
 * historyBean and searchText are set once and shared by every request and header.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.hyphenate.easeui.EaseConstant;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.dalvodor.medical.doctor.bean.SearchHistoryListBean;
import com.dalvodor.medical.doctor.bean.SearchHistoryListInfoBean;
import com.dalvodor.medical.doctor.httputils.HistoryUserByIdRequest;
import com.dalvodor.medical.doctor.httputils.SearchHistoryListRequest;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SearchHistoryListAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchHistoryListActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.recy_history_list)
    RecyclerView recyHistoryList;

    /**
     * Keyword passed in under "searchText"; it is shown in the search box, given to the adapter
     * and sent as the request keyword.
     */
    private String searchText;
    /**
     * Conversation summary passed in under "historyBean"; its conversation id keys both requests,
     * and its name and avatar fill the first header.
     */
    private SearchAllBean.ChatRecordListBean historyBean;

    private SearchHistoryListAdapter adapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_search_history_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewAndData() {
        // The starting intent must carry historyBean, since the headers and both requests read it
        // directly.
        historyBean = (SearchAllBean.ChatRecordListBean) getIntent().getSerializableExtra("historyBean");
        searchText = getIntent().getStringExtra("searchText");

        // The box only displays the keyword that led to this screen; turning off focus and clicks
        // keeps it from being edited here.
        finddoctor.setText(searchText);
        finddoctor.setFocusable(false);
        finddoctor.setFocusableInTouchMode(false);
        finddoctor.setClickable(false);

        tt.setOnClickListener(view -> {
            finish();
        });

        recyHistoryList.setLayoutManager(new LinearLayoutManager(SearchHistoryListActivity.this));

        // initAdapter creates the adapter, so it has to run before setSearchText and addHeaderView
        // use it.
        initAdapter();
        adapter.setSearchText(searchText);
        // Header 0 summarises the conversation; tapping it opens the conversation the same way a
        // record row does.
        View hView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryHeadtoChatRequest();
            }
        });
        adapter.addHeaderView(hView);

        View hView1 = getHeaderView(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.addHeaderView(hView1);

        recyHistoryList.setAdapter(adapter);

        // Records are fetched only after the adapter is attached, because the result callback
        // fills that adapter.
        initData();
    }


    /**
     * Looks up the contact behind historyBean's conversation id and routes by its friend_type
     * string. "1" opens ChatActivity as a one-to-one chat with the patient fields, "2" opens
     * ContactDetailsActivity for result with request code 200, and "3" opens ChatActivity as a
     * group chat. "0" becomes chatType 0 and any other value stays -1; neither has a case in the
     * second switch, so nothing opens. For example, friend_type "3" gives chatType 3 and the group
     * intent.
     */
    private void SearchHistoryHeadtoChatRequest() {
        HistoryUserByIdRequest request = new HistoryUserByIdRequest();
        request.im_contact_id = historyBean.getConversationId();
        HttpRequest httpRequest = new HttpRequest(request).build(SearchHistoryListActivity.this);
        BaseProvider.request(httpRequest, new OnJsonCallBack<SearchHistoryListInfoBean>() {
            @Override
            public void onResult(SearchHistoryListInfoBean data) {
                // The navigation runs inside runOnUiThread, so activities are started on the main
                // thread whatever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int chatType = -1;
                        String friend_type = data.getFriend_type();
                        switch (friend_type) {
                            case "0":
                                chatType = 0;
                                break;
                            case "1":
                                chatType = 1;
                                break;
                            case "2":
                                chatType = 2;
                                break;
                            case "3":
                                chatType = 3;
                                break;
                        }
                        switch (chatType) {
                            case 1:
                                startActivity(new Intent(SearchHistoryListActivity.this, ChatActivity.class).putExtra("nickName", data.getNickname())
                                        .putExtra("usertype", 1).putExtra("head_img", data.getAvatar())
                                        .putExtra("patientid", data.getPatient_id()).putExtra("conversationid", data.getIm_contact_id())
                                        .putExtra("conversationUuid", data.getUuid())
                                        .putExtra("userId", data.getIm_user_name()));
                                break;
                            case 2:
                                startActivityForResult(new Intent(SearchHistoryListActivity.this, ContactDetailsActivity.class)
                                        .putExtra("imUserId", data.getIm_user_name()), 200);
                                break;
                            case 3:
                                Intent intent3 = new Intent(SearchHistoryListActivity.this, ChatActivity.class);
                                // Group chats pass the IM group id as userId and the server's
                                // group id as groupid, with chatType 2 and usertype 3.
                                intent3.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
                                intent3.putExtra("userId", data.getGroup_id());
                                intent3.putExtra("nickName", data.getNickname());
                                intent3.putExtra("groupid", data.getChatgroups_id());
                                intent3.putExtra("conversationid", data.getIm_contact_id());
                                intent3.putExtra("conversationUuid", data.getUuid());
                                intent3.putExtra("usertype", 3);
                                startActivity(intent3);
                                break;
                        }
                    }
                });

            }

            // Errors and failures are only shown as a toast, and no navigation follows.
            @Override
            public void onError(String msg) {
                super.onError(msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });

    }

    /**
     * Requests the records of this conversation that match searchText, with contentType sent
     * blank. The returned chat record list replaces the adapter's contents on the main thread.
     */
    private void initData() {
        SearchHistoryListRequest request = new SearchHistoryListRequest();
        request.conversationId = historyBean.getConversationId();
        request.keyword = searchText;
        request.contentType = "";
        HttpRequest httpRequest = new HttpRequest(request).build(SearchHistoryListActivity.this);
        BaseProvider.request(httpRequest, new OnJsonCallBack<SearchHistoryListBean>() {
            @Override
            public void onResult(SearchHistoryListBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(data.getChatRecordList());
                    }
                });

            }

            // As in the contact lookup, both error paths call the base handler and then toast the
            // message on the main thread.
            @Override
            public void onError(String msg) {
                super.onError(msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });

    }

    /**
     * The activity itself is the row click listener, so every row tap goes to onItemClick.
     */
    private void initAdapter() {
        adapter = new SearchHistoryListAdapter();
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Builds one of the two list headers: type 0 inflates the conversation header with its name
     * and avatar, and type 1 inflates the plain chat-records header. The inflate call passes the
     * RecyclerView as parent without attaching, so the header gets layout params for that parent
     * and the adapter adds it itself. The given listener is set on whichever header was built.
     */
    private View getHeaderView(int type, View.OnClickListener onClickListener) {
        View headerView = null;
        switch (type) {
            case 0://顶部基本数据
                headerView = getLayoutInflater().inflate(R.layout.search_history_head_view, recyHistoryList, false);
                CircleImageView civ = headerView.findViewById(R.id.huihua_iv);
                ((TextView) headerView.findViewById(R.id.title_tv)).setText(historyBean.getConversationName());

                // With no avatar string, the image view keeps whatever the layout gives it.
                if (!DataTool.isNullString(historyBean.getConversationAvatar())) {
                    // 多个头像地址以逗号分隔，拼成组合头像
                    String[] names = historyBean.getConversationAvatar().split(",");
                    // An avatar such as "a.png,b.png" splits into two URLs and is drawn as one
                    // combined image of size 44 with gap 2 through DingLayoutManager. A single URL
                    // loads through Glide instead, falling back to default_head on error.
                    if (names.length > 1) {
                        CombineBitmap.init(civ.getContext())
                                .setLayoutManager(new DingLayoutManager())
                                .setSize(44)
                                .setGap(2)
                                .setUrls(names)
                                .setOnProgressListener(new OnProgressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(Bitmap bitmap) {
                                        // The combined bitmap is set only when it completes; until
                                        // then the view keeps its earlier image.
                                        civ.setImageBitmap(bitmap);
                                    }
                                })
                                .build();
                    } else {
                        Glide.with(civ.getContext()).load(historyBean.getConversationAvatar()).error(R.drawable.default_head).into(civ);
                    }
                }
                break;
            case 1://聊天记录
                headerView = getLayoutInflater().inflate(R.layout.search_history_head1_view, recyHistoryList, false);
                break;
        }
        headerView.setOnClickListener(onClickListener);
        return headerView;
    }

    /**
     * The position is not used: every record belongs to the same conversation, so any row opens it
     * through the same lookup as header 0.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SearchHistoryHeadtoChatRequest();
    }
}
