/*
 * Drives the sign-in screens in-process under Robolectric and checks where each path ends:
 * password login, SMS-code login behind the agreement checkbox, registration of a new phone,
 * social login, password recovery, survival of recreation, and restart with a stored token. Every
 * test starts from loginScreen(). Success means HomeActivity on top, a token in the "USERDATA"
 * preferences and the IM client signed in as the matching account. The server store outlives a
 * test, so the recovery test restores its password in finally, and the @After hook clears the
 * social id property.
 */
package com.dalvodor.medical.doctor.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.GetEaseInfoRequest;
import com.dalvodor.medical.doctor.ui.inquiry.MedicalRecordActivityTest;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * Launches a fresh host and taps past "tv_red_skip", so each test begins on the sign-in screen
     * in its password mode.
     */
    private AppHost loginScreen() {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        return host;
    }

    private static String storedToken() {
        // Reads the token from the private "USERDATA" preferences; null means no sign-in has
        // stored one.
        return RuntimeEnvironment.getApplication().getSharedPreferences("USERDATA", Context.MODE_PRIVATE).getString("token", null);
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensHome() {
        AppHost host = loginScreen();
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        assertEquals(HomeActivity.class, host.top().getClass());
        assertNotNull(storedToken());
        // Login also signs the IM client in as the account named after the doctor's id, so a
        // stored token alone does not pass.
        assertEquals("doctor1001", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void passwordLoginShowsTheRefusals() {
        AppHost host = loginScreen();
        host.type("etPhone", "123");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        // A three-digit phone is refused by the format check with its own toast, before any
        // password is checked.
        assertEquals("请输入正确的手机号", host.newToast());
        host.type("etPhone", "13800000001");
        host.type("etPassword", "wrong");
        host.tap("btnLogin");
        assertEquals("密码错误", host.newToast());
        // After both refusals the sign-in screen is still on top and its login button is enabled
        // again, so a failed attempt must not leave it disabled.
        assertEquals(AccountActivity.class, host.top().getClass());
        assertTrue(host.top().findViewById(R.id.btnLogin).isEnabled());
    }

    @Test
    public void smsCodeLoginNeedsTheAgreementAndTheRightCode() {
        AppHost host = loginScreen();
        host.tap("验证码登录");
        assertEquals("QQ and WeChat are not installed here", View.GONE, host.top().findViewById(R.id.ll_login_other).getVisibility());
        host.type("etPhone", "13800000002");
        host.tap("countDownButton");
        // Here the code notice is read from the screen texts and closed with "确定", unlike the
        // recovery screen, where it arrives as a toast.
        assertTrue(host.texts().contains("验证码获取成功，请及时查收"));
        host.tap("确定");
        host.type("etAuthCode", "000000");
        host.tap("btnLogin");
        // The agreement is checked before the code: a wrong code with the box unticked still gets
        // the agreement toast, and "验证码错误" appears only after ticking.
        assertEquals("请先阅读并同意相关协议", host.newToast());
        host.tap("cbProtocol");
        host.tap("btnLogin");
        assertEquals("验证码错误", host.newToast());
        // AppHost.smsCode yields the code issued for that phone, so the test needs no fixed value.
        host.type("etAuthCode", AppHost.smsCode("13800000002"));
        host.tap("btnLogin");
        assertEquals(HomeActivity.class, host.top().getClass());
        assertEquals("doctor1002", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void smsCodeLoginRegistersANewPhone() {
        AppHost host = loginScreen();
        host.tap("验证码登录");
        host.type("etPhone", "13911112222");
        host.tap("countDownButton");
        host.tap("确定");
        host.type("etAuthCode", AppHost.smsCode("13911112222"));
        host.tap("cbProtocol");
        host.tap("btnLogin");
        assertEquals(HomeActivity.class, host.top().getClass());
        // A phone that no doctor has yet is registered by the same code login and still ends with
        // a stored token.
        assertNotNull(storedToken());
    }

    @Test
    public void agreementLinkOpensTheServersPage() {
        AppHost host = loginScreen();
        host.tap("验证码登录");
        host.tap("《隐私协议》");
        assertEquals(BrowsePathActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("隐私协议"));
        WebView web = host.top().findViewById(R.id.webView);
        // The expected URL is HttpRequest.BaseUrl3 plus a fixed path; the WebView shadow reports
        // the URL it loaded last.
        assertEquals(HttpRequest.BaseUrl3 + "/pc-doctor/view/agreement/privacyAagreement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void findPasswordChecksTheCodeAndSetsANewPassword() throws Exception {
        AppHost host = loginScreen();
        host.tap("忘记密码");
        host.type("etPhone", "13800000002");
        host.tap("countDownButton");
        assertEquals("验证码获取成功，请及时查收", host.newToast());
        host.type("etAuthCode", "000000");
        host.tap("btnNext");
        assertEquals("验证码错误", host.newToast());
        host.type("etAuthCode", AppHost.smsCode("13800000002"));
        host.tap("btnNext");
        host.type("etPassword", "abc111");
        host.type("etPasswordAgain", "abc111");
        try {
            host.tap("btnConfirm");
            assertEquals("密码修改成功", host.newToast());
            host.type("etPhone", "13800000002");
            host.type("etPassword", "654321");
            host.tap("btnLogin");
            assertEquals("密码错误", host.newToast());
            host.type("etPassword", "abc111");
            host.tap("btnLogin");
            assertEquals(HomeActivity.class, host.top().getClass());
        } finally { // the server's store outlives this test: other tests sign in with 654321
            // Puts 654321 back on the second doctor record of the store; because this runs in
            // finally, it also runs when a check fails midway.
            MedicalRecordActivityTest.db().getAsJsonArray("doctors").get(1).getAsJsonObject().addProperty("password", "654321");
        }
    }

    @Test
    public void theSignInScreensOutliveARecreation() {
        AppHost host = loginScreen();
        // Each of the three screens is recreated in turn and settled before the next tap, and the
        // closing password login proves the rebuilt screen still works.
        host.top().recreate();
        host.settle();
        host.tap("验证码登录");
        host.top().recreate();
        host.settle();
        host.tap("忘记密码");
        host.top().recreate();
        host.settle();
        assertEquals(AccountActivity.class, host.top().getClass());
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    /** Signs in with QQ or WeChat, the social sign-in answering with this account id. */
    private AppHost socialLogin(String id, String button) {
        // The social sign-in answers with the account id held in this system property;
        // noSocialSignIn clears it after each test.
        System.setProperty("umeng.social.id", id);
        AppHost host = loginScreen();
        host.tap("验证码登录");
        host.tap("cbProtocol");
        host.tap(button);
        return host;
    }

    @After
    public void noSocialSignIn() {
        // Runs after every test, social or not, so no later test signs in with a leftover id.
        System.clearProperty("umeng.social.id");
    }

    @Test
    public void qqLoginOfABoundIdOpensHome() {
        AppHost host = socialLogin("qq1001", "ivQQLogin");
        assertEquals(HomeActivity.class, host.top().getClass());
        assertEquals("doctor1001", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void weChatLoginOfANewIdBindsAPhone() {
        AppHost host = socialLogin("wx-new", "ivWechatLogin");
        // An id bound to no doctor leads to the bind-phone screen; binding the second doctor's
        // phone by SMS code signs in as doctor1002.
        assertTrue(host.texts().contains("绑定手机号"));
        host.type("etPhone", "13800000002");
        host.tap("countDownButton");
        host.tap("确定");
        host.type("etAuthCode", AppHost.smsCode("13800000002"));
        host.tap("btnLogin");
        assertEquals(HomeActivity.class, host.top().getClass());
        assertEquals("doctor1002", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void restartWithAStoredTokenOpensHomeAndRequestsCarryIt() {
        AppHost host = loginScreen();
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");

        // A second launch after the sign-in; 5200 ms pass without any tap, so the stored token
        // alone must lead to HomeActivity.
        AppHost restarted = new AppHost().launch();
        restarted.waitMs(5200);
        assertEquals(HomeActivity.class, restarted.top().getClass());
        final String[] reply = new String[1];
        BaseProvider.request(new HttpRequest(new GetEaseInfoRequest()).build(restarted.top()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                reply[0] = result.toString();
            }
        });
        // Settling lets the callback run before the check; the reply is also the assertion
        // message, so a failure shows the body.
        restarted.settle();
        assertTrue(reply[0], reply[0].contains("\"code\":200"));
    }
}
