package com.selvivo.kindle.application;

import androidx.lifecycle.LiveData;

import com.amazon.kindle.grok.CustomerUri;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.platform.LoadingKcaService;

/**
 * An interface for the object that contains login state pertaining to the currently selected library, profile, user id etc.
 */
public interface ICurrentProfileProvider {

  /**
   * Clears all login state.
   */
  void clearLoginState();

  /**
   * Starts a task that fetches the customer URI for the library; implementations may return null.
   */
  KcaSingleTask fetchCustomerUri(LoadingKcaService loadingKcaService, FetchProfileLinkHandler handler, String libraryId);

  /**
   * Starts a task that fetches the given profile; implementations may return null.
   */
  KcaSingleTask fetchProfile(LoadingKcaService loadingKcaService, FetchProfileHandler handler, String profileId);
  /**
   * @return The Amazon user ID.
   */
  String getAmazonUserId();

  /**
   * @return the customerUri
   */
  CustomerUri getCustomerUri();

  /**
   * @return the directedID that was originally obtained with the Amazon user token; this may be different from
   *		   {@code getAmazonUserId()}.
   */
  String getDirectedID();

  /**
   * @deprecated Use getLiveDataUserProfile. for non-deprecated way of getting profile data.
   */
  Profile getUserProfile();

  /**
   * Observable form of the current profile; may hold null after login state is cleared.
   */
  LiveData<Profile> getLiveDataUserProfile();

  /**
   * @return The Goodreads author URI of the profile, if the profile doesn't represent an author
   *         user it returns null.
   */
  String getGoodreadsAuthorUri();

  /**
   * @return The Goodreads user's URI, or <code>null</code> if no user is logged in.
   */
  String getGoodreadsUserUri();

  /**
   * @return The Goodreads user's ID, or <code>null</code> if no user is logged in.
   */
  String getGoodreadsUserId();

  /**
   * @return The currently selected library ID.
   */
  String getLibraryId();

  /**
   * @return the currently selected profile ID.
   */
  String getProfileId();

  /**
   * @return Returns the login method used to log into GR
   */
  LoginMethod getLoginMethod();

  /**
   * @return Returns true if the application is impersonating a user.
   */
  boolean isImpersonating();

  /**
   * Checks if the application is running logged in as an Amazon user.
   *
   * @return <code>true</code> if the application is currently logged in.
   */
  boolean isAmazonConnected();

  /**
   * @return Returns {@code true} if the profile represents an author user.
   */
  boolean isAuthorProfile();

  /**
   * Helper function to determine if the given user is the Goodreads user
   */
  boolean isFirstPersonProfile(String userUri);

  /**
   * @return Returns {@code true} if the application has a Goodreads user linked.
   */
  boolean isGoodreadsConnected();

  /**
   * Return true if this was logged in with Goodreads OAuth, or false otherwise.
   */
  boolean isLoggedInWithGoodreadsOAuth();

  /**
   * Checks if the profile and its url are matching
   **/
  boolean isProfileUrlMatching(String profileUrl);

  /**
   * @return Returns true if a user is registered.
   */
  boolean isRegistered();

  /**
   * Reloads the profile for the library; implementations may do nothing.
   */
  void refreshProfile(LoadingKcaService loadingKcaService, String libraryId);

  /**
   * Setter methods
   */
  void setCustomerUri(CustomerUri customerUri);

  void setDirectedID(String directedID);

  void setProfile(Profile profile);

  /**
   * @return Returns true if logged in through MAP with the Goodreads account pool.
   */
  boolean usesGoodreadsMap();

  // The screens ask for the signed-in user under these names too; each answers as the member it names.

  /** The signed-in user's profile; same as {@link #getUserProfile()}. */
  default Profile getCurrentProfile() { return getUserProfile(); }

  /** The signed-in user's profile; same as {@link #getUserProfile()}. */
  default Profile getProfile() { return getUserProfile(); }

  /** The signed-in user's profile URI; same as {@link #getGoodreadsUserUri()}. */
  default String getCurrentProfileUri() { return getGoodreadsUserUri(); }

  /** The signed-in user's profile URI; same as {@link #getGoodreadsUserUri()}. */
  default String getProfileUri() { return getGoodreadsUserUri(); }

  /** The signed-in user's id; same as {@link #getGoodreadsUserId()}. */
  default String getCurrentUserId() { return getGoodreadsUserId(); }

  /** The signed-in user's profile id; same as {@link #getProfileId()}. */
  default String getCurrentProfileId() { return getProfileId(); }

  /** The signed-in user's id; same as {@link #getGoodreadsUserId()}. */
  default String getUserId() { return getGoodreadsUserId(); }

  /** Whether the given profile URI is the signed-in user's; same as {@link #isFirstPersonProfile(String)}. */
  default boolean isCurrentProfile(String profileUri) { return profileUri != null && isFirstPersonProfile(profileUri); }
}
