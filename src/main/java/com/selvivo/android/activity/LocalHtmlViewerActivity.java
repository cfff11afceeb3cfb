/*
 * Shows an HTML page bundled in the app's assets inside a web view, with a back button and a done
 * button that closes the screen. The intent extra supplies the file name; getInitialUrl trims it
 * and builds a file URL under the assets html folder, or gives null for a blank or missing name.
 * Page scripts can call into the app through an object registered under the name "gr", which
 * returns the app's version name and a support contact as either a mail link or plain text.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.selvivo.R;
import com.selvivo.android.util.AndroidUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.StringUtils;

public class LocalHtmlViewerActivity extends BaseWebViewActivity {
    public static final String HTML_FILE_NAME_INTENT_EXTRA="com.selvivo.htmlFileName";

    public LocalHtmlViewerActivity() {
        super(R.layout.local_html_browser);
    }

    @Override
    public String getPageName() {
        return "LocalHtmlView";
    }

    @Override
    protected void onCreateBase(WebView webView) {
        // The gateway's public methods become callable from page scripts as gr.getAppVersion() and
        // gr.getSupportEmailHtml().
        webView.addJavascriptInterface(new JavascriptGateway(), "gr");

        Button backButton = (Button) UiUtils.findViewById(this, R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        Button doneButton = (Button) UiUtils.findViewById(this, R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected String getInitialUrl() {
        String name = StringUtils.trimOrNullForBlank(getIntent().getStringExtra(HTML_FILE_NAME_INTENT_EXTRA));

        return (name == null) ? null : "file:///android_asset/html/" + name;
    }

    public static void startActivity(GoodActivity fromActivity, String fileName) {
        Intent intent = new Intent(fromActivity, LocalHtmlViewerActivity.class);
        intent.putExtra(HTML_FILE_NAME_INTENT_EXTRA, fileName);
        GR.startActivity(fromActivity, intent);
    }

    private class JavascriptGateway {
        public String getAppVersion() {
            Context context = LocalHtmlViewerActivity.this;
            String packageName = context.getPackageName();
            String result;

            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
                // The version name comes from the package manager's entry for this app's own
                // package; flag 0 asks for no extra details.
                result = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // We find the just "installed" package, so this is utterly
                // bizarre.
                Log.w("GR", "JavascriptGateway.getAppVersion(): didn't find app version name", e);
                result = null;
            }

            return result;
        }

        public String getSupportEmailHtml() {
            Uri uri = Uri.parse("mailto:support@app.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // When no installed app can handle a mailto view intent, the method returns the bare
            // text instead of a link, so the page never shows a link that nothing can open.
            boolean emailAvailable =
                    AndroidUtils.isIntentAvailable(LocalHtmlViewerActivity.this, intent);
            String result =
                emailAvailable ?
                    "<a href=\"mailto:support@app.example\">support@app.example</a>" :
                    "support@app.example";

            return result;
        }
    }
}
