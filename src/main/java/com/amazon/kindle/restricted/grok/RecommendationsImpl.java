/*
 * Parses one page of book recommendations from the service JSON. parseResponse turns the inherited
 * jsonString into a map for parseRecommendations, which builds a RecommendationImpl for each
 * entry, records each book id in the inherited ids array and stores the paging tokens as strings.
 * Each RecommendationImpl keeps its own JSON text and parses it again into a SimpleBook plus a
 * Reason.
 */
package com.amazon.kindle.restricted.grok;

import json.JsonList;
import json.JsonMap;
import json.JsonParser;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.grok.Recommendations;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link RecommendationsImpl} is a paged collection of book recommendations, each with the reason for recommending it.
 */
public class RecommendationsImpl extends AbstractGrokCollection implements Recommendations {
	private List recommendations;

	/** Instantiate from a service response */
	public RecommendationsImpl(GrokServiceRequest req, GrokServiceResponse res) throws GrokResourceException {
		super(req, res);
	}

	/** Instantiate based off previously persisted data */
	public RecommendationsImpl(ResultSet rs) throws GrokResourceException {
		super(rs);
	}


	/**
	 * The "recommendations" list is required: if the key is missing, recosArray is null and the
	 * size call throws. ids is sized to the list, so after the loop idCount equals the number of
	 * recommendations and ids[i] is the book id of recommendations.get(i).
	 */
	private void parseRecommendations(JsonMap JObj) throws GrokResourceException {
		if (JObj == null) {
			throw new GrokResourceException("null JSON", 1);
		}

		JsonList recosArray = (JsonList) JObj.get("recommendations");
		recommendations = new ArrayList(recosArray.size());
		ids = new String[recosArray.size()];
		idCount = 0;
		for (Object recoObj : recosArray) {
			RecommendationImpl reco = new RecommendationImpl((JsonMap) recoObj);
			recommendations.add(reco);
			ids[idCount++] = reco.getBook().getId();
		}

		// Tokens arrive as Long and are kept as decimal strings, so a next_page_token of 40
		// becomes "40". A missing token leaves nextToken or previousToken null.
		Long nextPageToken = (Long) JObj.get("next_page_token");
		nextToken = (nextPageToken != null) ? String.valueOf(nextPageToken) : null;

		Long prevPageToken = (Long) JObj.get("previous_page_token");
		previousToken = (prevPageToken != null) ? String.valueOf(prevPageToken) : null;
	}

	@Override
	public List getRecommendations() {
		// Callers get a read-only view, so adding or removing through it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableList(recommendations);
	}

	@Override
	protected void parseResponse() throws GrokResourceException {
		JsonMap JObj = (JsonMap) JsonParser.parse(jsonString);
		parseRecommendations(JObj);
	}

	/**
	 * {@link RecommendationImpl} is a single recommended book together with its {@link Reason}.
	 */
	public static class RecommendationImpl extends AbstractGrokResource implements Recommendations.Recommendation {
		private SimpleBook book;
		private Reason reason;
		private ArrayList preferredGenreUris = new ArrayList();
		private ArrayList ratedBookUris = new ArrayList();
		private ArrayList featureFlags = new ArrayList();
		private ArrayList wantToReadBookUris = new ArrayList();

		/**
		 * The map is serialized back to text and stored in jsonString before parseResponse runs,
		 * because parseResponse reads only that field.
		 */
		public RecommendationImpl(JsonMap JObj) throws GrokResourceException {
			jsonString = JObj.toJsonString();
			parseResponse();
		}

		private void parseRecommendation(JsonMap recoJson) throws GrokResourceException {
			JsonMap jBook = (JsonMap) recoJson.get("book");
			JsonMap jReason = (JsonMap) recoJson.get("reason");

			book = new SimpleBooksImpl.SimpleBookImpl(jBook);
			// The "reason" object must be present. Each list keeps its empty default unless its
			// key is present, so Reason is never given a null list from here. The constructor
			// takes wantToReadBookUris before featureFlags.
			if (jReason.get("preferred_genre_uris") != null) {
				preferredGenreUris = (ArrayList) jReason.get("preferred_genre_uris");
			}
			if (jReason.get("rated_book_uris") != null) {
				ratedBookUris = (ArrayList) jReason.get("rated_book_uris");
			}
			if (jReason.get("feature_flags") != null) {
				featureFlags = (ArrayList) jReason.get("feature_flags");
			}
			if (jReason.get("want_to_read_book_uris") != null) {
				wantToReadBookUris = (ArrayList) jReason.get("want_to_read_book_uris");
			}

			reason = new Reason(preferredGenreUris, ratedBookUris, wantToReadBookUris, featureFlags);
			AbstractGrokResource.validateObjects(new Object[] { book });
		}

		@Override
		public SimpleBook getBook() {
			return book;
		}

		@Override
		protected void parseResponse() throws GrokResourceException {
			JsonMap JObj = (JsonMap) JsonParser.parse(jsonString);
			parseRecommendation(JObj);
		}

		@Override
		public Reason getReason() {
			return reason;
		}
	}
}
