/*
 * Shows one flat list of search results built from four bean lists (contacts, patients, groups,
 * chat records), each section led by a header row. A host calls refresh with the lists, and
 * setData flattens them into pictureModelList, capping each section at Constant.SEARCH_SUM rows,
 * then hands that list to SearchAllAdapter. Tapping a row's tv_show_all child re-runs setData on
 * the cached lists with a type that leaves that row's section uncapped. Tapping the row itself
 * opens a chat, chat-history or contact-details screen. A StickyItemDecoration keeps the title of
 * the section under the top edge shown in tvTitle as the list scrolls.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;

import com.dalvodor.medical.doctor.ui.im.Constant;
import com.dalvodor.medical.doctor.R;
import com.hyphenate.easeui.EaseConstant;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.dalvodor.medical.doctor.bean.SearchAllModel;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ContactDetailsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.SearchHistoryListActivity;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SearchAllAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.widget.StickyHeadContainer;
import com.dalvodor.medical.doctor.widget.StickyItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragmentV2 extends BaseFragment implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Container drawn over the top of the list. The decoration set up in initView offsets, shows
     * and hides it, and its data callback fills tvTitle.
     */
    @BindView(R.id.shc_view)
    StickyHeadContainer shcPictrues;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Title text inside the sticky container, set from the adapter row whose position the
     * container reports.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Text of the current search, set by refresh. setData does nothing while DataTool.isNullString
     * reports it as empty. It is also passed to the adapter and to the chat-history screen.
     */
    private String searchText;
    private SearchAllAdapter searchAllAdapter;
    /**
     * Backing list of the adapter, holding header rows (type 1) and result rows (type 0). setData
     * clears and refills this same instance on every rebuild, and the adapter is built on it in
     * initView.
     */
    private List<SearchAllModel> pictureModelList = new ArrayList<>();
    /**
     * These four fields start as empty lists. A full rebuild (empty type) replaces them by
     * reference with the lists it was given, and onItemChildClick feeds them back into setData to
     * expand one section without a new search.
     */
    private List<SearchAllBean.PatientListBean> searchPatientsList = new ArrayList<>();
    private List<SearchAllBean.ContactsListBean> searchContactsList = new ArrayList<>();
    private List<SearchAllBean.GroupListBean> searchGroupsList = new ArrayList();
    private List<SearchAllBean.ChatRecordListBean> searchConversationList = new ArrayList();

    /**
     * Only wires up the views and the adapter; results arrive later through refresh.
     */
    @Override
    protected void initViewAndData() {
        initView();

    }

    /**
     * Builds the sticky decoration and the adapter and attaches both to the RecyclerView. The
     * adapter wraps pictureModelList, so each later rebuild of that list is what it displays.
     */
    private void initView() {
        // The 1 passed here is the same value setData gives header rows through SearchAllModel(1).
        StickyItemDecoration itemDecoration = new StickyItemDecoration(shcPictrues, 1);
        itemDecoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onScrollable(int stickyItemTop) {
                // Offsets the container by the reported top of the sticky row before making it
                // visible.
                shcPictrues.scrollChild(stickyItemTop);
                shcPictrues.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                // Resets the container and hides it with INVISIBLE, which keeps its layout space
                // so the list does not shift.
                shcPictrues.reset();
                shcPictrues.setVisibility(View.INVISIBLE);
            }
        });
        shcPictrues.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // Reads the adapter's current data. The size check skips a position that no longer
                // exists after a rebuild shortened the list, leaving the old title in place.
                List<SearchAllModel> list = searchAllAdapter.getData();
                if (list.size() > pos) {
                    tvTitle.setText(list.get(pos).getTitle());
                }
            }
        });
        searchAllAdapter = new SearchAllAdapter(pictureModelList);
        // Only taps on tv_show_all reach onItemChildClick; other taps on a row go to onItemClick.
        searchAllAdapter.addChildClickViewIds(R.id.tv_show_all);
        searchAllAdapter.setOnItemChildClickListener(this);
        searchAllAdapter.setOnItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(searchAllAdapter);
    }


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    /**
     * Entry point for new results. It stores the search text first, then rebuilds all sections in
     * capped mode. While the fragment has no activity it returns early, but the text is already
     * stored.
     */
    public void refresh(String searchId, List<SearchAllBean.PatientListBean> patientLists, List<SearchAllBean.GroupListBean> groupListBeanList, List<SearchAllBean.ContactsListBean> userSettingServiceList, List<SearchAllBean.ChatRecordListBean> conversationList) {
        this.searchText = searchId;
        if (getActivity() == null) {
            return;
        }
        // The arguments are reordered here because setData takes contacts first. The empty type
        // selects the capped layout, which is also the only one that caches the lists.
        setData(userSettingServiceList, patientLists, groupListBeanList, conversationList, "");
    }

    /**
     * Rebuilds the result list. An empty type shows at most three items per section;
     * otherwise the named section is shown in full.
     */
    private void setData(List<SearchAllBean.ContactsListBean> userSettingServiceList, List<SearchAllBean.PatientListBean> searchPatientLists, List<SearchAllBean.GroupListBean> searchGroupsList, List<SearchAllBean.ChatRecordListBean> searchConversationList, String type) {
        // With no search text, nothing is cleared or rebuilt, so the previously shown list stays
        // as it was.
        if (DataTool.isNullString(searchText)) {
            return;
        }

        // The list is cleared before the switch, so an unknown type falls through to default and
        // leaves an empty list for the adapter.
        pictureModelList.clear();
        switch (type) {
            case "":
                // Only the capped full rebuild chooses between the no-data view and the result
                // view. Expansion rebuilds keep whichever view was shown last.
                if (DataTool.isEmpty(userSettingServiceList) && DataTool.isEmpty(searchPatientLists) && DataTool.isEmpty(searchGroupsList) && DataTool.isEmpty(searchConversationList)) {
                    showNoData();
                } else {
                    reStoreView();
                }
                // Caches the lists by reference for later expansion calls. From here on every list
                // must be non-null, since size() is called on each.
                searchContactsList = userSettingServiceList;
                searchPatientsList = searchPatientLists;
                this.searchGroupsList = searchGroupsList;
                this.searchConversationList = searchConversationList;
                // Each section follows one pattern: a header row of type 1 carrying the section
                // title, then result rows of type 0 that each hold one bean. The section is
                // skipped entirely, header included, when its list is empty.
                if (userSettingServiceList.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u533b\u751f");
                    pictureModelList.add(title0);
                    int count0 = 0;
                    // count0 is the smaller of the list size and SEARCH_SUM. With SEARCH_SUM + 2
                    // contacts only the first SEARCH_SUM are added; with fewer, all of them are.
                    if (userSettingServiceList.size() > Constant.SEARCH_SUM) {
                        count0 = Constant.SEARCH_SUM;
                    } else {
                        count0 = userSettingServiceList.size();
                    }
                    for (int i = 0; i < count0; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setContactsListBean(userSettingServiceList.get(i));
                        // Only the last visible row of a truncated section is flagged. A list
                        // whose size equals SEARCH_SUM exactly gets count0 = SEARCH_SUM, but size
                        // > SEARCH_SUM is false, so no row is flagged.
                        if (i == count0 - 1 && userSettingServiceList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                // The patient section uses the same cap and flag rule.
                if (searchPatientLists.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u60a3\u8005");
                    pictureModelList.add(title0);
                    int count = 0;
                    if (searchPatientLists.size() > Constant.SEARCH_SUM) {
                        count = Constant.SEARCH_SUM;
                    } else {
                        count = searchPatientLists.size();
                    }
                    for (int i = 0; i < count; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setPatientListBean(searchPatientLists.get(i));
                        if (i == count - 1 && searchPatientLists.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                // The group section uses the same cap and flag rule.
                if (searchGroupsList.size() > 0) {
                    SearchAllModel title1 = new SearchAllModel(1);
                    title1.setTitle("\u7fa4\u804a");
                    pictureModelList.add(title1);
                    int count1 = 0;
                    if (searchGroupsList.size() > Constant.SEARCH_SUM) {
                        count1 = Constant.SEARCH_SUM;
                    } else {
                        count1 = searchGroupsList.size();
                    }
                    for (int i = 0; i < count1; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setGroupListBean(searchGroupsList.get(i));
                        if (i == count1 - 1 && searchGroupsList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                // The chat-record section comes last, so every case keeps the order contacts,
                // patients, groups, chat records.
                if (searchConversationList.size() > 0) {
                    SearchAllModel title2 = new SearchAllModel(1);
                    title2.setTitle("\u804a\u5929\u8bb0\u5f55");
                    pictureModelList.add(title2);
                    int count = 0;
                    if (searchConversationList.size() > Constant.SEARCH_SUM) {
                        count = Constant.SEARCH_SUM;
                    } else {
                        count = searchConversationList.size();
                    }
                    for (int i = 0; i < count; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setChatRecordListBean(searchConversationList.get(i));
                        if (i == count - 1 && searchConversationList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                break;
            // Same as the capped layout except that the patient section is listed in full. The
            // cached fields and the no-data state are left unchanged.
            case "patient":
                if (userSettingServiceList.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u533b\u751f");
                    pictureModelList.add(title0);
                    int count0 = 0;
                    if (userSettingServiceList.size() > Constant.SEARCH_SUM) {
                        count0 = Constant.SEARCH_SUM;
                    } else {
                        count0 = userSettingServiceList.size();
                    }
                    for (int i = 0; i < count0; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setContactsListBean(userSettingServiceList.get(i));
                        if (i == count0 - 1 && userSettingServiceList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchPatientLists.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u60a3\u8005");
                    pictureModelList.add(title0);
                    // There is no cap and no setLastItem here, so every patient gets a row and
                    // none is flagged.
                    for (int i = 0; i < searchPatientLists.size(); i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setPatientListBean(searchPatientLists.get(i));
                        pictureModelList.add(model);
                    }
                }
                if (searchGroupsList.size() > 0) {
                    SearchAllModel title1 = new SearchAllModel(1);
                    title1.setTitle("\u7fa4\u804a");
                    pictureModelList.add(title1);
                    int count1 = 0;
                    if (searchGroupsList.size() > Constant.SEARCH_SUM) {
                        count1 = Constant.SEARCH_SUM;
                    } else {
                        count1 = searchGroupsList.size();
                    }
                    for (int i = 0; i < count1; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setGroupListBean(searchGroupsList.get(i));
                        if (i == count1 - 1 && searchGroupsList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchConversationList.size() > 0) {
                    SearchAllModel title2 = new SearchAllModel(1);
                    title2.setTitle("\u804a\u5929\u8bb0\u5f55");
                    pictureModelList.add(title2);
                    int count2 = 0;
                    if (searchConversationList.size() > Constant.SEARCH_SUM) {
                        count2 = Constant.SEARCH_SUM;
                    } else {
                        count2 = searchConversationList.size();
                    }
                    for (int i = 0; i < count2; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setChatRecordListBean(searchConversationList.get(i));
                        if (i == count2 - 1 && searchConversationList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                break;
            // Expands the contacts section; the other three sections stay capped and flagged as in
            // the empty-type layout.
            case "contacts":
                if (userSettingServiceList.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u533b\u751f");
                    pictureModelList.add(title0);
                    // Every contact gets a row, and no row is flagged as the last of a truncated
                    // section.
                    for (int i = 0; i < userSettingServiceList.size(); i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setContactsListBean(userSettingServiceList.get(i));
                        pictureModelList.add(model);
                    }
                }
                if (searchPatientLists.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u60a3\u8005");
                    pictureModelList.add(title0);
                    int count = 0;
                    if (searchPatientLists.size() > Constant.SEARCH_SUM) {
                        count = Constant.SEARCH_SUM;
                    } else {
                        count = searchPatientLists.size();
                    }
                    for (int i = 0; i < count; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setPatientListBean(searchPatientLists.get(i));
                        if (i == count - 1 && searchPatientLists.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchGroupsList.size() > 0) {
                    SearchAllModel title1 = new SearchAllModel(1);
                    title1.setTitle("\u7fa4\u804a");
                    pictureModelList.add(title1);
                    int count1 = 0;
                    if (searchGroupsList.size() > Constant.SEARCH_SUM) {
                        count1 = Constant.SEARCH_SUM;
                    } else {
                        count1 = searchGroupsList.size();
                    }
                    for (int i = 0; i < count1; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setGroupListBean(searchGroupsList.get(i));
                        if (i == count1 - 1 && searchGroupsList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchConversationList.size() > 0) {
                    SearchAllModel title2 = new SearchAllModel(1);
                    title2.setTitle("\u804a\u5929\u8bb0\u5f55");
                    pictureModelList.add(title2);
                    int count2 = 0;
                    if (searchConversationList.size() > Constant.SEARCH_SUM) {
                        count2 = Constant.SEARCH_SUM;
                    } else {
                        count2 = searchConversationList.size();
                    }
                    for (int i = 0; i < count2; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setChatRecordListBean(searchConversationList.get(i));
                        if (i == count2 - 1 && searchConversationList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                break;
            // Expands the group section only; the contacts, patient and chat-record sections keep
            // the cap.
            case "group":
                if (userSettingServiceList.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u533b\u751f");
                    pictureModelList.add(title0);
                    int count0 = 0;
                    if (userSettingServiceList.size() > Constant.SEARCH_SUM) {
                        count0 = Constant.SEARCH_SUM;
                    } else {
                        count0 = userSettingServiceList.size();
                    }
                    for (int i = 0; i < count0; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setContactsListBean(userSettingServiceList.get(i));
                        if (i == count0 - 1 && userSettingServiceList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchPatientLists.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u60a3\u8005");
                    pictureModelList.add(title0);
                    int count = 0;
                    if (searchPatientLists.size() > Constant.SEARCH_SUM) {
                        count = Constant.SEARCH_SUM;
                    } else {
                        count = searchPatientLists.size();
                    }
                    for (int i = 0; i < count; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setPatientListBean(searchPatientLists.get(i));
                        if (i == count - 1 && searchPatientLists.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchGroupsList.size() > 0) {
                    SearchAllModel title1 = new SearchAllModel(1);
                    title1.setTitle("\u7fa4\u804a");
                    pictureModelList.add(title1);
                    // Every group gets a row with no flag.
                    for (int i = 0; i < searchGroupsList.size(); i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setGroupListBean(searchGroupsList.get(i));
                        pictureModelList.add(model);
                    }
                }
                if (searchConversationList.size() > 0) {
                    SearchAllModel title2 = new SearchAllModel(1);
                    title2.setTitle("\u804a\u5929\u8bb0\u5f55");
                    pictureModelList.add(title2);
                    int count2 = 0;
                    if (searchConversationList.size() > Constant.SEARCH_SUM) {
                        count2 = Constant.SEARCH_SUM;
                    } else {
                        count2 = searchConversationList.size();
                    }
                    for (int i = 0; i < count2; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setChatRecordListBean(searchConversationList.get(i));
                        if (i == count2 - 1 && searchConversationList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                break;
            // Expands the chat-record section only; the three sections above it keep the cap.
            case "chatRecord":
                if (userSettingServiceList.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u533b\u751f");
                    pictureModelList.add(title0);
                    int count0 = 0;
                    if (userSettingServiceList.size() > Constant.SEARCH_SUM) {
                        count0 = Constant.SEARCH_SUM;
                    } else {
                        count0 = userSettingServiceList.size();
                    }
                    for (int i = 0; i < count0; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setContactsListBean(userSettingServiceList.get(i));
                        if (i == count0 - 1 && userSettingServiceList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchPatientLists.size() > 0) {
                    SearchAllModel title0 = new SearchAllModel(1);
                    title0.setTitle("\u60a3\u8005");
                    pictureModelList.add(title0);
                    int count = 0;
                    if (searchPatientLists.size() > Constant.SEARCH_SUM) {
                        count = Constant.SEARCH_SUM;
                    } else {
                        count = searchPatientLists.size();
                    }
                    for (int i = 0; i < count; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setPatientListBean(searchPatientLists.get(i));
                        if (i == count - 1 && searchPatientLists.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchGroupsList.size() > 0) {
                    SearchAllModel title1 = new SearchAllModel(1);
                    title1.setTitle("\u7fa4\u804a");
                    pictureModelList.add(title1);
                    int count1 = 0;
                    if (searchGroupsList.size() > Constant.SEARCH_SUM) {
                        count1 = Constant.SEARCH_SUM;
                    } else {
                        count1 = searchGroupsList.size();
                    }
                    for (int i = 0; i < count1; i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setGroupListBean(searchGroupsList.get(i));
                        if (i == count1 - 1 && searchGroupsList.size() > Constant.SEARCH_SUM) {
                            model.setLastItem(true);
                        }
                        pictureModelList.add(model);
                    }
                }
                if (searchConversationList.size() > 0) {
                    SearchAllModel title2 = new SearchAllModel(1);
                    title2.setTitle("\u804a\u5929\u8bb0\u5f55");
                    pictureModelList.add(title2);
                    // Every chat record gets a row with no flag.
                    for (int i = 0; i < searchConversationList.size(); i++) {
                        SearchAllModel model = new SearchAllModel(0);
                        model.setChatRecordListBean(searchConversationList.get(i));
                        pictureModelList.add(model);
                    }
                }
                break;
            // Any other type leaves pictureModelList empty after the clear above.
            default:
                break;
        }

        // The adapter is created in initView. Before that point, only pictureModelList is rebuilt.
        if (searchAllAdapter != null) {
            searchAllAdapter.setSearchText(searchText);
            // The counts are the full list sizes, not the rows shown. With SEARCH_SUM + 2 patients
            // in capped mode, setPatientCount receives SEARCH_SUM + 2 while only SEARCH_SUM
            // patient rows are in the list.
            searchAllAdapter.setDoctorCount(userSettingServiceList.size());
            searchAllAdapter.setPatientCount(searchPatientLists.size());
            searchAllAdapter.setGroupCount(searchGroupsList.size());
            searchAllAdapter.setChatRecordCount(searchConversationList.size());
            // Passes in the same list instance the adapter was built with, then forces a full
            // redraw.
            searchAllAdapter.setNewInstance(pictureModelList);
            searchAllAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles a tv_show_all tap by rebuilding from the cached lists with the tapped row's section
     * expanded. The section is chosen by which bean the row holds, checked in the order chat
     * record, group, patient. A row holding none of these, a header row included, selects
     * contacts.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        SearchAllModel model = (SearchAllModel) adapter.getData().get(position);
        if (model.getChatRecordListBean() != null) {
            setData(searchContactsList, searchPatientsList, searchGroupsList, searchConversationList, "chatRecord");
        } else if (model.getGroupListBean() != null) {
            setData(searchContactsList, searchPatientsList, searchGroupsList, searchConversationList, "group");
        } else if (model.getPatientListBean() != null) {
            setData(searchContactsList, searchPatientsList, searchGroupsList, searchConversationList, "patient");
        } else {
            setData(searchContactsList, searchPatientsList, searchGroupsList, searchConversationList, "contacts");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // The position indexes the adapter's current data, which is pictureModelList as of the
        // last rebuild.
        SearchAllModel model = (SearchAllModel) adapter.getData().get(position);
        // section headers are not clickable
        if (model.getType() == 1) {
            return;
        }
        // The bean checks run in the same order as in onItemChildClick. A row with none of the
        // three is treated as a contact, and its contacts bean is read.
        if (model.getChatRecordListBean() != null) {
            // A chat-record row opens the history list, passing the record bean and the current
            // search text through jumpTo.
            Bundle bundle = new Bundle();
            bundle.putSerializable("historyBean", model.getChatRecordListBean());
            bundle.putString("searchText", searchText);
            jumpTo(SearchHistoryListActivity.class, bundle);
        } else if (model.getGroupListBean() != null) {
            // A group row opens a group chat: userId gets the group_id, groupid gets the id, and
            // usertype is 3.
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
            intent.putExtra("userId", model.getGroupListBean().getGroup_id());
            intent.putExtra("nickName", model.getGroupListBean().getName());
            intent.putExtra("groupid", model.getGroupListBean().getId());
            intent.putExtra("conversationid", model.getGroupListBean().getIm_contact_id());
            intent.putExtra("conversationUuid", model.getGroupListBean().getUuid());
            intent.putExtra("usertype", 3);
            startActivity(intent);
        } else if (model.getPatientListBean() != null) {
            // A patient row opens a one-to-one chat addressed by the patient's IM user name, with
            // usertype 1 and the avatar as head_img.
            startActivity(new Intent(getContext(), ChatActivity.class).putExtra("nickName", model.getPatientListBean().getNickname())
                    .putExtra("usertype", 1)
                    .putExtra("head_img", model.getPatientListBean().getAvatar())
                    .putExtra("patientid", model.getPatientListBean().getPatient_id())
                    .putExtra("conversationid", model.getPatientListBean().getIm_contact_id())
                    .putExtra("conversationUuid", model.getPatientListBean().getUuid())
                    .putExtra("userId", model.getPatientListBean().getIm_user_name()));
        } else {
            // A contact row opens the contact details screen for its IM user name, started for a
            // result with request code 200.
            startActivityForResult(new Intent(getContext(), ContactDetailsActivity.class)
                    .putExtra("imUserId", model.getContactsListBean().getIm_user_name()), 200);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_all;
    }

    private void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        // getView() is null before the view is created and after it is destroyed, so this only
        // works while the fragment's view exists.
        return getView().findViewById(R.id.content_rl);
    }
}
