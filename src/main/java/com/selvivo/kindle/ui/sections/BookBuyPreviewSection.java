/*
 * Builds a book page's buy row from its arguments alone: startDataLoad reports success at once,
 * and getView wires up the buttons. The buy button depends on the ASIN argument. When tapped, it
 * reports an analytics event with the referrer and opens the store page through an ACTION_VIEW
 * intent. The other-stores button reports its own event and asks a NavigationListener activity to
 * open the book's get-a-copy page in a signed-in web view. onCreate runs the component injection
 * before any view is built.
 */
package com.selvivo.kindle.ui.sections;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.databinding.BuyPreviewSectionBinding;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import ads.StoreUtils;
import com.selvivo.kca.KcaService;

/**
 * The buy row of the classic book page: "buy" opens the book's store page (with the app's
 * affiliate parameters) and "other stores" opens the site's list of places to get the book. The
 * preview button stays hidden here; previews are offered by the consolidated book page.
 */
public class BookBuyPreviewSection extends SingleViewSection {
    private static final String KEY_BOOK_ID = "book_id";
    private static final String KEY_REFERRER = "book_purchase_referrer";
    private static final String KEY_USER = "current_profile";
    private static final String KEY_ASIN = "book_asin";
    /**
     * Base that the ASIN is appended to before StoreUtils adds its affiliate parameters.
     */
    private static final String STORE_URL = "https://www.amazon.com/dp/";

    AnalyticsReporter analyticsReporter;
    KcaService kcaService;

    public static BookBuyPreviewSection newInstance(String bookId, String bookPurchaseReferrer,
                                                    String currentProfile, String asin) {
        Bundle args = new Bundle();
        args.putString(KEY_BOOK_ID, bookId);
        args.putString(KEY_REFERRER, bookPurchaseReferrer);
        args.putString(KEY_USER, currentProfile);
        args.putString(KEY_ASIN, asin);
        BookBuyPreviewSection section = new BookBuyPreviewSection();
        section.setArguments(args);
        return section;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // Nothing is fetched, so the section is ready as soon as loading is requested.
        onSectionDataLoaded(true);
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        BuyPreviewSectionBinding binding = BuyPreviewSectionBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        final String asin = getArguments().getString(KEY_ASIN);
        final String bookId = getArguments().getString(KEY_BOOK_ID);

        // The preview button and its divider are hidden for every book.
        binding.previewBtn.setVisibility(View.GONE);
        binding.divider1.setVisibility(View.GONE);

        // Without an ASIN there is no store page to open, so the buy button and its divider are
        // hidden; the other-stores button stays.
        if (asin == null || asin.isEmpty()) {
            binding.buyBtn.setVisibility(View.GONE);
            binding.divider2.setVisibility(View.GONE);
        } else {
            binding.buyBtn.setOnClickListener(v -> {
                // The null check lets the button still open the store page when no reporter was
                // injected.
                if (analyticsReporter != null) {
                    analyticsReporter.report("buy", getArguments().getString(KEY_REFERRER));
                }
                // For example, an ASIN of "B000123" becomes the store base plus "B000123",
                // followed by the affiliate parameters.
                String url = StoreUtils.addAffiliateParams(STORE_URL + asin);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        }

        binding.storeBtn.setOnClickListener(v -> {
            if (analyticsReporter != null) {
                analyticsReporter.report("other_stores", getArguments().getString(KEY_REFERRER));
            }
            // If the activity is not a NavigationListener, this click does nothing more, although
            // the analytics event has already been sent.
            if (getActivity() instanceof NavigationListener) {
                ((NavigationListener) getActivity()).navigateToSignedInGoodreadsWebView(
                        "/book/" + bookId + "/get_a_copy?stores=0");
            }
        });
        return binding.getRoot();
    }
}
