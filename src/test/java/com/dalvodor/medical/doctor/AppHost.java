package com.dalvodor.medical.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Plays the system's part around the app under Robolectric: starts the replacement server, launches
 * the launcher activity, follows the activities the app starts (results handed back on finish, back),
 * idles the main looper while replies arrive, and reads what is shown.
 */
public class AppHost {

    /** An activity on the stack, with the intent it was started with and who wants its result (null: nobody). */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final boolean forResult;
        final Entry requester;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry requester) {
            this.controller = controller;
            this.intent = intent;
            this.forResult = requester != null;
            this.requester = requester;
        }
    }

    private static final StringBuffer LOG = new StringBuffer();

    private final List<Entry> stack = new ArrayList<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<ShadowActivity.PermissionsRequest, Boolean>());
    private int toastsSeen;

    public AppHost() {
        if (LOG.length() == 0) {
            LOG.append(' ');
            System.setOut(new PrintStream(new Tee(System.out), true));
        }
        try {
            String server = StubServer.start(0);
            System.setProperty("medical.server", server);
            // the object storage that uploads go to is reached through the same server, as a proxy
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", server.substring(server.lastIndexOf(':') + 1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        toastsSeen = ShadowToast.shownToastCount();
        // spinners select as on a device: setSelection of the selected item tells no listener
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** Starts the manifest's launcher activity. */
    public AppHost launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(pkg, found.get(0).activityInfo.name);
        push(main, null);
        settle();
        return this;
    }

    public int stackSize() {
        return stack.size();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The last SMS code that the server's log shows for this phone. */
    public static String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(LOG);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Prints on, and keeps what is printed, so that the server's log can be read. */
    private static class Tee extends OutputStream {
        final PrintStream out;

        Tee(PrintStream out) {
            this.out = out;
        }

        @Override
        public void write(int b) {
            out.write(b);
            LOG.append((char) b);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            out.write(buf, off, len);
            LOG.append(new String(buf, off, len, StandardCharsets.ISO_8859_1));
        }
    }

    // ---- the user's actions

    /** Taps the view with this id name, else the shown view (or link) with this text. */
    public void tap(String what) {
        View view = find(what);
        if (view == null) {
            ClickableSpan span = null;
            for (View v : shownViews()) {
                if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
                    Spanned text = (Spanned) ((TextView) v).getText();
                    int at = text.toString().indexOf(what);
                    ClickableSpan[] spans = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + what.length(), ClickableSpan.class);
                    if (spans.length > 0) {
                        spans[0].onClick(v);
                        settle();
                        return;
                    }
                }
            }
            throw new IllegalArgumentException("nothing shown as " + what);
        }
        click(view);
    }

    /** Taps the n-th (from 1, in screen order) of the shown views with this id name, else with this text. */
    public void tap(String what, int n) {
        View view = find(what, n);
        if (view == null) {
            throw new IllegalArgumentException("no " + n + "th view shown as " + what);
        }
        click(view);
    }

    private void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // a row of a ListView/GridView: the list handles the tap
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        ((EditText) view).setText(text);
        settle();
    }

    /** Presses the keyboard's action key (the field's IME action, e.g. search) on this field. */
    public void key(String id) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        view.requestFocus();
        shadowOf(top()).setCurrentFocus(view);
        ((EditText) view).onEditorAction(((EditText) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** Lets this much time pass on the app's clock. */
    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            follow();
        }
        settle();
    }

    public void shot(File out) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View over = overlay();
        if (over != null) {
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    // ---- what is shown

    /** The texts shown, in screen order: of the dialog or popup on top, else of the top activity. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View v : shownViews()) {
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                String text = tv.getText().toString();
                if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) {
                    text = "(" + tv.getHint() + ")";
                }
                if (!text.trim().isEmpty()) {
                    texts.add(text);
                }
            }
        }
        return texts;
    }

    /** The text of the last toast shown since the last call, or null. */
    public String newToast() {
        int shown = ShadowToast.shownToastCount();
        String text = shown > toastsSeen ? ShadowToast.getTextOfLatestToast() : null;
        toastsSeen = shown;
        return text;
    }

    /** Prints the top activity, the texts shown and the toasts since the last report. */
    public void report() {
        System.out.println("activity: " + (top() == null ? "(none)" : top().getClass().getName()));
        System.out.println("shown: " + String.join(" | ", texts()));
        String toast = newToast();
        if (toast != null) {
            System.out.println("toast: " + toast);
        }
        System.out.flush();
    }

    private View overlay() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        return null;
    }

    private View find(String what) {
        return find(what, 1);
    }

    private View find(String what, int n) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(what, "id", pkg);
        List<View> found = new ArrayList<>();
        for (View v : shownViews()) {
            if (id != 0 && v.getId() == id) {
                found.add(v);
            }
        }
        if (found.isEmpty()) {
            for (View v : shownViews()) {
                if (v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
                    found.add(v);
                }
            }
        }
        return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
    }

    private List<View> shownViews() {
        List<View> views = new ArrayList<>();
        View over = overlay();
        collect(over != null ? over : top().getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    // ---- the system's part

    /** Runs the main looper while tasks and replies keep coming, following started and finished activities. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end) {
            // a request of the app still waiting for its reply counts as busy (slow replies on a loaded machine)
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requestsInFlight() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            busy |= follow();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The requests of the app's HTTP layer (BaseProvider) not answered yet. */
    private static int requestsInFlight() {
        try {
            java.lang.reflect.Field client = cn.betatown.mobile.beitonelibrary.http.BaseProvider.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return ((okhttp3.OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** Starts what the app asked to start, and takes finished activities off the stack; true if anything changed. */
    private boolean follow() {
        boolean changed = false;
        if (!stack.isEmpty()) {
            // a runtime permission asked for: the user allows it
            Activity asking = top();
            ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                changed = true;
            }
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !RuntimeEnvironment.getApplication().getPackageName().equals(next.getComponent().getPackageName())) {
                if (pickDocument(next)) {
                    changed = true;
                    continue;
                }
                System.out.println("(outside the app: " + next + ")");
                continue;
            }
            Entry requester = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            boolean forResult = requester != null
                    && shadowOf(requester.controller.get()).peekNextStartedActivityForResult() != null;
            if (forResult) {
                shadowOf(requester.controller.get()).getNextStartedActivityForResult();
            }
            push(next, forResult ? requester : null);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                entry.controller.pause().stop().destroy();
                // as on a device, the result goes to the activity that asked for it, also when the
                // finished one was not on top, and not when the asker is gone
                if (entry.forResult && stack.contains(entry.requester)) {
                    Activity done = entry.controller.get();
                    shadowOf(entry.requester.controller.get()).receiveResult(entry.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The system's document picker: answers a pick of a file (ACTION_OPEN_DOCUMENT, ACTION_GET_CONTENT)
     * with the first file, by name, of the folder that documents.dir names (default stubs/documents).
     */
    private boolean pickDocument(Intent intent) {
        if (!Intent.ACTION_OPEN_DOCUMENT.equals(intent.getAction()) && !Intent.ACTION_GET_CONTENT.equals(intent.getAction())
                || stack.isEmpty()) {
            return false;
        }
        // the asks for a result before this one that were not answered (e.g. a permission request) go too
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(top()).getNextStartedActivityForResult();
        } while (asked != null && !asked.intent.filterEquals(intent));
        if (asked == null) {
            return false;
        }
        File[] files = new File(System.getProperty("documents.dir", "stubs/documents")).getAbsoluteFile().listFiles(File::isFile);
        if (files == null || files.length == 0) {
            System.out.println("(document picker: no file, cancelled)");
            shadowOf(top()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return true;
        }
        Arrays.sort(files);
        System.out.println("(document picker: " + files[0].getName() + ")");
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(files[0])));
        return true;
    }

    private void push(Intent intent, Entry requester) {
        try {
            String name = intent.getComponent().getClassName();
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            for (int i = 0; i < stack.size(); i++) {
                Entry entry = stack.get(i);
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && entry.controller.get().getClass().getName().equals(name)) {
                    if (i == stack.size() - 1) {
                        entry.controller.newIntent(intent);
                        return;
                    }
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.remove(j).controller.pause().stop().destroy();
                    }
                    entry.controller.newIntent(intent).restart().resume();
                    return;
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requester));
        } catch (Exception e) {
            throw new IllegalStateException("cannot start " + intent, e);
        }
    }
}
