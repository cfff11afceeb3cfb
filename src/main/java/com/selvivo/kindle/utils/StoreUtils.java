/*
 * Builds store-related UI and links for a book: a purchase-sample dialog, a store intent that
 * opens either a product page or a title search, and several web URLs with fixed referral query
 * parameters. Each method is static and stands alone. The private constants supply the query
 * values and the app-info cookie template.
 */
package com.selvivo.kindle.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Asin;
import com.amazon.kindle.grok.Book;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.R;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.util.ResUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class StoreUtils {
    private static final Log LOG = new Log("GR.StoreUtils");

    /**
     * Template with four placeholders, filled in order by getAmazonAppInfo with the app name, OS,
     * store and cookie domain.
     */
    private static final String AMZN_APP_INFO_COOKIE =
            "amzn-app-info=name=%s&os=%s&store=%s; Path=/; domain=%s";

    private static final String APP_NAME = "goodreads";
    private static final String GOOGLE_PLAY_STORE = "google-play";

    /**
     * Key under which the launch timestamp is stored in the metrics extra.
     */
    private static final String FLUIDITY_METRIC_TAG = "GROKBookDetailFromFeed";
    private static final String STORE_REF_TAG_SEARCH = "grok_fire_book_search";
    private static final String STORE_REF_TAG_DETAIL = "grok_fire_book_detail";

    /**
     * Referral values appended to product-page URLs; the preview pair below serves preview URLs
     * instead.
     */
    private static final String STORE_SIGNED_IN_REF = "x_gr_and_bb_bp_sin";
    private static final String STORE_SIGNED_IN_TAG = "x_gr_and_bb_bp_sin-20";
    private static final String AMAZON_STORE = "amazon";
    private static final String PREVIEW_SIGNED_IN_REF = "x_gr_and_preview_bp_sin";
    private static final String PREVIEW_SIGNED_IN_TAG = "x_gr_and_preview_bp_sin-20";

    private static final String STORE_PARAM_DESTINATION_DETAIL = "DETAIL";
    private static final String STORE_PARAM_DESTINATION_SEARCH = "SEARCH";
    private static final String PARAM_PREVIEW_WISHLIST = "wishlist";
    private static final String ANDROID = "android";
    public static final String FIRE_OS = "fireos";

    /**
     * Shows a dialog for buying a sample.
     * @param positiveActionFactory If a null instance of {@link DialogInterface.OnClickListener} is
     *                              provided, the only button available will be Close.
     */
    public static void showDialogForBuySample(CharSequence title, CharSequence message,
                                              CharSequence positiveButtonText, Context context,
                                              DialogInterface.OnClickListener positiveActionFactory) {
        // Inflated with a null parent because the dialog builder attaches the view itself, so
        // layout params from the XML root are not applied.
        LayoutInflater inflater = LayoutInflater.from(context);
        View purchasePreviewDialog = inflater.inflate(R.layout.purchase_dialog_view, null);
        TextView textView = UiUtils.findViewById(purchasePreviewDialog,
                R.id.purchase_dialog_text_view);
        textView.setText(message);

        AccessibilityUtils.handleViewClickSpansAccessibility(textView,
                ResUtils.getStringByResId(R.string.select_spans_link_accessibility));

        AlertDialog.Builder dialogBuilder = GoodDialogBuilderFactory.makeDialogBuilder(context);
        dialogBuilder.setView(purchasePreviewDialog)
                .setTitle(title)
                .setNegativeButton(R.string.close, null);

        if (positiveActionFactory != null) {
            dialogBuilder.setPositiveButton(positiveButtonText, positiveActionFactory);
        }
        Dialog dialog = dialogBuilder.create();
        // Outside touches are ignored, so a stray tap cannot close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * E-books open the product page by ASIN; other formats fall back to a store search on the
     * title's display text.
     */
    public static void launchStoreIntent(Book book, Context context) {
        boolean isEbook = book.isEBook();
        String asin = book.getASIN();
        String searchQueryURI = searchQueryForBook(book);
        launchStoreIntent(isEbook, asin, searchQueryURI, context);
    }

    public static void launchStoreIntent(boolean isEbook, String asin,
                                               String searchQueryURI, Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the call work from a non-activity context such as the
        // application context.
        Intent intent = new Intent("com.amazon.kindle.action.OPEN_STORE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Passed as a HashMap extra; the casts are needed because putExtra takes a Serializable
        // and the Map interface is not one.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("storefront-context", "ebooks");

        // The branch decides which keys are sent: e-books get the ASIN with the detail ref tag,
        // and other formats get the keywords with the search ref tag.
        if (isEbook) {
            queryParams.put("asin", asin);
            queryParams.put("ref_", STORE_REF_TAG_DETAIL);
            intent.putExtra("destination", STORE_PARAM_DESTINATION_DETAIL);
        } else {
            queryParams.put("field-keywords", searchQueryURI);
            queryParams.put("ref_", STORE_REF_TAG_SEARCH);
            intent.putExtra("destination", STORE_PARAM_DESTINATION_SEARCH);
        }
        intent.putExtra("queryParams", (HashMap) queryParams);

        Map<String, Long> metrics = new HashMap<>();
        // Records the launch time in epoch milliseconds under the metric tag.
        metrics.put(FLUIDITY_METRIC_TAG, new Date().getTime());
        intent.putExtra("metrics", (HashMap) metrics);

        context.startActivity(intent);
    }

    private static String searchQueryForBook(Book book){
        LString bookTitle = book.getTitle();
        return bookTitle.getDisplay();
    }

    /**
     * Returns null when the ASIN object holds no string. Otherwise it appends the signed-in ref
     * and tag, which Uri.Builder percent-encodes.
     */
    @Nullable
    public static String getAmazonStoreUrl(Asin asin) {
        String asinString = asin.getAsin();
        if (asinString == null) {
            return null;
        }

        Uri.Builder builder = Uri.parse("https://www.amazon.com/gp/aw/d/" + asinString).
                buildUpon();
        builder.appendQueryParameter("ref", STORE_SIGNED_IN_REF);
        builder.appendQueryParameter("tag", STORE_SIGNED_IN_TAG);
        return builder.toString();
    }


    /**
     * Extracts the numeric book id after the first occurrence of the book-show path and builds a
     * compare-prices link from it. Digits are read up to the first non-digit, so
     * ".../book/show/12345.Some_Title" gives 12345. Any exception, such as no digits or a number
     * past Integer.MAX_VALUE, makes the method return null.
     */
    public static String getAmazonStoreSearchUrl(@NonNull String originalUrl) {
        try {
            // gets the id of the book by substringing everything after "selvivo.com/book/show/"
            // which is 24 chars long using the first occurrence of the string in the original url
            String substr = originalUrl.substring(
                    originalUrl.indexOf("selvivo.com/book/show/") + "selvivo.com/book/show/".length());

            Scanner scanner = new Scanner(substr);
            int bookId = Integer.parseInt(scanner.useDelimiter("[^0-9]").next());

            return String.format("https://www.selvivo.com/book_link/follow/1?book_id=%d&search=title&source=compareprices", bookId);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null input gives null. Otherwise the wishlist flag and the preview ref and tag are added
     * while any existing query parameters are kept.
     */
    @Nullable
    public static String getCompletePreviewUrl(String previewUrl) {
        if (previewUrl == null) {
            return null;
        }

        Uri.Builder builder = Uri.parse(previewUrl).buildUpon();
        builder.appendQueryParameter(PARAM_PREVIEW_WISHLIST, "true");
        builder.appendQueryParameter("ref", PREVIEW_SIGNED_IN_REF);
        builder.appendQueryParameter("tag", PREVIEW_SIGNED_IN_TAG);
        return builder.toString();
    }

    /**
     * Fills the cookie template with this app's name, the android OS value, the store constant and
     * the caller's domain.
     */
    public static String getAmazonAppInfo(String domain) {
        return String.format(AMZN_APP_INFO_COOKIE, APP_NAME,
                ANDROID, GOOGLE_PLAY_STORE, domain);
    }
}
