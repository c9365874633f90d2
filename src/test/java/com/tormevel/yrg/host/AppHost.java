package com.tormevel.yrg.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The host's part of running the app under Robolectric, as a device's launcher and activity manager
 * would do it: starts the stand-in API server, opens the launcher activity through its launcher
 * intent, then runs the main looper in step with real time, creates each activity the app starts,
 * delivers results, and destroys the ones it finishes. What happens on screen is the app's doing.
 */
public final class AppHost {

    private static final long STEP_MS = 25;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> started = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    /** Called with the top activity just before another covers it or it goes away. */
    private Consumer<Activity> onLeave = activity -> { };

    /** Starts the stand-in server and the app, and lets it run. */
    public static AppHost launch() {
        return new AppHost().open();
    }

    /** Starts the app for a user who agreed to the terms before: it goes straight to MainActivity. */
    public static AppHost launchAgreed() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("tip_argee", true).commit();
        return launch();
    }

    /** The seed member of the stand-in server (stubs/server/seed.json). */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    /** Starts the app for a returning user and signs in as the seed member on the screen the app shows. */
    public static AppHost launchSignedIn() {
        return launchAgreed().signIn(PHONE, PASSWORD);
    }

    /** Signs in on the sign-in screen on top, as a user types and taps. */
    public AppHost signIn(String phone, String password) {
        Activity screen = top();
        ((TextView) view(screen, "login_ed_phone")).setText(phone);
        ((TextView) view(screen, "login_ed_pwd")).setText(password);
        View agree = view(screen, "iconSelect");
        // the terms come from the server: wait for them as a user waits for the row to show
        for (long end = System.currentTimeMillis() + 10000; !agree.isShown() && System.currentTimeMillis() < end; ) {
            settle(300);
        }
        if (agree.isShown()) {
            // the consent row shows only when the server lists terms; without it consent is taken
            tap(agree);
        }
        tap(view(screen, "btnSure"));
        return this;
    }

    /** The view with this id name in the activity's layout. */
    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows no view " + idName);
        }
        return view;
    }

    public AppHost onLeave(Consumer<Activity> onLeave) {
        this.onLeave = onLeave;
        return this;
    }

    public AppHost open() {
        server.ShopServer.startOnce();
        Application app = ApplicationProvider.getApplicationContext();
        newProcessForARouter(app);
        newProcessForPopups();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        return this;
    }

    /**
     * Each start is a new process on a device, but Robolectric keeps ARouter's statics from an earlier
     * test: its one-time init then skipped this application's ArouterTask. Starts it over with this
     * application, as the new process would have.
     */
    private static void newProcessForARouter(Application app) {
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = inner.getDeclaredField("mContext");
            context.setAccessible(true);
            if (context.get(null) == null || context.get(null) == app) {
                return;
            }
            for (Class<?> cls : new Class<?>[] {com.alibaba.android.arouter.launcher.ARouter.class, inner}) {
                Field hasInit = cls.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            com.alibaba.android.arouter.launcher.ARouter.init(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Nor has a new process a popup queued or on screen: PopManager's singleton kept an earlier
     * test's (a forced update prompt held its queue, and the next prompt was never shown).
     */
    private static void newProcessForPopups() {
        Object manager = com.qualeza.latte.poupo.PopManager.getInstance();
        try {
            Field showing = manager.getClass().getDeclaredField("mShowing");
            showing.setAccessible(true);
            showing.set(manager, null);
            Field queue = manager.getClass().getDeclaredField("mQueue");
            queue.setAccessible(true);
            ((java.util.Collection<?>) queue.get(manager)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The intents the app sent to other apps (settings, browser, store ...), in order. */
    public List<Intent> outside() {
        return outside;
    }

    /** Every activity created so far, in order (also the finished ones). */
    public List<Activity> started() {
        return started;
    }

    public void settle() {
        settle(2000);
    }

    /**
     * Lets the app run until it has been quiet for a while (no looper work, no activity started or
     * finished), or until maxMillis of real time have passed; app time advances with real time.
     */
    public void settle(long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            boolean busy = !main.isIdle();
            main.idleFor(Duration.ofMillis(STEP_MS));
            busy |= followActivities() || httpInFlight();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Whether the app's API client still waits for a reply, whose callback then comes on the main looper. */
    private static boolean httpInFlight() {
        try {
            Field client = Class.forName("com.qualeza.latte.net.RestCreator$OKHttpHolder").getDeclaredField("OK_HTTP_CLIENT");
            client.setAccessible(true);
            return ((okhttp3.OkHttpClient) client.get(null)).dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses back on the top activity, as the device's back key does. */
    public void back() {
        top().onBackPressed();
        settle();
    }

    /** The user leaves the app (home key): the top activity pauses and stops. */
    public void toBackground() {
        stack.get(stack.size() - 1).pause().stop();
        settle();
    }

    /** The user comes back to the app: the top activity starts again. */
    public void toForeground() {
        stack.get(stack.size() - 1).restart().resume().visible();
        settle();
    }

    private boolean followActivities() {
        boolean changed = false;
        Application app = ApplicationProvider.getApplicationContext();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && !isSystemIntent(next)) {
                start(next);
                changed = true;
            } else {
                outside.add(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    onLeave.accept(c.get());
                }
                stack.remove(i);
                Activity finished = c.get();
                if (!finished.isDestroyed()) {
                    c.pause().stop().destroy();
                }
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    deliverResult(finished, below.get());
                    below.restart().resume().visible();
                }
                changed = true;
            }
        }
        return changed;
    }

    private static boolean isSystemIntent(Intent intent) {
        return !intent.getComponent().getPackageName().equals(
                ApplicationProvider.getApplicationContext().getPackageName());
    }

    private void start(Intent intent) {
        if (deliverToRunning(intent)) {
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            onLeave.accept(below.get());
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        started.add(c.get());
        c.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /**
     * As the activity manager does with FLAG_ACTIVITY_SINGLE_TOP (and CLEAR_TOP): an instance of the
     * intent's activity on top (or, with CLEAR_TOP, anywhere, the ones above it finishing) gets the
     * intent through onNewIntent instead of a new instance being made.
     */
    private boolean deliverToRunning(Intent intent) {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !c.get().isFinishing()) {
                if (i < stack.size() - 1 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
                    return false;
                }
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).get().finish();
                }
                c.newIntent(intent);
                return true;
            }
        }
        return false;
    }

    private static void deliverResult(Activity finished, Activity caller) {
        int resultCode = shadowOf(finished).getResultCode();
        Intent requestIntent = finished.getIntent();
        try {
            shadowOf(caller).receiveResult(requestIntent, resultCode, shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // the caller didn't start it for a result
        }
    }

    // ---- what is on screen ----

    /**
     * The root views of the windows shown (the top activity, its dialogs and popups), bottom to top;
     * the windows of the activities it covers are left out.
     */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> shown;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            shown = new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != top()) {
                shown.remove(c.get().getWindow().getDecorView());
            }
        }
        return shown;
    }

    /** The texts of the shown text views, top window first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            collectTexts(windows.get(i), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The shown view whose text is exactly this, in the topmost window that has one. */
    public TextView viewWithText(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this text, then lets the app run. */
    public void tap(String text) {
        TextView view = viewWithText(text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts());
        }
        tap(view);
    }

    /**
     * Taps the view as a finger does: brings it into sight as its scrolling parents would, then
     * touches the centre of its visible part through the topmost window that holds that point, and
     * lets the app run. Fails when the view is not shown, has no visible part, or when the touch
     * would land on another view. A disabled view then does nothing, as on a device.
     */
    public void tap(View view) {
        touch(view);
        settle();
    }

    /** Taps the view twice in quick succession, as a finger's double tap, then lets the app run. */
    public void doubleTap(View view) {
        touch(view);
        touch(view);
        settle();
    }

    /**
     * Taps as a finger does beside the view (a dialog's card), 24 dp above the middle of its top
     * edge, through the topmost window there, then lets the app run.
     */
    public void tapBeside(View view) {
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible)) {
            throw new AssertionError(describe(view) + " is not shown");
        }
        int[] at = new int[2];
        view.getRootView().getLocationOnScreen(at);
        float x = at[0] + visible.exactCenterX();
        float y = at[1] + visible.top - 24 * view.getResources().getDisplayMetrics().density;
        View window = windowAt(x, y);
        if (window == null) {
            throw new AssertionError("beside " + describe(view) + " lies outside every window");
        }
        window.getLocationOnScreen(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        settle();
    }

    /** A touch down and up on the view as tap describes it, without letting the app run after it. */
    private void touch(View view) {
        String name = describe(view);
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        // the frames a device has drawn meanwhile, which run the views' computeScroll: a scroll
        // started (a tab strip centring its tab) reaches its end, or its view would take the touch
        View root = view.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible) || visible.isEmpty()) {
            throw new AssertionError(name + " has no visible part (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        int[] at = new int[2];
        view.getRootView().getLocationOnScreen(at);
        float x = at[0] + visible.exactCenterX();
        float y = at[1] + visible.exactCenterY();
        View window = windowAt(x, y);
        if (window == null) {
            throw new AssertionError(name + " lies outside every window, at " + x + "," + y);
        }
        window.getLocationOnScreen(at);
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0);
        down.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(down);
        View took = touchTarget(window);
        if (took != null && !isOnPath(took, view) && !isOnPath(view, took)) {
            MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x - at[0], y - at[1], 0);
            window.dispatchTouchEvent(cancel);
            throw new AssertionError("a tap on " + name + " lands on " + describe(took));
        }
        if (took == null && window != view.getRootView()) {
            throw new AssertionError("a tap on " + name + " lands on another window");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        time = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(down.getDownTime(), time, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0);
        up.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The root view of the topmost shown window that holds this point of the screen. */
    private View windowAt(float x, float y) {
        List<View> windows = windows();
        int[] at = new int[2];
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            root.getLocationOnScreen(at);
            if (root.isShown() && x >= at[0] && y >= at[1] && x < at[0] + root.getWidth() && y < at[1] + root.getHeight()) {
                return root;
            }
        }
        return null;
    }

    /** The view that took the touch begun on this window (the end of its groups' touch targets), or null. */
    private static View touchTarget(View root) {
        View view = root;
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            Field child = Class.forName("android.view.ViewGroup$TouchTarget").getDeclaredField("child");
            child.setAccessible(true);
            while (view instanceof ViewGroup) {
                Object target = first.get(view);
                if (target == null) {
                    // the group took the touch itself, or nothing did
                    return view == root ? null : view;
                }
                view = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return view;
    }

    /** Whether ancestor is view or one of its parents. */
    private static boolean isOnPath(View ancestor, View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " " + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
