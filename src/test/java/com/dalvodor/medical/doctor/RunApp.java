package com.dalvodor.medical.doctor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app from its launcher under Robolectric, driven by commands on standard input,
 * one a line: tap &lt;view id name or shown text&gt;, tapn &lt;n&gt; &lt;view id name or shown text&gt; (the
 * n-th of several), type &lt;view id name&gt; &lt;text&gt;, key &lt;view id name&gt; (the keyboard's action key),
 * back, wait &lt;ms&gt;, shot &lt;file.png&gt;. After each it prints the top activity, the texts shown and
 * the toasts shown since. The app's preferences are kept in target/device between runs (a run is a
 * restart of the app). Run with: mvn -q test-compile &amp;&amp; mvn -q exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RunApp {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    /** The device's storage of the app's preferences, kept between runs, so that a run is a restart. */
    private static final File DEVICE = new File(System.getProperty("device.dir", "target/device/shared_prefs"));

    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        to.mkdirs();
        for (File f : files == null ? new File[0] : files) {
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void run() throws Exception {
        File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        copy(DEVICE, prefs);
        try {
            drive();
        } finally {
            Thread.sleep(300);
            copy(prefs, DEVICE);
        }
    }

    private void drive() throws Exception {
        AppHost host = new AppHost().launch();
        host.report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        host.tap(line.substring(4).trim());
                        break;
                    case "tapn":
                        host.tap(words[2], Integer.parseInt(words[1]));
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "key":
                        host.key(words[1]);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        host.waitMs(Long.parseLong(words[1]));
                        break;
                    case "shot":
                        host.shot(new File(words[1]));
                        System.out.println("saved " + words[1]);
                        break;
                    default:
                        System.out.println("commands: tap, tapn, type, key, back, wait, shot");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            if (host.top() == null) {
                System.out.println("the app has closed");
                return;
            }
            host.report();
        }
    }
}
