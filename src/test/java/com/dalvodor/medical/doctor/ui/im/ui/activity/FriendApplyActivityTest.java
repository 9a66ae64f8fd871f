/*
 * Agrees to one friend request and refuses another on the new friends screen, then checks that
 * only the agreed applicant joins the friends list. Each button is tapped inside its own row,
 * found by the applicant's name.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FriendApplyActivityTest {

    @Test
    public void anApplicationIsAgreedAndAnotherRefused() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("新的朋友");
        assertTrue(host.texts().contains("赵刚"));
        assertTrue(host.texts().contains("陈静"));
        ContactsTestSupport.tapInRow(host, "赵刚", R.id.agree_tv);
        // A handled request leaves the list right away, before any reload.
        assertFalse(host.texts().contains("赵刚"));
        ContactsTestSupport.tapInRow(host, "陈静", R.id.refuse_tv);
        assertFalse(host.texts().contains("陈静"));
        host.back();
        host.tap("我的好友");
        assertTrue(host.texts().contains("赵刚"));
        // The refused applicant must not appear among the friends.
        assertFalse(host.texts().contains("陈静"));
    }
}
