/*
 * Builds an author from Grok service JSON. Both constructors hand off to inherited loaders, and
 * parseResponse turns the inherited jsonString into the uri, profile link, image URL, descriptions
 * and name. Text fields become LString values that pair each text with its language, and the
 * getters return the parsed fields as they are.
 */
package com.amazon.kindle.restricted.grok;

import json.JsonMap;
import json.JsonParser;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import java.sql.ResultSet;

/**
 * {@link AuthorImpl} holds an author's name, description, image and profile.
 */
public class AuthorImpl extends AbstractGrokResource implements Author {
	private LString name;
	private LString description;
	private LString descriptionStripped;
	private String authorImageUrl;
	private String profileUri;

	/** Instantiate from a service response */
	public AuthorImpl(GrokServiceRequest req, GrokServiceResponse res) throws GrokResourceException {
		load(req, res);
	}

	/** Instantiate based off previously persisted data */
	public AuthorImpl(ResultSet rs) throws GrokResourceException {
		loadFromResultSet(rs);
	}


	@Override
	public LString getName() {
		return name;
	}

	@Override
	public String getAuthorImageUrl() {
		return authorImageUrl;
	}

	@Override
	public String getProfileUri() {
		return profileUri;
	}

	@Override
	public LString getDescriptionStripped() {
		return descriptionStripped;
	}

	/**
	 * description and author_name are read without a null check, so both must be present as
	 * objects or parsing ends in a NullPointerException. description_stripped is optional and
	 * stays null when it is absent.
	 */
	@Override
	protected void parseResponse() throws GrokResourceException {
		JsonMap obj = (JsonMap) JsonParser.parse(jsonString);
		if (obj == null) {
			throw new GrokResourceException("null JSON", 1);
		}

		uri = (String) obj.get("uri");
		profileUri = (String) obj.get("profile_uri");
		authorImageUrl = (String) obj.get("author_image_url");

		JsonMap descMap = (JsonMap) obj.get("description");
		// Each LString here takes the map's "text" and "language" entries, and either may be null
		// if its key is missing.
		description = new LString((String) descMap.get("text"), (String) descMap.get("language"));

		JsonMap descStripMap = (JsonMap) obj.get("description_stripped");
		if (descStripMap != null) {
			descriptionStripped = new LString((String) descStripMap.get("text"), (String) descStripMap.get("language"));
		}

		JsonMap nameMap = (JsonMap) obj.get("author_name");
		name = new LString((String) nameMap.get("text"), (String) nameMap.get("language"));
	}
}
