/*
 * Adds the shared behavior of login screens to BaseActivity: a login progress message, toolbar
 * setup with a back arrow that acts as back, and a second injection pass for its own fields.
 */
package com.selvivo.kindle.ui.activity;

import logging.Logger;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.R;
import com.selvivo.kindle.application.MyApplication;

import com.selvivo.http.IRequestQueue;

/**
 * Base activity for login screens.
 */
public abstract class BaseLoginActivity extends BaseActivity {
    private final static Logger LOG = new Logger("GR.Activity.BaseLoginActivity");
    IRequestQueue requestQueue;

    /**
     * Hides BaseActivity.preferenceManager; the two fields are filled from separate providers and
     * may hold different instances.
     */
    PreferenceManager preferenceManager;

    @Override
    protected int getProgressViewStateMessage() {
        return R.string.dialog_logging_in_title;
    }

    @VisibleForTesting
    Toolbar toolbar;
    /**
     * Needs a view with id toolbar in the current layout, so it must be called after the content
     * view is set.
     */
    protected void initActionBar(final String title) {
        toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(title, toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MyApplication myApplication = (MyApplication) getApplication();
        // Runs after BaseActivity.onCreate has already done its own injection.
        myApplication.getComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
