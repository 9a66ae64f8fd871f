/*
 * Searches the chat records of one conversation by keyword and lists the hits; tapping a hit opens
 * ChatActivity for that record. The button tt serves as both cancel and search. The text watcher
 * sets its label from whether the field is empty and copies the text into searchText, and both the
 * button and the keyboard's search action read searchText and call toSearch. toSearch posts the
 * keyword with conversationid and, on the main thread, puts the server's list into
 * GroupSearchAdapter together with the keyword. getBundleExtras must have filled the ids before a
 * search or a tap uses them.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dalvodor.medical.doctor.bean.SearchHistoryListBean;
import com.dalvodor.medical.doctor.httputils.GroupSearchAllRequest;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.GroupSearchAdapter;
import com.dalvodor.medical.doctor.ui.listener.MyTextWatcher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupSearchMessageActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.recy_search_doctor)
    RecyclerView recySearchDoctor;
    /**
     * Launch extras: conversationid scopes every search request, while groupid and toChatUsername
     * are passed unchanged to ChatActivity when a hit is opened.
     */
    private String groupid;
    private String toChatUsername;
    private String conversationid;

    private GroupSearchAdapter adapter;
    /**
     * Backing list of the current hits; it starts empty and is replaced by the server's list after
     * each successful search, so it is not the same instance from one search to the next.
     */
    private List<SearchHistoryListBean.ChatRecordListBean> historyList = new ArrayList<>();
    /**
     * Latest text of the search field, kept in step by the text watcher and read by both search
     * triggers.
     */
    private String searchText;

    /**
     * Reads the three ids from the launch extras; any key that was not supplied leaves its field
     * null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        groupid = extras.getString("groupid");
        toChatUsername = extras.getString("toChatUsername");
        conversationid = extras.getString("conversationid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through GroupSearchMessageActivity_ViewBinding; until this
        // runs, tt, finddoctor and recySearchDoctor are null.
        ButterKnife.bind(this);

    }

    /**
     * Opens the chat for the tapped hit. The conversation name, ids and message id come from the
     * hit itself, while groupid and toChatUsername come from this screen's extras. The cast relies
     * on the adapter holding ChatRecordListBean items, as it does when built over historyList in
     * initViewAndData.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SearchHistoryListBean.ChatRecordListBean chatRecordListBean = (SearchHistoryListBean.ChatRecordListBean) adapter.getData().get(position);
        Intent intent = new Intent(GroupSearchMessageActivity.this, ChatActivity.class);
        intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
        intent.putExtra("userId", toChatUsername);
        intent.putExtra("nickName", chatRecordListBean.getConversationName());
        intent.putExtra("groupid", groupid);
        intent.putExtra("conversationid", chatRecordListBean.getConversationId());
        intent.putExtra("conversationUuid", chatRecordListBean.getConversationUuid());
        intent.putExtra("selectedMsgId", chatRecordListBean.getMsgId());
        intent.putExtra("usertype", 3);
        startActivity(intent);
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView name;
        TextView message;
        TextView time;
        ImageView avatar;
    }

    /**
     * ArrayAdapter that renders EMMessage rows with the sender's nickname and avatar, a formatted
     * send time and the message text.
     */
    private class SearchedMessageAdapter extends ArrayAdapter<EMMessage> {

        public SearchedMessageAdapter(Context context, int resource, List<EMMessage> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_search_message, parent, false);
            }

            // A recycled view normally already carries its holder; a new view, or one without a
            // tag, gets a holder built and stored.
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.name);
                holder.message = convertView.findViewById(R.id.message);
                holder.time = convertView.findViewById(R.id.time);
                holder.avatar = convertView.findViewById(R.id.avatar);
                convertView.setTag(holder);
            }

            final EMMessage message = getItem(position);
            EaseUserUtils.setUserNick(message.getFrom(), holder.name);
            EaseUserUtils.setUserAvatar(getContext(), message.getFrom(), holder.avatar);
            holder.time.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            // Each message must have a text body, since any other body type fails this cast with
            // ClassCastException.
            holder.message.setText(((EMTextMessageBody) message.getBody()).getMessage());

            return convertView;
        }

    }


    @Override
    protected void initViewAndData() {
        tt.setTextColor(getColor(R.color.colorAccent));
        // The label decides the action: while it reads the cancel string (empty field) a tap
        // closes the screen, otherwise the tap runs the search.
        tt.setOnClickListener(view -> {
            if (getResources().getString(R.string.cancel).equals(tt.getText().toString())) {
                finish();
            } else {
                if (TextUtils.isEmpty(searchText)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                KeyboardUtil.hideKeyboard(tt);
                toSearch(searchText);
            }
        });
        finddoctor.setHint("搜索");
        // Only the keyboard's search action is handled. It returns true to consume the event once
        // a search starts; an empty query shows a toast and returns false, so the event is not
        // consumed.
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchText)) {
                        Toast.makeText(GroupSearchMessageActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    KeyboardUtil.hideKeyboard(tt);
                    toSearch(searchText);
                    isSearch = true;
                }
                return isSearch;
            }
        });
        // Every edit sets tt's label (search when there is text, cancel when empty) and copies the
        // text into searchText. Whitespace counts as text, so a query of only spaces is sent as it
        // is.
        finddoctor.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > 0) {
                    tt.setText(getResources().getString(R.string.search));
                } else {
                    tt.setText(getResources().getString(R.string.cancel));
                }
                searchText = s.toString();
            }
        });

        recySearchDoctor.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts over the empty historyList and reports taps to this activity's
        // onItemClick.
        adapter = new GroupSearchAdapter(R.layout.search_history_item, historyList);
        adapter.setOnItemClickListener(this);
        recySearchDoctor.setAdapter(adapter);

    }

    /**
     * The parameter shadows the field, so the callbacks below use the keyword that was sent, even
     * if the user has typed more before the response arrives.
     */
    private void toSearch(String searchText) {
        GroupSearchAllRequest request = new GroupSearchAllRequest();
        request.conversationId = conversationid;
        request.keyword = searchText;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<SearchHistoryListBean>() {
            @Override
            public void onResult(SearchHistoryListBean data) {
                // The result is applied inside runOnUiThread because it updates the adapter, which
                // has to happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response leaves the current list and keyword untouched.
                        if (data != null) {
                            // The list shows what the server returned for this keyword; no hits
                            // empty it.
                            historyList = data.getChatRecordList();
                            adapter.setList(historyList);
                            // Hands the sent keyword to the adapter along with the new list.
                            adapter.setSearchText(searchText);
                        }
                    }

                });


            }

            // Both error paths only show the message as a toast on the main thread; the list keeps
            // its previous hits.
            @Override
            public void onError(String s) {
                super.onError(s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(s);
                    }
                });

            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(s);
                    }
                });
            }
        });
    }

    /**
     * The inflated layout must contain finddoctor, tt and recy_search_doctor, because the binding
     * class treats all three as required.
     */
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_group_search_message;
    }


}
