/*
 * Tests the income screen and its paged "more" list for two doctors. income() signs in and opens
 * the screen. pickLastMonth() picks the previous month through the picker and returns it as
 * "yyyy-MM". rows() and scrollToEnd() read and extend the "more" list. The expected totals and row
 * counts depend on the current and previous month being relative to the clock.
 */
package com.dalvodor.medical.doctor.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyIncomeActivityTest {

    private static AppHost income(String phone, String password) {
        AppHost host = UserFragmentTest.mineTab(phone, password);
        host.tap("我的收入");
        assertEquals("MyIncomeActivity", host.top().getClass().getSimpleName());
        return host;
    }

    /** Picks last month in the month picker. */
    private static String pickLastMonth(AppHost host) {
        // Takes last month from the clock; add() rolls the year back when the current month is
        // January.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        host.tap("切换月份");
        // The year is tapped only when last month falls in the previous year.
        if (last.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            host.tap(last.get(Calendar.YEAR) + "年");
        }
        // Calendar months count from 0, so index 2 taps "3月" and formats as "-03".
        host.tap((last.get(Calendar.MONTH) + 1) + "月");
        host.tap("确定");
        return String.format("%d-%02d", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
    }

    @Test
    public void showsThisMonthsTotalsAndRows() {
        AppHost host = income("13800000001", "123456");
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        List<String> texts = host.texts();
        assertTrue(texts.contains(month + "月收入情况"));
        assertTrue(texts.contains("400.0"));
        assertTrue(texts.contains("35.0"));
        assertTrue(texts.contains("20.5"));
        // The cumulative total is not tied to the shown month.
        assertTrue(texts.contains("累计总收入：800.50元"));
        assertTrue(texts.contains("+50.00"));
    }

    @Test
    public void theMonthPickerShowsAnotherMonth() {
        AppHost host = income("13800000001", "123456");
        String ym = pickLastMonth(host);
        List<String> texts = host.texts();
        // substring(5) takes the two padded month digits after "yyyy-".
        assertTrue(texts.contains(ym.substring(5) + "月收入情况"));
        assertTrue(texts.contains("200.0"));
        assertTrue(texts.contains("30.0"));
        assertTrue(texts.contains("5.0"));
        host.tap("查看更多");
        assertEquals("MoreIncomeActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains(ym + " 收入明细"));
        // Six is fewer than a page, so the first load shows them all.
        assertEquals("the six rows of that month", 6, rows(host));
    }

    @Test
    public void moreIncomePagesByTen() {
        AppHost host = income("13800000001", "123456");
        host.tap("查看更多");
        assertEquals(10, rows(host));
        // Twelve rows come in two pages, ten and then two, after which the list reports it has no
        // more.
        scrollToEnd(host);
        assertEquals(12, rows(host));
        assertEquals("没有更多数据", host.newToast());
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsShown() {
        // The second doctor has exactly ten rows last month, so the second page comes back empty.
        AppHost host = income("13800000002", "654321");
        pickLastMonth(host);
        host.tap("查看更多");
        assertEquals("a full first page", 10, rows(host));
        scrollToEnd(host);
        assertEquals("the second page is empty: the rows stay", 10, rows(host));
        assertTrue(host.top().findViewById(R.id.recy_more_income).isShown());
        assertEquals("没有更多数据", host.newToast());
    }

    /** Scrolls the "more" list to its end, where its footer loads the next page. */
    private static void scrollToEnd(AppHost host) {
        RecyclerView list = host.top().findViewById(R.id.recy_more_income);
        // The last adapter position is the footer, and settle() lets its page load finish before
        // the count is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
    }

    /** The income rows the "more" list holds. */
    private static int rows(AppHost host) {
        RecyclerView list = host.top().findViewById(R.id.recy_more_income);
        // getData() counts only loaded income rows, not the footer that getItemCount() includes.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
