/*
 * Renders one mixed search result list in which title rows (type 1) head sections and content rows
 * (type 0) show a doctor contact, patient, group or chat-record match. A content row picks its
 * branch from whichever bean on the model is non-null, loads an avatar, and fills either a single
 * title line or a name line plus a match summary. The four counts set from outside fill the "show
 * all" text on a section's last item, and the search text is quoted in chat-record summaries. Both
 * are read only at bind time, so they must be set before rows bind.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SearchAllModel;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAllAdapter extends BaseMultiItemQuickAdapter<SearchAllModel, BaseViewHolder> {
    /**
     * Total matches per category. Each is read only when binding the last item of its category,
     * and the setters do not refresh rows, so a new value appears on the next bind.
     */
    private int patientCount;
    private int doctorCount;
    private int groupCount;
    private int chatRecordCount;
    /**
     * Search term quoted in chat-record summaries. It is read at bind time.
     */
    private String searchText;

    public void setPatientCount(int patientCount) {
        this.patientCount = patientCount;
    }

    public void setDoctorCount(int doctorCount) {
        this.doctorCount = doctorCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setChatRecordCount(int chatRecordCount) {
        this.chatRecordCount = chatRecordCount;
    }

    public SearchAllAdapter(List<SearchAllModel> data) {
        super(data);
        // View type 0 is a content row and 1 is a section title. Each model's item type chooses
        // between these two layouts.
        addItemType(0, R.layout.item_search_all_content);
        addItemType(1, R.layout.item_search_all_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllModel item) {
        // Content row. Beans are checked in the order contact, patient, group, chat record, so a
        // model holding several is shown as the first non-null one.
        if (helper.getItemViewType() == 0) {
            CircleImageView view = helper.getView(R.id.huihua_iv);
            // The bound model is stored on the avatar view under its own id. The asynchronous
            // avatar merges below use it to check that the recycled view still belongs to this
            // item before drawing.
            view.setTag(R.id.huihua_iv, item);
            if (item.getContactsListBean() != null) {
                // Contact avatars fall back to the generic head drawable when loading fails.
                // Patient avatars use a separate patient default instead.
                Glide.with(view.getContext()).load(item.getContactsListBean().getAvatar()).error(R.drawable.head).into(view);
                // Contact, patient and group rows hide the two-line content block and show the
                // single title line. Chat-record rows do the reverse.
                helper.setGone(R.id.content_ll, true);
                helper.setGone(R.id.title_tv, false);
                helper.setText(R.id.title_tv, item.getContactsListBean().getName());
                // Only a section's last item fills the show-all text, and it substitutes the
                // doctor count into the search_more_content format.
                if (item.isLastItem())
                    helper.setText(R.id.tv_show_all, String.format(helper.getView(R.id.tv_show_all).getContext().getResources().getString(R.string.search_more_content), doctorCount));
            } else if (item.getPatientListBean() != null) {
                Glide.with(view.getContext()).load(item.getPatientListBean().getAvatar()).error(R.drawable.patient_default).into(view);
                helper.setGone(R.id.content_ll, true);
                helper.setGone(R.id.title_tv, false);
                helper.setText(R.id.title_tv, item.getPatientListBean().getNickname());
                if (item.isLastItem())
                    helper.setText(R.id.tv_show_all, String.format(helper.getView(R.id.tv_show_all).getContext().getResources().getString(R.string.search_more_content), patientCount));
            } else if (item.getGroupListBean() != null) {
                // Avatar may hold several URLs joined by commas; two or more are merged into one
                // grid image, one is loaded directly. A null or empty avatar shows the default head.
                if (!DataTool.isNullString(item.getGroupListBean().getAvatar())) {
                    // For "a.jpg,b.jpg,c.jpg" the split yields three URLs and the merge branch
                    // runs. For "a.jpg" it yields one, and Glide loads the whole string. "a.jpg,"
                    // also yields one element, because split drops trailing empty strings.
                    String[] groupUrls = item.getGroupListBean().getAvatar().split(",");
                    if (groupUrls.length > 1) {
                        // The merge starts here, and its result is delivered later through
                        // onComplete.
                        CombineBitmap.init(view.getContext())
                                .setLayoutManager(new DingLayoutManager())// 必选，设置图片的组合形式，支持WechatLayoutManager、QQLayoutManager、DingLayoutManager
                                .setSize(44)
                                .setGap(2)// 单位dp
                                .setUrls(groupUrls)// 必选
                                .setOnProgressListener(new OnProgressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(Bitmap combinedBitmap) {
                                        // The merged bitmap arrives later, so it is only set if the
                                        // row still shows this item.
                                        if (view.getTag(R.id.huihua_iv) == item) {
                                            view.setImageBitmap(combinedBitmap);
                                        }
                                    }
                                })
                                .build();
                    } else {
                        Glide.with(view.getContext()).load(item.getGroupListBean().getAvatar()).error(R.drawable.default_head).into(view);
                    }
                } else {
                    // The default is loaded through Glide so that it replaces any earlier Glide
                    // request on this recycled view.
                    Glide.with(view.getContext()).load(R.drawable.default_head).into(view);
                }
                helper.setGone(R.id.content_ll, true);
                helper.setGone(R.id.title_tv, false);
                helper.setText(R.id.title_tv, item.getGroupListBean().getName());
                if (item.isLastItem())
                    helper.setText(R.id.tv_show_all, String.format(helper.getView(R.id.tv_show_all).getContext().getResources().getString(R.string.search_more_content), groupCount));
            } else if (item.getChatRecordListBean() != null) {
                // A chat-record row shows the name and summary block and hides the single title
                // line.
                helper.setGone(R.id.content_ll, false);
                helper.setGone(R.id.title_tv, true);
                helper.setText(R.id.name_tv, item.getChatRecordListBean().getConversationName());
                // For a count of 3 and the term abc this yields 3条与"abc"相关聊天记录. Only the quoted
                // part takes colorAccent.
                SpannableStringBuilder span = RxTextTool.getBuilder(item.getChatRecordListBean().getCount() + "条与")
                        .append("\"" + searchText + "\"").setForegroundColor(helper.getView(R.id.content_tv).getContext().getResources().getColor(R.color.colorAccent))
                        .append("相关聊天记录")
                        .create();
                helper.setText(R.id.content_tv, span);
                if (!DataTool.isNullString(item.getChatRecordListBean().getConversationAvatar())) {
                    String[] groupUrls = item.getChatRecordListBean().getConversationAvatar().split(",");
                    if (groupUrls.length > 1) {
                        CombineBitmap.init(view.getContext())
                                .setLayoutManager(new DingLayoutManager())// 必选，设置图片的组合形式，支持WechatLayoutManager、QQLayoutManager、DingLayoutManager
                                .setSize(44)
                                .setGap(2)// 单位dp
                                .setUrls(groupUrls)// 必选
                                .setOnProgressListener(new OnProgressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(Bitmap combinedBitmap) {
                                        // This uses the same identity check as the group branch,
                                        // against the tag set at the top of the row. If the view
                                        // has since been bound to another model, the merged bitmap
                                        // is dropped.
                                        if (view.getTag(R.id.huihua_iv) == item) {
                                            view.setImageBitmap(combinedBitmap);
                                        }
                                    }
                                })
                                .build();
                    } else {
                        Glide.with(view.getContext()).load(item.getChatRecordListBean().getConversationAvatar()).error(R.drawable.default_head).into(view);
                    }
                } else {
                    Glide.with(view.getContext()).load(R.drawable.default_head).into(view);
                }
                if (item.isLastItem())
                    helper.setText(R.id.tv_show_all, String.format(helper.getView(R.id.tv_show_all).getContext().getResources().getString(R.string.search_more_content), chatRecordCount));
            }
            // The last item of a section shows the show-all bar and the bottom divider, and other
            // items hide both. view_line stays visible in both cases.
            if (item.isLastItem()) {
                helper.setGone(R.id.show_all_ll, false);
                helper.setGone(R.id.view_line_bottom, false);
                helper.setGone(R.id.view_line, false);
            } else {
                helper.setGone(R.id.show_all_ll, true);
                helper.setGone(R.id.view_line_bottom, true);
                helper.setGone(R.id.view_line, false);
            }
        } else if (helper.getItemViewType() == 1) {
            // Section header row. Only the model's title is bound.
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }

    /**
     * Existing rows are not refreshed. The new term appears in chat-record rows as they are next
     * bound.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
