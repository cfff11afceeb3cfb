/*
 * Reads a matched Facebook users response: attributes on matched_fb_users set the invite subtext
 * and the phone and tablet batch sizes, the facebook_user element fills the Facebook account
 * fields, and each matched_fb_user child becomes one MatchedFacebookUser. The outer parser fills
 * its inherited fields in place and returns itself. The nested parser is a reusable buffer that
 * concrete copies out once per child element.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;
import android.sax.StartElementListener;
import android.util.Log;

import com.selvivo.android.schema.Actor;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.api.schema.MatchedFacebookUser;
import com.selvivo.api.schema.MatchedFacebookUsers;
import com.selvivo.model.FriendStatus;
import com.selvivo.util.StringUtils;

import org.xml.sax.Attributes;

public class MatchedFacebookUsersParser extends MatchedFacebookUsers implements Parser<MatchedFacebookUsers> {

	public MatchedFacebookUsersParser(Element parent) {
		final Element matchedFbUsersElement = parent.getChild("matched_fb_users");

		// register and initialize the start element listener to handle attributes
		matchedFbUsersElement.setStartElementListener(new StartElementListener() {
			@Override
			public void start(Attributes attributes) {
				// Attributes are only passed at the start tag, so they are read here before any
				// child is parsed.
				inviteSubtext = attributes.getValue("invite_subtext");

				final String fb_req_batch_size_phone = attributes.getValue("fb_req_batch_size_phone");
				final String fb_req_batch_size_tablet = attributes.getValue("fb_req_batch_size_tablet");

				// A missing attribute leaves the batch size as it was; a non-numeric value such as
				// "ten" is logged and reported, and parsing goes on with the size unchanged.
				if (fb_req_batch_size_phone != null) {
					try {
						fbReqBatchSizePhone = Integer.parseInt(fb_req_batch_size_phone);
					} catch (Exception e) {
						String msg = "Failed to parse attribute. (int)'fb_req_batch_size_phone'; Parsing: matched_fb_users";
						Exception ex = new Exception(msg + ". value: " + fb_req_batch_size_phone);
						Log.w("GR.ParserUtils", ex);
						ErrorReporter.reportException(ex, "Instance", "attribute value", fb_req_batch_size_phone);
					}
				}

				if (fb_req_batch_size_tablet != null) {
					try {
						fbReqBatchSizeTablet = Integer.parseInt(fb_req_batch_size_tablet);
					} catch (Exception e) {
						String msg = "Failed to parse attribute. (int)'fb_req_batch_size_tablet'; Parsing: matched_fb_users";
						Exception ex = new Exception(msg + ". value: " + fb_req_batch_size_tablet);
						Log.w("GR.ParserUtils", ex);
						ErrorReporter.reportException(ex, "Instance", "attribute value", fb_req_batch_size_tablet);
					}
				}
			}
		});

		// facebook_user is taken from the parent, not from inside matched_fb_users.
		final Element facebookUserElement = parent.getChild("facebook_user");
		ParserUtils.appendParsers(facebookUserElement, this, "facebook_user",
				new ParserUtils.ParseField("facebook_user_id", true),
				new ParserUtils.ParseField("access_token", "facebookAccessToken", true),
				new ParserUtils.ParseField("access_expires", "facebookAccessExpires", false));
		// Each matched_fb_user element appends one concrete result from the nested parser to
		// matchedFacebookUsers.
		matchedFacebookUsers = ParserUtils.appendArrayListener(
				new MatchedFacebookUserParser(matchedFbUsersElement));
	}

	@Override
	public MatchedFacebookUsers concrete(boolean clear) {
		// Returns this very instance, so clear has no effect and later parses with this parser
		// change the returned object.
		return this;
	}

	/**
	 * A {@link com.selvivo.api.schema.MatchedFacebookUser} for parsing the XML.
	 */
	private static class MatchedFacebookUserParser extends MatchedFacebookUser implements ParserCollectible<MatchedFacebookUser> {
		private Element matchedFbUserElement;

		private FacebookUserParser facebookUserParser;

		private MatchedFacebookUserParser(Element parent) {
			matchedFbUserElement = parent.getChild("matched_fb_user");

			// These listeners fill one shared actor and one Facebook user parser for every
			// matched_fb_user child.
			goodreadsUser = Actor.appendSingletonListener("user", matchedFbUserElement, 1);
			facebookUserParser = FacebookUserParser.appendSingletonListener(matchedFbUserElement);

			ParserUtils.appendEnumListener(matchedFbUserElement, "status_code", true, true, "status_code",
					new ParserUtils.EnumFromXmlRepresentation<FriendStatus>() {
						@Override public FriendStatus fromXmlRepresentation(String string) {
							FriendStatus friendStatus;
							try {
								// A numeric code maps through FriendStatus.fromCode; text that is
								// not an integer yields null instead of throwing.
								friendStatus = FriendStatus.fromCode(Integer.parseInt(string));
							} catch (NumberFormatException e) {
								friendStatus = null;
							}
							return friendStatus;
						}
					},
					new ParserUtils.EnumAssigner<FriendStatus>() {
						@Override public void assign(FriendStatus friendStatus) {
							MatchedFacebookUserParser.this.friendStatus = friendStatus;
						}
					});
		}

		@Override public MatchedFacebookUser concrete(boolean clear) {
			// A blank id means no user was read, giving a null actor; otherwise a copy is taken
			// because goodreadsUser is cleared and refilled for the next child.
			final Actor goodreadsActor = StringUtils.isBlank(goodreadsUser.get_Id()) ? null : goodreadsUser.copy();
			MatchedFacebookUser matchedFacebookUser = new MatchedFacebookUser(
					facebookUserParser.concrete(clear),
					goodreadsActor,
					friendStatus);
			// Resetting the shared buffers keeps a child without a user or status from inheriting
			// the previous child's values.
			if (clear) {
				goodreadsUser.clear();
				friendStatus = null;
			}
			return matchedFacebookUser;
		}

		@Override public Element getSingleElement() {
			return matchedFbUserElement;
		}
	}

}
