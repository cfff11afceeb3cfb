/*
 * Binds one newsfeed ad placement into a list row, reusing a cached inflated layout when the
 * holder still contains it. A placement the user has dismissed shows only a notice that links to
 * the advertised book. Otherwise the ad container is shown with its caret, book widget, body text
 * and social context, and the first bind records an impression. Body text prefers the ad's custom
 * text over the book description and is truncated unless the caller asks for the full text. The
 * one shared instance is created lazily through the nested holder class.
 */
package com.selvivo.android.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.NewsfeedAdPlacement;
import com.selvivo.android.schema.NewsfeedAd;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.ad.NewsfeedAdMetricsUtils;
import com.selvivo.android.util.ad.NewsfeedAdPlacer;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.NewsfeedAdBookWidget;
import com.selvivo.android.widget.NewsfeedAdQuickActionWidget;
import com.selvivo.android.widget.SocialShelvingContextWidget;
import com.selvivo.util.StringUtils;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.text.MessageFormat;

/**
 * See {@link ViewBuilder}
 */
public class NewsfeedAdViewBuilder extends ViewBuilder<NewsfeedAdPlacement> {

    // Constants //////////////////////////////////////////////////////////////

    private static final String BOOK_ORIGIN_TAG = "gr_android.newsfeed.ad";

    /**
     * Character limit handed to the truncation helper for the ad body; longer text gets the "more"
     * label unless the body is treated as expanded.
     */
    private static final int TRUNCATION_LENGTH = 150;

    // Static methods /////////////////////////////////////////////////////////

    public static final NewsfeedAdViewBuilder getInstance() {

        return Instance.INSTANCE;
    }

    private NewsfeedAdViewBuilder() {

        // Block instantiation so this class can be a singleton.
    }

    // Inherited methods //////////////////////////////////////////////////////

    @Override
    public void update(final GoodActivity goodActivity, ViewGroup holder,
                       final NewsfeedAdPlacement item) {

        // List rows always bind with truncation on; the four-argument overload lets a caller show
        // the full body.
        update(goodActivity, holder, item, true);
    }

    public void update(final GoodActivity goodActivity, ViewGroup holder,
                       final NewsfeedAdPlacement item, boolean truncate) {

        // If the list item's holder has a view in it of the right type, reuse
        // it.  Otherwise, clear out the holder and inflate one.
        ViewGroup v = (ViewGroup) holder.getTag(R.id.update_view_builder_type_ad_tag);

        // The cached view is stored on the holder under a tag key that only this builder uses. The
        // parent check catches the case where another builder has since cleared the holder, which
        // leaves the tag pointing at a detached view.
        if (v == null || v.getParent() != holder) {

            holder.removeAllViews();
            LayoutInflater vi = LayoutInflater.from(holder.getContext());
            v = (ViewGroup) vi.inflate(R.layout.newsfeed_ad_item, null);
            holder.addView(v);
            holder.setTag(R.id.update_view_builder_type_ad_tag, v);
        }

        NewsfeedAd ad = item.getNewsfeedAd();
        final NativeCustomTemplateAd dfpAd = item.getDfpAd();

        View adContainer = UiUtils.findViewById(v, R.id.ad_container);
        GoodTextView dismissedAdTextView = (GoodTextView) UiUtils.findViewById(v, R.id.dismissed_ad_text);

        //Show/hide the ad itself if the user has elected to not display this ad
        if (NewsfeedAdPlacer.getInstance().isAdDismissed(ad.getId())) {
            // A dismissed ad keeps its row but swaps the ad container for a notice. The book link
            // is built by filling a message template with the book's id and title, and is then
            // inserted into the dismissed-text string as HTML.
            adContainer.setVisibility(View.GONE);
            dismissedAdTextView.setGoodActivity(goodActivity);
            String bookLink = MessageFormat.format(goodActivity.getString(R.string.book_name_clickable_template), ad.getBook().get_Id(), ad.getBook().get_Title());
            dismissedAdTextView.setHtmlText(String.format(goodActivity.getString(R.string.newsfeed_ad_dismissed_text), bookLink));
            dismissedAdTextView.setVisibility(View.VISIBLE);

        }
        else {

            // Hidden explicitly because a recycled row may last have shown a dismissed ad.
            dismissedAdTextView.setVisibility(View.GONE);
            // record that an impression has occurred
            if (!item.isImpressionRecorded()) {

                // The placement carries its own flag, so rebinding the same item while scrolling
                // records the impression only once.
                NewsfeedAdMetricsUtils.recordImpression(goodActivity, item.getDfpAd(), NewsfeedAdMetricsUtils.ImpressionOutput.AD_FILLED);
                item.markImpressionRecorded();
            }

            //little caret on the top right of the ad item
            NewsfeedAdQuickActionWidget adQuickActionWidget = (NewsfeedAdQuickActionWidget) UiUtils.findViewById(v, R.id.newsfeed_ad_header_caret);
            adQuickActionWidget.setGoodActivity(goodActivity);
            adQuickActionWidget.update(item, holder);

            //Book portion of the ad
            NewsfeedAdBookWidget newsfeedAdBookWidget = (NewsfeedAdBookWidget) UiUtils.findViewById(v, R.id.newsfeed_ad_book_widget);
            newsfeedAdBookWidget.setGoodActivity(goodActivity);
            newsfeedAdBookWidget.update(item);

            String bodyText;
            // Custom text wins whenever it is non-null, even if it is empty; an empty custom text
            // then reaches the blank check below and hides the body rather than falling back to
            // the description.
            boolean isCustomText = (ad.getCustomText() != null) ? true : false;
            if (isCustomText) {
                bodyText = ad.getCustomText();
            } else {
                bodyText = ad.getBookDescription();
            }

            GoodTextView bodyTextView = (GoodTextView) UiUtils.findViewById(v, R.id.newsfeed_ad_body);
            bodyTextView.setGoodActivity(goodActivity);

            // There's no custom text but also no book description to show, so just hide the body view.
            if (StringUtils.isBlank(bodyText)) {

                bodyTextView.setVisibility(View.GONE);

            } else {

                String moreLabel = goodActivity.getString(R.string.newsfeed_ad_body_more);
                // With truncate false the body is forced to expanded, so the full text shows
                // whatever the item's stored state is. With truncate true, the item's own expanded
                // flag decides.
                boolean expanded = truncate ? item.isTextExpanded() : true;
                GR.truncateWithMoreInteractive(bodyText, TRUNCATION_LENGTH, moreLabel, expanded, isCustomText, bodyTextView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every tap on the more label is recorded as a click before anything else
                        // happens. Custom text is then expanded by flagging the item, while a book
                        // description opens the book page with this feed's origin tag instead of
                        // expanding inline.
                        NewsfeedAdMetricsUtils.recordClick(goodActivity, dfpAd, NewsfeedAdMetricsUtils.ClickType.MORE_BUTTON);
                        //if it's using custom text, mark it as expanded, otherwise just
                        //open the book show page
                        if (isCustomText) {
                            item.markTextExpanded();
                        } else {

                            BookShowActivity.startActivityForBook(goodActivity, ad.getBook().getId(), BOOK_ORIGIN_TAG);
                        }
                    }
                });

                // Shown explicitly because a recycled row may have hidden it for a blank body.
                bodyTextView.setVisibility(View.VISIBLE);
            }

            SocialShelvingContextWidget socialContextWidget = (SocialShelvingContextWidget) UiUtils.findViewById(v, R.id.social_shelving_context_widget);
            socialContextWidget.setGoodActivity(goodActivity);
            socialContextWidget.update(item, false);

            //show the actual ad item and all its contents
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    // Static nested classes //////////////////////////////////////////////////

    private static final class Instance {

        /**
         * Built when the nested class is first initialized, which happens on the first getInstance
         * call, so construction is lazy and runs once.
         */
        public static final NewsfeedAdViewBuilder INSTANCE = new NewsfeedAdViewBuilder();
    }
}
