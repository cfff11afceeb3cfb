/*
 * Builds the settings and support page from a layout and handles its rows. onCreateView injects
 * the fields, inflates and binds the view, and wires the dark mode row and the version text.
 * onResume refreshes the toolbar title, the language label and the dark mode label each time the
 * page comes back. The link handlers join the configured base URL with a path chosen by the
 * clicked view's id, and use that view's text as the page title. onDestroyView releases the
 * binding made in onCreateView.
 */
package com.selvivo.kindle.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.selvivo.kindle.BuildConfig;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.Constants;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.utils.LocaleUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.selvivo.kindle.weblab.WeblabManager;

/**
 * The Settings and Support page (drawer, and the settings button of the own profile): the account
 * settings and ads policy pages, the app language, the terms, privacy and open source pages, the
 * app version, and sign out.
 */
public class SettingsAndSupportFragment extends GoodFragment<Object> {
    /**
     * Opened by onClickLink for any clicked view other than the account settings row.
     */
    static final String ADS_POLICY_URL = "https://help.books.example/s/article/Interest-Based-Ads-Notice";

    /**
     * These stay unset until the inject call at the start of onCreateView, and the link handlers
     * depend on appConfig.
     */
    AppConfig appConfig;
    WeblabManager webLabManager;

    Button signOutButton;
    TextView language;

    /**
     * Kept from onCreateView so that onDestroyView can release the same binding.
     */
    private Unbinder unbinder;

    public SettingsAndSupportFragment() {
        super(false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation, so appConfig is ready for any handler the view can
        // trigger.
        MyApplication.getInstance().getComponent().inject(this);
        View view = inflater.inflate(R.layout.settings_and_support_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.dark_mode_container).setOnClickListener(v -> DarkModePickerDialogFragment.newInstance()
                .show(getChildFragmentManager(), DarkModePickerDialogFragment.DIALOG_ANALYTICS_PAGE_NAME));
        TextView version = view.findViewById(R.id.about_version);
        version.setText(getString(R.string.settings_version_text, BuildConfig.VERSION_NAME));
        return view;
    }

    @Override
    public void onResume() {
        // Precondition: the host activity implements ToolbarController, because it is cast to that
        // type just below.
        super.onResume();
        ((ToolbarController) getActivity()).setToolbarTitle(R.string.drawerItem_settings);
        // The language name is shown in the device's default locale. For example, a German app
        // locale on an English device shows "German".
        language.setText(LocaleUtils.getAppDisplayedLocale().getDisplayLanguage());
        // The dark mode row shows the stored choice (as the picker does: following the system when none is stored)
        int darkMode = MyApplication.getInstance().getComponent().getPreferenceManager()
                .getInt(Constants.KEY_DARK_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((TextView) getView().findViewById(R.id.dark_mode_selection)).setText(
                darkMode == AppCompatDelegate.MODE_NIGHT_NO ? R.string.dark_mode_light
                        : darkMode == AppCompatDelegate.MODE_NIGHT_YES ? R.string.dark_mode_dark : R.string.dark_mode_system);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding here stops the fragment from keeping references to the destroyed
        // views.
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * Signs out the way the forced logout does.
     */
    void signOut() {
        ((MainActivity) getActivity()).onSelectDeregister();
    }

    /**
     * The account settings and the ads policy open in the signed-in web view.
     */
    void onClickLink(View view) {
        // Any view other than R.id.settings opens the ads policy. In both cases the clicked view
        // must be a TextView, because its text becomes the page title, and the host must implement
        // NavigationListener.
        String url;
        if (view.getId() == R.id.settings) {
            // With base URL B, the account settings row opens B + "/user/edit".
            url = appConfig.getGrBaseUrl() + "/user/edit";
        } else {
            url = ADS_POLICY_URL;
        }
        ((NavigationListener) getActivity()).navigateTo(
                WebViewFragment.newInstance(url, ((TextView) view).getText().toString(), false));
    }

    /**
     * Shows the language picker in the child fragment manager, tagged with that dialog's analytics
     * page name.
     */
    void onClickAppInterfaceLink() {
        LanguagePickerDialogFragment.newInstance().show(getChildFragmentManager(), LanguagePickerDialogFragment.DIALOG_ANALYTICS_PAGE_NAME);
    }

    /**
     * The terms, privacy and open source pages need no session: they open in the signed-out web
     * view.
     */
    void onClickSignedOutLink(View view) {
        String path;
        // Any id other than terms or privacy falls through to the open source page. For the terms
        // row and base URL B, the activity receives B + "/about/terms".
        if (view.getId() == R.id.terms_of_use) {
            path = "/about/terms";
        } else if (view.getId() == R.id.privacy_policy) {
            path = "/about/privacy";
        } else {
            path = "/about/open_source";
        }
        // These pages open in a separate activity instead of through navigateTo. The full URL and
        // the view's text as toolbar title travel as intent extras.
        Intent intent = new Intent(getActivity(), SignedOutWebviewActivity.class);
        intent.putExtra(SignedOutWebviewActivity.INTENT_EXTRA_WEBVIEW_URL, appConfig.getGrBaseUrl() + path);
        intent.putExtra(SignedOutWebviewActivity.INTENT_EXTRA_TOOLBAR_TITLE, ((TextView) view).getText().toString());
        startActivity(intent);
    }

    @Override
    protected void doDisplayData(Object data) {
        // Nothing is loaded.
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The metric and the page name both come from AnalyticsPage.SETTINGS_AND_SUPPORT, so they
        // match.
        return new PageMetricBuilder(AnalyticsPage.SETTINGS_AND_SUPPORT).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.SETTINGS_AND_SUPPORT.pageName();
    }
}
