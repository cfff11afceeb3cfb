package com.selvivo.kindle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

/** The steps the current app's job tests share: online, sign in to the main screen, wait, read the screen. */
public final class AppSteps {

    /** What the app threw uncaught on any of its threads since it started (a phone would have ended the app). */
    private static final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    private AppSteps() {
    }

    /**
     * Plays the platform's last handler of uncaught exceptions, which ends the app on a phone: from now on a throwable
     * that reaches it from any thread (the main looper, a coroutine: kotlinx hands those to the thread's handler, an
     * executor) is kept, and the waiting steps fail with the first. The app's own handlers, set later, pass it on here.
     */
    public static void watchCrashes() {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    /** Fails with the first throwable the app threw uncaught (on any thread) since watchCrashes. */
    public static void assertNoCrash() {
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed (uncaught on a thread; a phone would end it): " + crashes.get(0), crashes.get(0));
        }
    }

    /** The device is online: its active network reaches the internet. */
    public static void online() {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** A fresh install: nothing cached or listening from an earlier test. */
    public static void freshInstall() throws Exception {
        // nothing cached by an earlier test (the resource cache and its store outlive a test's app)
        GrokCacheManager.clear();
        // and no screen of an earlier test listening (LocalBroadcastManager keeps one instance a process)
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        try {
            if (GrokDatabase.getInstance() != null) GrokDatabase.getInstance().clear();
        } catch (Throwable t) {
            throw new AssertionError(t);
        }
    }

    /**
     * From the launcher as a member does: landing, "Sign in", email and password (the sign-in stand-in makes the
     * account), routing, and the main screen the routing starts, set up and visible. KCA (LocalKca) links the member.
     */
    public static MainActivity signIn() throws Exception {
        freshInstall();
        online();
        LandingActivity landing = (LandingActivity) StartAppTest.launch();
        landing.getLandingBinding().signInButton.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        login.getBinding().email.setText("reader@example.com");
        login.getBinding().password.setText("a secret");
        login.getBinding().loginButton.performClick();
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, awaitStarted(login)).create().start().postCreate(null).resume().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(routing)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * From the launcher as a new reader does: landing, "Sign up with Amazon" (the sign-in stand-in makes the account;
     * KCA (LocalKca) answers POST users), routing, and the new-user setup the routing starts, set up and visible.
     */
    public static NewUserActivity signUp() throws Exception {
        online();
        MAPAccountManager.enterCredentials("new.reader@example.com", "a new secret");
        LandingActivity landing = (LandingActivity) StartAppTest.launch();
        landing.getLandingBinding().signUpButton.performClick();
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, awaitStarted(landing)).create().start().postCreate(null).resume().get();
        return Robolectric.buildActivity(NewUserActivity.class, awaitStarted(routing)).setup().visible().get();
    }

    /** Opens a kca://book/ link as the app does (InternalKCARouteActivity hands it to the main screen): the book page. */
    public static MainActivity openBook(String bookId) throws Exception {
        Activity route = Robolectric.buildActivity(Class.forName("com.selvivo.kindle.ui.activity.InternalKCARouteActivity")
                .asSubclass(Activity.class), new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("kca://book/" + bookId))).create().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(route).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Runs the main looper until the activity starts another (replies arrive off the main thread); fails if none does. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            assertNoCrash();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started after " + activity);
    }

    /**
     * Runs the main looper until the condition holds (for at most forty seconds); returns whether it does. Fails at
     * once if the app threw an exception uncaught on any thread.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            assertNoCrash();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** The first visible text view at or below the view that shows the text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first visible view of the type at or below the view, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text. */
    public static void clickRow(View view, String text) {
        View row = find(view, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /** Taps the item with the text in the popup list (its own window, e.g. an overflow menu) shown last, as a member does. */
    public static void popupItem(String text) {
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView list = first(windows.get(w), ListView.class);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + text);
    }

    /** Whether a visible text view at or below the view shows the text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Like showsSoon, scrolling the window's shown lists down a little each round (long rows, long pages). */
    public static boolean showsScrolling(Activity activity, String text) throws InterruptedException {
        boolean shown = idleUntil(() -> shows(activity.getWindow().getDecorView(), text) || scrollLists(activity.getWindow().getDecorView()));
        if (shown) assertReadable(activity.getWindow().getDecorView());
        return shown;
    }

    private static boolean scrollLists(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) view.scrollBy(0, 300);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollLists(((ViewGroup) view).getChildAt(i));
        }
        return false;
    }

    /** Runs the main looper until the activity's window shows the text; returns whether it does. The screen must read. */
    public static boolean showsSoon(Activity activity, String text) throws InterruptedException {
        boolean shown = idleUntil(() -> shows(activity.getWindow().getDecorView(), text));
        if (shown) assertReadable(activity.getWindow().getDecorView());
        return shown;
    }

    /**
     * The drawn screen reads as on a phone: it draws (into a bitmap, as a phone or a screenshot does) without throwing,
     * no two visible views that show text overlap where they show (a view with an opaque background hides the texts
     * drawn before it under it; a layout's must not cut a text where none of its content lies), every visible button
     * shows a word or has a content description, and every visible empty input shows a hint.
     */
    public static void assertReadable(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        java.util.List<TextView> texts = new java.util.ArrayList<>();
        java.util.List<android.graphics.Rect> places = new java.util.ArrayList<>();
        StringBuilder faults = new StringBuilder();
        readable(root, texts, places, faults);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                if (android.graphics.Rect.intersects(places.get(i), places.get(j))) {
                    faults.append("\n\"").append(texts.get(i).getText()).append("\" ").append(places.get(i)).append(" overlaps \"")
                            .append(texts.get(j).getText()).append("\" ").append(places.get(j));
                }
            }
        }
        if (faults.length() > 0) throw new AssertionError("the screen does not read:" + faults);
    }

    private static void readable(View view, java.util.List<TextView> texts, java.util.List<android.graphics.Rect> places, StringBuilder faults) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) return;
        // What the app hides from reading is not on the screen read: the main content while a page lies over it
        // (TopLevelStrategy marks it so when it shows a page in the overlay container).
        if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) return;
        android.graphics.Rect place = new android.graphics.Rect();
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (text && view.isShown() && (view.getWidth() <= 1 || view.getHeight() <= 1)) {
            faults.append("\n\"").append(((TextView) view).getText()).append("\" is squeezed to ").append(view.getWidth())
                    .append("x").append(view.getHeight()).append("px");
        }
        if (text && view.isShown() && brokenWord((TextView) view) != null) {
            faults.append("\n\"").append(((TextView) view).getText()).append("\" breaks the word \"")
                    .append(brokenWord((TextView) view)).append("\" across lines: ").append(view);
        }
        if (!drawnPlace(view, place)) return;
        if (view.getBackground() != null && view.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE) {
            for (int i = places.size() - 1; i >= 0; i--) { // an opaque view hides the texts drawn before it where it lies over them
                android.graphics.Rect shown = new android.graphics.Rect(places.get(i));
                if (hides(place, places.get(i))) {
                    texts.remove(i);
                    places.remove(i);
                } else if (!shown.equals(places.get(i)) && shown.intersect(place) && view instanceof ViewGroup
                        && !content((ViewGroup) view).contains(shown)) {
                    faults.append("\n\"").append(texts.get(i).getText()).append("\" is cut by a blank band of ").append(view)
                            .append(" ").append(place).append(" (none of its content lies there)");
                }
            }
        }
        boolean button = view instanceof android.widget.Button || view instanceof android.widget.ImageButton;
        CharSequence description = view.getContentDescription();
        if (text) {
            texts.add((TextView) view);
            places.add(place);
        } else if (button && (description == null || description.toString().trim().isEmpty())) {
            faults.append("\na button shows no word: ").append(view).append(" ").append(place);
        } else if (view instanceof android.widget.EditText && view.isEnabled() && !hinted(view)) {
            faults.append("\nan empty input shows no hint: ").append(view).append(" ").append(place);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            readable(((ViewGroup) view).getChildAt(i), texts, places, faults);
        }
    }

    /**
     * Where the view is drawn on the screen: its visible place, moved as the animation held on it or on a parent moves it
     * (a TranslateAnimation with fillAfter), within its parent's place; whether any of it shows.
     */
    private static boolean drawnPlace(View view, android.graphics.Rect place) {
        if (!view.getGlobalVisibleRect(place)) return false;
        for (View moved = view; moved.getParent() instanceof View; moved = (View) moved.getParent()) {
            android.view.animation.Animation animation = moved.getAnimation();
            if (animation == null || !animation.hasStarted()) continue;
            android.view.animation.Transformation transformation = new android.view.animation.Transformation();
            animation.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), transformation);
            float[] matrix = new float[9];
            transformation.getMatrix().getValues(matrix);
            place.offset(Math.round(matrix[android.graphics.Matrix.MTRANS_X]), Math.round(matrix[android.graphics.Matrix.MTRANS_Y]));
            android.graphics.Rect parent = new android.graphics.Rect();
            if (!((View) moved.getParent()).getGlobalVisibleRect(parent) || !place.intersect(parent)) return false;
        }
        return !place.isEmpty();
    }

    /** The drawn places of the group's shown children, together. */
    private static android.graphics.Rect content(ViewGroup group) {
        android.graphics.Rect content = new android.graphics.Rect();
        for (int i = 0; i < group.getChildCount(); i++) {
            android.graphics.Rect place = new android.graphics.Rect();
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.getAlpha() > 0 && drawnPlace(child, place)) content.union(place);
        }
        return content;
    }

    /** Cuts from the text's place the part the cover spans across (above, below or beside the rest); whether none of it shows. */
    private static boolean hides(android.graphics.Rect cover, android.graphics.Rect text) {
        if (cover.left <= text.left && cover.right >= text.right) {
            if (cover.top <= text.top) text.top = Math.max(text.top, cover.bottom);
            else if (cover.bottom >= text.bottom) text.bottom = Math.min(text.bottom, cover.top);
        }
        if (cover.top <= text.top && cover.bottom >= text.bottom) {
            if (cover.left <= text.left) text.left = Math.max(text.left, cover.right);
            else if (cover.right >= text.right) text.right = Math.min(text.right, cover.left);
        }
        return text.isEmpty();
    }

    /** The word that the text view's drawn lines split in two (too narrow for it), or null. */
    private static String brokenWord(TextView view) {
        android.text.Layout layout = view.getLayout();
        CharSequence shown = layout == null ? "" : layout.getText();
        for (int line = 0; line + 1 < (layout == null ? 0 : layout.getLineCount()); line++) {
            int end = layout.getLineEnd(line);
            if (end > 0 && end < shown.length() && Character.isLetter(shown.charAt(end - 1)) && Character.isLetter(shown.charAt(end))) {
                int from = end, to = end;
                while (from > 0 && Character.isLetter(shown.charAt(from - 1))) from--;
                while (to < shown.length() && Character.isLetter(shown.charAt(to))) to++;
                return shown.subSequence(from, to).toString();
            }
        }
        return null;
    }

    /** Whether the input shows a hint: its own, or the one its TextInputLayout takes from it and draws in its place. */
    private static boolean hinted(View input) {
        for (View view = input; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            CharSequence hint = view == input ? ((TextView) view).getHint()
                    : view instanceof com.google.android.material.textfield.TextInputLayout
                    ? ((com.google.android.material.textfield.TextInputLayout) view).getHint() : null;
            if (hint != null && hint.toString().trim().length() > 0) return true;
        }
        return false;
    }

    /**
     * Taps the view as a finger does: scrolls it into its window (as a member scrolls to it), fails if it is not
     * usable there (see assertUsable), and sends a touch down and up at the middle of its shown part through its window.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        String fault = unusable(view, false);
        if (fault != null) throw new AssertionError(fault);
        int[] at = middle(view);
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at[0], at[1], 0));
        // what the touch moves (a drawer sliding shut, a page) moves as frames are drawn over the next second
        for (int frame = 0; frame < 10; frame++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                    Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        assertNoCrash();
    }

    /** Taps the first shown text view at or below the root that shows the text (or the parent that takes its touch: a row, a list). */
    public static void tap(View root, String text) {
        TextView view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        tap(view);
    }

    /**
     * Every control on the screen can be used as on a phone: each shown clickable view has a size, lies on the screen
     * (whole, unless a scrolling parent holds it) and takes a touch at its middle (nothing laid over it takes it first).
     */
    public static void assertUsable(View root) {
        StringBuilder faults = new StringBuilder();
        usable(root, faults);
        if (faults.length() > 0) throw new AssertionError("the screen cannot be used:" + faults);
    }

    private static void usable(View view, StringBuilder faults) {
        // the main content while a page lies over it is not on the screen used (as in readable)
        if (!view.isShown() || view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) return;
        if (view.isClickable() && view.isEnabled()) {
            String fault = unusable(view, true);
            if (fault != null) faults.append("\n").append(fault);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            usable(((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** Why a finger cannot use the shown view (0 px, off the screen, another view takes its touch), or null. */
    private static String unusable(View view, boolean scrolledAway) {
        String name = view + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        if (!view.isShown()) return name + " is not shown";
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return name + " is " + view.getWidth() + "x" + view.getHeight() + " px";
        android.graphics.Rect shown = new android.graphics.Rect();
        boolean any = view.getGlobalVisibleRect(shown);
        boolean whole = any && shown.width() == view.getWidth() && shown.height() == view.getHeight();
        if (!whole && !(scrolledAway && scrolls(view)) && (!any || !scrolls(view) || shown.width() < view.getWidth())) {
            return name + " lies off the screen: shows " + (any ? shown : "nothing") + " of " + view.getWidth() + "x" + view.getHeight();
        }
        if (!any) return null;
        View taker = touched(view.getRootView(), middle(view));
        for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) return null;
        }
        // a view that takes no touch itself is reached where the parent that holds it takes the touch (a row, a list)
        for (View v = view; !view.isClickable() && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == taker) return null;
        }
        return name + " does not take a touch at its middle: " + taker + " takes it";
    }

    /** Whether a parent scrolls the view (a list, a scroll view, a pager). */
    private static boolean scrolls(View view) {
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.widget.HorizontalScrollView
                    || p instanceof androidx.core.widget.NestedScrollView || p instanceof androidx.recyclerview.widget.RecyclerView
                    || p instanceof android.widget.AbsListView || p instanceof androidx.viewpager.widget.ViewPager) return true;
        }
        return false;
    }

    /** The middle of the view's shown part, in its window (its root view's place). */
    private static int[] middle(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        return new int[] {shown.centerX(), shown.centerY()};
    }

    /** The view that takes a touch down at the point (the end of the window's chain of touch targets), the touch then cancelled. */
    private static View touched(View root, int[] at) {
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        View taker = root;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (taker instanceof ViewGroup && first.get(taker) != null) {
                Object target = first.get(taker);
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                taker = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } finally {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
        }
        return taker;
    }

    /** Taps the main screen's drawer entry with the menu id (the drawer list's item id), as a member does. */
    public static void drawer(MainActivity main, int id) {
        ListView list = main.findViewById(com.selvivo.R.id.drawer_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == id) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, id);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + id);
    }

    /** Scrolls the visible lists (RecyclerViews) of the activity row by row, as a member does, until the text shows; returns whether it does. */
    public static boolean scrollUntilShown(Activity activity, String text) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        for (int row = 0; row < 40 && !showsSoonOnce(decor, text); row++) {
            scrollTo(decor, row);
        }
        boolean shown = idleUntil(() -> shows(decor, text));
        if (shown) assertReadable(decor);
        return shown;
    }

    private static boolean showsSoonOnce(View decor, String text) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        assertNoCrash();
        Thread.sleep(50);
        return shows(decor, text);
    }

    private static void scrollTo(View view, int row) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            list.scrollToPosition(Math.min(row, list.getAdapter().getItemCount() - 1));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollTo(((ViewGroup) view).getChildAt(i), row);
        }
    }

    /**
     * Lets the shown pagers (ViewPager) reach their selected pages as on a phone, where a page change scrolls over the
     * next frames: time passes and the screen draws until each is on its page (a page off screen is not read).
     */
    public static void settlePagers(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        for (int frame = 0; frame < 20 && !pagersSettled(decor); frame++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    private static boolean pagersSettled(View view) {
        if (view.getVisibility() != View.VISIBLE) return true;
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
            if (pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!pagersSettled(((ViewGroup) view).getChildAt(i))) return false;
        }
        return true;
    }

    /** Selects the tab with the title in the activity's visible tab strips (TabLayout), as a member taps it. */
    public static void tab(Activity activity, String title) {
        com.google.android.material.tabs.TabLayout tabs = first(activity.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                settlePagers(activity);
                return;
            }
        }
        throw new AssertionError("no tab " + title + " in " + texts(activity.getWindow().getDecorView()));
    }

    /** Taps the first link (clickable span) in the text view. */
    public static void tapLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class)[0].onClick(view);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the link (clickable span) over the text in the text view (the span itself: Robolectric lays text out with no real glyph widths). */
    public static void tapLink(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        spanned.getSpans(at, at + text.length(), ClickableSpan.class)[0].onClick(view);
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts at or below the view, for a failure message. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
