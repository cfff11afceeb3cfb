/*
 * Text view that turns a bracket-marked legal message into two tappable spans once inflation
 * finishes. The first bracket pair becomes the terms-of-use span and the second the privacy span.
 * Each span opens SignedOutWebviewActivity with its fixed address and a localized toolbar title.
 * If the translated string lacks the brackets, the text is still shown, only without links.
 */
package com.selvivo.kindle.ui.views;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.widgets.NonUnderlinedClickableSpan;

public class LegalLabel extends AppCompatTextView {
    private static Logger LOG = new Logger("LegalLabel");

    private static final String TERMS_OF_USE_LINK  = "https://www.books.example/about/terms";
    private static final String PRIVACY_LINK = "https://www.books.example/about/privacy";

    public LegalLabel(Context context) {
        super(context);
    }

    public LegalLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegalLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Square brackets in the message mark the terms of use and privacy link ranges.
        String legalLabelMessage = getContext().getString(R.string.legal_label_message);
        // Each marker is removed right after its index is read, so later indices are positions in
        // the already-stripped text. For example, "See [Terms] and [Privacy]" gives terms 4..9 in
        // "See Terms and [Privacy]", then privacy 14..21 in "See Terms and Privacy".
        int termsOfUseStart = legalLabelMessage.indexOf("[");
        legalLabelMessage = legalLabelMessage.replaceFirst("\\[", "");
        int termsOfUseEnd = legalLabelMessage.indexOf("]");
        legalLabelMessage = legalLabelMessage.replaceFirst("]", "");

        int privacyStart = legalLabelMessage.indexOf("[");
        legalLabelMessage = legalLabelMessage.replaceFirst("\\[", "");
        int privacyEnd = legalLabelMessage.indexOf("]");
        legalLabelMessage = legalLabelMessage.replaceFirst("]", "");

        SpannableString spannable = new SpannableString(legalLabelMessage);

        // A missing marker leaves an index at -1, which makes setSpan throw
        // IndexOutOfBoundsException. It is caught and logged so the label still gets its text. If
        // only the second span fails, the first one stays.
        try{
            spannable.setSpan(new LegalLabelClickableSpanClickListener(TERMS_OF_USE_LINK,
                    getContext().getString(R.string.legal_label_terms_of_use_span_title)), termsOfUseStart, termsOfUseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new LegalLabelClickableSpanClickListener(PRIVACY_LINK,
                    getContext().getString(R.string.yoda_banner_privacy_span_title)), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch(IndexOutOfBoundsException e){
            LOG.debug(DataClassification.NONE, false, e, "String not localized correctly.");
        }
        setText(spannable);
        // LinkMovementMethod is what lets the spans receive taps. The transparent highlight avoids
        // a colored flash over the tapped range.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    class LegalLabelClickableSpanClickListener extends NonUnderlinedClickableSpan {
        private String webViewUrl;
        private String webViewTitle;

        LegalLabelClickableSpanClickListener(String url, String title) {
            this.webViewUrl = url;
            this.webViewTitle = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(widget.getContext(), SignedOutWebviewActivity.class);
            intent.putExtra("webview_url", this.webViewUrl);
            intent.putExtra("toolbar_title", this.webViewTitle);
            widget.getContext().startActivity(intent);
        }
    }
}
