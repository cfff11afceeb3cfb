/*
 * Builds a book page header from a fragment-argument bundle: a sharp cover image, a blurred
 * background and an optional share button. newInstance packs the book's data into arguments, which
 * every later method reads back by the same string keys. getView inflates the layout once and
 * starts the image loads. startDataLoad separately fetches the thumbnail and reports the section
 * as loaded when that fetch ends, whatever the outcome. The view binding exists only between
 * getView's first inflation and onDestroyView.
 */
package com.selvivo.kindle.ui.sections;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.Book;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.databinding.BookpageViewpagerBinding;
import com.selvivo.kindle.imagehandler.GoodResourceCallback;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.ShareBookListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A section that displays the blurred book cover at the book level.
 */
public class BookViewPagerSection extends SingleViewSection {
    private static final Log LOG = new Log("GR."+BookViewPagerSection.class.getSimpleName());

    /**
     * Filled by the application component in onCreate, so it is null before onCreate runs; it is
     * used only in the image error callback.
     */
    @Inject
    AnalyticsReporter analyticsReporter;

    /**
     * Cleared in onDestroyView so the fragment does not hold views after they are torn down.
     */
    private BookpageViewpagerBinding binding;

    /**
     * Every value goes into the argument bundle rather than fields, so it survives the fragment
     * being recreated. The keys here must match the getString and getSerializable calls below.
     */
    public static BookViewPagerSection newInstance(Book book, LString bookTitle) {
        Bundle sectionInfo = new Bundle();
        sectionInfo.putString("book_uri", book.getURI());
        sectionInfo.putString("book_thumbnail_uri", book.getThumbnailURL());
        sectionInfo.putSerializable("book_title", bookTitle);
        sectionInfo.putString("book_web_url", book.getWebURL());
        sectionInfo.putSerializable("book_credits", book.getCredits());
        sectionInfo.putSerializable("hide_share", book.hideShareButtons());
        // The authors are copied into an ArrayList because a bundle needs a Serializable value.
        sectionInfo.putSerializable("book_authors", new ArrayList<>(book.getAuthors()));

        BookViewPagerSection section = new BookViewPagerSection();
        section.setArguments(sectionInfo);

        return section;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A reused view is returned as is, so inflation, image loading and the share setup run
        // only for the first view.
        if (convertView != null) return convertView;

        binding = BookpageViewpagerBinding.inflate(LayoutInflater.from(getActivity()), parent, false);
        final View view = binding.getRoot();

        setupBookImage(binding.bfBookImage, binding.bfBookEmpty, getArguments().getString("book_thumbnail_uri"), (LString)(getArguments().getSerializable("book_title")));
        // The background loads the raw thumbnail URI, while the foreground cover uses the LARGE
        // variant.
        binding.bookpageViewpagerBackground.loadImage(view.getContext(), getArguments().getString("book_thumbnail_uri"), getImageDownloader());

        // hide_share was stored as a boxed Boolean; getBoolean reads it and falls back to false,
        // showing the button, if the key is absent.
        if (!getArguments().getBoolean("hide_share")) {
            binding.shareButton.setVisibility(View.VISIBLE);
            setShareListener();
        } else {
            binding.shareButton.setVisibility(View.GONE);
        }


        return view;
    }

    private void setShareListener() {
        // The host activity must implement ShareBookListener, or this cast throws when the view is
        // first built.
        final ShareBookListener shareBookListener = (ShareBookListener)getActivity();
        binding.shareButton.setOnClickListener((view) -> {
            // Arguments are read at click time, so the click uses the bundle as it is then.
            Credit[] credits = (Credit[]) getArguments().getSerializable("book_credits");
            LString bookTitle = (LString) getArguments().getSerializable("book_title");
            shareBookListener.onShareBookClicked(getSectionListFragment().getAnalyticsPageName(),
                    getArguments().getString("book_uri"),
                    bookTitle,
                    credits,
                    getArguments().getString("book_web_url"));
        });
    }

    @Override
    protected void startDataLoad(SectionTaskService taskService) {
        String imageUri = getArguments().getString("book_thumbnail_uri");

        // With no thumbnail there is nothing to wait for, so the section reports itself loaded at
        // once.
        if (TextUtils.isEmpty(imageUri)) {
            onSectionDataLoaded(true);
            return;
        }

        // This blur-config URL appears only in the error report and log; the download below uses
        // the unmodified URI.
        String modifiedImageUrl = ImageConfigFactory.BOOKCOVERBLUR.imageConfig.returnModifiedUrl(imageUri);

        // onResourceReady, onError and onLoadCleared each report the section loaded, so a failed
        // or cancelled fetch does not leave it waiting.
        GoodResourceCallback imageCallback = new GoodResourceCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                onSectionDataLoaded(true);
            }

            @Override
            public void onError() {
                analyticsReporter.recordError("BookCoverImageLoading", getSectionListFragment().getAnalyticsPageName()+"_"+modifiedImageUrl);
                LOG.e(DataClassification.NONE, false, "Error on loading book image URL: " + modifiedImageUrl);
                onSectionDataLoaded(true);
            }

            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                LOG.i(DataClassification.NONE, false, "Book image loading was cancelled.");
                onSectionDataLoaded(true);
            }
        };

        getImageDownloader().download(getActivity(), imageUri, imageCallback);
    }

    private void setupBookImage(ImageView bookImage, ImageView emptyBookImage, String imageUrl, LString bookTitle) {
        String modifiedImageUrl = ImageConfigFactory.LARGE.imageConfig.returnModifiedUrl(imageUrl);

        getImageDownloader().download(getContext(), modifiedImageUrl, bookImage, new GoodResourceCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                bookImage.setImageDrawable(resource);
            }

            @Override
            public void onError() {
                // On failure, the placeholder view replaces the cover.
                bookImage.setVisibility(View.GONE);
                emptyBookImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // The drawable is dropped on clear, and the placeholder is shown as it is on
                // error.
                bookImage.setImageDrawable(null);
                bookImage.setVisibility(View.GONE);
                emptyBookImage.setVisibility(View.VISIBLE);
            }
        });

        // The title's display text serves as the accessibility description, whether or not the
        // image loads.
        bookImage.setContentDescription(bookTitle.getDisplay());
    }

}
