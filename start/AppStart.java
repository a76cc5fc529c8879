/*
 * Drives the app's activities by hand. The deques stack and intents move in step, so the top
 * intent is always the one that started the top activity. After opening a screen and after each
 * step, settle runs the looper, draws frames and follows screens that start or finish, handing
 * results down the stack. roots collects the top activity's window and its dialogs through
 * reflection; the finders search it from the topmost window down, and print and png read the same
 * list.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import server.WeatherServer;
import testutil.Device;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, under Robolectric, with the weather server stand-in on port
 * 18080: the launcher activity from the manifest's MAIN/LAUNCHER intent, then the steps in
 * -Dsteps, separated by ';':
 * tap:ID, taptext:TEXT, longtap:ID, type:ID=TEXT, swipe:ID (a pager to its next page), pull:ID
 * (a refresh layout), scroll:ID=PX (scrolls a view by PX pixels), location:LAT,LON (grants the
 * location permission and sets the GPS fix), back, wait:MS, home (leave the app), return (come
 * back), restart (a new start of the launcher), png:NAME. After each step it prints the texts on
 * screen; at the end it writes target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class AppStart {
    /**
     * Pushed and popped together with intents; the top controller is the current screen, and the
     * ones below are paused and stopped.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The top intent is passed back as the request in receiveResult when its screen finishes.
     */
    private final Deque<Intent> intents = new ArrayDeque<>();
    /**
     * Compared by identity, so each toast is printed once even if it is still the latest after
     * later steps.
     */
    private Object lastToast;

    @Test
    public void start() throws Exception {
        WeatherServer.start(18080);
        launch();
        print("start");
        // With no steps the split gives one empty string, which the isEmpty check skips.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                run(step);
                print(step);
            }
        }
        png(System.getProperty("png", "screen"));
    }

    private void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // If the manifest has no launcher activity this is null and open fails on getComponent.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        open(intent);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // Only explicit intents reach here; settle prints implicit ones instead of opening them.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts and resumes the new activity before the old top is paused and
        // stopped below.
        ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent).setup();
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(next);
        intents.push(intent);
        settle();
    }

    private void run(String step) throws Exception {
        // Splits at the first colon only, so "type:city=a:b" gives verb "type" and arg "city=a:b".
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                click(find(arg));
                break;
            case "longtap":
                find(arg).performLongClick();
                break;
            case "type":
                ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "taptext":
                click(findText(arg));
                break;
            case "swipe":
                ViewPager pager = (ViewPager) find(arg);
                // A smooth scroll, which only moves on as the looper runs and frames are drawn, as
                // in settle and wait.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
            case "pull":
                Device.pull(find(arg));
                break;
            case "scroll":
                find(arg.substring(0, arg.indexOf('='))).scrollBy(0, Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "location":
                // "location:39.9,116.4" gives latitude 39.9 and longitude 116.4.
                Device.locateAt(Double.parseDouble(arg.split(",")[0]), Double.parseDouble(arg.split(",")[1]));
                break;
            case "back":
                // If the activity finishes, settle sees isFinishing and pops it.
                current().onBackPressed();
                break;
            case "wait":
                // Advances in 100 ms looper steps, so wait:250 runs three rounds (0, 100, 200) and
                // moves 300 ms; the real sleep gives background threads time too.
                for (long waited = 0; waited < Long.parseLong(arg); waited += 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    frame();
                    Thread.sleep(100);
                }
                break;
            case "home":
                // The activity stays on the stack, so "return" can restart and resume it.
                stack.peek().pause().stop();
                break;
            case "return":
                stack.peek().restart().resume();
                break;
            case "restart":
                while (!stack.isEmpty()) {
                    // Pops the intent with each controller to keep the two deques paired.
                    intents.pop();
                    stack.pop().pause().stop().destroy();
                }
                launch();
                break;
            case "png":
                png(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /** Lets the main looper and background work run, and follows the screens that open and close. */
    private void settle() throws Exception {
        // Twenty rounds of idle, frame and a 10 ms sleep give about 200 ms of real time for
        // background work to post back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            frame();
            Thread.sleep(10);
        }
        Activity top = current();
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen is opened only once.
        Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
        } else if (next != null) {
            // Intents without a component are only logged.
            System.out.println("== started " + next);
        }
        // A finished screen hands its result to the one below it, which comes back to the front.
        while (!stack.isEmpty() && current().isFinishing()) {
            Activity done = current();
            System.out.println("== " + done.getClass().getSimpleName() + " finished");
            // The intent that started the finished screen becomes the request intent for the
            // result below.
            Intent started = intents.pop();
            ActivityController<? extends Activity> finished = stack.pop().pause();
            if (!stack.isEmpty()) {
                shadowOf(current()).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                // The lower screen is resumed before the finished one is stopped and destroyed.
                stack.peek().restart().resume();
            }
            finished.stop().destroy();
            // Lets the resumed screen run, and follows any screen it starts; the loop then checks
            // the new top again.
            settle();
        }
    }

    /** Draws the screen once, as a frame would, so scrolls and animations move on. */
    private void frame() throws Exception {
        for (View root : roots()) {
            // Windows not laid out yet have zero size, and createBitmap rejects a zero width or
            // height.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                // The bitmap is thrown away; the draw only runs draw-time work such as
                // computeScroll.
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The current screen's window, then its own dialogs over it. */
    private List<View> roots() throws Exception {
        List<View> list = new ArrayList<>();
        if (current() == null) {
            return list;
        }
        list.add(current().getWindow().getDecorView());
        // WindowManagerGlobal's private mViews holds every window added in the process, in the
        // order they were added, so later dialogs come after earlier ones.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object view : (List<?>) views.get(global)) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) ((View) view).getLayoutParams();
            // A dialog's window carries the token of the activity that opened it.
            if (((View) view).isShown() && params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    && params.token == current().getWindow().getAttributes().token) {
                list.add((View) view);
            }
        }
        return list;
    }

    private View find(String idName) throws Exception {
        // An unknown name gives 0, which no view id equals, so first throws its error.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        return first(view -> view.getId() == id, "no view on screen with id " + idName);
    }

    private View findText(String text) throws Exception {
        // Needs the whole text to match exactly, case included.
        return first(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()),
                "no view on screen shows " + text);
    }

    /** The first view on screen that matches, in the topmost window that has one. */
    private View first(Predicate<View> match, String error) throws Exception {
        List<View> roots = roots();
        // Walks from the last root, the newest dialog, down to the activity window.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = first(roots.get(i), match);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalStateException(error);
    }

    private View first(View view, Predicate<View> match) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A matching view scrolled or clipped fully out of sight fails getGlobalVisibleRect; its
        // children are still searched.
        if (match.test(view) && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap reaches the nearest clickable view at or above; on a list or grid row, its item click. */
    private static void click(View view) {
        // The climb stops at a direct child of an AdapterView, so a label inside a list row taps
        // the row.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // The position comes from the row view, so it includes any header rows of the list.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    private void print(String after) throws Exception {
        System.out.println("== after " + after + ": " + (current() == null ? "no screen" : current().getClass().getSimpleName()));
        for (View root : roots()) {
            printTexts(root);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            // Views without an id print an empty [].
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  [" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the activity's window, with each dialog centred over it, into target/NAME.png. */
    private void png(String name) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            return;
        }
        View base = roots.get(0);
        // Keeps createBitmap from getting a zero size when the window is not laid out yet.
        int width = Math.max(base.getWidth(), 1);
        int height = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (View dialog : roots.subList(1, roots.size())) {
            // The dim is painted once for each dialog over everything drawn so far, so a second
            // dialog darkens the screen twice.
            canvas.drawColor(0x99000000);
            canvas.save();
            // A 300 px wide dialog on a 400 px screen is shifted 50 px right.
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // The target folder must already exist, or FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + file.getAbsolutePath());
    }
}
