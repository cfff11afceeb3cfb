/*
 * Signs in, opens the settings page from the drawer and clicks its rows one after another on the
 * same page. Each picker dialog is found by tag in the settings fragment's child fragment manager.
 * The terms row is checked through the intent Robolectric records. The dark-mode choice is checked
 * in the stored preference.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings and support from the drawer: the language and dark-mode rows open their pickers (picking "dark" keeps
 * the choice), the terms row opens its page signed out, and the account settings row opens the in-app web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsAndSupportTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Started with no routes added.
        kca = new LocalKca().start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theRowsOpenTheirPickersAndPages() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_settings_and_support);
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        View page = settings.getView();
        AppSteps.assertReadable(main.getWindow().getDecorView());

        page.findViewById(R.id.app_interface_container).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog's tag is its analytics page name constant.
        DialogFragment picker = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag(LanguagePickerDialogFragment.DIALOG_ANALYTICS_PAGE_NAME);
        assertTrue("no language picker", AppSteps.shows(picker.getDialog().getWindow().getDecorView(), "Choose a language"));
        AppSteps.assertReadable(picker.getDialog().getWindow().getDecorView());
        // Dismissed so the language dialog is gone before the next row is clicked.
        picker.dismiss();

        page.findViewById(R.id.terms_of_use).performClick();
        // Robolectric records the started intent rather than launching it, so its target and extra
        // can be read directly.
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(SignedOutWebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://www.selvivo.com/about/terms", terms.getStringExtra(SignedOutWebviewActivity.INTENT_EXTRA_WEBVIEW_URL));

        page.findViewById(R.id.dark_mode_container).performClick();
        ShadowLooper.idleMainLooper();
        picker = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag(DarkModePickerDialogFragment.DIALOG_ANALYTICS_PAGE_NAME);
        RecyclerView options = picker.getDialog().findViewById(R.id.option_list);
        AppSteps.assertReadable(picker.getDialog().getWindow().getDecorView());
        // Creates and binds a row by hand, view type 0 at position 1, instead of waiting for the
        // list to lay out; the test treats position 1 as the dark option.
        RecyclerView.ViewHolder dark = options.getAdapter().createViewHolder(options, 0);
        options.getAdapter().bindViewHolder(dark, 1);
        dark.itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The default -100 is not a night-mode constant, so a missing key fails the check instead
        // of matching.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MyApplication.getInstance().getComponent().getPreferenceManager()
                .getInt(com.selvivo.kindle.application.Constants.KEY_DARK_MODE, -100));

        page.findViewById(R.id.settings).performClick();
        // The web view fragment may replace the page only after queued work runs, so this polls
        // rather than checking at once.
        assertTrue("the account settings page did not open", AppSteps.idleUntil(() -> main.getSupportFragmentManager()
                .findFragmentById(R.id.main_content_container) instanceof com.selvivo.kindle.ui.fragments.WebViewFragment));
        AppSteps.assertReadable(main.getWindow().getDecorView());
    }
}
