/*
 * Checks the evaluation list that doctor 1001 reaches from the mine tab: the count per category,
 * paging by a pull-up, the bad-review filter with the state of each removal request, a new removal
 * request, and an expired token. evaluations() signs in through UserFragmentTest.mineTab and
 * checks the screen by simple class name. pullUp is public so other tests can use it to load a
 * list's next page.
 */
package com.dalvodor.medical.doctor.ui.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;

import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluationListActivityTest {

    private static AppHost evaluations() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("用户评价");
        assertEquals("EvaluationListActivity", host.top().getClass().getSimpleName());
        return host;
    }

    /** A finger drawn up over the list's end: the refresh layout loads the next page. */
    public static void pullUp(View layout) {
        // All four events share down time t: the finger goes down at y=600 and is dragged up
        // through 350 to 100 at x=100 over 150 ms, a 500-pixel pull.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 350, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static int rows(AppHost host) {
        RecyclerView list = host.top().findViewById(R.id.evaluation_recycler);
        // Counts the adapter's items, not the attached children, so rows scrolled off screen count
        // too.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theEvaluationsAreListedAndPaged() {
        AppHost host = evaluations();
        assertTrue(host.texts().contains("用户评价"));
        assertTrue(host.texts().contains("好评(7)"));
        assertTrue(host.texts().contains("一般(2)"));
        assertTrue(host.texts().contains("差评(3)"));
        assertTrue("newest first", host.texts().contains("马超"));
        assertEquals(10, rows(host));

        RecyclerView list = host.top().findViewById(R.id.evaluation_recycler);
        // Scrolling to index 9, the tenth row, puts the list at its end; the 7+2+3 = 12
        // evaluations then come in two pages, 10 and then 2.
        list.scrollToPosition(9);
        host.settle();
        pullUp(host.top().findViewById(R.id.evaluation_refresh));
        host.settle();
        assertEquals("the second page is appended", 12, rows(host));
    }

    @Test
    public void theFilterShowsTheBadOnesWithTheirRemovalState() {
        AppHost host = evaluations();
        host.tap("差评(3)");
        assertEquals(3, rows(host));
        assertTrue(host.texts().contains("陈静"));
        assertFalse(host.texts().contains("马超"));
        assertTrue(host.texts().contains("消评失败"));
        // A refused removal shows as "消评失败"; tapping it opens the reason dialog, and "我知道了" closes
        // it without leaving the list.
        host.tap("消评失败");
        assertTrue(host.texts().contains("失败原因"));
        assertTrue(host.texts().contains("评价内容属实，不予消除"));
        host.tap("我知道了");
        assertEquals("EvaluationListActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void aBadEvaluationIsAskedToBeRemoved() {
        AppHost host = evaluations();
        host.tap("差评(3)");
        host.tap("申请消评");
        assertEquals("CancelevaluationActivity", host.top().getClass().getSimpleName());
        host.tap("btn_cancel_commit");
        // An empty reason is refused before anything is sent.
        assertEquals("请填写消评理由", host.newToast());
        host.type("et_cancel_explain", "患者误评");
        host.tap("btn_cancel_commit");
        assertEquals("提交成功，请等待审核", host.newToast());
        assertEquals("EvaluationListActivity", host.top().getClass().getSimpleName());
        assertTrue("the list is reloaded with the request under review", host.texts().contains("审核中"));
        // Once its request is under review, the row no longer offers a new removal.
        assertFalse(host.texts().contains("申请消评"));
    }

    @Test
    public void anExpiredSessionShowsNoEvaluations() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        // The token is replaced after sign-in, so the list request goes out with one the server
        // rejects, and the no-data view shows instead of rows.
        SharedPreferencesUtil.putString("USERDATA", "token", "1001.expired.x");
        host.tap("用户评价");
        assertEquals("EvaluationListActivity", host.top().getClass().getSimpleName());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.liner_not_data).getVisibility());
    }
}
