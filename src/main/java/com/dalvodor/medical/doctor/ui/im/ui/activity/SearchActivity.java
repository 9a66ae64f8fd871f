/*
 * Runs a search screen whose five tabs (all, contacts, patients, groups, chat records) each show
 * one fragment in a ViewPager. Text typed in the field is kept in searchText and also switches the
 * action button between cancel and search. A search asks the server for results of the current
 * tab's type and stores them in four shared result lists. It then renders the current tab from
 * those lists. Switching tabs only re-renders from the stored lists and sends no request, and each
 * new request clears all four lists before it runs.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.dalvodor.medical.doctor.httputils.SearchAllRequest;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.ui.im.Constant;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.ViewPagerAdapter;
import com.dalvodor.medical.doctor.ui.im.ui.fragment.SearchAllFragmentV2;
import com.dalvodor.medical.doctor.ui.im.ui.fragment.SearchDoctorFragmentV2;
import com.dalvodor.medical.doctor.ui.im.ui.fragment.SearchGroupFragmentV2;
import com.dalvodor.medical.doctor.ui.im.ui.fragment.SearchHistoryFragmentV2;
import com.dalvodor.medical.doctor.ui.im.ui.fragment.SearchPatiendFragmentV2;
import com.dalvodor.medical.doctor.ui.listener.MyTextWatcher;
import com.dalvodor.medical.doctor.widget.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.search_view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles. Their order must match the fragment list built in initViewAndData and the cases
     * 0 to 4 in toSearch, because the same index selects the title, the page and the search
     * branch.
     */
    private List<String> mDataList = Arrays.asList(Constant.CONVERSATION_CHANNELS);
    private ViewPagerAdapter vpAdapter;
    private SearchAllFragmentV2 searchAllFragment;
    private SearchDoctorFragmentV2 searchDoctorsFragment;
    private SearchPatiendFragmentV2 searchPatientsFragment;
    private SearchGroupFragmentV2 searchGroupsFragment;
    private SearchHistoryFragmentV2 searchHistoryFragment;
    /**
     * Latest text from the watcher. It is null until the field is first edited, and it is read
     * both when a search is started and when tabs change.
     */
    private String searchText;
    /**
     * Index of the selected page. It starts at 0 and is changed only by the page-change listener,
     * and it decides which branch of toSearch runs.
     */
    private int currentItem;
    /**
     * These four lists cache results. searchFromServer empties them and refills them from the
     * response, and the same list objects are handed to the fragments' refresh calls.
     */
    private List<SearchAllBean.PatientListBean> searchPatientsList = new ArrayList<>();
    private List<SearchAllBean.ContactsListBean> searchContactsList = new ArrayList<>();
    private List<SearchAllBean.GroupListBean> searchGroupsList = new ArrayList<>();
    private List<SearchAllBean.ChatRecordListBean> searchConversationList = new ArrayList<>();
    /**
     * Number of the latest server search. Only the response to that search fills the lists.
     */
    private int searchSeq;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewAndData() {
        tt.setTextColor(getColor(R.color.colorAccent));
        searchAllFragment = new SearchAllFragmentV2();
        searchDoctorsFragment = new SearchDoctorFragmentV2();
        searchPatientsFragment = new SearchPatiendFragmentV2();
        searchGroupsFragment = new SearchGroupFragmentV2();
        searchHistoryFragment = new SearchHistoryFragmentV2();
        // The order here fixes page indices: 0 all, 1 doctors/contacts, 2 patients, 3 groups, 4
        // history. That must agree with mDataList and toSearch.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(searchAllFragment);
        list.add(searchDoctorsFragment);
        list.add(searchPatientsFragment);
        list.add(searchGroupsFragment);
        list.add(searchHistoryFragment);
        vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        // The button's meaning comes from its current label, which the text watcher sets. An empty
        // field shows cancel and closes the screen; any text shows search and starts a server
        // search.
        tt.setOnClickListener(view -> {
            if (getResources().getString(R.string.cancel).equals(tt.getText().toString())) {
                finish();
            } else {
                // Guard for a search started while no text has been recorded (null or empty). The
                // user gets a toast and no request is sent.
                if (TextUtils.isEmpty(searchText)) {
                    Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                KeyboardUtil.hideKeyboard(tt);
                toSearch(searchText, true);
            }
        });
        finddoctor.setHint("搜索");
        // Only the keyboard's search action is handled. Returning false leaves the action
        // unconsumed, while returning true after starting a search marks it as handled.
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchText)) {
                        Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    KeyboardUtil.hideKeyboard(tt);
                    toSearch(searchText, true);
                    return true;
                }
                return false;
            }
        });
        finddoctor.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Example: typing "a" gives length 1, so the label becomes search; deleting back
                // to empty gives length 0, so it returns to cancel.
                if (s.length() > 0) {
                    tt.setText(getResources().getString(R.string.search));
                } else {
                    tt.setText(getResources().getString(R.string.cancel));
                }
                // Updated on every edit, so a later tab switch filters with whatever is typed now,
                // even if search was never pressed again.
                searchText = s.toString();
            }
        });
        initMagicIndicator();
        mViewPager.setAdapter(vpAdapter);
        // With five pages, a limit of 3 keeps up to three pages on each side of the current one.
        // From page 2 all five stay alive; from page 0 pages 1 to 3 stay and page 4 may be
        // destroyed.
        mViewPager.setOffscreenPageLimit(3);
        // Forwards ViewPager scroll and selection events to the indicator, so the tab strip
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the tab strip from mDataList and wires tab clicks and page changes back into the
     * ViewPager and the search flow.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is gray when not selected and dark when selected. Its click handler
                // captures its own index, so tapping tab 3 selects page 3.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_222222));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //位置改变
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                //设置指标线颜色
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // The ColorDrawable has no colour set, so it is transparent and acts only as a 15dp gap
        // between titles, taken from getIntrinsicWidth.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SearchActivity.this, 15);
            }
        });

        //处理MagicIndicator与ViewPager的联动效果
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // A second helper that animates the indicator, with a 2.0 overshoot over 300 ms, when
        // handlePageSelected is called from the listener below.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // On every tab change the index is recorded first and then the new tab is rendered from
        // the cached lists with no network call. After a search on one tab only that tab's list
        // was filled, so other type-specific tabs show empty lists until searched.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                currentItem = i;
                fragmentContainerHelper.handlePageSelected(i);
                toSearch(searchText, false);
            }
        });
    }

    /**
     * Dispatches on currentItem. With isNetwork true it sends a server request with the tab's type
     * string; with false it refreshes that tab's fragment from the cache. Example: on tab 2, true
     * calls searchFromServer(text, "patient") and false calls searchPatientsFragment.refresh(text,
     * searchPatientsList). An index outside 0 to 4 does nothing.
     */
    private void toSearch(String searchText, boolean isNetwork) {
        switch (currentItem) {
            case 0:
                if (isNetwork) {
                    searchFromServer(searchText, "");
                } else {
                    // The all tab is the only one given all four lists at once.
                    searchAllFragment.refresh(searchText, searchPatientsList, searchGroupsList, searchContactsList, searchConversationList);
                }
                break;
            case 1:
                if (isNetwork) {
                    searchFromServer(searchText, "contacts");
                } else {
                    searchDoctorsFragment.refresh(searchText, searchContactsList);
                }
                break;
            case 2:
                if (isNetwork) {
                    searchFromServer(searchText, "patient");
                } else {
                    searchPatientsFragment.refresh(searchText, searchPatientsList);
                }
                break;
            case 3:
                if (isNetwork) {
                    searchFromServer(searchText, "group");
                } else {
                    searchGroupsFragment.refresh(searchText, searchGroupsList);
                }
                break;
            case 4:
                if (isNetwork) {
                    searchFromServer(searchText, "chatRecord");
                } else {
                    searchHistoryFragment.refresh(searchText, searchConversationList);
                }
                break;
        }
    }

    /**
     * Clears all four caches before the request, so each search replaces earlier results rather
     * than adding to them. The stored user entry is read from preferences; if it is absent, no
     * request is sent and the caches stay empty without any refresh.
     */
    private void searchFromServer(String searchText, String type) {
        final int seq = ++searchSeq;
        searchContactsList.clear();
        searchPatientsList.clear();
        searchGroupsList.clear();
        searchConversationList.clear();
        LoginEaseInfoRequest.DataBean userInfo = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this, "USERDATA", "user_info");
        if (userInfo != null) {
            SearchAllRequest searchAllRequest = new SearchAllRequest();
            searchAllRequest.type = type;
            searchAllRequest.keyword = searchText;
            // The request carries the type string, the keyword and the IM user name of the stored
            // user.
            searchAllRequest.im_user_name = userInfo.getUser().getImUserName();
            BaseProvider.request(new HttpRequest(searchAllRequest).build(SearchActivity.this), new OnJsonCallBack<SearchAllBean>() {
                @Override
                public void onResult(SearchAllBean data) {
                    // The list updates and the following fragment refresh are posted to the UI
                    // thread, so they happen on the main thread where the views live.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A response to an older search is dropped, since a newer one has
                            // cleared the lists and will fill them.
                            if (seq != searchSeq) {
                                return;
                            }
                            // Fills only the lists that match the type that was sent, and "" fills
                            // all four. A null or empty list in the response is skipped, which
                            // leaves that cache empty.
                            switch (type) {
                                case "":
                                    if (data.getPatientList() != null && data.getPatientList().size() > 0) {
                                        searchPatientsList.addAll(data.getPatientList());
                                    }
                                    if (data.getContactsList() != null && data.getContactsList().size() > 0) {
                                        searchContactsList.addAll(data.getContactsList());
                                    }
                                    if (data.getGroupList() != null && data.getGroupList().size() > 0) {
                                        searchGroupsList.addAll(data.getGroupList());
                                    }
                                    if (data.getChatRecordList() != null && data.getChatRecordList().size() > 0) {
                                        searchConversationList.addAll(data.getChatRecordList());
                                    }
                                    break;
                                case "chatRecord":
                                    if (data.getChatRecordList() != null && data.getChatRecordList().size() > 0) {
                                        searchConversationList.addAll(data.getChatRecordList());
                                    }
                                    break;
                                case "group":
                                    if (data.getGroupList() != null && data.getGroupList().size() > 0) {
                                        searchGroupsList.addAll(data.getGroupList());
                                    }
                                    break;
                                case "contacts":
                                    if (data.getContactsList() != null && data.getContactsList().size() > 0) {
                                        searchContactsList.addAll(data.getContactsList());
                                    }
                                    break;
                                case "patient":
                                    if (data.getPatientList() != null && data.getPatientList().size() > 0) {
                                        searchPatientsList.addAll(data.getPatientList());
                                    }
                                    break;
                            }
                            // Re-renders through the local path using the activity's current
                            // searchText and currentItem at the moment the response arrives. Those
                            // may differ from the values used when the request was sent.
                            toSearch(SearchActivity.this.searchText, false);
                        }
                    });
                }

                @Override
                public void onError(final String msg) {
                    // On error or failure the caches have already been cleared and no refresh is
                    // made, so only a toast with the message appears.
                    super.onError(msg);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(msg);
                        }
                    });
                }

                @Override
                public void onFailed(final String msg) {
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
    }
}
