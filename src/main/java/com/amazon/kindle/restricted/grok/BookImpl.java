/*
 * Exposes a KCA book resource as a Book by forwarding every interface method to view(Book.class),
 * so none of the getters here reads the JSON or converts a value itself. The two constructors only
 * hand their inputs to JsonBackedResource: one takes JSON already parsed, with its key, ETag and
 * Last-Modified values, and the other takes the request and the service response. Because each
 * method is a plain forward, a new Book method needs a matching forward here, and any change in
 * how a member is read has to be made in the view, not in this class.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.List;
import org.json.JSONObject;

/**
 * The Book that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class BookImpl extends JsonBackedResource implements Book {
    public BookImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /**
     * A GrokResourceException thrown by the base class propagates to the caller, so no partly
     * built BookImpl is returned.
     */
    public BookImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    @Override
    public boolean isAvailable() {
        return view(Book.class).isAvailable();
    }

    @Override
    public boolean isPreorder() {
        return view(Book.class).isPreorder();
    }

    @Override
    public boolean isExplicit() {
        return view(Book.class).isExplicit();
    }

    @Override
    public boolean isFree() {
        return view(Book.class).isFree();
    }

    @Override
    public String getAsin() {
        return view(Book.class).getAsin();
    }

    @Override
    public String[] getGenres() {
        return view(Book.class).getGenres();
    }

    @Override
    public boolean isSample() {
        return view(Book.class).isSample();
    }

    @Override
    public boolean isAudiobook() {
        return view(Book.class).isAudiobook();
    }

    @Override
    public boolean isSampleAvailable() {
        return view(Book.class).isSampleAvailable();
    }

    @Override
    public String getSubtitle() {
        return view(Book.class).getSubtitle();
    }

    @Override
    public Credit[] getCredits() {
        return view(Book.class).getCredits();
    }

    @Override
    public String[] getCategories() {
        return view(Book.class).getCategories();
    }

    @Override
    public boolean isRated() {
        return view(Book.class).isRated();
    }

    @Override
    public String getCoverUrl() {
        return view(Book.class).getCoverUrl();
    }

    @Override
    public boolean isReadable() {
        return view(Book.class).isReadable();
    }

    /**
     * The numeric and boolean getters return primitives, so the view decides what a missing member
     * reads as; this class adds no default of its own.
     */
    @Override
    public float getAvgRating() {
        return view(Book.class).getAvgRating();
    }

    @Override
    public LString getDescription() {
        return view(Book.class).getDescription();
    }

    @Override
    public int getNumPages() {
        return view(Book.class).getNumPages();
    }

    @Override
    public int getNumRatings() {
        return view(Book.class).getNumRatings();
    }

    @Override
    public int getNumReviews() {
        return view(Book.class).getNumReviews();
    }

    @Override
    public boolean isLendable() {
        return view(Book.class).isLendable();
    }

    @Override
    public String getPublisher() {
        return view(Book.class).getPublisher();
    }

    @Override
    public String[] getTags() {
        return view(Book.class).getTags();
    }

    @Override
    public String getLanguage() {
        return view(Book.class).getLanguage();
    }

    @Override
    public boolean isDownloadable() {
        return view(Book.class).isDownloadable();
    }

    @Override
    public String getSummary() {
        return view(Book.class).getSummary();
    }

    @Override
    public String[] getSeries() {
        return view(Book.class).getSeries();
    }

    @Override
    public String getSeriesName() {
        return view(Book.class).getSeriesName();
    }

    @Override
    public String getIsbn13() {
        return view(Book.class).getIsbn13();
    }

    /**
     * getAsin and getASIN are separate Book methods, each forwarded on its own, and getKindleAsin
     * is forwarded apart from both; nothing in this class makes them agree.
     */
    @Override
    public String getASIN() {
        return view(Book.class).getASIN();
    }

    @Override
    public boolean isEBook() {
        return view(Book.class).isEBook();
    }

    @Override
    public String[] getCoverImages() {
        return view(Book.class).getCoverImages();
    }

    /**
     * Each of the five hide flags and disableAuthorLink is its own member of the view, so a false
     * from one says nothing about the others.
     */
    @Override
    public boolean hideLikesAndComments() {
        return view(Book.class).hideLikesAndComments();
    }

    @Override
    public boolean hideShareButtons() {
        return view(Book.class).hideShareButtons();
    }

    @Override
    public boolean hideAds() {
        return view(Book.class).hideAds();
    }

    @Override
    public boolean hideReviews() {
        return view(Book.class).hideReviews();
    }

    @Override
    public boolean hideBuyButtons() {
        return view(Book.class).hideBuyButtons();
    }

    @Override
    public boolean disableAuthorLink() {
        return view(Book.class).disableAuthorLink();
    }

    @Override
    public String getKindleAsin() {
        return view(Book.class).getKindleAsin();
    }

    @Override
    public String getWebUrl() {
        return view(Book.class).getWebUrl();
    }

    @Override
    public String getClickPayload() {
        return view(Book.class).getClickPayload();
    }

    @Override
    public LString getTitle() {
        return view(Book.class).getTitle();
    }

    @Override
    public String getId() {
        return view(Book.class).getId();
    }

    @Override
    public String getImageUrl() {
        return view(Book.class).getImageUrl();
    }

    /**
     * getThumbnailURL and getThumbnailUri, like getWebUrl and getWebURL, are distinct methods that
     * reach the view separately, so any difference between the two spellings lies in the view.
     */
    @Override
    public String getThumbnailURL() {
        return view(Book.class).getThumbnailURL();
    }

    @Override
    public String getThumbnailUri() {
        return view(Book.class).getThumbnailUri();
    }

    @Override
    public String getWorkId() {
        return view(Book.class).getWorkId();
    }

    @Override
    public String getWebURL() {
        return view(Book.class).getWebURL();
    }

    /**
     * Authors come back as LString values rather than as Author resources.
     */
    @Override
    public List<LString> getAuthors() {
        return view(Book.class).getAuthors();
    }
}
