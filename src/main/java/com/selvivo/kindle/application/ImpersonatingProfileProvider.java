/*
 * Keeps login state for impersonation mode entirely in memory: a directed id, an optional customer
 * URI, a profile held in LiveData, a fixed login method and an account-pool flag. The identity
 * getters derive their answers from the customer URI or the profile and mostly return null when
 * the needed one is absent. Nothing goes to the network: both fetch methods return null and
 * refreshProfile does nothing. isRegistered and isImpersonating always return true.
 */
package com.selvivo.kindle.application;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazon.kindle.grok.CustomerUri;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.utils.StringExtensionsKt;
import com.selvivo.kindle.utils.StringUtils;

/**
 * Impersonation, for developers only.
 */
public class ImpersonatingProfileProvider implements ICurrentProfileProvider {

  private String directedID;
  private MutableLiveData<Profile> profile;
  private CustomerUri customerUri;
  /**
   * Set to false in the constructor and never reassigned, so isLoggedInWithGoodreadsOAuth always
   * returns false.
   */
  private Boolean isGoodreadsOAuth;
  private LoginMethod loginMethod;
  private boolean goodreadsAccountPool;

  public ImpersonatingProfileProvider(@NonNull String directedID, @NonNull LoginMethod loginMethod, boolean goodreadsAccountPool) {
    this.profile = new MutableLiveData<>();
    this.directedID = directedID;
    this.isGoodreadsOAuth = false;
    this.loginMethod = loginMethod;
    this.goodreadsAccountPool = goodreadsAccountPool;
  }

  @Override
  public String getAmazonUserId() {
    // Once a customer URI is set, the id parsed from customerUri.getAmazonUri() wins and
    // directedID is ignored. Before that, the directed id from the constructor or setDirectedID is
    // returned.
    if (customerUri != null) {
      return GrokResourceUtils.parseIdFromURI(customerUri.getAmazonUri());
    }
    return directedID;
  }

  @Override
  public boolean isGoodreadsConnected() {
    return customerUri != null && customerUri.getGoodreadsUri() != null;
  }

  @Override
  public String getGoodreadsUserUri() {
    return customerUri != null ? customerUri.getGoodreadsUri() : null;
  }

  @Override
  public String getGoodreadsUserId() {
    return customerUri != null ? GrokResourceUtils.parseIdFromURI(customerUri.getGoodreadsUri()) : null;
  }

  @Override
  public String getLibraryId() {
    // Needs a profile already visible in the LiveData, because getUserProfile's result is
    // dereferenced with no null check; the id is parsed from that profile's URI.
    return GrokResourceUtils.parseIdFromURI(getUserProfile().getURI());
  }

  @Override
  public boolean isAmazonConnected() {
    return !TextUtils.isEmpty(getAmazonUserId());
  }

  @Override
  public void setProfile(@Nullable Profile profile) {
    // postValue delivers the value later on the main thread, so getUserProfile called right after
    // may still return the previous profile. Observers of getLiveDataUserProfile see the change
    // once it is delivered.
    this.profile.postValue(profile);
  }

  @Override
  public Profile getUserProfile() {
    return this.profile.getValue();
  }

  @Override
  public String getGoodreadsAuthorUri(){
    return profile.getValue() != null ? profile.getValue().getAuthorUri(): null;
  }

  @Override
  public boolean isFirstPersonProfile(@NonNull String user) {
    // Returns false whenever no customer URI is set or its getGoodreadsUri() is null, whatever
    // user is passed in.
    return getGoodreadsUserUri() != null && getGoodreadsUserUri().equals(user);
  }

  @Override
  public String getProfileId() {
    return profile.getValue() != null ? StringUtils.getProfileId(profile.getValue().getWebUrl()) : null;
  }

  @Override
  public boolean isAuthorProfile() {
    return !TextUtils.isEmpty(getGoodreadsAuthorUri());
  }

  @Override
  public boolean isProfileUrlMatching(String profileUrl) {
    String profileWebUrl = getUserProfile() != null ? getUserProfile().getWebUrl() : null;
    return StringExtensionsKt.compareWebUrlEquality(profileWebUrl, profileUrl);
  }


  @Override
  public boolean isRegistered(){
    return true;
  }

  @Override
  public void refreshProfile(LoadingKcaService loadingKcaService, String libraryId) {
    // no-op in Impersonation mode
  }

  @Override
  public boolean isImpersonating(){
    return true;
  }

  @Override
  public LiveData<Profile> getLiveDataUserProfile() {
    return this.profile;
  }

  @Override
  public void setCustomerUri(CustomerUri customerUri) {
    this.customerUri = customerUri;
  }

  @Override
  public void setDirectedID(String directedID) {
    this.directedID = directedID;
  }

  @Override
  public void clearLoginState() {
    // The customer URI and directed id are cleared at once, so isAmazonConnected turns false
    // immediately. The profile is cleared only when the posted null is delivered.
    setCustomerUri(null);
    setProfile(null);
    directedID = null;
  }

  @Override
  public boolean isLoggedInWithGoodreadsOAuth() {
    return isGoodreadsOAuth;
  }

  @Override
  public boolean usesGoodreadsMap() {
    // True only for MAP login combined with the account-pool flag from the constructor; both
    // values stay fixed for the object's life.
    return (loginMethod == LoginMethod.MAP && goodreadsAccountPool == true);
  }

  @Override
  public KcaSingleTask fetchCustomerUri(LoadingKcaService loadingKcaService, FetchProfileLinkHandler handler, String libraryId) {
    // Returns null and never calls the handler, so in this mode callers get no task to track and
    // no callback.
    return null;
  }

  @Override
  public KcaSingleTask fetchProfile(LoadingKcaService loadingKcaService, FetchProfileHandler loadCallback, String profileId) {
    return null;
  }

  @Nullable
  @Override
  public CustomerUri getCustomerUri() {
    return customerUri;
  }

  @Override
  public String getDirectedID() {
    return directedID;
  }

  @Override
  public LoginMethod getLoginMethod() {
    return this.loginMethod;
  }
}
