/*
 * Fills the inherited Book fields from a "book" child element during SAX parsing and turns them
 * into a Book in concrete. Scalar fields go through ParserUtils.appendParsers; work, authors,
 * series works, buy links, choice awards, my review and social shelving info get their own nested
 * listeners, each given maxDepth + 1. The my_review listener is attached only while maxDepth is
 * below MAX_DEPTH * 2. concrete either hands out the live nested objects or copies them and clears
 * the originals so this parser can take the next book.
 */
package com.selvivo.android.api.xml.model;

import android.sax.Element;

import com.selvivo.android.api.xml.ChoiceAwardsParser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.BuyLink;
import com.selvivo.android.schema.ChoiceAwards;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.SeriesWork;
import com.selvivo.android.schema.Work;
import com.selvivo.model.Book;
import com.selvivo.model.SocialShelvingInfo;

import java.util.ArrayList;
import java.util.List;

public class BookParser extends Book implements ParserCollectible<Book> {
	
	/**
	 * Default depth for the one-argument constructor and the base of the my_review cutoff:
	 * BookParser(parent) starts at 2, and 2 < 4 attaches my_review, while a BookParser built with
	 * maxDepth 4 leaves myReview null.
	 */
	private static final int MAX_DEPTH = 2;
	private final Element bookElement;
	/**
	 * These keep the nested results apart from the inherited fields so concrete can copy and then
	 * clear them.
	 */
	private final Work workParser;
	private final List<Author> authorsParser;
	private final List<SeriesWork> seriesWorks;
	private final List<BuyLink> buyLinksParser;
	
	public BookParser(Element parent) {
		this(parent, MAX_DEPTH);
	}

	public BookParser(Element parent, int maxDepth) {
		super();
		
		bookElement = parent.getChild("book");
		
		ParserUtils.appendParsers(
				bookElement,
				this,
				"book",
				
				new ParserUtils.ParseField("id", true),
				new ParserUtils.ParseField("link", true),
				new ParserUtils.ParseField("isbn", false),
				new ParserUtils.ParseField("isbn13", false),
				new ParserUtils.ParseField("small_image_url", false),
				new ParserUtils.ParseField("image_url", false),
				new ParserUtils.ParseField("large_image_url", false),
				new ParserUtils.ParseField("publication_month", false),
				new ParserUtils.ParseField("publication_day", false),
				new ParserUtils.ParseField("publication_year", false),
				new ParserUtils.ParseField("title", true),
				new ParserUtils.ParseField("description", false),
				new ParserUtils.ParseField("num_pages", false),
				new ParserUtils.ParseField("is_ebook", false),
				new ParserUtils.ParseField("kindle_asin", false),
				new ParserUtils.ParseField("text_reviews_count", false),
				new ParserUtils.ParseField("ratings_count", false),
				new ParserUtils.ParseField("average_rating", false),
				new ParserUtils.ParseField("marketplace_id", false),
				new ParserUtils.ParseField("country_code", false)
		);
		
		workParser = Work.appendSingletonListener(bookElement, maxDepth + 1);
		authorsParser = Author.appendArrayListener(bookElement.getChild("authors"), maxDepth + 1);
		seriesWorks = SeriesWork.appendArrayListener(bookElement.getChild("series_works"), maxDepth + 1);
		buyLinksParser = BuyLink.appendArrayListener(bookElement.getChild("buy_links"), maxDepth + 1);
		
		choiceAwards = new ChoiceAwardsParser(bookElement);
		// Example: maxDepth 3 gives 3 < 4 and a listener nested at depth 4; maxDepth 4 skips it,
		// and concrete then handles a null myReview.
		myReview = (maxDepth < MAX_DEPTH * 2) ? Review.appendSingletonListener(bookElement, "my_review", maxDepth + 1) : null;
		socialShelvingInfo = SocialShelvingInfo.appendSingletonListener(bookElement, "social_shelving_info", maxDepth + 1);
		
		// The inherited fields share the very objects the listeners fill, so both views see the
		// same parsed data.
		authors = authorsParser;
		work = workParser;
		buyLinks = buyLinksParser;
	}
	
	@Override
	public Element getSingleElement() {
		return bookElement;
	}

	public Book concrete(boolean doClearDataForGc) {
		
		List<Author> myAuthors;
		Work myWork;
		List<SeriesWork> mySeriesWorks;
		List<BuyLink> myBuyLinks;
		ChoiceAwards myChoiceAwards;
		Review myMyReview;
		SocialShelvingInfo mySocCialShelvingInfo;
		
		// Copies are made first because the originals are cleared at the end of this method;
		// without them the returned Book would point at emptied lists. The ArrayList copies are
		// shallow, so list elements stay shared.
		if (doClearDataForGc) {
			myAuthors = new ArrayList<Author>(authorsParser);
			myWork = workParser.copy();
			mySeriesWorks = new ArrayList<SeriesWork>(seriesWorks);
			myBuyLinks = new ArrayList<BuyLink>(buyLinksParser);
			myChoiceAwards = choiceAwards.copy();
			// myReview is null past the depth cutoff, so both optional parts are guarded before
			// copying.
			myMyReview = (myReview != null) ? myReview.copy() : null; 
			mySocCialShelvingInfo = (socialShelvingInfo != null) ? socialShelvingInfo.copy() : null;
			
		} else {
			// Without clearing, the returned Book shares the parser's live objects and later
			// parsing into them shows through.
			myAuthors = authorsParser;
			myWork = workParser;
			mySeriesWorks = seriesWorks;
			myBuyLinks = buyLinks;
			myChoiceAwards = choiceAwards;
			myMyReview = myReview;
			mySocCialShelvingInfo = socialShelvingInfo;
		}
		
		// Scalar fields are passed as they stand and are not reset by the clear step below, so a
		// reused parser keeps them until the next book overwrites them.
		Book ret = new Book(
				id,
				link,
				isbn,
				isbn13,
				smallImageUrl,
				imageUrl,
				largeImageUrl,
				publicationMonth,
				publicationDay,
				publicationYear,
				title,
				myAuthors,
				description,
				numPages,
				isEbook,
				kindleAsin,
				myWork,                     //Work work
				mySeriesWorks,              //List<SeriesWork> seriesWorks
				myBuyLinks,                 //List<BuyLink> buyLinks
				textReviewsCount,
				ratingsCount,
				averageRating,
				myMyReview,
				myChoiceAwards,
				marketplaceId,
				countryCode,
				mySocCialShelvingInfo
				);
		
		// Runs only after the Book is built, so the copies handed out are unaffected and the
		// nested parsers are empty for the next book element.
		if (doClearDataForGc) {
			
			authorsParser.clear();
			workParser.clear();
			seriesWorks.clear();
			buyLinksParser.clear();
			choiceAwards.clear();
			if (myReview != null) {
				myReview.clear();
			}
			if (socialShelvingInfo != null) {
				socialShelvingInfo.clear();
			}
		}
		
		return ret;
	}
}
