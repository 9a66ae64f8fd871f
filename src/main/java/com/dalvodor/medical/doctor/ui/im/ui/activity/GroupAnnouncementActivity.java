/*
 * Shows a group's announcement and lets a permitted user edit and save it. The text, the group id
 * and the isOw flag are read from the Intent that started the screen. The field stays editable and
 * the save text is made visible only when isOw is true. Saving sends an
 * UpdateGroupAnnouncementRequest; on success it returns the typed text under "announcement" with
 * RESULT_OK and closes the screen. Typing is capped at 500 characters by MaxTextLengthFilter.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.UpdateGroupAnnouncementRequest;

/**
 * Activty: 群组公告
 */
public class GroupAnnouncementActivity extends BaseActivity {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.et_announcement)
    EditText etAnnouncement;
    @BindView(R.id.right_img)
    ImageView rightImg;
    private boolean isOw;
    private String content;
    private String id;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_group_announcement;
    }

    @Override
    protected void initViewAndData() {
        setTitle("群公告");
        // The listener reads the id field only when tapped, so it sees the value assigned from the
        // Intent below.
        rightTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                updateGroupAnnouncement(etAnnouncement.getText().toString(),id);
            }
        });
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        id = intent.getStringExtra("id");
        // The default of false keeps the field read-only when the caller passes no flag.
        isOw = intent.getBooleanExtra("isOw", false);
        if (!isOw) {
            etAnnouncement.setEnabled(false);
        } else {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("保存");
        }
        // The caller must pass a "content" extra; an empty string shows the hint in place of text.
        if (content.isEmpty()) {
            etAnnouncement.setHint("请输入公告内容");
        } else
            etAnnouncement.setText(content);
        // setFilters replaces any earlier filters on this field, leaving only the 500-character
        // cap.
        etAnnouncement.setFilters(new InputFilter[]{new MaxTextLengthFilter(500)});
    }
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is removed. For example, with a 500
            // limit, 498 characters present and 5 being inserted with nothing replaced, keep is 2:
            // the user is warned and only the first 2 characters are accepted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < (end - start)) {
                showToast("最多只能输入" + mMaxLength + "个字");
            }
            // With no room left (keep of 0 or less), returning an empty string rejects the whole
            // insertion.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                // Returning null tells Android to accept the edit unchanged.
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    private void updateGroupAnnouncement(String announcement,String id) {
        UpdateGroupAnnouncementRequest requestBean = new UpdateGroupAnnouncementRequest();
        requestBean.id = id;
        requestBean.announcement = announcement;
        BaseProvider.request(new HttpRequest(requestBean).build(this),new OnJsonCallBack(){
            @Override
            public void onResult(Object result) {
                // The returned Intent carries the text that was sent, not data read back from the
                // server.
                Intent intent = new Intent();
                intent.putExtra("announcement", announcement);
                setResult(Activity.RESULT_OK, intent);
                showToast("设置成功");
                finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
