/*
 * Checks two ways into the qualification screen for a doctor whose internet hospital is shown as
 * "已开通": the "互联网医院" entry, and accepting the doctor agreement.
 */
package com.dalvodor.medical.doctor.ui.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.activity.DoctorProtocolActivity;
import com.dalvodor.medical.doctor.activity.DoctorQualificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFunctionActivityTest {

    @Test
    public void anOpenedInternetHospitalShowsTheQualification() {
        AppHost host = PrescriptionsActivityTest.myFunctions();
        assertTrue(host.texts().toString(), host.texts().contains("已开通"));
        host.tap("互联网医院");
        assertEquals(DoctorQualificationActivity.class, host.top().getClass());
    }

    @Test
    public void theDoctorAgreementLeadsToTheQualification() {
        AppHost host = PrescriptionsActivityTest.myFunctions();
        // The agreement screen is started directly over MyFunctionActivity.
        host.top().startActivity(new Intent(host.top(), DoctorProtocolActivity.class));
        host.settle();
        assertTrue(host.texts().toString(), host.texts().contains("互联网医院医生协议"));
        host.tap("同意并继续");
        assertEquals(DoctorQualificationActivity.class, host.top().getClass());
        host.back();
        // Back lands on MyFunctionActivity, so agreeing also closed the agreement screen.
        assertEquals(MyFunctionActivity.class, host.top().getClass());
    }
}
