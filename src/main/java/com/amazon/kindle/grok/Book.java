package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;

/**
 * {@link Book} is a complex {@link GrokResource}. It contains objects related to books, such as credits, reviews and ratings.
 *
 * @see GrokResource
 */
public interface Book extends SimpleBook {
	/** @return true if it's available and false otherwise */
	public boolean isAvailable();

	/** @return true if it's a pre-order book and false otherwise */
	public boolean isPreorder();

	/** @return true if it contains mature content and false otherwise */
	public boolean isExplicit();

	/** @return true if this book is free and false otherwise */
	public boolean isFree();

	/** @return Amazon's unique identifier (ASIN) */
	public String getAsin();

	/** @return all the book's genres */
	public String[] getGenres();

	/** @return true if it's only a sample */
	public boolean isSample();

	boolean isAudiobook();

	boolean isSampleAvailable();

	/** @return subtitle */
	public String getSubtitle();

	/** @return credits for this book (authors, ...) */
	public Credit[] getCredits();

	/** @return list of categories of this book */
	public String[] getCategories();

	/** @return true if the book has been rated, false otherwise */
	public boolean isRated();

	/** @return The URL to the appropriate cover */
	public String getCoverUrl();

	/** @return true if there's a readable format */
	boolean isReadable();

	/** @return average rating */
	public float getAvgRating();

	/** @return description of a book */
	LString getDescription();

	/** @return the total number of pages in the book */
	public int getNumPages();

	/** @return the number of ratings for this book */
	public int getNumRatings();

	/** @return the number of reviews for this book */
	public int getNumReviews();

	/** @return true if it can be loaned and false otherwise */
	public boolean isLendable();

	/** @return publisher name */
	public String getPublisher();

	/** @return tags */
	public String[] getTags();

	/** @return the language in which this book is available */
	public String getLanguage();

	/** @return true if there's a downloadable format */
	boolean isDownloadable();

	/** @return summary of a book */
	public String getSummary();

	/** @return the ids of the series the book belongs to */
	public String[] getSeries();

	/** @return the name of the book's first series */
	public String getSeriesName();

	/** @return the ISBN-13 */
	public String getIsbn13();

	/** @return Amazon's unique identifier (ASIN), as getAsin() */
	public String getASIN();

	/** @return true if the book is an e-book */
	public boolean isEBook();

	/** @return the URLs of the cover images, largest first */
	public String[] getCoverImages();

	/** @return true if likes and comments are not shown for this book */
	public boolean hideLikesAndComments();

	/** @return true if share buttons are not shown for this book */
	public boolean hideShareButtons();

	/** @return true if ads are not shown with this book */
	public boolean hideAds();

	/** @return true if reviews are not shown for this book */
	public boolean hideReviews();

	/** @return true if buy buttons are not shown for this book */
	public boolean hideBuyButtons();

	/** @return true if the author names do not link to the authors */
	public boolean disableAuthorLink();

	/** @return the ASIN of the Kindle edition */
	public String getKindleAsin();

	/** @return the URL of the book's web page */
	public String getWebUrl();

	/** @return the analytics payload sent when the book is opened from a list */
	public String getClickPayload();
}
