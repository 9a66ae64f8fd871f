/*
 * Tests the bank-card list, reached from the income screen, as the first doctor. A card is bound
 * through the add form with an SMS code and then unbound. A card added while picking one for a
 * withdrawal can be picked straight away and shows on the withdrawal screen. The form must refuse
 * missing or wrong fields one by one. Each added card ends in its own four digits (5001, 5002), so
 * the cards from the two tests stay apart in the list.
 */
package com.dalvodor.medical.doctor.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YinhangkaListActivityTest {

    /** Fills the add-card form with a card number ending in the given four digits and sends it. */
    private static void addCard(AppHost host, String last4) {
        host.tap("添加");
        assertEquals("RengzhengActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("添加银行卡"));
        assertTrue("the real name is filled in", host.texts().contains("张明"));
        // The number is twelve fixed digits followed by last4, e.g. 6217000011115001; the list
        // later shows only those last four digits.
        host.type("card", "621700001111" + last4);
        host.type("zhihang_tv", "和平支行");
        host.type("edt_bank_phone", "13800000001");
        // findyanzheng asks for a code and 确定 confirms the prompt it opens; the code for that
        // phone is then taken from AppHost.smsCode.
        host.tap("findyanzheng");
        host.tap("确定");
        host.type("edt_phoneCode", AppHost.smsCode("13800000001"));
        host.tap("next");
        assertEquals("绑定成功", host.newToast());
    }

    @Test
    public void aCardIsAddedWithItsSmsCodeAndDeleted() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("我的收入");
        host.tap("银行卡");
        assertEquals("YinhangkaListActivity", host.top().getClass().getSimpleName());
        addCard(host, "5001");
        assertEquals("YinhangkaListActivity", host.top().getClass().getSimpleName());
        // Cards are listed masked as **** **** **** followed by the last four digits.
        assertTrue(host.texts().contains("**** **** **** 5001"));

        host.tap("**** **** **** 5001");
        host.tap("解除绑定");
        assertFalse(host.texts().contains("**** **** **** 5001"));
        // The card ending 3445 was already bound for this doctor and must stay after the other
        // card is unbound.
        assertTrue(host.texts().contains("**** **** **** 3445"));
    }

    @Test
    public void aCardAddedWhilePickingCanBePickedForAWithdrawal() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("我的收入");
        host.tap("提现");
        // liner_select opens the card list for picking, so once the add form closes, the list must
        // come back still in picking mode.
        host.tap("liner_select");
        addCard(host, "5002");
        assertEquals("YinhangkaListActivity", host.top().getClass().getSimpleName());
        assertTrue("still picking", host.texts().contains("请选择银行卡"));
        host.tap("**** **** **** 5002");
        assertEquals("withdrawActivity", host.top().getClass().getSimpleName());
        // The picked card is shown on the withdrawal screen as 工商银行(**** 5002).
        assertTrue(host.texts().contains("工商银行(**** 5002)"));
    }

    @Test
    public void theFormRefusesEmptyFieldsAndAWrongCode() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("我的收入");
        host.tap("银行卡");
        host.tap("添加");
        // With every field empty, next must stop at the first check. Each later step fills one
        // more field and expects the next toast, so the checks run in this order: card, branch,
        // phone, code.
        host.tap("next");
        assertEquals("卡号不能为空!", host.newToast());
        host.type("card", "6217000011115003");
        host.tap("next");
        assertEquals("开户网点不能为空!", host.newToast());
        host.type("zhihang_tv", "和平支行");
        // A seven-digit phone is refused before the code is ever checked.
        host.type("edt_bank_phone", "1380000");
        host.tap("next");
        assertEquals("请输入正确的手机号!", host.newToast());
        host.type("edt_bank_phone", "13800000001");
        host.tap("next");
        assertEquals("验证码不能为空", host.newToast());
        host.type("edt_phoneCode", "000000");
        host.tap("next");
        // No code was asked for in this test, so 000000 may be refused either as wrong or as not
        // yet requested; either toast passes.
        assertTrue(host.newToast().matches("验证码错误|请先获取验证码"));
        // After every refusal the add form stays open.
        assertEquals("RengzhengActivity", host.top().getClass().getSimpleName());
    }
}
