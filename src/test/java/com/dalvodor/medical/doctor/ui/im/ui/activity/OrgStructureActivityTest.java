/*
 * Walks the organisation tree on doctor 1001's contacts tab, from the hospital into 心内科 and then
 * into wards labelled with their head count. A ward lists only its own doctors, and the 心内科 >
 * breadcrumb returns to the department. The toolbar's up arrow climbs one level at a time, and a
 * doctor row opens ContactDetailsActivity.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class OrgStructureActivityTest {

    private AppHost cardiology() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("和平市第一人民医院");
        host.tap("心内科");
        return host;
    }

    @Test
    public void aSubDepartmentIsEnteredAndTheBreadcrumbLeadsBack() {
        AppHost host = cardiology();
        host.tap("心内一病区（1人）");
        assertTrue(host.texts().contains("赵刚"));
        assertTrue(host.texts().contains("心内科 >"));
        // 张明 belongs to 心内科 itself, not to this ward, so he disappears here and comes back with
        // the breadcrumb.
        assertFalse(host.texts().contains("张明"));
        host.tap("心内科 >");
        assertTrue(host.texts().contains("张明"));
        assertTrue(host.texts().contains("心内二病区（1人）"));
        host.tap("心内二病区（1人）");
        assertTrue(host.texts().contains("陈静"));
        navigateUp(host);
        assertEquals(OrgStructureActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("张明"));
        // From the department, up leaves OrgStructureActivity for HomeActivity rather than showing
        // the hospital level.
        navigateUp(host);
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    @Test
    public void aDoctorOpensTheContactDetails() {
        AppHost host = cardiology();
        host.tap("心内一病区（1人）");
        host.tap("赵刚");
        assertEquals(ContactDetailsActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("13800000004"));
        assertTrue(host.texts().contains("住院医师"));
    }

    /** The toolbar's back arrow. */
    private static void navigateUp(AppHost host) {
        Toolbar toolbar = host.top().findViewById(R.id.common_toolbar);
        // Clicks each ImageButton child, which is how the toolbar holds its navigation arrow;
        // settle then lets the screen change finish before the caller asserts.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        host.settle();
    }
}
