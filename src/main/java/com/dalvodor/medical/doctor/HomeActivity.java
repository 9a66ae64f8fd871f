/*
 * Hosts four tab fragments in one container, showing one and hiding the rest; TAB_IDS and
 * fragments share their index, and current holds the index that is shown. Each tab switch and each
 * resume asks the server for pending applications and posts their count on the EventBus for the
 * contacts badge. After recreation, fragments found by their "tab"+index tag replace the new
 * instances before the first select.
 */
package com.dalvodor.medical.doctor;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.MyApplyBean;
import com.dalvodor.medical.doctor.bean.UnreadInfoBean;
import com.dalvodor.medical.doctor.httputils.FriendApplyRequest;

import com.dalvodor.medical.doctor.ui.home.fragment.ApplicationFragment;
import com.dalvodor.medical.doctor.ui.home.fragment.ContactListFragment;
import com.dalvodor.medical.doctor.ui.home.fragment.MyConversationFragment;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragment;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The home screen: messages, contacts, application and mine, switched by the bottom tabs.
 * The String extra "pos" ("0"-"3") selects a tab.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Index i here matches fragments[i] and the fragment tag "tab"+i.
     */
    private static final int[] TAB_IDS = {R.id.tabConversation, R.id.tabContacts, R.id.tabApplication, R.id.tabMine};

    private final Fragment[] fragments = {
            new MyConversationFragment(),
            new ContactListFragment(),
            new ApplicationFragment(),
            new UserFragment()
    };
    /**
     * -1 means no tab is shown yet, which makes the first select hide every added fragment but the
     * target.
     */
    private int current = -1;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViewAndData() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            // After recreation the fragment manager still holds the old fragments; reusing them
            // avoids adding a second copy under the same tag.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        select(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        select(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        postPendingEvents();
    }

    /**
     * The contacts tab's "new friends" badge (EventData 165): the number of pending friend and group
     * applications that wait for this doctor (not code "3", sent by the doctor), asked for each time
     * this screen or a tab shows.
     */
    private void postPendingEvents() {
        // The user object is the one stored through SharedPreferencesUtil.putPreferences; if it is
        // absent or fails to decode, no request is sent.
        LoginEaseInfoRequest.DataBean user = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this, "USERDATA", "user_info");
        if (user == null) {
            return;
        }
        FriendApplyRequest request = new FriendApplyRequest();
        request.im_user_name = user.getUser().getImUserName();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<MyApplyBean>>() {
            @Override
            public void onResult(List<MyApplyBean> pending) {
                UnreadInfoBean unread = new UnreadInfoBean();
                int count = 0;
                for (MyApplyBean apply : pending) {
                    // E.g. codes "1", "3" and "2" give a count of 2, because "3" marks an
                    // application the doctor sent.
                    count += "3".equals(apply.getCode()) ? 0 : 1;
                }
                unread.setPendingEventsNum(count);
                EventBus.getDefault().post(new EventData<>(165, unread));
            }
        });
    }

    private void select(Intent intent) {
        String pos = intent.getStringExtra("pos");
        // A missing or empty "pos" opens tab 0; "2" opens the application tab.
        select(DataTool.isNullString(pos) ? 0 : Integer.parseInt(pos));
    }

    private void select(int index) {
        // Reselecting the shown tab does nothing, so no transaction runs and no request is sent.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            findViewById(TAB_IDS[current]).setSelected(false);
        } else {
            // On the first selection, restored fragments may all be visible, so each added one
            // other than the target is hidden.
            for (Fragment fragment : fragments) {
                if (fragment != fragments[index] && fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // Added with its tag so the lookup in initViewAndData finds it after recreation.
            transaction.add(R.id.flHome, fragments[index], "tab" + index);
        }
        // commitNow applies the transaction at once, so isAdded() is already current on the next
        // select.
        transaction.commitNow();
        findViewById(TAB_IDS[index]).setSelected(true);
        current = index;
        postPendingEvents();
    }
}
