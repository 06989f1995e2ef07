package com.elletor.android.ludoclashking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.elletor.android.ludoclashking.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: starts the launcher activity, starts each
 * activity the app starts, lets time run, and does what a person does on the screen (tap, touch,
 * type, keys, pick, back, allow a permission, reopen the app), with the backend's tree at hand to
 * play another device.
 */
public class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Each screen's class, in the order the screens opened. */
    public final List<Class<?>> opened = new ArrayList<>();
    private String lastToast;

    /** Stores a signed-in user as the app does (pref "User"), so the next start opens the menu. */
    public static User storeUser(String id, String name, String profileUrl) {
        User user = new User();
        user.setUser_id(id);
        user.setUser_name(name);
        user.setProfile_url(profileUrl);
        PreferencesManager.initializeInstance(RuntimeEnvironment.getApplication());
        PreferencesManager.getInstance().setString(User.class.getSimpleName(), new Gson().toJson(user));
        return user;
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    public Activity start() throws Exception {
        // An installed app is signed: the package manager reports its certificate.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature("00")};
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        launch(new Intent(main).setClassName(main.getPackage(), found.get(0).activityInfo.name));
        return current();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) top.pause().stop();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        opened.add(cls);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        // An activity that finished itself as it started the next one is destroyed.
        if (top != null && top.get().isFinishing()) {
            stack.remove(top);
            top.destroy();
        }
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper, follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<? extends Activity> top = stack.peek();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    launch(next);
                    return;
                }
                System.out.println("started intent: " + next);
            } else if (top != null && top.get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) return;
                stack.peek().restart().resume();
            } else {
                return;
            }
        }
    }

    /** Lets the given time pass, for real threads and for the main looper. */
    public void waitMs(long ms) throws Exception {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /** Showing dialogs, newest first. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) shown.add(0, d);
        }
        return shown;
    }

    /** Finds a shown view by its id name: the top dialog first, then the screen. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (Dialog d : dialogs()) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        View v = current().getWindow().getDecorView().findViewById(id);
        if (v == null && popup() != null) v = withText(popup().getContentView(), idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + current().getLocalClassName());
        return v;
    }

    /** The shown popup window (a drop-down list, an input bar), or null. */
    public PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The topmost window's root: the top dialog, else a popup, else the screen. */
    public View top() {
        List<Dialog> shown = dialogs();
        if (!shown.isEmpty()) return shown.get(0).getWindow().getDecorView();
        return popup() != null ? popup().getContentView().getRootView() : current().getWindow().getDecorView();
    }

    /** Taps a view of the topmost window by id name (or a popup's by its text), if it is shown and enabled. */
    public void tap(String idName) throws Exception {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = id == 0 ? null : top().findViewById(id);
        if (v == null) v = withText(top(), idName);
        if (v == null || !v.isShown() || !v.isEnabled()) {
            System.out.println(idName + " can't be tapped: it is not shown and enabled in the top window");
            return;
        }
        if (!v.performClick()) v.callOnClick();
        settle();
    }

    /** A touch (down and up) at a point of the screenshot, delivered to the topmost window. */
    public void touch(float x, float y) throws Exception {
        View root = top();
        int[] at = origin(root);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x - at[0], y - at[1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Types into the field that has focus in the topmost window, as a keyboard does. */
    public void keys(String text) throws Exception {
        View field = top().findFocus();
        if (field == null || !field.onCheckIsTextEditor()) {
            System.out.println("no field has focus in the top window");
            return;
        }
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        settle();
    }

    /** Grants a permission (e.g. WRITE_EXTERNAL_STORAGE) as the system's prompt does when it is allowed. */
    public void allow(String permission) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.contains(".") ? permission : "android.permission." + permission);
        settle();
    }

    /** Closes all the app's screens and starts it again from the launcher, in the same process. */
    public Activity relaunch() throws Exception {
        for (Dialog d : dialogs()) d.dismiss();
        if (popup() != null) popup().dismiss();
        if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) stack.pop().destroy();
        return start();
    }

    public void type(String idName, String text) throws Exception {
        ((TextView) find(idName)).setText(text);
        settle();
    }

    /** Picks the n-th item (from 0) of a list or grid, or of the drop-down list that the view opened. */
    public void pick(String idName, int n) throws Exception {
        View v = find(idName);
        if (!(v instanceof AdapterView || v instanceof RecyclerView) && popup() != null) v = popup().getContentView();
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        } else {
            RecyclerView grid = (RecyclerView) v;
            grid.scrollToPosition(n);
            grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
            grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
            grid.findViewHolderForAdapterPosition(n).itemView.performClick();
        }
        settle();
    }

    public void back() throws Exception {
        List<Dialog> shown = dialogs();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (shown.isEmpty()) current().dispatchKeyEvent(key);
            else shown.get(0).dispatchKeyEvent(key);
        }
        settle();
    }

    /** Writes a value (JSON, or null) at a path of the backend's tree, as another device would. */
    public void dbSet(String path, String json) throws Exception {
        Object value = json == null || json.equals("null") ? null : new Gson().fromJson(json, Object.class);
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        settle();
    }

    /** Reads a path of the backend's tree as JSON. */
    public String dbGet(String path) throws Exception {
        final Object[] value = {null};
        ValueEventListener once = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(once);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        FirebaseDatabase.getInstance().getReference().child(path).removeEventListener(once);
        return new Gson().toJson(value[0]);
    }

    /** The screen as text: activity, shown dialogs, visible views with their id names and texts, the newest toast. */
    public String describe() {
        StringBuilder out = new StringBuilder("== " + current().getLocalClassName() + "\n");
        views(current().getWindow().getDecorView(), out, "  ");
        for (Dialog d : dialogs()) {
            out.append("  -- dialog\n");
            views(d.getWindow().getDecorView(), out, "    ");
        }
        if (popup() != null) {
            out.append("  -- popup\n");
            views(popup().getContentView(), out, "    ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) out.append("  toast: ").append(toast).append('\n');
        lastToast = toast;
        return out.toString();
    }

    private void views(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            out.append(indent).append(v.getResources().getResourceEntryName(v.getId()))
                    .append(" (").append(v.getClass().getSimpleName()).append(")");
            if (!text.isEmpty()) out.append(" \"").append(text).append('"');
            out.append('\n');
        } else if (!text.isEmpty()) {
            out.append(indent).append('"').append(text).append("\"\n");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out, indent);
        }
    }

    /** Writes the screen and its dialogs as a PNG under target/screens/. */
    public File screenshot(String name) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            drawAt(canvas, shown.get(i).getWindow().getDecorView());
        }
        if (popup() != null) drawAt(canvas, popup().getContentView().getRootView());
        File file = new File(System.getProperty("screens", "target/screens"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return file;
    }

    private void drawAt(Canvas canvas, View window) {
        int[] at = origin(window);
        canvas.save();
        canvas.translate(at[0], at[1]);
        window.draw(canvas);
        canvas.restore();
    }

    /** Where a window's root sits on the screenshot: a dialog centred, a popup where it is shown. */
    private int[] origin(View window) {
        View screen = current().getWindow().getDecorView();
        int[] at = new int[2];
        if (window == screen) return at;
        if (popup() == null || window != popup().getContentView().getRootView()) {
            return new int[]{(screen.getWidth() - window.getWidth()) / 2, (screen.getHeight() - window.getHeight()) / 2};
        }
        window.getLocationOnScreen(at);
        // A bar shown at the bottom (Gravity.BOTTOM) sits on the screen's lower edge.
        if ((((WindowManager.LayoutParams) window.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            at[1] = screen.getHeight() - window.getHeight();
        }
        return at;
    }
}
