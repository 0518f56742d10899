/*
 * Drives the app under Robolectric the way a scripted user would and prints what each screen
 * shows, without asserting anything. run() sets up the simulated phone and an optional coin
 * balance, then calls start() once per launch. start() keeps a stack of Screen entries, builds
 * each activity the app asks for and replays that screen's input actions through act(). After
 * every step it calls settle(), which runs the main looper until the app starts another activity
 * or goes quiet, and which also answers picker and permission requests through answerPicker() and
 * allow(). The fields open, row, startNumber and picked carry state between these calls, so run()
 * tears down open and the windows after each launch.
 */
package com.jalvotec.systemtrailcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.jalvotec.systemtrailcamera.stubnative.ShadowBarcodeView;
import com.jalvotec.systemtrailcamera.stubnative.ShadowGoogleApiAvailability;
import com.jalvotec.systemtrailcamera.stubnative.maps.ShadowGoogleMap;
import com.jalvotec.systemtrailcamera.stubnative.maps.ShadowSupportMapFragment;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start run (not a test: it asserts nothing). It runs the app the way a user does: the
 * cloud-server stand-in runs (StubServerListener started it), the launcher activity of the
 * manifest starts, the looper runs, and each activity the app starts is followed; each screen is
 * printed with its class and visible texts (and its dialogs, pop-up windows and toasts).
 *
 * Input, as system properties of the mvn command:
 *   -Drun.input="LoginActivity: type et_email hunter@example.com; type et_password Trail1234; click tv_login"
 *     actions for the screen of that class, done once it is shown: "type <view id> <text>",
 *     "click <view id or visible text>"; screens separated by "|".
 *   -Drun.starts=2   launch the app that many times (the second start keeps what the first saved).
 *   -Drun.input.2="..."   the input of start 2 instead of -Drun.input.
 *   -Drun.screens=12 follow at most that many screens per start.
 *   -Drun.coins=hunter@example.com:300   the run's own call that puts coins on an account of the stand-in.
 *   -Drun.maker=samsung, -Drun.pick=<file>, -Drun.scan=<text>   the run's phone (see phone(), answerPicker).
 *   Actions "map <lat> <lng>" and "marker <title>" tap the screen's map (its markers are printed);
 *   "touch <view id> <x> <y>" puts a finger down and up at that point (px from the view's top left).
 * A screen's actions are used once; when a screen closes, the run goes back to the one below it and
 * hands it the closed screen's result. "back" presses the back key. A click on a control that is not
 * enabled is printed and not done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartRun.BackKey.class)
public class StartRun {

    /**
     * The system's part of the back key: the screen that the key reaches unhandled is finished through its
     * own finish() (ShadowActivity's onBackPressed marks it finished without it).
     */
    @Implements(Activity.class)
    public static class BackKey extends ShadowActivity {
        /**
         * The activity this shadow stands for, injected by Robolectric so that the real finish()
         * can be called on it.
         */
        @RealObject private Activity real;

        /**
         * Installed through the class-level Config shadows. An unhandled back key therefore runs
         * the activity's real finish(), so isFinishing() turns true and start() treats the screen
         * as closed.
         */
        @Implementation
        protected void onBackPressed() {
            real.finish();
        }
    }

    /**
     * Controllers of every activity built in the current launch, in creation order. answerPicker
     * and allow take the last one whose activity is not finishing as the top screen, and run()
     * tears all of them down after each launch.
     */
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    /**
     * The 1-based launch number, which actionsFor uses to prefer -Drun.input.N over -Drun.input.
     */
    private int startNumber;
    private View row;   // the list row the last scroll brought in, or the group of a heading tapped (see find)

    @Test
    public void run() {
        System.out.println("== cloud-server stand-in at " + StubServer.base());
        // phone() runs once before all launches, so the simulated device settings hold for every
        // start.
        phone();
        String coins = System.getProperty("run.coins", "");
        // Coins are given only when the value has a colon. lastIndexOf splits on the last colon,
        // so "name:300" gives the account "name" and the amount 300. A non-numeric amount throws
        // NumberFormatException out of run().
        if (coins.contains(":")) {
            int colon = coins.lastIndexOf(':');
            StubServer.addCoins(coins.substring(0, colon), Integer.parseInt(coins.substring(colon + 1)));
            System.out.println("== coins put on " + coins);
        }
        // Defaults to one launch. All starts run inside this single test method, so they share one
        // application context and one StubServer.
        int starts = Integer.getInteger("run.starts", 1);
        for (int i = 1; i <= starts; i++) {
            System.out.println("== start " + i);
            startNumber = i;
            // Any throwable in a launch, including a failed lookup in find or tapMap, ends only
            // that launch, and the loop goes on with the next one.
            try {
                start();
            } catch (Throwable t) {
                System.out.println("   the start stops here: " + cause(t));
            }
            for (ActivityController<? extends Activity> c : open) {
                try {
                    // Each remaining controller is taken through pause, stop and destroy. One
                    // whose activity can no longer take those steps throws and is skipped.
                    c.pause().stop().destroy();
                } catch (Throwable ignored) {
                    // already gone
                }
            }
            open.clear();
            // the windows of its screens (dialogs, pop-up windows) go with them, as on a phone
            for (View window : windows()) WindowManagerGlobal.getInstance().removeView(window, true);
            // Clears the record of shown dialogs, so dialogs() in the next start does not see
            // dialogs of destroyed activities.
            ShadowDialog.reset();
        }
    }

    /**
     * Follows one launch: it finds the launcher intent, then spends up to run.screens steps, each
     * of which either builds the activity named by a pending intent or acts on the top screen. It
     * returns when the app starts nothing more, the stack empties, a class is missing or the step
     * budget runs out.
     */
    private void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("   application: " + app.getClass().getName());
        // When the package manager gives no launch intent, the MAIN/LAUNCHER query below is the
        // second route, and its first match is used.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                System.out.println("   the manifest declares no launcher activity yet");
                return;
            }
            intent = main.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        }
        // Each loop pass counts as one step, whether it opens a screen, runs actions or returns to
        // the screen below. Twelve steps can therefore show fewer than twelve distinct screens.
        int screens = Integer.getInteger("run.screens", 12);
        List<Screen> stack = new ArrayList<>();
        for (int n = 0; n < screens; n++) {
            if (intent != null) {
                // Intents that reach here always carry a component: settle() returns only such
                // intents, and the launcher intent was resolved to a class above.
                String name = intent.getComponent().getClassName();
                Class<? extends Activity> type;
                try {
                    type = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("-- " + name + ": not in the build yet");
                    return;
                }
                // the screen below is paused while the new one comes up, and stopped once it is shown
                Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (below != null) below.controller.pause();
                // setup() takes the activity through create, start, resume and visible, so the new
                // screen is fully shown before the screen below is stopped.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                open.add(controller);
                if (below != null) below.controller.stop();
                stack.add(new Screen(controller, intent));
                // Settling right after creation catches an activity that at once starts another,
                // such as a splash screen. In that case the next pass builds the new screen
                // without running this one's actions.
                intent = settle(app);
            }
            Screen top = stack.get(stack.size() - 1);
            print(top.activity);
            if (intent != null) continue;
            // Actions are read only once per Screen, so a screen that becomes top again continues
            // with its remaining actions instead of replaying them.
            if (top.actions == null) top.actions = actionsFor(top.activity);
            // Acting stops as soon as an action starts an activity or finishes the screen.
            // Leftover actions stay in the list for when this screen is top again.
            while (!top.actions.isEmpty() && intent == null && !top.activity.isFinishing()) {
                String action = top.actions.remove(0);
                System.out.println("   > " + action);
                act(top.activity, action);
                intent = settle(app);
                // Printed only when nothing new was started; otherwise the next pass prints the
                // new screen instead.
                if (intent == null) print(top.activity);
            }
            if (intent != null) continue;
            // Reached when the actions are used up and the screen is still open, so the launch
            // ends here.
            if (!top.activity.isFinishing()) return; // the app starts nothing more
            // the screen closed: back to the one below, with its result
            stack.remove(stack.size() - 1);
            while (!stack.isEmpty() && stack.get(stack.size() - 1).activity.isFinishing()) stack.remove(stack.size() - 1);
            if (stack.isEmpty()) return;
            // as on a phone: the closed screen pauses, the one below restarts, takes the result and
            // resumes, then the closed one stops and is destroyed
            top.controller.pause();
            Screen below = stack.get(stack.size() - 1);
            // restart() runs onRestart and onStart, so the result arrives between start and
            // resume, the order Android uses for onActivityResult.
            below.controller.restart();
            try {
                // top.intent is the intent the screen below started, as getNextStartedActivity
                // returned it, which is what receiveResult matches against.
                shadowOf(below.activity).receiveResult(top.intent,
                        shadowOf(top.activity).getResultCode(), shadowOf(top.activity).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was not started for a result
            }
            below.controller.resume();
            // Removing the controller from open keeps run() from tearing down this destroyed
            // screen a second time.
            top.controller.stop().destroy();
            open.remove(top.controller);
            // The result may itself start a new activity, so the looper is settled again.
            intent = settle(app);
        }
    }

    /** A followed screen: its activity, the intent that started it, the input actions it has left. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Intent intent;
        /**
         * Null until the screen is first top and quiet. After that it is a mutable list that
         * start() uses up from the front.
         */
        List<String> actions;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.activity = controller.get();
            this.intent = intent;
        }
    }

    /** Runs the main looper (and its clock) until the app starts an activity or is quiet. */
    private Intent settle(Application app) throws InterruptedException {
        // Real-time mark of the last moment the looper had work. It is reset on each pass that
        // finds pending work.
        long quietSince = System.currentTimeMillis();
        // At most 400 passes of 100 ms looper time each, which is 40 s of simulated clock per
        // call, however busy the app stays.
        for (int i = 0; i < 400; i++) {
            // idleFor advances the main looper's clock and runs every task that falls due in that
            // window, so delayed posts of up to 100 ms run on each pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only an intent that names a component is a screen of this app to follow. One without
            // a component is an implicit request, such as a picker or the permission dialog.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // getNextStartedActivity takes each intent off the started list, so it is handled
            // once. answerPicker is tried first, then allow, and the intent is printed only if
            // both decline it.
            if (next != null && !answerPicker(next) && !allow(next)) {
                System.out.println("   (starts outside the app: " + next + ")");
            }
            // answers of the stand-in come back on other threads: give them time
            if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
            // For example, if the looper has been idle since pass 10 and each pass sleeps about 10
            // ms, the loop breaks about 3 s of real time later and returns null.
            if (System.currentTimeMillis() - quietSince > 3000) break;
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Prints the screen's class and its visible texts, then its map markers, then its dialogs and
     * pop-up windows in window order, and finally the latest toast.
     */
    private void print(Activity activity) {
        System.out.println("-- screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("   texts: " + texts);
        maps(activity);
        for (Dialog dialog : dialogs(activity)) {
            List<String> d = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), d);
            System.out.println("   dialog " + dialog.getClass().getName() + ": " + d);
        }
        for (View popup : popups(activity)) {
            List<String> p = new ArrayList<>();
            texts(popup, p);
            System.out.println("   pop-up window: " + p);
        }
        Toast toast = ShadowToast.getLatestToast();
        // A toast made from text has that text recorded. A toast with its own view has none, so
        // its texts are gathered from the view instead.
        if (toast != null && ShadowToast.getTextOfLatestToast() == null && toast.getView() != null) {
            // a toast with its own view (utilcodex's ToastUtils): the texts in that view
            List<String> t = new ArrayList<>();
            texts(toast.getView(), t);
            System.out.println("   toast: " + String.join(" ", t));
        } else if (toast != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The reset makes each toast print once, in the first print that follows it.
        ShadowToast.reset();
    }

    /** The windows' root views, in the order the window manager got them (the last is on top). */
    private List<View> windows() {
        // Reads the window manager's private mViews field by reflection. The copy lets callers
        // remove windows while looping over it, as run() does.
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** The shown dialogs of this screen, in the order of their windows (the last is on top). */
    private List<Dialog> dialogs(Activity activity) {
        List<Dialog> out = new ArrayList<>();
        for (View window : windows()) {
            // Windows drive the outer loop so the result follows window order. The inner scan
            // matches each shown dialog to its window, and contains() keeps a dialog from being
            // added twice.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
                if (d.isShowing() && c == activity && d.getWindow().getDecorView() == window && !out.contains(d)) out.add(d);
            }
        }
        return out;
    }

    /** The shown pop-up windows (PopupWindow) of this screen. */
    private List<View> popups(Activity activity) {
        List<View> out = new ArrayList<>();
        for (View window : windows()) {
            Context c = window.getContext();
            while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
            // A pop-up window's root view is recognised by its class name, and it must be shown
            // and belong to this activity.
            if (window.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView") && window.isShown() && c == activity) out.add(window);
        }
        return out;
    }

    /**
     * Walks the view tree depth-first in child order. It appends each visible text, or the hint in
     * parentheses when the text is blank.
     */
    private void texts(View view, List<String> out) {
        // visibility, not isShown: a toast's view is in no window (hidden parents stop the walk)
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // A blank text with a null hint adds nothing.
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            } else if (((TextView) view).getHint() != null) {
                out.add("(" + ((TextView) view).getHint() + ")");
            }
        }
        // a control shown selected that has no text (e.g. a zone cell), with its place in its list
        if (!(view instanceof TextView) && view.isSelected() && !(view.getParent() instanceof View && ((View) view.getParent()).isSelected())) {
            out.add("(selected" + (view.getParent() instanceof RecyclerView ? " item " + (((RecyclerView) view.getParent()).getChildAdapterPosition(view) + 1) : "") + ")");
        }
        // the check mark of the setting pickers' current row
        if (view.getId() == com.jalvotec.systemtrailcamera.R.id.set_imageview) out.add("(checked)");
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /** The actions of -Drun.input for this screen's class (its simple or full name). */
    private List<String> actionsFor(Activity activity) {
        List<String> actions = new ArrayList<>();
        // -Drun.input.N for start N takes precedence over -Drun.input. With neither property set
        // the input is empty and no actions are found.
        String input = System.getProperty("run.input." + startNumber, System.getProperty("run.input", ""));
        // For example, "A: click x; back|B: type y z" gives screen A the actions "click x" and
        // "back", and screen B "type y z". A part without a colon is ignored, and two parts for
        // the same class are joined in order.
        for (String screen : input.split("\\|")) {
            int colon = screen.indexOf(':');
            if (colon < 0) continue;
            String who = screen.substring(0, colon).trim();
            if (who.equals(activity.getClass().getSimpleName()) || who.equals(activity.getClass().getName())) {
                for (String a : screen.substring(colon + 1).split(";")) {
                    if (a.trim().length() > 0) actions.add(a.trim());
                }
            }
        }
        return actions;
    }

    /**
     * Sends one action to the top window of the screen, which is the last shown dialog or pop-up
     * window, or otherwise the activity's decor view.
     */
    private void act(Activity activity, String action) {
        // The split keeps at most three parts, so in "type et_x hello world" the typed text is
        // "hello world", space included.
        String[] words = action.split("\\s+", 3);
        View root = activity.getWindow().getDecorView();
        List<View> dialogs = new ArrayList<>();
        for (Dialog d : dialogs(activity)) dialogs.add(d.getWindow().getDecorView());
        // the top window: the dialog or pop-up window shown last
        for (View window : windows()) {
            // windows() is in window order, so the last match is the topmost window.
            if (popups(activity).contains(window) || dialogs.contains(window)) root = window;
        }
        // A "type" with fewer than three words falls through to "not understood". A target that is
        // not a TextView throws ClassCastException, which ends the start.
        if (words[0].equals("type") && words.length == 3) {
            ((TextView) find(activity, root, words[1])).setText(words[2]);
        } else if (words[0].equals("back")) {
            // the phone's back key, down and up, to the top window (its dialog's or the screen's own onKeyDown/onBackPressed)
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (words[0].equals("touch") && words.length == 3) {
            String[] at = words[2].split("\\s+");
            // words[2] holds "x y". A missing y throws ArrayIndexOutOfBoundsException, which ends
            // the start.
            touch(find(activity, root, words[1]), Float.parseFloat(at[0]), Float.parseFloat(at[1]));
        } else if (words[0].equals("map") || words[0].equals("marker")) {
            tapMap(activity, action);
        } else if (words[0].equals("click") && words.length >= 2) {
            // substring(6) drops "click ", so the rest, spaces included, is the id or the visible
            // text: "click Sign in" looks for "Sign in".
            View v = find(activity, root, action.substring(6).trim());
            if (!v.isEnabled()) {
                System.out.println("   (" + action.substring(6).trim() + " is not enabled: not tapped)");
            } else if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                // a tap on a row of a ListView: the list's item click
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // A child of an AdapterView that takes no clicks is a list row. Its tap is
                // delivered as the list's item click, with the position and id the list reports
                // for that row.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
            } else {
                v.performClick();
            }
        } else {
            System.out.println("   (not understood: " + action + ")");
        }
    }

    /** A finger down and up at (x, y) px of the view, through its window as the phone hands touches on. */
    private void touch(View v, float x, float y) {
        int[] at = new int[2];
        // getLocationInWindow gives the view's offset in its window, which turns (x, y) relative
        // to the view into window coordinates. A view at (40, 200) touched at 10, 5 gets its
        // events at (50, 205).
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share the down time, and the up event is stamped 100 ms after the down.
            MotionEvent e = MotionEvent.obtain(down, down + (a == MotionEvent.ACTION_UP ? 100 : 0), a, at[0] + x, at[1] + y, 0);
            // Dispatching from the root view lets parents see and intercept the touch on its way
            // down to the view.
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        System.out.println("   (touched at " + x + ", " + y + " of its " + v.getWidth() + " x " + v.getHeight() + " px)");
    }

    /**
     * Resolves an action's target, first as a resource id of the app package and then as visible
     * text. The text search looks in the last scrolled-to row, then the whole window, and only
     * then scrolls lists. The label it finds is lifted to the nearest clickable ancestor, stopping
     * below an AdapterView, and the field row is updated for later lookups.
     */
    private View find(Activity activity, View root, String idOrText) {
        // getIdentifier returns 0 when the name is not an id of the package, which sends the
        // lookup on to the text search.
        int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
        View v = id != 0 ? shownById(root, id) : null;   // the shown view of that id, as a finger finds it
        // If no shown view has the id, a hidden view with that id is taken from the top window,
        // and failing that from the activity's own window.
        if (v == null && id != 0) v = root.findViewById(id);
        if (v == null && id != 0) v = activity.findViewById(id);
        if (v == null) {
            // the list row scrolled to last is where the finger is: its own views come first
            View label = row != null && row.isShown() && row.getRootView() == root.getRootView() ? byText(row, idOrText) : null;
            View outside = label == null ? byText(root, idOrText) : null;
            if (outside != null) label = outside;
            if (label == null) {
                // Lists are scrolled only when no laid-out view shows the text. The found label's
                // row, the ancestor whose parent is the list, is remembered for the next lookups.
                label = scrolledTo(root, idOrText);
                row = label;
                while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView || row.getParent() instanceof AbsListView)) row = (View) row.getParent();
            }
            // a label's tap goes to the row around it that takes clicks, as a finger's would
            // (or to the row of a ListView it is in)
            v = label;
            while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
            // If the climb ended at a view that takes no clicks and is not a list row, the tap
            // goes back to the label itself.
            if (v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView)) v = label;
            // a heading that takes no tap (a section's title) puts the finger at its group: its All, not another's
            if (outside != null && v == outside && !v.isClickable() && v.getParent() instanceof ViewGroup && !(v.getParent() instanceof AdapterView)) row = (View) v.getParent();
        }
        // An unknown id or text ends the start through run()'s catch.
        if (v == null) throw new IllegalArgumentException("no view " + idOrText + " on this screen");
        return v;
    }

    /** The first shown view with that id (a hidden one of the same id, e.g. in a pager's page, may come before it). */
    private View shownById(View view, int id) {
        // isShown requires the view and all of its ancestors to be visible and attached.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shownById(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A row not laid out yet: each shown list is scrolled to its rows, as a finger does, until one shows the text. */
    private View scrolledTo(View view, String text) {
        if (!view.isShown()) return null;
        // The row count is the adapter count for an AbsListView, or the item count for a
        // vertically scrolling RecyclerView that has an adapter and a layout manager. Any other
        // view counts 0, and only its children are searched.
        int rows = view instanceof AbsListView && ((AbsListView) view).getAdapter() != null ? ((AbsListView) view).getCount()
                : view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically() ? ((RecyclerView) view).getAdapter().getItemCount() : 0;
        for (int p = 0; p < rows; p++) {
            // Each position is brought into view and the looper runs 100 ms so that the row is
            // laid out before its text is searched. A 50-row list without the text costs 50 such
            // passes.
            if (view instanceof AbsListView) ((AbsListView) view).setSelection(p);
            else ((RecyclerView) view).scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View found = byText(view, text);
            if (found != null) return found;
        }
        // A list is searched before its children, and nested lists are reached by the recursion.
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = scrolledTo(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private View byText(View view, String text) {
        // The text must match exactly after trimming, letter case included.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = byText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * The run's phone (README, stand-ins): a common phone's screen (411 x 891 dp, where Robolectric's
     * default is 320 x 470), a back camera, Bluetooth on, Play services present, the maker of -Drun.maker
     * (Build.MANUFACTURER and BRAND; a Samsung one with its Galaxy Store), and -Drun.scan: the next scan sees a QR code holding that text.
     */
    private static void phone() {
        Application app = ApplicationProvider.getApplicationContext();
        // Enables the shadow of the default Bluetooth adapter, so the app sees Bluetooth on.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        ShadowGoogleApiAvailability.setInstalled(true);
        // setQualifiers changes the configuration used for activities created afterwards, which is
        // why phone() must run before the first start.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        String maker = System.getProperty("run.maker", "");
        if (!maker.isEmpty()) {
            ShadowBuild.setManufacturer(maker);
            ShadowBuild.setBrand(maker);
        }
        // The check ignores letter case. A matching maker also gets the store package installed,
        // so package lookups for that package succeed.
        if (maker.equalsIgnoreCase("samsung")) {   // a Samsung phone comes with its Galaxy Store
            PackageInfo store = new PackageInfo();
            store.packageName = "com.sec.android.app.samsungapps";
            shadowOf(app.getPackageManager()).installPackage(store);
        }
        Camera.CameraInfo back = new Camera.CameraInfo();   // the phone's back camera, which the scanner opens
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as facing back.
        ShadowCamera.addCameraInfo(0, back);
        if (!System.getProperty("run.scan", "").isEmpty()) ShadowBarcodeView.scanNext(System.getProperty("run.scan"));
        System.out.println("== phone: 411 x 891 dp, Bluetooth on, Play services present" + (maker.isEmpty() ? "" : ", maker " + maker));
    }

    /**
     * Set after the first answered picker. From then on pickers are no longer answered, and only
     * then can a crop be answered.
     */
    private boolean picked;

    /**
     * -Drun.pick=<file>: the first picture picker the app starts (the photo picker, GET_CONTENT, PICK) gets
     * that file as the user's choice, and a crop that follows it is accepted as shown (the picture into its output).
     */
    private boolean answerPicker(Intent next) {
        String file = System.getProperty("run.pick", "");
        String action = String.valueOf(next.getAction());
        boolean crop = action.equals("com.android.camera.action.CROP") && picked;
        boolean picker = !picked && (action.equals(MediaStore.ACTION_PICK_IMAGES) || action.equals(Intent.ACTION_GET_CONTENT)
                || action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_OPEN_DOCUMENT));
        // Without -Drun.pick, or for any other action, the intent is left to allow() and settle().
        if (file.isEmpty() || !(picker || crop)) return false;
        // The top screen is the last controller in open whose activity is not finishing, and the
        // result goes to it.
        Activity screen = null;
        for (ActivityController<? extends Activity> c : open) {
            if (!c.get().isFinishing()) screen = c.get();
        }
        if (screen == null) return false;
        // The picker's answer carries the file's absolute path as a file Uri in its data.
        Intent result = new Intent().setData(Uri.fromFile(new File(file).getAbsoluteFile()));
        if (crop) {
            // A crop is answered by copying the file to the Uri in the request's "output" extra.
            // The result then carries no data, since the picture is already at that Uri.
            Uri output = next.getParcelableExtra("output");
            try {
                Files.copy(new File(file).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            result = null;
        }
        picked = true;
        System.out.println("   (" + (crop ? "the crop, accepted" : "the picker: " + file) + ")");
        // receiveResult delivers onActivityResult with RESULT_OK to the screen, matched against
        // the intent it started.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, result);
        return true;
    }

    /** The system's permission dialog: the user allows what the top screen asked for. */
    private boolean allow(Intent next) {
        // Activity.requestPermissions starts an intent with this action, so the request reaches
        // settle() like any other start.
        if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) return false;
        Activity screen = null;
        for (ActivityController<? extends Activity> c : open) {
            if (!c.get().isFinishing()) screen = c.get();
        }
        ShadowActivity.PermissionsRequest asked = screen == null ? null : shadowOf(screen).getLastRequestedPermission();
        if (asked == null) return false;
        // Granting on the application's shadow makes later permission checks report these
        // permissions as granted.
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array holds only zeros, and zero is PackageManager.PERMISSION_GRANTED, so
        // every requested permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        System.out.println("   (the permission dialog: Allow " + String.join(", ", asked.requestedPermissions) + ")");
        // Calls the screen's callback directly, with the request code of the last request.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        return true;
    }

    /** The stand-in maps of this screen's map fragments (ShadowGoogleMap). */
    private static List<ShadowGoogleMap> mapsOf(Activity activity) {
        List<ShadowGoogleMap> maps = new ArrayList<>();
        if (!(activity instanceof FragmentActivity)) return maps;
        // The list grows as child fragments are appended. The index loop visits them breadth-first
        // while it grows, which a for-each loop could not do.
        List<Fragment> fragments = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            // A fragment that is not added, or is hidden, is skipped together with its children.
            if (!f.isAdded() || f.isHidden()) continue;
            fragments.addAll(f.getChildFragmentManager().getFragments());
            if (f instanceof SupportMapFragment && f.isVisible()) {
                // The fragment's shadow supplies its map, and a fragment without a map adds
                // nothing.
                GoogleMap map = ((ShadowSupportMapFragment) Shadow.extract(f)).getMap();
                if (map != null) maps.add(Shadow.extract(map));
            }
        }
        return maps;
    }

    /** Prints the markers each map of the screen holds (an open info window is among the texts). */
    private void maps(Activity activity) {
        for (ShadowGoogleMap map : mapsOf(activity)) {
            List<String> markers = new ArrayList<>();
            for (Marker m : map.getMarkers()) {
                // A marker prints as "title at lat, lng", and one without a title prints just "at
                // lat, lng".
                markers.add((m.getTitle() == null ? "" : m.getTitle() + " ") + "at " + m.getPosition().latitude + ", " + m.getPosition().longitude);
            }
            System.out.println("   map markers: " + markers);
        }
    }

    /** "map <lat> <lng>" taps the map there, "marker <title>" taps the marker with that title. */
    private void tapMap(Activity activity, String action) {
        String[] words = action.split("\\s+", 3);
        List<ShadowGoogleMap> maps = mapsOf(activity);
        if (maps.isEmpty()) throw new IllegalArgumentException("no map on this screen");
        // Only the first map found on the screen is tapped.
        ShadowGoogleMap map = maps.get(0);
        if (words[0].equals("map")) {
            map.tapMap(new LatLng(Double.parseDouble(words[1]), Double.parseDouble(words[2])));
        } else if (words[0].equals("marker") && !map.tapMarker(action.substring(7).trim())) {
            throw new IllegalArgumentException("no marker " + action.substring(7).trim() + " on this map");
        }
    }

    /**
     * Builds a one-line cause: the throwable's text, the first stack frame in the app's package,
     * and then the same for each cause down the chain.
     */
    private static String cause(Throwable t) {
        StringBuilder s = new StringBuilder(String.valueOf(t));
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("com.jalvotec")) {
                s.append(" at ").append(e);
                break;
            }
        }
        // The self-check stops the recursion when a throwable names itself as its own cause.
        if (t.getCause() != null && t.getCause() != t) s.append("; cause: ").append(cause(t.getCause()));
        return s.toString();
    }
}
