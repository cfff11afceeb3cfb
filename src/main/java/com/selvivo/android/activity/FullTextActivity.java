/*
 * Shows a title and an HTML-formatted body passed as Intent extras. startActivity stores both
 * under the two key constants and onCreateGood reads them back, so callers should launch through
 * it.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selvivo.R;
import com.selvivo.android.util.GR;
import com.selvivo.android.widget.GoodTextView;

public class FullTextActivity extends GoodActivity {
    public FullTextActivity() {
        // The layout must hold a GoodTextView with id R.id.text, because onCreateGood casts that
        // view.
        super(R.layout.full_text);
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // getExtras() is used without a null check, so the Intent must carry extras; startActivity
        // sets both.
        GR.setTitle(this, intent.getExtras().getString(TITLE_INTENT_EXTRA));

        GoodTextView tv = (GoodTextView) findViewById(R.id.text);
        GR.setTextGoodreadsHtml(
                this, tv, R.id.text, intent.getExtras().getString(TEXT_INTENT_EXTRA), true);
    }

    @Override
    public String getPageName() {
        return "FullText";
    }

    public static void startActivity(Context context, String title, String text) {
        Intent intent = new Intent(context, FullTextActivity.class);
        intent.putExtra(FullTextActivity.TEXT_INTENT_EXTRA, text);
        intent.putExtra(FullTextActivity.TITLE_INTENT_EXTRA, title);
        context.startActivity(intent);
    }

    public static final String TEXT_INTENT_EXTRA = "com.selvivo.text";
    public static final String TITLE_INTENT_EXTRA = "com.selvivo.title";
}
