/*
 * Converts between the Amazon SDK profile response, a bundle holding a nested profile bundle, and
 * a read-only id, email and name value. createFromBundle returns null unless all three fields are
 * non-empty, and convertToBundle writes the same nested layout, so its output reads back as an
 * equal profile.
 */
package com.selvivo.android.auth.amazon;

import android.os.Bundle;

import com.amazon.identity.auth.device.authorization.api.AuthzConstants;
import com.selvivo.util.StringUtils;

public class AmazonProfile {

	public static AmazonProfile createFromBundle(final Bundle response) {

		AmazonProfile amazonProfile;

		// Null input gives null, and so does a response with no nested profile bundle.
		if (response == null) {
			amazonProfile = null;

		} else {
			final Bundle bundle = response.getBundle(AuthzConstants.BUNDLE_KEY.PROFILE.val);
			if (bundle == null) {
				amazonProfile = null;

			} else {

				amazonProfile = new AmazonProfile(bundle.getString(AuthzConstants.PROFILE_KEY.USER_ID.val), bundle.getString(AuthzConstants.PROFILE_KEY.EMAIL.val),
					bundle.getString(AuthzConstants.PROFILE_KEY.NAME.val));

				// reject profiles missing any of id, email or name
				if (StringUtils.isNullOrEmpty(amazonProfile.id) || StringUtils.isNullOrEmpty(amazonProfile.email) || StringUtils.isNullOrEmpty(amazonProfile.name)) {
					amazonProfile = null;
				}
			}
		}

		return amazonProfile;
	}

	/**
	 * Needs a non-null profile, since its getters are called directly; the bundle it builds is
	 * passed to the connect screens.
	 */
	public static Bundle convertToBundle(AmazonProfile amazonProfile) {

		final Bundle inner = new Bundle();
		inner.putString(AuthzConstants.PROFILE_KEY.USER_ID.val, amazonProfile.getId());
		inner.putString(AuthzConstants.PROFILE_KEY.EMAIL.val, amazonProfile.getEmail());
		inner.putString(AuthzConstants.PROFILE_KEY.NAME.val, amazonProfile.getName());

		final Bundle outer = new Bundle();
		outer.putBundle(AuthzConstants.BUNDLE_KEY.PROFILE.val, inner);

		return outer;
	}

	private final String id;
	private final String email;
	private final String name;

	private AmazonProfile(final String id, final String email, final String name) {
		this.id = id;
		this.email = email;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}
}
