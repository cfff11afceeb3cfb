package com.selvivo.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.selvivo.R;
import com.selvivo.android.activity.SignInActivity;
import com.selvivo.android.cache.GoodreadsCacheManager;
import com.selvivo.android.util.GR;
import com.selvivo.kindle.AppSteps;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the older app's tests share: the API clients set up as the app's launch check does, sign-in
 * through SignInActivity, building each screen the app starts, waiting, and reading a screen.
 */
public final class OldAppSteps {

    /** The signed-in member, as api/auth_user.xml and user/show/42.xml answer. */
    public static final String USER = "<GoodreadsResponse><user><id>42</id><name>Ada Reader</name>"
            + "<friends_count>1</friends_count><reviews_count>0</reviews_count><groups_count>1</groups_count>"
            + "<user_shelves><user_shelf><id>1</id><name>read</name><book_count>1</book_count>"
            + "<exclusive_flag>true</exclusive_flag></user_shelf></user_shelves></user></GoodreadsResponse>";

    private OldAppSteps() {
    }

    /**
     * Sets up the API clients as the launch check does without stored tokens (the server stays the test's), with an
     * empty resource cache: the cache is process-wide, so a book another test of the class cached would stand in for
     * this test's server answer. An exception the app throws uncaught on any thread from now on fails the waiting
     * steps (AppSteps.watchCrashes).
     */
    public static void start() {
        GoodreadsCacheManager.clear();
        AppSteps.watchCrashes();
        GR.initGoodreadsApi(ApplicationProvider.getApplicationContext(), null);
    }

    /** Signs in as member 42 through the sign-in screen; returns the screen the app goes to next. */
    public static Activity signIn(LocalApiServer server) {
        server.answer("/oauth/grant_access_token.xml", 200, "<user><id>42</id><name><cdata>Ada Reader</cdata></name>"
                        + "<access_token><oauth_token>token-1</oauth_token><oauth_secret>secret-1</oauth_secret></access_token></user>")
                .answer("/api/auth_user.xml", 200, USER).answer("/user/show/42", 200, USER);
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.email)).setText("reader@example.org");
        ((EditText) signIn.findViewById(R.id.password)).setText("pass word");
        signIn.findViewById(R.id.sign_in_button).performClick();
        return next();
    }

    /** Taps the drawer row labelled label (a whole line of its texts, not part of another, e.g. the header's) on screen and returns the screen it starts. */
    public static <T extends Activity> T drawer(Activity screen, int label) {
        ListView rows = screen.findViewById(R.id.left_drawer);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (("\n" + texts(rows.getAdapter().getView(i, null, rows))).contains("\n" + screen.getString(label) + "\n")) {
                rows.performItemClick(null, i, i);
                return next();
            }
        }
        throw new AssertionError("no drawer row " + screen.getString(label) + " in " + texts(rows));
    }

    /** Waits for the next screen the app starts and builds it as Android would (create to resume). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the screen started last is shown
        }
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (its clock too, for delayed work) until condition holds; the screens load on background threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause();
        }
    }

    /** The texts of view and its children, adapter rows included. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                sb.append(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Taps the first view on screen whose text is text. */
    public static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }

    /** Taps the first view under root (a screen's or a dialog's window) whose text (an empty input's: hint) is text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Drags the list up by px pixels with a finger (past the touch slop), held still before it lifts, so it does not fling. */
    public static void drag(ListView list, int px) {
        float from = list.getHeight() / 2f, to = from - ViewConfiguration.get(list.getContext()).getScaledTouchSlop() - px;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_MOVE, 100, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** Types text into the screen's input whose hint is hint and presses its action key, as the keyboard's search key does. */
    public static void type(Activity screen, String hint, String text) {
        EditText field = (EditText) find(screen.getWindow().getDecorView(), hint);
        if (field == null) {
            throw new AssertionError("no input " + hint + " in " + texts(screen.getWindow().getDecorView()));
        }
        field.setText(text);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                || view instanceof EditText && text.equals(String.valueOf(((EditText) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the screen's list whose texts hold text (its own click listener or the list's). */
    public static void clickRow(Activity screen, String text) {
        ListView list = screen.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                }
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Waits until the dialog shown last shows text; the drawn dialog must then read (AppSteps.assertReadable). */
    public static void awaitDialogShows(String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowDialog.getLatestDialog() == null
                || !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no dialog with " + text + ": " + (ShadowDialog.getLatestDialog() == null
                        ? "none" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
            }
            pause();
        }
        AppSteps.assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Waits until the screen shows text; the drawn screen must then read on a phone (AppSteps.assertReadable). */
    public static void awaitShows(Activity screen, String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (!texts(screen.getWindow().getDecorView()).contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + text + " in " + texts(screen.getWindow().getDecorView()));
            }
            pause();
        }
        AppSteps.assertReadable(screen.getWindow().getDecorView());
    }

    /** Lets 20 ms pass on the main looper's clock and the background threads'; fails if the app crashed meanwhile. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        AppSteps.assertNoCrash();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
