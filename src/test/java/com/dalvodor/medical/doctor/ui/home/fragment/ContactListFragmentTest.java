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
}
