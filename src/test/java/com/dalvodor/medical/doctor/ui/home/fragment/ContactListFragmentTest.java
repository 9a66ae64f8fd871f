/*
 * Checks the contacts tab: hospitals whose folded departments open the org structure, each entry
 * opening its own list screen, and the new-friends badge measured against the applications
 * actually waiting. Sign-in goes through ContactsTestSupport. badge() reads the badge from the
 * ContactListFragment of the top activity. The expected badge is taken from the applications list
 * rather than a fixed number, since other tests answer applications in the same store.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ContactsTestSupport;
import com.dalvodor.medical.doctor.ui.im.ui.activity.FriendApplyActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyFriendsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyGroupsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyPatientFriendsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyStarFriendsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyTeamsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.OrgStructureActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ContactListFragmentTest {

    @Test
    public void theTabShowsTheHospitalsAndADepartmentOpensItsStructure() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        assertTrue(host.texts().contains("和平市第一人民医院"));
        assertTrue(host.texts().contains("和平市中医医院"));
        assertTrue("departments start folded", !host.texts().contains("心内科"));
        host.tap("和平市第一人民医院");
        assertTrue(host.texts().contains("心内科"));
        assertTrue(host.texts().contains("呼吸内科"));
        host.tap("心内科");
        assertEquals(OrgStructureActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("心内一病区（1人）"));
        assertTrue(host.texts().contains("张明"));
    }

    @Test
    public void eachEntryOpensItsList() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        // Each pair is an entry's text and the screen it opens; backing out after each check
        // returns to the tab for the next tap.
        Object[][] entries = {
                {"我的好友", MyFriendsActivity.class}, {"新的朋友", FriendApplyActivity.class},
                {"星标好友", MyStarFriendsActivity.class}, {"我的患者", MyPatientFriendsActivity.class},
                {"我的群聊", MyGroupsActivity.class}, {"我的团队", MyTeamsActivity.class}, {"搜索", SearchActivity.class}};
        for (Object[] entry : entries) {
            host.tap((String) entry[0]);
            assertEquals(entry[1], host.top().getClass());
            host.back();
        }
    }

    /** The "new friends" badge of the contacts tab, as shown ("" when hidden). */
    private static String badge(AppHost host) {
        // Searches the fragments of the top activity for the contacts tab; without one, the test
        // fails with an AssertionError.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactListFragment) {
                android.widget.TextView badge = f.getView().findViewById(com.dalvodor.medical.doctor.R.id.seal_num);
                // A hidden badge reads as "", which is what zero pending applications must show.
                return badge.getVisibility() == android.view.View.VISIBLE ? badge.getText().toString() : "";
            }
        }
        throw new AssertionError("no contacts tab");
    }

    @Test
    public void theNewFriendsBadgeCountsThePendingApplications() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        // The badge is read before the list is opened and again after coming back.
        String shown = badge(host);
        host.tap("新的朋友");
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(com.dalvodor.medical.doctor.R.id.rv);
        // none left: the screen shows its no-data view in the list's place
        int pending = list == null ? 0 : list.getAdapter().getItemCount();
        host.back();
        // the seed has three applications waiting for doctor 1001 (other tests may have answered some)
        assertEquals(pending == 0 ? "" : String.valueOf(pending), shown);
        // Visiting the list leaves the badge as it was.
        assertEquals(shown, badge(host));
    }

    @Test
    public void theBadgeLeavesOutTheDoctorsOwnRequests() {
        AppHost host = ContactsTestSupport.contactsTab("13800000002", "654321");
        // Signed in as the second doctor, the test searches another doctor through the
        // conversation tab's add-friend menu and taps the row's agree control, so a request of
        // this doctor's own now exists.
        host.tap("tabConversation");
        host.tap("right_img");
        host.tap("添加好友");
        host.type("finddoctor", "13800000005");
        host.key("finddoctor");
        ContactsTestSupport.tapInRow(host, "陈静", com.dalvodor.medical.doctor.R.id.agree);
        host.back();
        host.tap("tabContacts");
        String shown = badge(host);
        host.tap("新的朋友");
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(com.dalvodor.medical.doctor.R.id.rv);
        int toAnswer = 0;
        // Counts the attached rows whose agree_tv is visible, which are the applications still
        // waiting for this doctor's answer.
        for (int i = 0; i < list.getChildCount(); i++) {
            toAnswer += list.getChildAt(i).findViewById(com.dalvodor.medical.doctor.R.id.agree_tv).getVisibility() == android.view.View.VISIBLE ? 1 : 0;
        }
        assertTrue(host.texts().contains("陈静"));
        // The badge matches that count, even though the doctor's own request is listed as well.
        assertEquals(toAnswer == 0 ? "" : String.valueOf(toAnswer), shown);
    }
}
