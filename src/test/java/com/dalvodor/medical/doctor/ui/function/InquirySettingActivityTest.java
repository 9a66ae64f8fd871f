/*
 * Checks the text-inquiry price screen opened from MyFunctionActivity: empty and non-numeric input
 * get the same refusal toast, and a saved price reads back with one decimal place. The old price
 * is saved again at the end because the server store is shared between tests.
 */
package com.dalvodor.medical.doctor.ui.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InquirySettingActivityTest {

    @Test
    public void theTextInquiryPriceIsReadAndSaved() {
        AppHost host = PrescriptionsActivityTest.myFunctions();
        assertTrue(host.texts().toString(), host.texts().contains("已开通"));
        host.tap("问诊设置");
        assertEquals(InquirySettingActivity.class, host.top().getClass());
        // The current price, written back at the end.
        String before = ((android.widget.EditText) host.top().findViewById(com.dalvodor.medical.doctor.R.id.money)).getText().toString();
        host.type("money", "");
        host.tap("save");
        assertEquals("请输入价格", host.newToast());
        // The price varies between runs so that a leftover value cannot pass; a remainder of 7
        // gives "47", which reads back as "47.0".
        String price = String.valueOf(40 + System.nanoTime() % 50);
        host.type("money", price);
        host.tap("save");
        assertEquals("保存成功", host.newToast());
        assertEquals(MyFunctionActivity.class, host.top().getClass());
        host.tap("问诊设置");
        assertTrue(host.texts().toString(), host.texts().contains(price + ".0"));

        // the price as it was, for whoever reads it next
        host.type("money", before);
        host.tap("save");
        assertEquals("保存成功", host.newToast());
    }

    @Test
    public void aPriceThatIsNoNumberIsRefused() {
        AppHost host = PrescriptionsActivityTest.myFunctions();
        host.tap("问诊设置");
        // A lone "." is no number and gets the same toast as an empty field.
        host.type("money", ".");
        host.tap("save");
        assertEquals("请输入价格", host.newToast());
        assertEquals(InquirySettingActivity.class, host.top().getClass());
    }
}
