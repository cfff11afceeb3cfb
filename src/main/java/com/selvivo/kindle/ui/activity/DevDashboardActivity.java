/*
 * Builds a developer dashboard screen for inspecting and overriding app settings while the app
 * runs. onCreate injects dependencies, inflates the scroll form, opens a private SharedPreferences
 * file and then calls a chain of setup methods. Each setup method reads a saved value, shows it in
 * a widget and attaches a listener that writes changes to the in-memory config objects, to
 * preferences, or to both. Network fault-injection controls are wired only in non-release builds.
 * Other controls enqueue test push-notification work, wipe stored data, switch the app locale and
 * lock weblab treatments. The call order in onCreate matters: prefs must be assigned before the
 * setup methods that read it, and the target-API text is restored before its text watcher is
 * attached.
 */
package com.selvivo.kindle.ui.activity;

import logging.Logger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.selvivo.android.util.PreferenceManager;
import app.common2.DevDashboardWeblab;
import app.common2.LocaleUtils;
import app.common2.ViewUtils;
import app.common2.WeblabAdapter;
import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.DebugAppConfig;
import app.config.NuxPreferences;

import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.widgets.Toast;
import com.selvivo.kindle.workmanager.PushNotificationWorker;

import com.selvivo.kca.KcaService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.binding.ScrollFormBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

import kotlin.text.Regex;

import com.selvivo.kindle.weblab.WeblabManager;
import weblab.WeblabRegistry;

/**
 * Screen activity whose state lives mostly in listeners attached once in onCreate; the injected
 * collaborators below are shared by every listener.
 */
public class DevDashboardActivity extends Activity {
    private static final String KCA_ENDPOINT_PRE_PROD = "kca-preprod.northwind.example";
    private static final String KCA_ENDPOINT_SCHEME_HTTP = "http";
    private static final String KCA_ENDPOINT_SCHEME_HTTPS = "https";
    /**
     * Preference keys for the chosen endpoint host and scheme; setupKcaEndpoint reads them to
     * restore the radio and toggle state, and the apply button writes both keys together.
     */
    public static final String PREF_KEY_KCA_ENDPOINT_HOST = "KCA_ENDPOINT_HOST";
    public static final String PREF_KEY_KCA_ENDPOINT_SCHEME = "KCA_ENDPOINT_SCHEME";

    public static final String PREF_KEY_KCA_TARGET_API = "KEY_DEV_TARGET_API";
    public static final String PREF_KEY_LEAK_CANARY_ON = "LEAK_CANARY_ON";

    public static final String PREF_KEY_LOG_REQUESTS = "KEY_LOG_REQUESTS";
    public static final String PREF_KEY_MONOLITH_ENDPOINT = "MONOLITH_ENDPOINT";

    /**
     * The weblab lock methods build their keys from this same text as a literal, prefix + weblab
     * name, so a rename here must be matched in setupWeblabs, onWeblabLocked and onWeblabUnlocked.
     */
    public static final String PREF_KEY_WEBLAB_LOCK_PREFIX = "RALTETRA_LOCK_PREFIX";
    private static final int REQUEST_CODE_GOODREADS_AUTH = 1;

    /**
     * Injected fields are filled by the component inject call in onCreate, which runs before any
     * setup method dereferences them.
     */
    AppConfig appConfig;

    CurrentProfileProvider currentProfileProvider;

    @Nullable
    DebugAppConfig debugAppConfig;

    GrokDatabase grokDatabase;

    KcaService kcaService;

    PreferenceManager preferenceManager;
    /**
     * Handle to the named preferences file opened in onCreate; most endpoint, cache and toggle
     * settings are read from and written to it.
     */
    private SharedPreferences prefs;
    /**
     * Created in onCreate from this activity; used by the onboarding, social-settings and
     * is_new_user toggle handlers.
     */
    private NuxPreferences setupManager;

    WeblabManager weblabManager;
    /**
     * View ids made visible in onCreate only when the application reports itself debuggable; in
     * other builds these views keep their layout visibility.
     */
    private static final int[] ENABLE_FOR_DEV = {R.id.enable_oobe_button, R.id.social_settings_button, 2131427753, 2131427751, 2131427749, 2131427748, 2131427744, R.id.show_feed_welcome_button, R.id.clear_cache_button, 2131427757, 2131427758};
    private static final Logger LOG = new Logger("GR.Activity.Setup");
    /**
     * Label/key pairs that setupPreferencesToggles turns into one ToggleButton each; adding an
     * entry here adds a toggle without other changes.
     */
    private static final List<TogglePref> PREFS_TOGGLES = Arrays.asList(new TogglePref("isNewUser?", "is_new_user"), new TogglePref("Tutorial/WTR seen?", "FirstTimeBookAddedShown"), new TogglePref("Force native test ads", "force_native_test_ads"), new TogglePref("Report section metrics", "report_section_metrics_cloudwatch"));
    private ScrollFormBinding binding;

    /**
     * Immutable pair holding the text shown on both toggle states and the boolean preference key
     * it controls.
     */
    private static class TogglePref {
        private final String label;
        private final String prefKey;

        private TogglePref(String label, String prefKey) {
            this.label = label;
            this.prefKey = prefKey;
        }
    }

    /**
     * Enqueues one-time background work for PushNotificationWorker, built from the given type, an
     * empty string, "false", and 1 when the app is not in the foreground or 0 when it is. The
     * application context is used so the request does not depend on this activity's lifetime.
     */
    private void sendPushNotificationOfType(String type) {
        WorkManager.getInstance(MyApplication.getInstance().getApplicationContext()).enqueue(new OneTimeWorkRequest.Builder(PushNotificationWorker.class).setInputData(PushNotificationWorker.DataFactory.buildPushData(type, "", "false", !MyApplication.getInstance().isInForeground() ? 1 : 0)).build());
    }

    /**
     * Binds the six push buttons to their sendPushNotificationOfType wrappers and the target-API
     * field to debugAppConfig. It must run after setupTargetApi, or restoring the saved text would
     * fire the watcher during setup.
     */
    private void setUpListeners() {
        this.binding.extraButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onNotificationPushClicked(view);
            }
        });
        this.binding.extraButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onFriendRequestPushClicked(view);
            }
        });
        this.binding.extraButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onMessagePushClicked(view);
            }
        });
        this.binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onClearDatabasePushClicked(view);
            }
        });
        this.binding.fifthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onClearSharedPreferencesPushClicked(view);
            }
        });
        this.binding.fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onClearImagesPushClicked(view);
            }
        });
        this.binding.secondEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The pattern and the stored text are both updated on every keystroke, so partial
                // input is applied right away; text that is not yet a valid pattern is skipped.
                try {
                    // A new Regex throws PatternSyntaxException on an incomplete pattern such as
                    // "a(", so the preference write is skipped too and only text that compiles is
                    // ever stored.
                    DevDashboardActivity.this.debugAppConfig.setTargetApi(new Regex(charSequence.toString()));
                    DevDashboardActivity.this.preferenceManager.setString(DevDashboardActivity.PREF_KEY_KCA_TARGET_API, charSequence.toString());
                } catch (PatternSyntaxException e) {
                }
            }
        });
    }

    /**
     * Shows registration and link status as yes/no flags, not the identifiers themselves.
     */
    private void setupAccountInfo() {
        String accountUserName = this.currentProfileProvider.getDirectedID();
        // A null or empty directed ID prints "no"; " (impersonating)" is appended only when an ID
        // exists and the provider reports impersonation, e.g. "yes (impersonating)".
        ViewUtils.setActivityText(this, R.id.accountUsernameTextView, String.format("Device Registered to Northwind user: %s%s", (accountUserName == null || accountUserName.isEmpty()) ? "no" : "yes", (accountUserName == null || accountUserName.isEmpty() || !this.currentProfileProvider.isImpersonating()) ? "" : " (impersonating)"));
        String linkedUserId = this.currentProfileProvider.getGoodreadsUserId();
        ViewUtils.setActivityText(this, R.id.linkedUserTextLabel, String.format("Linked Readwell user: %s", (linkedUserId == null || linkedUserId.isEmpty()) ? "<unknown>" : "yes"));
    }

    /**
     * The filter counts as enabled exactly when the "activity_filter" key exists; the toggle adds
     * or removes the key, and the spinner picks which type is stored.
     */
    private void setupActivityFilter() {
        final boolean filterEnabled;
        final String savedFilter = this.preferenceManager.getString("activity_filter", null);
        if (savedFilter != null) {
            filterEnabled = true;
        } else {
            filterEnabled = false;
        }
        // Sorting puts the spinner entries in String natural order, so "BookRating" appears before
        // "BookStatusRead"; indices below refer to this sorted array.
        final String[] activityTypes = "BookStatusReading,BookStatusRead,BookStatusWantToRead,BookRating,GoodreadsReview,Quote,QuoteWithNote,Note,ReadingProgress,ReadingProgressWithNote,Recommend,QAQuestion,QAAnswer,Like,Comment,Friend,Follow".split(",");
        Arrays.sort(activityTypes);
        final Spinner spinner = (Spinner) findViewById(R.id.activity_filter_spinner);
        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, activityTypes));
        // A saved value that is not in the list leaves the spinner at its default position, so the
        // shown item may differ from the stored one.
        if (filterEnabled) {
            for (int i = 0; i < activityTypes.length; i++) {
                if (savedFilter.equals(activityTypes[i])) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Writes only while the key exists, so browsing the disabled spinner never turns
                // the filter on.
                if (DevDashboardActivity.this.preferenceManager.getString("activity_filter", null) != null) {
                    String selected = spinner.getSelectedItem().toString();
                    DevDashboardActivity.this.preferenceManager.setString("activity_filter", selected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The spinner is disabled while the filter is off, which keeps its selection from being
        // edited until the toggle enables it.
        if (!filterEnabled) {
            spinner.setEnabled(false);
        }
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.activity_filter_toggle);
        toggleButton.setChecked(filterEnabled);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the filter on stores the spinner's current item at once; turning it off
                // deletes the key rather than storing an empty value.
                if (isChecked) {
                    String selected = spinner.getSelectedItem().toString();
                    DevDashboardActivity.this.preferenceManager.setString("activity_filter", selected);
                    spinner.setEnabled(true);
                    return;
                }
                DevDashboardActivity.this.preferenceManager.remove("activity_filter");
                spinner.setEnabled(false);
            }
        });
    }

    /**
     * Wipes the dashboard preferences file, all local database data and web cookies, in that
     * order.
     */
    private void setupClearCache() {
        ((Button) findViewById(R.id.clear_cache_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DevDashboardActivity.this.prefs.edit().clear().apply();
                // A database failure is rethrown unchecked, so the cookies are not cleared when
                // clearAllData fails, while the preferences file has already been cleared.
                try {
                    DevDashboardActivity.this.grokDatabase.clearAllData();
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
                WebViewFragment.clearCookies();
            }
        });
    }

    /**
     * Toggle is on only when every request is set to fail; changing it sets the probability to 0
     * or 1 and then refreshes the rate field.
     */
    private void setupDetroitFail() {
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.detroit_fail_toggle);
        // Detach the previous listener so that updating the checked state does not overwrite the fail probability
        toggleButton.setOnCheckedChangeListener(null);
        // Any rate below 100 percent shows as off, e.g. a probability of 0.5 leaves the toggle
        // unchecked.
        toggleButton.setChecked(this.debugAppConfig.getHttpFailProbability() >= 1.0f);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Calls setupDetroitFailRate so the text field shows the new value, e.g. "100"
                // after switching on; that call also re-registers the save button listener.
                DevDashboardActivity.this.debugAppConfig.setHttpFailProbability(isChecked ? 1.0f : 0.0f);
                DevDashboardActivity.this.setupDetroitFailRate();
            }
        });
    }

    private void setupDetroitFail500() {
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.detroit_fail_500);
        toggleButton.setChecked(this.debugAppConfig.isHttpFailFiveHundred());
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DevDashboardActivity.this.debugAppConfig.setHttpFailFiveHundred(isChecked);
            }
        });
    }

    /**
     * Shows the fail probability as a whole percent and saves edited values back as a 0..1
     * probability.
     */
    private void setupDetroitFailRate() {
        final EditText editText = (EditText) findViewById(R.id.detroit_fail_rate_text_edit);
        // The cast truncates toward zero, so a probability of 0.255 shows as 25.
        editText.setText(String.format(Locale.US, "%d", Integer.valueOf((int) (this.debugAppConfig.getHttpFailProbability() * 100.0f))));
        ((Button) findViewById(R.id.detroit_fail_save_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int percent;
                try {
                    String text = editText.getText().toString();
                    // An empty field means 0 percent, which switches failures off.
                    if (text.isEmpty()) {
                        percent = 0;
                    } else {
                        percent = Integer.parseInt(text);
                    }
                    // Out-of-range numbers and unparsable text both end in the same toast; the
                    // thrown exception only joins the range check to the parse-error path.
                    if (percent < 0 || percent > 100) {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    Toast.showDebug(DevDashboardActivity.this, "must be between 0 and 100", Toast.LENGTH_SHORT);
                    return;
                }
                // Example: entering 40 stores 0.4; entering 100 stores 1.0.
                DevDashboardActivity.this.debugAppConfig.setHttpFailProbability(percent / 100.0f);
                // Re-syncs the fail toggle, which is checked only when the saved percent is 100;
                // setupDetroitFail clears its listener before changing the checked state, so this
                // does not loop back here.
                DevDashboardActivity.this.setupDetroitFail();
                Toast.showDebug(DevDashboardActivity.this, "saved", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The toggle reflects whether any HTTP delay is configured; toggling passes the boolean
     * straight to debugAppConfig.setHttpDelay.
     */
    private void setupDetroitTrafficJam() {
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.detroit_traffic_jam_toggle);
        // Any positive delay counts as on, whatever its size.
        toggleButton.setChecked(this.debugAppConfig.getHttpDelay() > 0);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DevDashboardActivity.this.onTrafficJamToggled(compoundButton, isChecked);
            }
        });
    }

    /**
     * Restores the saved endpoint host and scheme into the radio group, custom text field and
     * HTTPS toggle; nothing changes until the apply button is pressed.
     */
    private void setupKcaEndpoint() {
        String savedHost = this.prefs.getString(PREF_KEY_KCA_ENDPOINT_HOST, "kca.northwind.example");
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.general_endpoints_radio_group);
        final EditText editText = (EditText) findViewById(R.id.temporary_endpoint_edit_text);
        ViewUtils.setActivityText(this, R.id.general_endpoints_radio_prod, "[Default] kca.northwind.example");
        // A saved host that matches neither built-in host selects the custom radio and puts the
        // host into the text field, so hand-typed hosts survive a restart.
        if (savedHost.equals(KCA_ENDPOINT_PRE_PROD)) {
            radioGroup.check(R.id.general_endpoints_radio_preprod);
        } else if (savedHost.equals("kca.northwind.example")) {
            radioGroup.check(R.id.general_endpoints_radio_prod);
        } else {
            radioGroup.check(R.id.general_endpoints_radio_t);
            editText.setText(savedHost);
        }
        String savedScheme = this.prefs.getString(PREF_KEY_KCA_ENDPOINT_SCHEME, KCA_ENDPOINT_SCHEME_HTTPS);
        final ToggleButton toggleButton = (ToggleButton) findViewById(R.id.general_endpoints_https);
        if (savedScheme.equals(KCA_ENDPOINT_SCHEME_HTTPS)) {
            toggleButton.setChecked(true);
        } else {
            toggleButton.setChecked(false);
        }
        ((Button) findViewById(R.id.general_endpoints_apply_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String host;
                String scheme;
                // The host comes from whichever radio is checked; an id other than the three known
                // ones aborts with a toast and saves nothing.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId != R.id.general_endpoints_radio_preprod) {
                    if (checkedRadioButtonId != R.id.general_endpoints_radio_prod) {
                        if (checkedRadioButtonId == R.id.general_endpoints_radio_t) {
                            host = editText.getText().toString();
                        } else {
                            Toast.showDebug(DevDashboardActivity.this, "Unknown endpoint host selected!", Toast.LENGTH_SHORT);
                            return;
                        }
                    } else {
                        host = "kca.northwind.example";
                    }
                } else {
                    host = DevDashboardActivity.KCA_ENDPOINT_PRE_PROD;
                }
                if (toggleButton.isChecked()) {
                    scheme = DevDashboardActivity.KCA_ENDPOINT_SCHEME_HTTPS;
                } else {
                    scheme = DevDashboardActivity.KCA_ENDPOINT_SCHEME_HTTP;
                }
                // The in-memory config is updated first so the change takes effect now; the
                // preference write lets setupKcaEndpoint restore the same choice on the next
                // visit.
                DevDashboardActivity.this.appConfig.setKcaHost(host);
                DevDashboardActivity.this.appConfig.setKcaScheme(scheme);
                // Host and scheme go into one editor and one apply, so both are stored together.
                DevDashboardActivity.this.prefs.edit().putString(DevDashboardActivity.PREF_KEY_KCA_ENDPOINT_HOST, host).putString(DevDashboardActivity.PREF_KEY_KCA_ENDPOINT_SCHEME, scheme).apply();
                // The toast reads the host back from appConfig, so it shows what the config now
                // holds.
                Toast.showDebug(DevDashboardActivity.this, String.format("Using %s.", DevDashboardActivity.this.appConfig.getKcaHost()), Toast.LENGTH_SHORT);
            }
        });
    }

    private void setupKillApp() {
        ((Button) findViewById(R.id.kill_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onKillAppClicked(view);
            }
        });
    }

    /**
     * Lists the locales known to LocaleUtils, preselects the current app locale and applies the
     * chosen one when the button is pressed.
     */
    private void setupLanguageSetting() {
        final Locale appLocale = LocaleUtils.getAppLocale();
        List locales = new ArrayList(LocaleUtils.localeNames.keySet());
        final Spinner spinner = (Spinner) findViewById(R.id.language_select_spinner);
        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, locales));
        // If the current app locale is not among the keys, no match is found and the spinner keeps
        // its default first entry.
        for (int i = 0; i < locales.size(); i++) {
            if (appLocale.equals(locales.get(i))) {
                spinner.setSelection(i);
                break;
            }
        }
        ((Button) findViewById(R.id.language_select_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen locale is applied in two places: through LocaleUtils on the
                // application context and as AppCompat's application-wide locale list with a
                // single entry.
                Locale[] selectedLocales = new Locale[1];
                Locale locale = (Locale) spinner.getSelectedItem();
                selectedLocales[0] = locale;
                LocaleUtils.setLocale(DevDashboardActivity.this.getApplicationContext(), locale);
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(selectedLocales));
            }
        });
    }

    /**
     * Restores which backend host radio is checked; a saved value other than the three known hosts
     * leaves no radio checked.
     */
    private void setupMonolithEndpoint() {
        String endpoint = this.prefs.getString(PREF_KEY_MONOLITH_ENDPOINT, "www.readwell.example");
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.monolith_endpoints_radio_group);
        switch (endpoint) {
            case "www.readwell.example":
                radioGroup.check(R.id.monolith_endpoints_radio_production);
                break;
            case "preview2.internal.readwell.example":
                radioGroup.check(R.id.monolith_endpoints_radio_preview2);
                break;
            case "preview1.internal.readwell.example":
                radioGroup.check(R.id.monolith_endpoints_radio_preview1);
                break;
            default:
                break;
        }
        // The listener is attached after the initial check, so restoring the saved choice does not
        // trigger a write back to preferences.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                DevDashboardActivity.this.onMonolithEndpointChecked(group, checkedId);
            }
        });
    }

    /**
     * Builds one ToggleButton per PREFS_TOGGLES entry at runtime and adds it to the toggle group;
     * each starts from the stored boolean, with false when absent.
     */
    private void setupPreferencesToggles() {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.pref_toggle_group);
        for (final TogglePref togglePref : PREFS_TOGGLES) {
            ToggleButton toggleButton = new ToggleButton(this);
            toggleButton.setTextOff(togglePref.label);
            toggleButton.setTextOn(togglePref.label);
            // The initial state is read from the prefs file, while changes are written through
            // preferenceManager.
            toggleButton.setChecked(this.prefs.getBoolean(togglePref.prefKey, false));
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    DevDashboardActivity.this.preferenceManager.setBoolean(togglePref.prefKey, isChecked);
                    // Turning is_new_user on also sets the onboarding step and forces genre
                    // selection; turning it off leaves those two settings unchanged.
                    if (togglePref.prefKey.equals("is_new_user") && isChecked) {
                        DevDashboardActivity.this.setupManager.setCurrentNuxStep("NUX_STEP_RNR");
                        DevDashboardActivity.this.setupManager.setForceRnrGenres(true);
                    }
                }
            });
            viewGroup.addView(toggleButton);
        }
    }

    /**
     * Sets the show_feed_welcome flag to true; nothing in this screen resets it.
     */
    private void setupShowFeedWelcome() {
        ((Button) findViewById(R.id.show_feed_welcome_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DevDashboardActivity.this.prefs.edit().putBoolean("show_feed_welcome", true).apply();
            }
        });
    }

    /**
     * Mirrors the cache manager's static ignore-freshness flag; toggling updates it immediately
     * and stores it under "dev.cache.ignore_freshness".
     */
    private void setupSkipCache() {
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.skip_cache_toggle);
        toggleButton.setChecked(GrokCacheManager.isIgnoringFreshness());
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DevDashboardActivity.this.onSkipCacheToggled(compoundButton, isChecked);
            }
        });
    }

    /**
     * Finishing the dashboard before starting the routing activity removes it from the back stack,
     * so Back does not return here.
     */
    private void setupStartMain() {
        ((Button) findViewById(R.id.start_main_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DevDashboardActivity.this, RoutingActivity.class);
                DevDashboardActivity.this.finish();
                DevDashboardActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Starts the onboarding flow with the argument 1.
     */
    private void setupStartOobe() {
        ((Button) findViewById(R.id.enable_oobe_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DevDashboardActivity.this.setupManager.startRnrNux(1);
            }
        });
    }

    private void setupStartSocial() {
        ((Button) findViewById(R.id.social_settings_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DevDashboardActivity.this.onStartSocialClicked(view);
            }
        });
    }

    /**
     * Opens the style sheet screen on top of the dashboard, which stays in the back stack.
     */
    private void setupStyleSheet() {
        ((Button) findViewById(R.id.style_sheet_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DevDashboardActivity.this.startActivity(new Intent(view.getContext(), StyleSheetActivity.class));
            }
        });
    }

    /**
     * Loads the saved target-API pattern into the text field and into debugAppConfig; an empty
     * saved value gives an empty Regex.
     */
    private void setupTargetApi() {
        String targetApi = this.preferenceManager.getString(PREF_KEY_KCA_TARGET_API, "");
        // Setting this text does not reach the TextWatcher, because onCreate attaches it later in
        // setUpListeners.
        this.binding.secondEditText.setText(targetApi);
        // The watcher stores text only after it compiles as a Regex, so the saved pattern compiles
        // here as well.
        this.debugAppConfig.setTargetApi(new Regex(targetApi));
    }

    /**
     * Builds one row per registered weblab name, each paired with its locked treatment, or an
     * empty string when none is stored.
     */
    private void setupWeblabs() {
        Set<String> weblabNames = WeblabRegistry.INSTANCE.getWeblabs().keySet();
        ArrayList weblabs = new ArrayList(weblabNames.size());
        for (String name : weblabNames) {
            // The key is the lock prefix plus the weblab name, matching the keys used by
            // onWeblabLocked and onWeblabUnlocked.
            weblabs.add(new DevDashboardWeblab(name, this.preferenceManager.getString("RALTETRA_LOCK_PREFIX" + name, "")));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.weblab_recycler_view);
        // The adapter calls back with (name, treatment) to lock and with name alone to unlock;
        // both callbacks return Unit to satisfy the function interfaces.
        recyclerView.setAdapter(new WeblabAdapter(weblabs, new Function2() {
            @Override
            public final Object invoke(Object name, Object treatment) {
                return DevDashboardActivity.this.onWeblabLocked((String) name, (String) treatment);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object name) {
                return DevDashboardActivity.this.onWeblabUnlocked((String) name);
            }
        }));
    }

    /**
     * Each push handler below differs only in the type string passed to
     * sendPushNotificationOfType.
     */
    private void onNotificationPushClicked(View view) {
        sendPushNotificationOfType("Notification");
    }

    private void onFriendRequestPushClicked(View view) {
        sendPushNotificationOfType("Friend request");
    }

    private void onMessagePushClicked(View view) {
        sendPushNotificationOfType("Message");
    }

    private void onClearDatabasePushClicked(View view) {
        sendPushNotificationOfType("ClearDatabase");
    }

    private void onClearSharedPreferencesPushClicked(View view) {
        sendPushNotificationOfType("ClearSharedPreferences");
    }

    private void onClearImagesPushClicked(View view) {
        sendPushNotificationOfType("ClearImages");
    }

    /**
     * Receives the traffic-jam toggle state and passes it on unchanged.
     */
    private void onTrafficJamToggled(CompoundButton compoundButton, boolean isChecked) {
        this.debugAppConfig.setHttpDelay(isChecked);
    }

    /**
     * Finishes this activity before MyApplication.exit runs.
     */
    private void onKillAppClicked(View view) {
        finish();
        MyApplication.exit();
    }

    /**
     * Each known radio sets the base URL with an https scheme, sets the matching legacy API host
     * and saves the host so setupMonolithEndpoint can restore it; an unknown id changes nothing.
     */
    private void onMonolithEndpointChecked(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.monolith_endpoints_radio_production) {
            this.appConfig.setGrBaseUrl("https://www.readwell.example");
            this.appConfig.setLegacyApiHost("www.readwell.example");
            this.prefs.edit().putString(PREF_KEY_MONOLITH_ENDPOINT, "www.readwell.example").apply();
        } else if (checkedId == R.id.monolith_endpoints_radio_preview1) {
            this.appConfig.setGrBaseUrl("https://preview1.internal.readwell.example");
            this.appConfig.setLegacyApiHost("preview1.internal.readwell.example");
            this.prefs.edit().putString(PREF_KEY_MONOLITH_ENDPOINT, "preview1.internal.readwell.example").apply();
        } else if (checkedId == R.id.monolith_endpoints_radio_preview2) {
            this.appConfig.setGrBaseUrl("https://preview2.internal.readwell.example");
            this.appConfig.setLegacyApiHost("preview2.internal.readwell.example");
            this.prefs.edit().putString(PREF_KEY_MONOLITH_ENDPOINT, "preview2.internal.readwell.example").apply();
        }
    }

    /**
     * Applies the flag to the cache manager first, then saves it in the prefs file.
     */
    private void onSkipCacheToggled(CompoundButton compoundButton, boolean isChecked) {
        GrokCacheManager.setIgnoringFreshness(isChecked);
        this.prefs.edit().putBoolean("dev.cache.ignore_freshness", isChecked).apply();
    }

    private void onStartSocialClicked(View view) {
        this.setupManager.openSocialNetworkSettings();
    }

    /**
     * Saves the treatment under the prefixed key so setupWeblabs can show it again, then locks the
     * weblab in the manager.
     */
    private Unit onWeblabLocked(String name, String treatment) {
        this.preferenceManager.setString("RALTETRA_LOCK_PREFIX" + name, treatment);
        this.weblabManager.lockWeblab(name, treatment);
        return Unit.INSTANCE;
    }

    /**
     * Removes the saved treatment and unlocks the weblab, undoing both steps of onWeblabLocked.
     */
    private Unit onWeblabUnlocked(String name) {
        this.preferenceManager.remove("RALTETRA_LOCK_PREFIX" + name);
        this.weblabManager.unlockWeblab(name);
        return Unit.INSTANCE;
    }

    /**
     * Runs the setup chain once per activity creation; every widget listener on this screen is
     * attached from here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApplication myApplication = (MyApplication) getApplication();
        // Injection must come before any setup method, since they dereference appConfig,
        // preferenceManager, debugAppConfig and the other injected fields.
        myApplication.getComponent().inject(this);
        this.binding = ScrollFormBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.setupManager = new NuxPreferences(this);
        // Defaults shown when the package lookup fails: "version unknown (-1)".
        int versionCode = -1;
        String versionName = "unknown";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LOG.log(DataClassification.NONE, false, "Failed to get Package Info");
        }
        ViewUtils.setActivityText(this, R.id.versionNameTextView, String.format(Locale.US, "version %s (%d)", versionName, Integer.valueOf(versionCode)));
        // Debug-only views are made visible here; the code never hides them again.
        if (myApplication.isDebuggable()) {
            for (int viewId : ENABLE_FOR_DEV) {
                ViewUtils.showActivityView(this, viewId);
            }
        }
        // prefs must be assigned before the setup calls below, because several of them read from
        // or write to it.
        this.prefs = getSharedPreferences("com.selvivo.kindle.preferences", MODE_PRIVATE);
        setupStartMain();
        setupKillApp();
        setupMonolithEndpoint();
        setupKcaEndpoint();
        setupAccountInfo();
        setupStartOobe();
        setupStartSocial();
        setupPreferencesToggles();
        // The fault-injection controls get listeners only in non-release builds; in release builds
        // those widgets stay unwired.
        if (!this.appConfig.isRelease()) {
            setupDetroitTrafficJam();
            setupDetroitFail();
            setupDetroitFailRate();
            setupDetroitFail500();
        }
        setupSkipCache();
        setupClearCache();
        setupShowFeedWelcome();
        setupStyleSheet();
        setupActivityFilter();
        // setupTargetApi must run before setUpListeners, so restoring the saved text does not fire
        // the target-API watcher.
        setupTargetApi();
        setupWeblabs();
        setUpListeners();
        setupLanguageSetting();
    }
}
