/*
 * Walks a newly registered doctor through real-name identification. newDoctor() registers a fresh
 * phone number through the SMS-code login and opens the mine tab. The test then submits the form
 * with one more field filled each time and checks each refusal toast. Finally it checks that
 * success opens the qualification screen and that the mine tab shows the doctor as identified.
 */
package com.dalvodor.medical.doctor.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RengzhengActivityTest {

    /** A new doctor, registered through the SMS-code login, on the mine tab. */
    private static AppHost newDoctor(String phone) {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        // Switches to the SMS-code login. The code is sent, its dialog confirmed, and the code the
        // host records for this phone is typed back.
        host.tap("验证码登录");
        host.type("etPhone", phone);
        host.tap("countDownButton");
        host.tap("确定");
        host.type("etAuthCode", AppHost.smsCode(phone));
        host.tap("cbProtocol");
        host.tap("btnLogin");
        host.tap("我的");
        return host;
    }

    @Test
    public void identificationNamesTheDoctorThenOpensTheQualification() {
        // "%08d" pads the remainder to eight digits. For example, a remainder of 4321 gives
        // 13900004321, so each run uses an unregistered number.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        AppHost host = newDoctor(phone);
        assertTrue(host.texts().contains("未认证"));
        host.tap("资质认证");
        assertEquals("RengzhengActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("实名认证"));

        host.tap("next");
        assertEquals("姓名不能为空!", host.newToast());
        host.type("name", "王新");
        host.tap("next");
        assertEquals("身份证不能为空!", host.newToast());
        // This number is refused as incorrect; the next one, differing only in its last character,
        // is accepted.
        host.type("idnumber", "110105194912310021");
        host.tap("next");
        assertEquals("请输入正确的身份证号码!", host.newToast());
        host.type("idnumber", "11010519491231002X");
        host.type("card", "6217000022223333");
        host.type("zhihang_tv", "和平支行");
        host.type("edt_bank_phone", phone);
        // The bank phone gets its own SMS code, read back from the host in the same way as the
        // login code.
        host.tap("findyanzheng");
        host.tap("确定");
        host.type("edt_phoneCode", AppHost.smsCode(phone));
        host.tap("next");
        assertEquals("认证成功", host.newToast());
        assertEquals("DoctorQualificationActivity", host.top().getClass().getSimpleName());

        // Going back from the qualification screen lands on the home screen, whose mine tab now
        // shows the identified state.
        host.back();
        assertEquals("HomeActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("已认证"));
    }
}
