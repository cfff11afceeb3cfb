/*
 * Inflates one review or update row and fills it from the values given to its setters. The setters
 * only store fields. build() then composes an HTML title from the actor name, text, and optional
 * rating stars, shows the book section when a book is set, and fills the update and review bodies.
 * Each body is truncated to the configured length, and its image tags are replaced before display.
 */
package com.selvivo.android.util;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.BookInfo;

public class ReviewUpdateItemViewBuilder {
    private Actor actor;
    private String titleText1;
    /**
     * A rating of 0 or less means no stars are added to the title.
     */
    private int titleRatingBar2;
    private String titleText3;
    private BookInfo bookInfo;
    private String updateBodyText;
    private String reviewBodyText;
    /**
     * setReviewBody and setUpdateBody share this field and bodyTruncateMoreText, so the last of
     * the two setters called decides the limit and "more" text for both bodies.
     */
    private int bodyTruncateLength;
    private String bodyTruncateMoreText;

    private int layoutResourceId = R.layout.update_review_item_content;

    /**
     * Default ctor using the default review item layout.
     */
    public ReviewUpdateItemViewBuilder() {

    }

    /**
     * Parametered ctor using layoutResourceId as a parameter.
     *
     * @param layoutResourceId layoutResourceId.
     */
    public ReviewUpdateItemViewBuilder(final int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public void setTitle(Actor actor, String text1) {
        this.actor = actor;
        this.titleText1 = text1;
    }

    /**
     * Each overload overwrites only the fields it takes; values set by an earlier, longer overload
     * are kept.
     */
    public void setTitle(Actor actor, String text1, int rating2) {
        this.actor = actor;
        this.titleText1 = text1;
        this.titleRatingBar2 = rating2;
    }

    public void setTitle(Actor actor, String text1, int rating2, String text3) {
        this.actor = actor;
        this.titleText1 = text1;
        this.titleRatingBar2 = rating2;
        this.titleText3 = text3;
    }

    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }


    public void setReviewBody(String reviewBodyText, int truncateLength, String moreText) {
        this.reviewBodyText = reviewBodyText;
        this.bodyTruncateLength = truncateLength;
        this.bodyTruncateMoreText = moreText;
    }


    public void setUpdateBody(String updateBodyText, int truncateLength, String moreText) {
        this.updateBodyText = updateBodyText;
        this.bodyTruncateLength = truncateLength;
        this.bodyTruncateMoreText = moreText;
    }


    public ViewGroup build(Context ctx) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflated with a null parent, so the layout's root layout params are not applied until a
        // caller adds the row to a container.
        ViewGroup row = (ViewGroup) inflater.inflate(layoutResourceId, null);

        StringBuilder titleBuilder = new StringBuilder();
        // The actor name is bolded through HTML, which is why the title is later rendered with
        // Html.fromHtml and not set as plain text.
        titleBuilder.append("<b>").append(actor.get_Name()).append("</b> ");
        if (titleText1 != null)
            titleBuilder.append(titleText1);
        if (titleRatingBar2 > 0) {
            GR.makeRatingBarIndicatorHtml(titleRatingBar2, titleBuilder, false, false);
        }
        if (titleText3 != null)
            titleBuilder.append(titleText3);

        TextView title = (TextView) UiUtils.findViewById(row, R.id.action_title);
        // The image getter lets the star images produced by makeRatingBarIndicatorHtml render
        // inside the title.
        title.setText(
                Html.fromHtml(titleBuilder.toString(), GR.getHtmlRateStarDrawableGetter(ctx), null),
                TextView.BufferType.SPANNABLE);

        // The book container is only made visible here, so with no BookInfo it keeps whatever
        // visibility the layout gives it.
        if (bookInfo != null) {
            ViewGroup bookContainer = (ViewGroup) UiUtils.findViewById(row, R.id.book_container);
            UiUtils.setText(bookContainer, R.id.book_title, bookInfo.get_Title());
            UiUtils.setText(bookContainer, R.id.book_author, "by " + bookInfo.get_Author()
                    .get_Name());
            bookContainer.setVisibility(View.VISIBLE);
        }

        final String imageReplacement = ctx.getString(R.string.html_image_replacement);

        if (updateBodyText != null) {
            // Truncation applies only when the limit is positive and exceeded; for example, with a
            // limit of 200, a 250-character body is shortened and a 150-character body is not.
            // Length is measured on the raw HTML, before the image tags are replaced.
            if ((bodyTruncateLength > 0) && updateBodyText.length() > bodyTruncateLength) {
                // The processed text is stored back in the field, so a second build() starts from
                // the already shortened and replaced text.
                updateBodyText = GR.truncateWithMore(ctx, updateBodyText, bodyTruncateLength,
                        bodyTruncateMoreText);
            }

            // Replace image tags with replacement text.
            updateBodyText = updateBodyText.replaceAll("<img.+?>", imageReplacement);

            UiUtils.setTextAndVisible(row, R.id.update_body, Html.fromHtml(updateBodyText),
                    TextView.BufferType.SPANNABLE);
        }

        if (reviewBodyText != null) {
            // Same rules as the update body, using the shared limit and "more" text.
            if ((bodyTruncateLength > 0) && reviewBodyText.length() > bodyTruncateLength) {
                reviewBodyText = GR.truncateWithMore(ctx, reviewBodyText, bodyTruncateLength,
                        bodyTruncateMoreText);
            }

            // Replace image tags with replacement text.
            reviewBodyText = reviewBodyText.replaceAll("<img.+?>", imageReplacement);
            UiUtils.setTextAndVisible(row, R.id.review_body, Html.fromHtml(reviewBodyText),
                    TextView.BufferType.SPANNABLE);
        }

        return row;
    }

}
