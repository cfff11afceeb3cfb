/*
 * Holds one book as read from XML by the Simple XML framework, where strict=false lets unknown
 * elements be skipped and every mapped element is optional, so any field may keep its default. The
 * class plugs into the Goodreads cache through GoodreadsCacheableResource: the key is built from
 * the book id, and similar books are handed back as sub-resources to cache too. copy() gives a
 * deep, independent tree, and clear() blanks the same fields in place. The badge name is derived
 * from the choice awards, eagerly in the full constructor and lazily in its getter otherwise.
 */
package com.selvivo.model;

import com.selvivo.android.cache.GoodreadsCacheUtils;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.BuyLink;
import com.selvivo.android.schema.ChoiceAwards;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.Reviews;
import com.selvivo.android.schema.SeriesWork;
import com.selvivo.android.schema.Work;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Goodreads book record.
 */
@Root(name="book", strict=false)
public class Book extends GoodreadsCacheableResource implements BookInfo {
    
    /**
     * These two values fill the first slot of BADGE_RESOURCE_NAME_FORMAT; which one is used
     * depends only on the award's badge flags.
     */
    private static final String BADGE_TYPE_NOMINEE = "nominee";
    private static final String BADGE_TYPE_WINNER = "winner";
    /**
     * Slot 0 is the badge type and slot 1 the nomination year, so a winner for "2013" formats to
     * "choice_winner_bk_badge_2013".
     */
    private static final MessageFormat BADGE_RESOURCE_NAME_FORMAT =
            new MessageFormat("choice_{0}_bk_badge_{1}");

    @ElementList(name="friend_reviews", required=false)
    protected List<Review> friendsReviews;

    /**
     * No XML annotation maps this flag, so parsing leaves it false and only setIsComplete changes
     * it; copy() does not carry it over, so a copy starts at false.
     */
    private boolean isComplete;

    @ElementList(name="similar_books", required=false)
    protected List<Book> relatedBooks;

    @Element(name="reviews", required=false)
    protected Reviews reviews;

    @ElementList(name="authors", required=false)
    protected List<Author> authors;

    @Element(name="work", required=false)
    protected Work work = null;

    @ElementList(name="series_works", required=false)
    protected List<SeriesWork> seriesWorks = null;

    @Element(name="choice_awards", required=false)
    protected ChoiceAwards choiceAwards = null;

    @ElementList(name="buy_links", required=false)
    protected List<BuyLink> buyLinks;

    @Element(name="my_review", required=false)
    protected Review myReview = null;

    @Element(name="social_shelving_info", required=false)
    protected SocialShelvingInfo socialShelvingInfo;

    @Element(name="id", required=false)
    protected String id;

    @Element(name="link", required=false)
    protected String link;

    @Element(name="isbn", required=false)
    protected String isbn;

    @Element(name="isbn13", required=false)
    protected String isbn13;

    @Element(name="small_image_url", required=false)
    protected String smallImageUrl;

    @Element(name="image_url", data=true, required=false)
    protected String imageUrl;

    @Element(name="large_image_url", required=false)
    protected String largeImageUrl;

    @Element(name="publication_month", required=false)
    protected int publicationMonth;

    @Element(name="publication_day", required=false)
    protected int publicationDay;

    @Element(name="publication_year", required=false)
    protected int publicationYear;

    @Element(name="title", required=false)
    protected String title;

    @Element(name="description", data=true, required=false)
    protected String description;

    @Element(name="num_pages", required=false)
    protected int numPages;

    @Element(name="is_ebook", required=false)
    protected boolean isEbook;

    @Element(name="kindle_asin", required=false)
    protected String kindleAsin;

    @Element(name="text_reviews_count", required=false)
    protected int textReviewsCount;

    @Element(name="ratings_count", required=false)
    protected int ratingsCount;

    @Element(name="average_rating", required=false)
    protected float averageRating;

    /**
     * No XML annotation maps this field either; it is derived from choiceAwards by
     * constructBadgeResourceName rather than read.
     */
    protected String badgeResourceName;

    @Element(name="marketplace_id", required=false)
    protected String marketplaceId;

    @Element(name="country_code", required=false)
    protected String countryCode;

    /**
     * Only authors and buyLinks start as empty lists here; friendsReviews, relatedBooks and
     * seriesWorks stay null unless the parser fills them, so code reading the fields directly must
     * check for null.
     */
    public Book() {
        this.authors = new ArrayList<Author>();
        this.work = null;
        this.seriesWorks = null;
        this.choiceAwards = null;
        this.buyLinks = new ArrayList<BuyLink>();
        this.myReview = null;
        this.socialShelvingInfo = null;
    }

    /**
     * Stores every list and object argument as the given reference, and computes the badge name at
     * once instead of waiting for the getter.
     */
    public Book(String id, String link, String isbn, String isbn13,
            String smallImageUrl, String imageUrl, String largeImageUrl,
            int publicationMonth, int publicationDay, int publicationYear,
            String title, List<Author> authors, String description, int numPages,
            boolean isEbook, String kindleAsin, Work work,
            List<SeriesWork> seriesWorks, List<BuyLink> buyLinks,
            int textReviewsCount, int ratingsCount, float averageRating,
            Review myReview, ChoiceAwards choiceAwards,
            String marketplaceId, String countryCode,
            SocialShelvingInfo socialShelvingInfo) {
        this.id = id;
        this.link = link;
        this.isbn = isbn;
        this.isbn13 = isbn13;
        this.smallImageUrl = smallImageUrl;
        this.imageUrl = imageUrl;
        this.largeImageUrl = largeImageUrl;
        this.publicationMonth = publicationMonth;
        this.publicationDay = publicationDay;
        this.publicationYear = publicationYear;
        this.title = title;
        this.authors = authors;
        this.description = description;
        this.numPages = numPages;
        this.isEbook = isEbook;
        this.kindleAsin = kindleAsin;
        this.work = work;
        this.seriesWorks = seriesWorks;
        this.buyLinks = buyLinks;
        this.textReviewsCount = textReviewsCount;
        this.ratingsCount = ratingsCount;
        this.averageRating = averageRating;
        this.myReview = myReview;
        this.choiceAwards = choiceAwards;
        // Must run after choiceAwards is assigned above, since it is handed the field just set.
        this.badgeResourceName = constructBadgeResourceName(this.choiceAwards);
        this.marketplaceId = marketplaceId;
        this.countryCode = countryCode;
        this.socialShelvingInfo = socialShelvingInfo;
    }

    /**
     * Returns null when there are no awards, when the nomination year is null or empty, or when
     * neither badge flag is set; otherwise builds the resource name from the type and year.
     */
    private String constructBadgeResourceName(ChoiceAwards choiceAwards) {
        String badgeName;
        if (choiceAwards == null
                || StringUtils.isNullOrEmpty(choiceAwards.getNominationYear())
                || (!choiceAwards.getShowWinnerBadge() && !choiceAwards.getShowNomineeBadge())) {
            badgeName = null;
        } else {
            // Winner wins over nominee when both flags are true, so a book that was nominated and
            // then won gets the winner badge.
            String type = choiceAwards.getShowWinnerBadge() ? BADGE_TYPE_WINNER :  BADGE_TYPE_NOMINEE;
            badgeName = BADGE_RESOURCE_NAME_FORMAT.format(new Object[]{ type, choiceAwards.getNominationYear() });
        }
        return badgeName;
    }


    public String getId() { return id; }
    public String getLink() { return link; }
    public String getIsbn() { return isbn; }
    public String getIsbn13() { return isbn13; }
    public String getSmallImageUrl() { return smallImageUrl; }
    public String getImageUrl() { return imageUrl; }
    @Override
    public String getLargeImageUrl() { return largeImageUrl; }
    public int getPublicationMonth() { return publicationMonth; }
    public int getPublicationDay() { return publicationDay; }
    public int getPublicationYear() { return publicationYear; }
    public String getTitle() { return title; }
    public List<Author> getAuthors() { return authors; }
    public String getDescription() { return description; }
    public int getNumPages() { return numPages; }
    public boolean isEbook() { return isEbook; }
    public String getKindleAsin() { return kindleAsin; }
    public Work getWork() { return work; }
    public List<SeriesWork> getSeriesWorks() { return seriesWorks; }
    public List<BuyLink> getBuyLinks() { return buyLinks; }
    public int getTextReviewsCount() { return textReviewsCount; }
    public int getRatingsCount() { return ratingsCount; }
    public float getAverageRating() { return averageRating; }
    public ChoiceAwards getChoiceAwards() { return choiceAwards; }
    /**
     * When the field is null, as after the no-arg constructor and XML parsing, the name is
     * computed on first call and kept; clear() stores an empty string, which is not null, so after
     * clear this returns "" without recomputing.
     */
    public String getBadgeResourceName() {
        if (badgeResourceName == null) {
            badgeResourceName = constructBadgeResourceName(choiceAwards);
        }
        return badgeResourceName;
    }
    /**
     * Treats the first author in the list as the book's author; a null or empty list gives null.
     */
    public Author getAuthor() { return authors != null && !authors.isEmpty() ? authors.get(0) : null; }
    public String getCountryCode() { return countryCode; }
    public String getMarketplaceId() { return marketplaceId; }

    /**
     * Each deprecated underscore getter returns the same field as its plain counterpart.
     */
    @Deprecated
    public String get_Id() {
        return id;
    }

    @Deprecated
    public String get_Isbn() {
        return isbn;
    }

    @Deprecated
    public String get_Isbn13() {
        return isbn13;
    }

    @Override
    @Deprecated
    public String get_Title() {
        return title;
    }

    @Override
    @Deprecated
    public String get_ImageUrl() {
        return imageUrl;
    }

    @Override
    @Deprecated
    public String get_SmallImageUrl() {
        return smallImageUrl;
    }

    @Deprecated
    public int get_Pages() {
        return numPages;
    }

    @Override
    @Deprecated public float get_AverageRating() {
        return averageRating;
    }

    @Override
    @Deprecated public int get_RatingsCount() {
        return ratingsCount;
    }

    @Deprecated public int get_MonthPublished() {
        return publicationMonth;
    }

    @Deprecated public int get_DayPublished() {
        return publicationDay;
    }

    @Override
    @Deprecated
    public int get_YearPublished() {
        return publicationYear;
    }

    @Override
    @Deprecated
    public String get_BookId() {
        return id;
    }

    @Override
    @Deprecated
    public Author get_Author() {
        return authors != null && !authors.isEmpty() ? authors.get(0) : null;
    }

    @Override
    @Deprecated
    public int get_UserRating() {
        // Always -1, because a Book record carries no rating of the current user here.
        return -1;
    }

    /**
     * Returns the book cover URL at the given size.
     *
     * @param size  the size of this book cover
     * @return      the URL
     */
    @Override
    public String getImageUrl(BookCoverSize size) {
        String url;
        // Switching on a null size throws a NullPointerException; any size other than SMALL or
        // LARGE falls to the default image URL.
        switch(size) {
        case SMALL:
            url = smallImageUrl;
            break;
        case LARGE:
            url = largeImageUrl;
            break;
        default:
            url = imageUrl;
            break;
        }
        return url;
    }

    /**
     * Builds a deep copy: each author, series work, buy link, review and related book is copied
     * through its own copy(), and a null source list becomes an empty list in the copy.
     * choiceAwards is the one nested object shared by reference.
     */
    public Book copy() {
        Book bookCopy = new Book();
        bookCopy.id = this.id;
        bookCopy.link = this.link;
        bookCopy.isbn = this.isbn;
        bookCopy.isbn13 = this.isbn13;
        bookCopy.smallImageUrl = this.smallImageUrl;
        bookCopy.imageUrl = this.imageUrl;
        bookCopy.largeImageUrl = this.largeImageUrl;
        bookCopy.publicationMonth = this.publicationMonth;
        bookCopy.publicationDay = this.publicationDay;
        bookCopy.publicationYear = this.publicationYear;
        bookCopy.title = this.title;
        List<Author> authorsCopy = new ArrayList<Author>();
        if (this.authors != null) {
            for (Author author : this.authors) {
                authorsCopy.add(author.copy());
            }
        }
        bookCopy.authors = authorsCopy;
        bookCopy.description = this.description;
        bookCopy.numPages = this.numPages;
        bookCopy.isEbook = this.isEbook;
        bookCopy.kindleAsin = this.kindleAsin;
        bookCopy.work = ((this.work == null) ? null : this.work.copy());
        List<SeriesWork> seriesWorksCopy = new ArrayList<SeriesWork>();
        if (this.seriesWorks != null) {
            for (SeriesWork seriesWork : this.seriesWorks) {
                seriesWorksCopy.add(seriesWork.copy());
            }
        }
        bookCopy.seriesWorks = seriesWorksCopy;
        List<BuyLink> buyLinksCopy = new ArrayList<BuyLink>();
        if (this.buyLinks != null) {
            for (BuyLink buyLink : this.buyLinks) {
                buyLinksCopy.add(buyLink.copy());
            }
        }
        bookCopy.buyLinks = buyLinksCopy;
        bookCopy.textReviewsCount = this.textReviewsCount;
        bookCopy.ratingsCount = this.ratingsCount;
        bookCopy.averageRating = this.averageRating;
        // Shared with the original rather than copied, so changing the awards object through
        // either book affects both.
        bookCopy.choiceAwards = this.choiceAwards;
        bookCopy.badgeResourceName = this.badgeResourceName;
        bookCopy.marketplaceId = this.marketplaceId;
        bookCopy.countryCode = this.countryCode;
        bookCopy.myReview = ((this.myReview == null) ? null : this.myReview.copy());
        bookCopy.reviews = ((this.reviews == null) ? null : this.reviews.copy());
        List<Review> friendReviewsCopy = new ArrayList<Review>();
        if (this.friendsReviews != null) {
            for (Review review : this.friendsReviews) {
                friendReviewsCopy.add(review.copy());
            }
        }
        bookCopy.friendsReviews = friendReviewsCopy;
        List<Book> relatedBooksCopy = new ArrayList<Book>();
        if (this.relatedBooks != null) {
            for (Book relatedBook : this.relatedBooks) {
                // Recurses into each similar book, so a copy also walks that book's own related
                // books.
                relatedBooksCopy.add(relatedBook.copy());
            }
        }
        bookCopy.relatedBooks = relatedBooksCopy;
        bookCopy.socialShelvingInfo = (socialShelvingInfo != null ? socialShelvingInfo.copy() : null);
        return bookCopy;
    }

    /**
     * Resets in place: strings go to "", numbers to zero and lists are emptied without being
     * replaced, while nested work, review and shelving objects are cleared through their own
     * clear(). choiceAwards is the only nested object dropped to null.
     */
    public void clear() {
        this.id = "";
        this.link = "";
        this.isbn = "";
        this.isbn13 = "";
        this.smallImageUrl = "";
        this.imageUrl = "";
        this.largeImageUrl = "";
        this.publicationMonth = 0;
        this.publicationDay = 0;
        this.publicationYear = 0;
        this.title = "";
        if (authors != null) {
            authors.clear();
        }
        this.description = "";
        this.numPages = 0;
        this.isEbook = false;
        this.kindleAsin = "";
        if (this.work != null) {
            this.work.clear();
        }
        if (this.seriesWorks != null) {
            this.seriesWorks.clear();
        }
        if (this.buyLinks != null) {
            this.buyLinks.clear();
        }
        this.textReviewsCount = 0;
        this.ratingsCount = 0;
        this.averageRating = 0;
        this.choiceAwards = null;
        // Set to "" rather than null, which keeps getBadgeResourceName from rebuilding it.
        this.badgeResourceName = "";
        this.marketplaceId = "";
        this.countryCode = "";
        if (this.myReview != null) {
            this.myReview.clear();
        }
        if (this.friendsReviews != null) {
            this.friendsReviews.clear();
        }
        if (this.reviews != null) {
            this.reviews.clear();
        }
        if (this.relatedBooks != null) {
            this.relatedBooks.clear();
        }
        if (this.socialShelvingInfo != null) {
            this.socialShelvingInfo.clear();
        }
    }

    public Review getMyReview() {
        return myReview;
    }

    public void setMyReview(Review myReview) {
        this.myReview = myReview;
    }

    /**
     * Wraps the friend reviews in a new Paginated each call, using an empty list when none were
     * parsed, so callers never get null.
     */
    public Paginated<Review> getFriendsReviews() {

        return new Paginated<Review>(friendsReviews != null ? friendsReviews : new ArrayList<Review>());
    }

    /**
     * Passes the end and total counts from the parsed reviews block when it has a list; with no
     * reviews block or a null list, it wraps an empty list without those counts.
     */
    public Paginated<Review> getReviews() {
        if (reviews != null && reviews.get_Reviews() != null) {
            return new Paginated<Review>(reviews.get_Reviews(), reviews.get_End(), reviews.get_Total());
        } else {
            return new Paginated<Review>(new ArrayList<Review>());
        }
    }

    public List<Book> getRelatedBooks() {
        return relatedBooks;
    }

    public SocialShelvingInfo getSocialShelvingInfo() {
        return this.socialShelvingInfo;
    }

    public void setSocialShelvingInfo(SocialShelvingInfo socialShelvingInfo) {
        this.socialShelvingInfo = socialShelvingInfo;
    }

    public boolean isComplete() {
        return this.isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    // ***** Caching Implementation *****

    @Override
    public String getCacheKey() {
        // The key is built from Book.class and this id, so two Book objects with the same id share
        // a cache entry.
        return GoodreadsCacheUtils.getKey(Book.class, getId());
    }

    @Override
    public List<GoodreadsCacheableResource> getCacheableSubResources() {
        // Only the similar books are offered as sub-resources; authors, reviews and the other
        // nested objects are not.
        List<GoodreadsCacheableResource> cacheableSubResources = new ArrayList<GoodreadsCacheableResource>();
        if (relatedBooks != null) {
            cacheableSubResources.addAll(relatedBooks);
        }
        return cacheableSubResources;
    }

}
