/*
 * Walks doctor 1001's contacts tab into the friend, starred-friend and patient lists. A friend row
 * opens ContactDetailsActivity with the friend's e-mail, and a starred row opens the same details
 * screen. A patient row, labelled name @ hospital, opens ChatActivity under the patient's name.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MyFriendsActivityTest {

    @Test
    public void friendsAreListedAndARowOpensTheDetails() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的好友");
        assertTrue(host.texts().contains("李华"));
        host.tap("李华");
        assertEquals(ContactDetailsActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("lihua@example.com"));
    }

    @Test
    public void starredFriendsAreListed() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("星标好友");
        assertTrue(host.texts().contains("李华"));
        host.tap("李华");
        assertEquals(ContactDetailsActivity.class, host.top().getClass());
    }

    @Test
    public void patientsAreListedAndARowOpensTheChat() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的患者");
        assertEquals(MyPatientFriendsActivity.class, host.top().getClass());
        // The patient row joins name and hospital with " @"; the whole text list is the failure
        // message, so a mismatch shows what was listed.
        assertTrue(host.texts().toString(), host.texts().contains("王小红 @和平市第一人民医院"));
        host.tap("王小红 @和平市第一人民医院");
        assertEquals(ChatActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("王小红"));
    }
}
