/*
 * Shows a list of what's new from its adapter, with a button that opens the main screen. Each time
 * the screen resumes, it records the current version as the last one displayed. A static helper
 * starts it from another screen.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.adapter.WhatsNewArrayAdapter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.WhatsNewUtil;

public class WhatsNewActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whats_new);

        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setAdapter(new WhatsNewArrayAdapter(this));

        findViewById(R.id.whats_new_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main screen is started on top, and this activity is not finished.
                startActivity(new Intent(WhatsNewActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not just on creation, so coming back to this screen records
        // the version again.
        WhatsNewUtil.getInstance().updateLastDisplayedVersion(this);
    }


    /**
     * Starts through GR.startActivity rather than the caller's own startActivity.
     */
    public static void startActivity(GoodActivity activity) {
        GR.startActivity(activity, new Intent(activity, WhatsNewActivity.class));
    }

}
