/*
 * Tests the qualification screen from the mine tab. An existing account sees its opened state. A
 * fresh account signs in by SMS code, fills in identity and bank details, and must then pick both
 * pictures before it may submit for review. After the submit, the screen reopens showing the two
 * uploaded pictures read back from storage.
 */
package com.dalvodor.medical.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;
import com.dalvodor.medical.doctor.ui.im.ui.activity.UploadsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DoctorQualificationActivityTest {

    @Test
    public void theReviewStateIsShown() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("资质认证");
        assertEquals("DoctorQualificationActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("已开通"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoPicturesAreSubmittedForReview() {
        // A fresh phone number per run: 137 plus the last eight digits of nanoTime, zero-padded,
        // so a remainder of 42 gives 13700000042.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.tap("验证码登录");
        host.type("etPhone", phone);
        host.tap("countDownButton");
        host.tap("确定");
        host.type("etAuthCode", AppHost.smsCode(phone));
        // The agreement box must be checked before the login button signs in.
        host.tap("cbProtocol");
        host.tap("btnLogin");
        host.tap("我的");
        host.tap("资质认证");
        host.type("name", "赵医生");
        host.type("idnumber", "11010519491231002X");
        host.type("card", "6217000022224444");
        host.type("zhihang_tv", "和平支行");
        host.type("edt_bank_phone", phone);
        host.tap("findyanzheng");
        host.tap("确定");
        host.type("edt_phoneCode", AppHost.smsCode(phone));
        host.tap("next");
        assertEquals("DoctorQualificationActivity", host.top().getClass().getSimpleName());

        host.tap("btn_rz_submit");
        // The two pictures are required in order: the first is asked for before the second.
        assertEquals("请选择医师资格证", host.newToast());
        host.tap("iv_rz_one");
        host.tap("photo_1_red.png");
        host.tap("btn_rz_submit");
        assertEquals("请选择执业证书", host.newToast());
        host.tap("iv_rz_two");
        host.tap("photo_2_green.png");
        host.tap("btn_rz_submit");
        host.tap("确定");
        // the pictures go up on the storage client's own threads: wait for the screen to close
        for (int i = 0; i < 40 && host.top().getClass().getSimpleName().equals("DoctorQualificationActivity"); i++) {
            host.waitMs(500);
        }
        assertEquals("成功", host.newToast());
        assertEquals("HomeActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("审核中"));
        // reopened, the screen shows both pictures again, read back from the storage
        host.tap("资质认证");
        DoctorQualificationActivity screen = (DoctorQualificationActivity) host.top();
        // Each view must show the colour of the picture picked for it: photo_1_red.png for the
        // first, photo_2_green.png for the second.
        assertEquals(0xffdc3c3c, UploadsTestSupport.shownColour(host, screen.iv_rz_one));
        assertEquals(0xff3caa5a, UploadsTestSupport.shownColour(host, screen.iv_rz_two));
    }
}
