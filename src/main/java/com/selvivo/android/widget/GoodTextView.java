package com.selvivo.android.widget;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.RobotoFontManager;

/**
 * A TextView in the app's Roboto typeface (from the XML attributes, light by default) that can
 * show HTML; once a GoodActivity is set, links in that HTML open through the app's URL routing
 * instead of the browser.
 */
public class GoodTextView extends TextView {
    private static final RobotoFontManager.FontType DEFAULT_FONT_TYPE = RobotoFontManager.FontType.light;

    /** The spannable last shown by a subclass, if it built its own. */
    protected Spannable customSpannable;

    private GoodActivity goodActivity;

    public GoodTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(RobotoFontManager.getTypeface(getContext(), attrs, DEFAULT_FONT_TYPE));
    }

    public void setGoodActivity(GoodActivity goodActivity) {
        this.goodActivity = goodActivity;
    }

    public void setHtmlText(String text) {
        setText(generateSpannable(text));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The HTML as styled text; links are rerouted through the activity when one is set. */
    protected Spannable generateSpannable(String text) {
        Spannable spannable = new SpannableString(Html.fromHtml(text == null ? "" : text));
        if (goodActivity != null) {
            for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                int flags = spannable.getSpanFlags(span);
                spannable.removeSpan(span);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        GR.launchUrl(goodActivity, Uri.parse(url), "text_view", "launch_url");
                    }
                }, start, end, flags);
            }
        }
        return spannable;
    }
}
