/*
 * Finds the app's launch intent and builds each activity it leads to under Robolectric. `launch()`
 * passes each intent on, for up to five hops, and returns the last activity built. The test then
 * walks that screen's visible view tree into text lines, prints them, renders the window to a PNG,
 * and checks the screen type and its two buttons. `launch()` is static and package-visible, so
 * other tests can reuse it.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a tap on its icon would, with Robolectric as the host: the manifest's
 * Application, then the launcher activity, then each activity that one starts (as Android would),
 * until one stays. Prints the texts and buttons of the screen that shows and writes it to
 * target/screenshots/start.png. README: mvn -B -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void tapOnTheIconShowsTheSignedOutLandingScreen() throws Exception {
        Activity screen = launch();
        List<String> shown = new ArrayList<>();
        // Depth-first walk from the decor view, so lines come out in layout order, parents before
        // children.
        collect(screen.getWindow().getDecorView(), shown);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String line : shown) {
            System.out.println("  " + line);
        }
        // The screenshotDir system property overrides the default directory; the file name stays
        // start.png.
        screenshot(screen, new File(System.getProperty("screenshotDir", "target/screenshots"), "start.png"));
        AppSteps.assertReadable(screen.getWindow().getDecorView());

        // Only the simple name is compared, so the package of LandingActivity does not matter; a
        // failure reports the full class name.
        assertTrue(screen.getClass().getName(), screen.getClass().getSimpleName().equals("LandingActivity"));
        // Matches lines that `collect` tagged as buttons, ignoring case, so "Sign In" or "SIGN IN"
        // both pass.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("[button]") && s.toLowerCase().contains("sign in")));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("[button]") && s.toLowerCase().contains("sign up")));
    }

    /**
     * Follows the chain of activities each one starts, as the system would, and returns the one
     * that starts nothing more.
     */
    static Activity launch() throws ClassNotFoundException {
        Context app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // The five-hop cap ends a loop of activities that keep routing to one another; the last
        // one built is returned.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            // `asSubclass` throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
            // Runs posted main-looper work, so an activity that starts the next one from a posted
            // task is caught below.
            ShadowLooper.idleMainLooper();
            current = controller.get();
            // Peeking does not consume the started intent, so `getNextStartedActivity` below still
            // returns it.
            if (shadowOf(current).peekNextStartedActivity() == null) {
                // Only the screen that stays is drawn: one that routes on is covered at once
                controller.visible();
                ShadowLooper.idleMainLooper();
            }
            // Consumes the next started intent; null ends the loop with the current activity as
            // the result.
            intent = shadowOf(current).getNextStartedActivity();
        }
        // Null only when the package has no launch intent.
        return current;
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree, and empty texts add
     * nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A clickable TextView is tagged as a button too, not only Button and its subclasses.
            out.add((view instanceof Button || view.isClickable() ? "[button] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height come from layout, which only happened because the screen was made
        // visible in launch; `createBitmap` throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the directory chain if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
