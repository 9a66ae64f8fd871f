/*
 * Opens the cost detail screen for a prescription group seeded straight into the server's store
 * and checks its rows, and also checks the server's refusal when no group is given. addLine writes
 * one line, signIn logs in as doctor 1001, and open starts the screen from the current top
 * activity.
 */
package com.dalvodor.medical.doctor.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.inquiry.MedicalRecordActivityTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ReportInfoActivityTest {

    static void addLine(String groupUuid, int id, String name, int qty, String unit, double cost) throws Exception {
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.addProperty("groupUuid", groupUuid);
        // An empty prescription uuid leaves the group uuid as the only link, matching the empty
        // extra that open() sends.
        line.addProperty("prescriptionUuid", "");
        line.addProperty("status", 2);
        line.addProperty("itemName", name);
        line.addProperty("qty", qty);
        line.addProperty("qtyUnit", unit);
        line.addProperty("totCost", cost);
        MedicalRecordActivityTest.db().getAsJsonArray("prescriptionLines").add(line);
    }

    static AppHost signIn() {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        return host;
    }

    static void open(AppHost host, String groupUuid) {
        Activity top = host.top();
        Intent intent = new Intent(top, ReportInfoActivity.class);
        if (groupUuid != null) {
            // Both extras are set together. With a null group neither is set, and the request goes
            // out without a group.
            intent.putExtra("groupUuid", groupUuid).putExtra("prescriptionUuid", "");
        }
        top.startActivity(intent);
        host.settle();
        assertEquals(ReportInfoActivity.class, host.top().getClass());
    }

    @Test
    public void listsTheCostRowsOfTheGroup() throws Exception {
        AppHost host = signIn();
        // A random group id keeps these rows apart from any other group's lines.
        String group = "ri-" + UUID.randomUUID();
        addLine(group, 980001, "黄芪", 105, "g", 12.6);
        addLine(group, 980002, "当归", 70, "g", 14.0);
        open(host, group);
        // Each row shows the quantity joined to its unit and the cost after ￥, with a double
        // printed as 14.0 rather than 14.
        assertTrue(host.texts().containsAll(Arrays.asList("费用明细", "黄芪", "105g", "￥12.6", "当归", "70g", "￥14.0")));
    }

    @Test
    public void withoutGroupTheServerRefuses() {
        AppHost host = signIn();
        open(host, null);
        // The screen still opens, and the refusal comes back as a toast.
        assertEquals("处方组不能为空", host.newToast());
    }
}
