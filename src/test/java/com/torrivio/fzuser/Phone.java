/*
 * Drives the app under Robolectric by keeping its own back stack. stack holds one
 * ActivityController per open screen, and requestCodes holds, at the same index, the code that
 * screen was started with. settle pumps the main looper in short steps; on each step followStarts
 * pushes the activities the top screen started, and closeFinished pops finished ones and delivers
 * their results. tap, tapText, type and back act on views in the shown windows, found through
 * WindowManagerGlobal's root list, and then call settle.
 */
package com.torrivio.fzuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/**
 * Drives the app under Robolectric as a person on a phone: launches an activity, starts the activities the app
 * asks for, closes the ones that finish (handing their result back), taps, types and reads the screen.
 */
public class Phone {

    /**
     * Bottom screen first, so the last entry is the top screen; always the same length as
     * requestCodes.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Its served count and busy flag tell settle whether requests are still going on.
     */
    private final StubServer server = TestSupport.server();

    public Phone launch(Class<? extends Activity> activity) {
        // -1 marks a plain start, so finishing the first screen hands no result back.
        push(Robolectric.buildActivity(activity, new Intent(RuntimeEnvironment.getApplication(), activity)), -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        // Fails with the actual screen's class name instead of a ClassCastException later on.
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("on screen: " + top.getClass().getSimpleName() + ", expected " + type.getSimpleName());
        }
        return (T) top;
    }

    /** Runs the main looper until requests have been answered and screens have opened or closed. */
    public void settle() {
        // A 250 ms quiet window; callers pass a longer one when background work finishes later.
        settle(250);
    }

    /** As settle(), waiting until nothing has happened for quietMs. */
    public void settle(long quietMs) {
        // A hard limit of 15 s real time: settle then returns without failing, even if the app is
        // still busy.
        long end = System.currentTimeMillis() + 15000;
        long quietSince = System.currentTimeMillis();
        int served = server.served();
        while (System.currentTimeMillis() < end) {
            // the app's clock follows real time, so delayed posts run as on a phone
            long idleStart = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(15));
            // An idle step that took over 50 ms of real time ran real work, so it counts as
            // activity.
            if (System.currentTimeMillis() - idleStart > 50) {
                quietSince = System.currentTimeMillis();
            }
            // The non-short-circuit | makes closeFinished run even when followStarts pushed a
            // screen.
            boolean changed = followStarts() | closeFinished();
            // A new served count or a request still in progress restarts the quiet window. With
            // quietMs 250, the loop returns on the first step that ends more than 250 ms after the
            // last change.
            if (changed || server.served() != served || server.busy()) {
                served = server.served();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                return;
            }
            // Sleeping between steps lets real time advance alongside the idled looper time.
            sleep(15);
        }
    }

    /** What the app asked other apps to do (open a web page, call a number), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    private boolean followStarts() {
        // Every start is recorded once in the instrumentation's list (requestCode -1 for a plain start).
        boolean changed = false;
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        // top() is read again on each pass, so after a push the loop drains the new screen's
        // starts.
        while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() == null) {
                // for another app (browser, dialer, maps): noted, the app stays on screen
                outside.add(started.intent);
                continue;
            }
            // The covered screen is paused and stopped, as Android does when a new activity comes
            // on top.
            stack.get(stack.size() - 1).pause().stop();
            push(Robolectric.buildActivity(classOf(started.intent), started.intent), started.requestCode);
            changed = true;
        }
        return changed;
    }

    private boolean closeFinished() {
        boolean changed = false;
        // Walking from the top down keeps the indices of entries not yet visited valid while
        // entries are removed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            // A screen counts as finished from its finish() call onward, or once it is destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            // remove(int) removes by index here, not by Integer value.
            int requestCode = requestCodes.remove(i);
            stack.remove(i);
            if (!activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
            // Only a screen started for a result (code 0 or more) with a screen below it answers.
            // Example: stack [A, B] with codes [-1, 5]; B finishes, and A receives B's result code
            // and result intent.
            if (i > 0 && requestCode >= 0) {
                Activity caller = stack.get(i - 1).get();
                // The request handed back is a copy of the finished screen's own intent.
                Intent request = new Intent(activity.getIntent());
                shadowOf(caller).receiveResult(request, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            // The screen below is started and resumed only when the removed screen was on top.
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).start().resume();
            }
            changed = true;
        }
        return changed;
    }

    private void push(ActivityController<? extends Activity> controller, int requestCode) {
        stack.add(controller);
        // Both lists grow together before setup, so top() already names the new screen while its
        // lifecycle runs.
        requestCodes.add(requestCode);
        // setup runs create, start and resume, and makes the screen visible.
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class comes from the intent's component name; an unknown class throws
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what a person does ----

    public Phone tap(String idName) {
        // Throws AssertionError when the id is unknown, when no shown view has it, or when the
        // view is not drawn whole.
        click(find(idName));
        settle();
        return this;
    }

    public Phone tapText(String text) {
        View view = findText(text);
        if (view == null) {
            // Lists and grids are scrolled only when the text is not already shown.
            view = scrollTo(text);
        }
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"; screen: " + texts());
        }
        click(view);
        settle();
        return this;
    }

    /** A person can only tap what is drawn: not 0 px wide or high, and across the width of every parent. */
    public static void assertDrawn(View view) {
        int left = 0;
        // Checks the horizontal axis only: left becomes the view's x in each ancestor in turn,
        // corrected by that ancestor's scroll. Example: a 100 px view at left 300 in a 360 px
        // parent with scrollX 0 ends at 400 and fails.
        boolean drawn = view.getWidth() > 0 && view.getHeight() > 0;
        for (View v = view; drawn && v.getParent() instanceof View; v = (View) v.getParent()) {
            left += v.getLeft() - ((View) v.getParent()).getScrollX();
            drawn = left >= 0 && left + view.getWidth() <= ((View) v.getParent()).getWidth();
        }
        if (!drawn) {
            throw new AssertionError("\"" + (view instanceof TextView ? ((TextView) view).getText() : view)
                    + "\" is not drawn whole: nothing to tap");
        }
    }

    /** Clicks the view, its clickable parent, or the list row it stands in. */
    private static void click(View view) {
        assertDrawn(view);
        // Clickability is checked before the list test at each level, so a clickable view inside a
        // row is clicked rather than the row itself.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                // The row's position and item id are passed just as a real item click would pass
                // them.
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // With no clickable ancestor and no list, the plain click still goes to the view itself.
        view.performClick();
    }

    public Phone type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        // The setText above runs any TextWatchers without focus or a keyboard; a view that is not
        // a TextView fails with ClassCastException.
        settle();
        return this;
    }

    public Phone back() {
        // A dialog or popup on top gets the back key as a down and up pair; otherwise the top
        // activity handles it.
        View dialog = topWindowIfNotActivity();
        if (dialog != null) {
            dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    public View find(String idName) {
        // getIdentifier returns 0 for a name that is not an id resource in the app's package.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new AssertionError("no id " + idName);
        }
        List<View> roots = shownRoots();
        // Newest window first, so a dialog's view wins over a view with the same id underneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findShown(roots.get(i), id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view " + idName + " on screen; screen: " + texts());
    }

    private static View findShown(View view, int id) {
        // An INVISIBLE or GONE view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last to first, since later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the lists and grids on screen, as a person would, until a row shows the text. */
    private View scrollTo(String text) {
        List<android.widget.AbsListView> lists = new ArrayList<>();
        for (View root : shownRoots()) {
            lists(root, lists);
        }
        for (android.widget.AbsListView list : lists) {
            // setSelection moves the list to each position in turn, and idling 20 ms lets it lay
            // out the new rows before the search; the list is left where the text was found.
            for (int i = 0; i < list.getCount(); i++) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                View view = findText(list, text);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    private static void lists(View view, List<android.widget.AbsListView> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A list's own children are not searched for nested lists.
        if (view instanceof android.widget.AbsListView) {
            lists.add((android.widget.AbsListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private View findText(String text) {
        List<View> roots = shownRoots();
        // Searching from the newest window means a dialog's text wins over the screen below it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole trimmed text exactly; the searched text itself is not trimmed.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on the top window (the top activity, and a dialog or popup over it). */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : shownRoots()) {
            collect(root, texts);
        }
        return texts;
    }

    /** The top activity's window and the dialogs and popups over it. */
    private List<View> shownRoots() {
        List<View> roots = roots();
        // When the top decor view is not among the shown roots, indexOf gives -1 and every shown
        // root is used.
        return roots.subList(Math.max(0, roots.indexOf(top().getWindow().getDecorView())), roots.size());
    }

    public boolean shows(String text) {
        return findText(text) != null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out, and the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private View topWindowIfNotActivity() {
        List<View> roots = roots();
        View last = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        // Null when there is no window, or when the newest window is the top activity's own.
        return last == null || last == top().getWindow().getDecorView() ? null : last;
    }

    /** Every window's root view, oldest first (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            // WindowManagerGlobal and its mViews field are hidden platform API, so they are
            // reached by reflection.
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View view : (List<View>) views.get(instance)) {
                // Detached or hidden windows are dropped.
                if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
                    shown.add(view);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves a PNG of the top window (activity with what is shown over it). */
    public File screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        // At least 1x1 pixels, since createBitmap rejects a zero size, which a window has before
        // it is laid out.
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : shownRoots()) {
            int[] at = new int[2];
            // Each window is drawn at its screen position, oldest first, so later windows cover
            // earlier ones; parts outside the top decor's size are cut off.
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long ms) {
        try {
            // An interruption is turned into an IllegalStateException.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
