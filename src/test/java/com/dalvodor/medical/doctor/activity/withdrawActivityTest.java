/*
 * Withdraws money from the income screen to a card picked from the list and checks that the
 * history gains one pending entry for that card and sum. Without a picked card, the withdrawal is
 * refused before anything is sent.
 */
package com.dalvodor.medical.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class withdrawActivityTest {

    @Test
    public void aWithdrawalToThePickedCardIsRecorded() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("我的收入");
        host.tap("明细");
        assertEquals("withdrawHistoryActivity", host.top().getClass().getSimpleName());
        // Counts pending entries first, because the history can already hold entries from earlier
        // runs; the check below compares against this count plus one.
        int before = Collections.frequency(host.texts(), "处理中");
        host.back();

        host.tap("提现");
        assertEquals("withdrawActivity", host.top().getClass().getSimpleName());
        host.tap("liner_select");
        assertEquals("YinhangkaListActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("请选择银行卡"));
        // The card is picked by its masked number, and the withdraw screen then names its bank and
        // last four digits.
        host.tap("**** **** **** 3445");
        assertEquals("withdrawActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("工商银行(**** 3445)"));
        // The whole balance shown, 700.50, is what the confirmed withdrawal records as -700.50.
        assertTrue(host.texts().contains("￥700.50"));
        host.tap("btn_withdraw");
        assertTrue(host.texts().contains("确认提现申请后，无特殊情况本月将不能再次申请"));
        host.tap("确定");
        assertEquals("成功", host.newToast());
        assertEquals("MyIncomeActivity", host.top().getClass().getSimpleName());

        host.tap("明细");
        assertEquals(before + 1, Collections.frequency(host.texts(), "处理中"));
        assertTrue(host.texts().contains("提现到工商银行(**** 3445)"));
        assertTrue("the whole sum shown is withdrawn", host.texts().contains("-700.50"));
    }

    @Test
    public void withoutACardNothingIsSent() {
        // This second account has no card picked, so the withdraw tap only shows a toast and the
        // screen stays open.
        AppHost host = UserFragmentTest.mineTab("13800000002", "654321");
        host.tap("我的收入");
        host.tap("提现");
        host.tap("btn_withdraw");
        assertEquals("请先选择银行卡", host.newToast());
        assertEquals("withdrawActivity", host.top().getClass().getSimpleName());
    }
}
