/*
 * Drives OssService against the object storage service. A real picture is uploaded, and the URL it
 * reports must serve back exactly the same bytes; an upload to a bucket that does not exist must
 * report the service error. Results arrive through the upload callbacks and are polled by settling
 * the main looper.
 */
package com.dalvodor.medical.doctor.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OssServiceTest {

    /**
     * Slot 0 takes the success URL and slot 1 the failure message; JUnit makes a new instance per
     * test, so both start null.
     */
    private final String[] outcome = new String[2];

    private void upload(String bucket, File file) {
        // The host is used only to settle the looper while the callbacks are awaited.
        AppHost host = new AppHost();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OssService oss = new OssService(activity, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", "oss-cn-beijing.aliyuncs.com", bucket);
        oss.initOSSClient();
        oss.setAliyunUploadView(new OssService.AliyunUploadView() {
            @Override
            public void Uploaddefeated(String str) {
                outcome[1] = str;
            }

            @Override
            public void UploadSuccess(String str) {
                outcome[0] = str;
            }
        });
        // The nanoTime suffix gives each upload a new object name.
        oss.beginupload(activity, "avatar-" + System.nanoTime() + ".png", file.getAbsolutePath());
        // At most 100 settles; if neither callback arrives, both slots stay null and the test's
        // assertions fail.
        for (int i = 0; i < 100 && outcome[0] == null && outcome[1] == null; i++) {
            host.settle();
        }
    }

    @Test
    public void anUploadedPictureIsServedBackAtItsUrl() throws Exception {
        File picture = new File("stubs/gallery/photo_1_red.png");
        upload("back-web-datas", picture);
        // The URL is the bucket's host on the service followed by the avatar- object name.
        assertTrue(outcome[0], outcome[0].startsWith("http://back-web-datas.oss-cn-beijing.aliyuncs.com/avatar-"));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(outcome[0]).openStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served.toByteArray());
    }

    @Test
    public void aRefusedUploadReportsTheServiceError() {
        upload("no-such-bucket", new File("stubs/gallery/photo_2_green.png"));
        // A refused upload reports 服务异常 rather than the service's own message.
        assertEquals("服务异常", outcome[1]);
    }
}
