/*
 * Wraps the app's private account and social endpoints. Each method builds a request URI, collects
 * form or query fields, and hands them to GoodreadsApiBase or GoodreadsPrivateApiBase for the HTTP
 * call and XML parsing. Every sign-in and sign-up variant funnels into doAuthRequest, which posts
 * the fields, parses a user element into an AuthUser, and falls back to parsing an error envelope
 * when the body is not a user. The lookup methods issue GETs with a chosen CachePolicy and pull
 * one typed result from the parsed response; most posting methods ignore the reply. The class
 * keeps no state: every member is static and the constructor is private.
 */
package com.selvivo.android.api;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.sax.Element;
import android.sax.RootElement;
import android.util.DisplayMetrics;
import android.util.Log;

import com.selvivo.android.Goodreads;
import com.selvivo.android.api.xml.AuthUserParser;
import com.selvivo.android.api.xml.MatchedFacebookUsersParser;
import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.schema.CurrentUserDataParser;
import com.selvivo.android.api.xml.schema.FriendsParser;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.schema.Comments;
import com.selvivo.android.schema.Contact;
import com.selvivo.android.schema.GoodreadsPrivateResponse;
import com.selvivo.android.schema.GoodreadsResponse;
import com.selvivo.android.schema.Likers;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AndroidCompatibility;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.MatchedFacebookUsers;
import com.selvivo.api.schema.response.CurrentUserData;
import com.selvivo.util.ErrorMessageException;
import com.selvivo.util.StringUtils;
import com.selvivo.util.debug.HttpCallDebugRuntimeException;
import com.selvivo.util.debug.HttpRequestDebug;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public final class GoodreadsPrivateApi {
    /**
     * Signs in a user with the given email address and password.
     * 
     * @param email the email address to sign in.
     * @param password the password to sign in with.
     * @return the signed-in user data.
     */
    public static AuthUser signIn(Activity context, String email, String password,
            SurfaceTracker tracker) throws Exception {
        // The secure-post URI is handed to doAuthRequest, which turns it into the string used for
        // both the POST and the debug record.
        URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/oauth/grant_access_token.xml");

        // A capacity of 16 covers the two credential fields plus the eight device fields added by
        // addDeviceSpecificParams, so the list never has to grow.
        List<NameValuePair> requestParams = new ArrayList<NameValuePair>(16);
        requestParams.add(new BasicNameValuePair("user[email]", email));
        requestParams.add(new BasicNameValuePair("user[password]", password));

        // The device fields must be appended before doAuthRequest runs, because the same list is
        // both posted and captured in the HttpRequestDebug used for error reports.
        addDeviceSpecificParams(context, requestParams);

        return doAuthRequest(uri, requestParams, tracker);
    }

    /**
     * Creates an account through the users endpoint using the same flow as signIn, adding a first
     * name and an opt-in flag; four fields plus eight device fields still fit the initial capacity
     * of 16.
     */
    public static AuthUser signUp(Activity context, String email, String password, String name,
            boolean optin, SurfaceTracker tracker) throws Exception {
        URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/users.xml");

        List<NameValuePair> requestParams = new ArrayList<NameValuePair>(16);
        requestParams.add(new BasicNameValuePair("user[email]", email));
        requestParams.add(new BasicNameValuePair("user[password]", password));
        requestParams.add(new BasicNameValuePair("user[first_name]", name));
        // The opt-in flag is always sent here, as the literal "true" or "false", whereas the other
        // account-creation variants below add "optin" only when it is true.
        requestParams.add(new BasicNameValuePair("optin", optin ? "true" : "false"));

        addDeviceSpecificParams(context, requestParams);

        return doAuthRequest(uri, requestParams, tracker);
    }

    /**
     * Sends the specified email address an email with a password reset link.
     * 
     * @return Returns true iff the server answered with a success status.
     */
    public static boolean resetPassword(String emailAddress, SurfaceTracker tracker)
            throws Exception {
        Uri.Builder uri = Goodreads.makeGoodreadsUriBuilder("/user/forgot_password.xml", true);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user[email]", emailAddress));

        // Only the status line of the reply is used; the body is never read or parsed.
        HttpResponse response = GoodreadsApiBase.POST(uri, params, true, tracker);
        // A success status means the email was sent; otherwise assume it wasn't.
        final int statusCode = response.getStatusLine().getStatusCode();
        // The inclusive range 200 to 207 counts as success, so 204 returns true while 302 or 404
        // return false.
        return (statusCode >= 200 && statusCode <= 207);
    }

    /**
     * Posts the fields, reads the body once into a string, and tries to parse it as a user
     * element. If that parse fails with a RuntimeException whose cause is a SAXException, the same
     * string is parsed again as a GoodreadsResponse so a server error can be raised. An empty
     * body, any other parse failure, or a user missing data all end in an exception that carries
     * the request debug info.
     */
    private static AuthUser doAuthRequest(URI uri, List<NameValuePair> requestParams,
            SurfaceTracker tracker) throws Exception {
        // Converting once means the POST and the HttpRequestDebug record the same URL string.
        final String url = uri.toString();
        HttpResponse httpResponse = GoodreadsApiBase.POST(url, requestParams, true, tracker);

        // Parse into a Java object.
        RootElement root = new RootElement("user");
        // The parser registers its handlers on root, so it must exist before parseResponse walks
        // the XML; concrete() later reads what those handlers collected.
        AuthUserParser authUserParser = new AuthUserParser(root);

        // From here on out, if we need to throw an error, also log debug info.
        HttpRequestDebug httpRequestDebug = new HttpRequestDebug(url, "POST", requestParams);

        // The body is held as a string because the fallback branch parses it a second time, which
        // a consumed stream would not allow.
        String responseString = GoodreadsApiBase.readResponse(httpResponse, httpRequestDebug);
        if (responseString == null) {
            throw new HttpCallDebugRuntimeException("Empty response", httpRequestDebug, httpResponse);
        }

        // Note that this parses the user key and id along with the user data.
        try {
            // On success this fills authUserParser through the handlers registered on the user
            // root.
            GoodreadsApiBase.parseResponse(httpResponse, responseString, root, httpRequestDebug);
        } catch (RuntimeException e) {
            // If the response isn't a user, it may be an error response.
            if (e.getCause() == null ||
                    !(e.getCause() instanceof SAXException)) {
                // Failures not caused by XML syntax are not treated as possible error envelopes;
                // they are wrapped with the debug info and rethrown at once.
                throw new HttpCallDebugRuntimeException(e, httpRequestDebug, httpResponse);
            }
            // Attempt to parse the GoodreadsResponse.
            root = new RootElement("GoodreadsResponse");
            // A fresh root replaces the user root; the GoodreadsResponse registers on it, and
            // authUserParser is no longer consulted on this path.
            GoodreadsResponse goodreadsResponse = new GoodreadsResponse(root, null);
            // If this second parse also throws, that exception propagates instead of the original
            // one.
            GoodreadsApiBase.parseResponse(httpResponse, responseString, root, httpRequestDebug);

            // Throws if the response carries an error.
            GoodreadsApiBase.handleErrorResponse(goodreadsResponse, httpRequestDebug, httpResponse);

            // Otherwise report the parsing error.
            throw new HttpCallDebugRuntimeException(e, httpRequestDebug, httpResponse);
        }

        // A null result means the parsed user lacked required data, which is handled below.
        AuthUser authUser = authUserParser.concrete(false);
        if (authUser == null) {
            Log.w("GR", "Parsed AuthUser appears to be missing information");
            // ErrorMessageException carries the user-facing message along with the request debug
            // info and the raw response.
            throw new ErrorMessageException(
                    "Sign In failed. The server did not respond properly.", httpRequestDebug,
                    httpResponse);
        }
        return authUser;
    }

    /**
     * Appends eight device_ fields to params, all as strings; it needs an Activity because the
     * display metrics come from its window manager.
     */
    private static void addDeviceSpecificParams(Activity ctx, List<NameValuePair> params) {
        String cpu = "unknown";
        try {
            // CPU_ABI is read reflectively; any failure, such as the field being absent, leaves
            // cpu as "unknown" rather than aborting sign-in. The argument to get is ignored for a
            // static field.
            Field f = Build.class.getField("CPU_ABI");
            cpu = (String) f.get(f);
        } catch (Exception e) {
            // Catch everything anyway
        }

        // Gather statistics and information on the Android
        // device that we'll send back in the request.
        String deviceMakeAndModel = AndroidCompatibility.Build.getManufacturer() + "/" + android.os.Build.MODEL;
        String density = AndroidCompatibility.DisplayMetrics.getDisplayDensityDescription(ctx);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the empty DisplayMetrics in place from the default display.
        ctx.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixel dimensions joined with an x, for example 1080 and 1920 give "1080x1920".
        String res =
                metrics.widthPixels + "x" + metrics.heightPixels;
        // xdpi and ydpi are floats, so 320 and 320 produce "320.0x320.0".
        String dpi = metrics.xdpi + "x" + metrics.ydpi;
        // Concatenating with an empty string turns the float into text, for example 2.0 becomes
        // "2.0".
        String scaled_density = "" + metrics.scaledDensity;

        params.add(new BasicNameValuePair("device_name", deviceMakeAndModel));
        params.add(new BasicNameValuePair("device_density", density));
        params.add(new BasicNameValuePair("device_os", android.os.Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("device_resolution", res));
        params.add(new BasicNameValuePair("device_dpi_resolution", dpi));
        params.add(new BasicNameValuePair("device_scaled_density", scaled_density));
        params.add(new BasicNameValuePair("device_brand", android.os.Build.BRAND));
        params.add(new BasicNameValuePair("device_cpu", cpu));
    }

    /**
     * Requests current-user data with two extra flags set. The anonymous ParserFactory supplies a
     * CurrentUserDataParser for the response's parent element, and the parsed object comes back
     * through getExpectedResponse. This generic GoodreadsResponse is a different class from the
     * one imported for the review methods.
     */
    public static CurrentUserData api_currentUserData(SurfaceTracker tracker) throws Exception  {
        Uri.Builder uri = GoodreadsApiBase.makeBaseUriBuilder("api/current_user_data.xml");
        GoodreadsApiBase.addParam(uri, "ad_favorite_genres", "true");
        GoodreadsApiBase.addParam(uri, "facebook_cog_settings", "true");
        com.selvivo.android.api.xml.schema.GoodreadsResponse<CurrentUserData> response = GoodreadsApiBase.doGet(uri,
                CachePolicy.DEFAULT,
                true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<CurrentUserData>() {
                    @Override
                    public Parser<CurrentUserData> makeInstance(Element parentElement) {
                        return new CurrentUserDataParser(parentElement);
                    }
                },
                tracker);
        return response.getExpectedResponse();
    }

    /** Different ways of getting a review **/
    public enum ReviewGetMode {
        DEFAULT,
        /**
         * Adds show_spoilers=true and bypasses the cache, see getReview.
         */
        SHOW_SPOILER,
        /**
         * Adds raw=true and bypasses the cache, see getReview.
         */
        RAW,
    }

    /**
     * Fetches one review, with the query flag and cache policy chosen by mode, and reads the
     * REVIEW part of the parsed response.
     */
    public static Review getReview(String reviewId, ReviewGetMode mode, SurfaceTracker tracker) throws Exception {
        // A null mode is logged and treated as DEFAULT rather than rejected.
        if (mode == null) {
            mode = ReviewGetMode.DEFAULT;
            Log.e("GR.getReview", "reviewGetMode is required");
        }
        // The id goes straight into the path, so reviewId 123 gives review/show/123.xml.
        Uri.Builder uri = GoodreadsApiBase.makeBaseUriBuilder("review/show/" + reviewId + ".xml");
        CachePolicy cachePolicy;
        // Only DEFAULT may be served from cache; the spoiler and raw variants use NO_CACHE, so
        // those variant responses are always fetched fresh.
        switch (mode) {
            case DEFAULT:
                cachePolicy = CachePolicy.DEFAULT;
                break;
            case SHOW_SPOILER:
                uri.appendQueryParameter("show_spoilers", "true");
                cachePolicy = CachePolicy.NO_CACHE;
                break;
            case RAW:
                uri.appendQueryParameter("raw", "true");
                cachePolicy = CachePolicy.NO_CACHE;
                break;
            default:
                // Reached only if ReviewGetMode gains a constant without a case here; the request
                // then proceeds with the default cache policy and no extra flag.
                Log.e("GR.getReview", "missing code for reviewGetMode: " + mode);
                cachePolicy = CachePolicy.DEFAULT;
                break;
        }
        // This doGet overload takes an ExpectedResponse value, and getReview on the result reads
        // the part that value selected.
        GoodreadsResponse response = GoodreadsApiBase.doGet(uri,
                cachePolicy,
                true,
                GoodreadsResponse.ExpectedResponse.REVIEW,
                tracker);
        return response.getReview();
    }

    /**
     * For resourceId 42 the request is rating/voters/42 with resource_type and format=xml as query
     * parameters; NO_CACHE means the liker list is always fetched fresh.
     */
    public static Likers getLikers(String resourceId, String resourceType, SurfaceTracker tracker) throws Exception {
        Uri.Builder uri = GoodreadsApiBase.makeBaseUriBuilder("rating/voters/" + resourceId);
        uri.appendQueryParameter("resource_type", resourceType);
        uri.appendQueryParameter("format",        "xml");

        GoodreadsResponse response = GoodreadsApiBase.doGet(uri,
                CachePolicy.NO_CACHE,
                true,
                GoodreadsResponse.ExpectedResponse.LIKERS,
                tracker);
        return response.getLikers();
    }

    /**
     * Type and id go in the query string, not the path; like getLikers the request bypasses the
     * cache.
     */
    public static Comments getComments(String resourceId, String resourceType, SurfaceTracker tracker) throws Exception {
        Uri.Builder uri = GoodreadsApiBase.makeBaseUriBuilder("comment.xml");
        uri.appendQueryParameter("type",   resourceType);
        uri.appendQueryParameter("id",     resourceId);
        uri.appendQueryParameter("format", "xml");

        GoodreadsResponse response = GoodreadsApiBase.doGet(uri,
                CachePolicy.NO_CACHE,
                true,
                GoodreadsResponse.ExpectedResponse.COMMENTS,
                tracker);
        return response.getComments();
    }

    /**
     * Read statuses and user statuses both come back as UserStatus; the two methods differ only in
     * path and ExpectedResponse, and both use the default cache policy.
     */
    public static UserStatus getReadStatus(String statusId, SurfaceTracker tracker) throws Exception {
        Uri.Builder uri = GoodreadsApiBase.makeBaseUriBuilder("read_statuses/" + statusId);
        uri.appendQueryParameter("format", "xml");

        return GoodreadsApiBase.doGet(uri,
                CachePolicy.DEFAULT,
                true,
                GoodreadsResponse.ExpectedResponse.READ_STATUS,
                tracker).getReadStatus();
    }

    /**
     * Same pattern as getReadStatus, but under user_status/show and read through getUserStatus.
     */
    public static UserStatus getUserStatus(String statusId, SurfaceTracker tracker) throws Exception {
        Uri.Builder uri = GoodreadsApiBase.makeBaseUriBuilder("user_status/show/" + statusId);
        uri.appendQueryParameter("format", "xml");

        return GoodreadsApiBase.doGet(uri,
                CachePolicy.DEFAULT,
                true,
                GoodreadsResponse.ExpectedResponse.USER_STATUS,
                tracker).getUserStatus();
    }

    public static Paginated<User> friend_listAll(SurfaceTracker tracker) throws Exception {
        // This builder comes from Goodreads.makeGoodreadsUriBuilder with a leading slash, unlike
        // the makeBaseUriBuilder paths above.
        Uri.Builder uri = Goodreads.makeGoodreadsUriBuilder("/friend/list_all.xml", true);
        com.selvivo.android.api.xml.schema.GoodreadsResponse<Paginated<User>> response =
                GoodreadsApiBase.doGet(uri,
                        CachePolicy.DEFAULT,
                        true,
                        new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<Paginated<User>>() {
                            @Override
                            public Parser<Paginated<User>> makeInstance(Element parentElement) {
                                // FriendsParser yields a Paginated list of users, returned through
                                // getExpectedResponse.
                                return new FriendsParser(parentElement);
                            }
                        },
                        tracker);
        return response.getExpectedResponse();
    }

    public static void friend_autoFriendBulk(Collection<String> uids, SurfaceTracker tracker) throws Exception {
        Uri.Builder uri = Goodreads.makeGoodreadsUriBuilder("/friend/auto_friend_bulk.xml", true);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The ids are joined into one comma-separated field, so ids 5 and 9 become user_ids=5,9.
        GoodreadsApiBase.addParam(params, "user_ids", StringUtils.join(uids, ","));
        // The reply is not examined; only an exception from POST signals failure.
        GoodreadsApiBase.POST(uri, params, null, tracker);
    }

    public static void friendSendSingleInvite(String email, SurfaceTracker tracker) throws Exception {
        // This endpoint takes a plain URL string, and the POST result is discarded.
        String url = GoodreadsApiBase.makeRequestUrl("/friend/send_single_invite.xml");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("email", email));
        GoodreadsApiBase.POST(url, params, null, tracker);
    }

    /**
     * Holds the caller's lists by reference, since the constructor stores them without copying.
     * friendMatchUsers reads only emails and phoneNos; phoneNos has no getter and is accessed
     * directly.
     */
    public static class AddressBookContact {
        private final int id; // identifier used to map results back to the caller
        private final String name;
        private final List<String> emails;
        private final List<String> phoneNos;

        public AddressBookContact(int id, String name, List<String> emails, List<String> phoneNos) {
            this.id = id;
            this.name = name;
            this.emails = emails;
            this.phoneNos = phoneNos;
        }

        public int getId() {
            return id;
        }

        public List<String> getEmails() {
            return emails;
        }
        
        public String getName() {
            return name;
        }
    }

    /**
     * Builds one JSON object per contact, in input order, with optional "email" and "phone"
     * arrays, and posts the whole array as a single contacts field. A contact with neither gets an
     * empty object, so positions still line up: two contacts where only the first has email e1
     * give [{"email":["e1"]},{}]. The id and name fields are not part of the payload.
     */
    public static List<Contact> friendMatchUsers(List<AddressBookContact> addressBookContacts, boolean dontSaveContacts, SurfaceTracker tracker) throws Exception {
        JSONArray userjoArr = new JSONArray();
        for (AddressBookContact c : addressBookContacts) {
            JSONObject userjo = new JSONObject();
            if (c.emails != null && !c.emails.isEmpty()) {
                JSONArray emails = new JSONArray(c.emails);
                userjo.put("email", emails);
            }
            if (c.phoneNos != null && !c.phoneNos.isEmpty()) {
                JSONArray phones = new JSONArray(c.phoneNos);
                userjo.put("phone", phones);
            }
           userjoArr.put(userjo); 
        }

        // The second argument is true here, as in the other builder calls in this class.
        String url = GoodreadsApiBase.makeRequestUrl("/api/match_users.xml", true);
        List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
        
        final String jsonStr = userjoArr.toString();
        httpParams.add(new BasicNameValuePair("contacts", jsonStr));
        // no_save is always sent, as the literal "true" or "false".
        httpParams.add(new BasicNameValuePair("no_save",  dontSaveContacts ? "true" : "false"));

        List<Contact> contacts = GoodreadsPrivateApiBase.POST(url, httpParams,
                        GoodreadsPrivateResponse.ExpectedResponse.CONTACTS,
                        tracker).getContacts();
        // A count mismatch is only logged; the returned list is passed back unchanged.
        if (contacts.size() != addressBookContacts.size()) {
            Log.w("GR.api", "Number of contacts returned doesn't match number submitted. submitted="+addressBookContacts.size() + "; returned="+contacts.size());   
        }
        return contacts;
    }

  /**
   * Signs in through an external account id and email. Unlike signIn, no device fields are added.
   */
  public static AuthUser amazon_authUser(String amazonUserId, String email, SurfaceTracker tracker) throws Exception {
    URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/amazon_auth_user.xml");
    List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
    requestParams.add(new BasicNameValuePair("amazon_id", amazonUserId));
    requestParams.add(new BasicNameValuePair("email", email));
    return doAuthRequest(uri, requestParams, tracker);
  }
    
  /**
   * Links the external id to an existing account identified by email and password, then signs in.
   */
  public static AuthUser amazon_linkAndAuthUser(String amazonUserId, String email, String password, SurfaceTracker tracker) throws Exception {
    URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/amazon_link_and_auth_user.xml");
    List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
    requestParams.add(new BasicNameValuePair("amazon_id", amazonUserId));
    requestParams.add(new BasicNameValuePair("email", email));
    requestParams.add(new BasicNameValuePair("password", password));
    return doAuthRequest(uri, requestParams, tracker);
  }
    
  /**
   * Same endpoint as the previous overload, but create=true and a first name are also sent; optin
   * is added only when it is true.
   */
  public static AuthUser amazon_linkAndAuthUser(String amazonId, String email, String password, String name, boolean optIn, SurfaceTracker tracker) throws Exception {
    URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/amazon_link_and_auth_user.xml");
    List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
    requestParams.add(new BasicNameValuePair("amazon_id", amazonId));
    requestParams.add(new BasicNameValuePair("first_name", name));
    requestParams.add(new BasicNameValuePair("email", email));
    requestParams.add(new BasicNameValuePair("password", password));
    requestParams.add(new BasicNameValuePair("create", "true"));
    if (optIn) {
      requestParams.add(new BasicNameValuePair("optin", "true"));
    }
    return doAuthRequest(uri, requestParams, tracker);
  }      

  /**
   * Fetches login data over GET and returns the permissions string taken from the parsed response.
   */
  public static String fb_loginData(SurfaceTracker tracker) throws Exception {
      Uri.Builder uri = GoodreadsApiBase.makeBaseUriBuilder("/api/fb_login_data.xml");
      GoodreadsPrivateResponse response = GoodreadsPrivateApiBase.GET(uri, true,
              GoodreadsPrivateResponse.ExpectedResponse.FB_LOGIN_DATA, tracker);
      return response.getFbLoginDataPermissions();
  }

  /**
   * Sends only the access token and its expiry, so a capacity of 4 is enough.
   */
  public static AuthUser fb_authUser(Activity ctx, String facebookAccessToken,
          long facebookAccessExpires, SurfaceTracker tracker) throws Exception {

      URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/fb_auth_user.xml");
      List<NameValuePair> requestParams = new ArrayList<NameValuePair>(4);
      fb_addAccessToken(requestParams, facebookAccessToken, facebookAccessExpires);
      return doAuthRequest(uri, requestParams, tracker);
  }

  /**
   * Delegates with a null email, so no email field is sent.
   */
  public static AuthUser fb_authUser(String facebookAccessToken,
          long facebookAccessExpires, boolean optin, SurfaceTracker tracker) throws Exception {
      return fb_authUser(facebookAccessToken, facebookAccessExpires, optin, null, tracker);
  }

  /**
   * Always sends create=true; email and optin are appended only when non-null and true
   * respectively, giving at most five fields, which matches the initial capacity.
   */
  public static AuthUser fb_authUser(String facebookAccessToken,
          long facebookAccessExpires, boolean optIn, String emailAddress, SurfaceTracker tracker) throws Exception {

      URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/fb_auth_user.xml");

      List<NameValuePair> requestParams = new ArrayList<NameValuePair>(5);
      fb_addAccessToken(requestParams, facebookAccessToken, facebookAccessExpires);
      requestParams.add(new BasicNameValuePair("create", "true"));
      if (emailAddress != null) {
          requestParams.add(new BasicNameValuePair("email", emailAddress));
      }
      if (optIn) {
          requestParams.add(new BasicNameValuePair("optin", "true"));
      }

      return doAuthRequest(uri, requestParams, tracker);
  }

  /**
   * Without create=true; the email and password are each sent only when non-null.
   */
  public static AuthUser fb_authUser(Activity ctx,
          String facebookAccessToken, long facebookAccessExpires,
          String emailAddress, String password, SurfaceTracker tracker) throws Exception {
      URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/fb_auth_user.xml");

      List<NameValuePair> requestParams = new ArrayList<NameValuePair>(5);
      fb_addAccessToken(requestParams, facebookAccessToken, facebookAccessExpires);
      if (emailAddress != null) {
          requestParams.add(new BasicNameValuePair("email", emailAddress));
      }
      if (password != null) {
          requestParams.add(new BasicNameValuePair("password", password));
      }

      return doAuthRequest(uri, requestParams, tracker);
  }

  /**
   * Posts the token with no expected response type and returns nothing, so only an exception
   * signals failure.
   */
  public static void fb_connect(String facebookAccessToken, long facebookAccessExpires,
          SurfaceTracker tracker) throws Exception {
      URI uri = GoodreadsApiBase.makeRequestUriForSecurePost("/api/fb_connect.xml");

      List<NameValuePair> requestParams = new ArrayList<NameValuePair>(3);
      fb_addAccessToken(requestParams, facebookAccessToken, facebookAccessExpires);

      GoodreadsPrivateApiBase.POST(uri.toString(), requestParams,
              null,
              tracker);
  }

  /**
   * Adds access_token and expiration_date. The expiry is converted from milliseconds to whole
   * seconds by integer division, so 1500000 becomes "1500" and 1999 becomes "1".
   */
  private static void fb_addAccessToken(List<NameValuePair> requestParams,
          String accessToken, long accessExpires) {
      requestParams.add(new BasicNameValuePair("access_token", accessToken));
      requestParams.add(new BasicNameValuePair("expiration_date",
              Long.toString(accessExpires / 1000)));  // milliseconds to seconds
  }

  /**
   * Shared by the live fetch and the cache read so both build an identical URI, including
   * no_wall_post=true.
   */
  private static Uri.Builder fb_matchUsers_base() {
      Uri.Builder uri = Goodreads.makeGoodreadsUriBuilder("/api/fb_match_users.xml", true);
      uri.appendQueryParameter("no_wall_post", "true");
      return uri;
  }

  public static MatchedFacebookUsers fb_matchUsers(SurfaceTracker tracker) throws Exception {
      Uri.Builder uri = fb_matchUsers_base();

      // A null cache policy is passed here, unlike the other GETs in this class.
      com.selvivo.android.api.xml.schema.GoodreadsResponse<MatchedFacebookUsers> response =
              GoodreadsApiBase.doGet(uri,
                      null,
                      true,
                      new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<MatchedFacebookUsers>() {
                          @Override
                          public Parser<MatchedFacebookUsers> makeInstance(Element parentElement) {
                              return new MatchedFacebookUsersParser(parentElement);
                          }
                      },
                      tracker);
      return response.getExpectedResponse();
  }

  /**
   * Looks up the same URI through getFromCache and returns null when that yields no response.
   */
  public static MatchedFacebookUsers fb_matchUsers_fromCache() {
      Uri.Builder uri = fb_matchUsers_base();
      com.selvivo.android.api.xml.schema.GoodreadsResponse<MatchedFacebookUsers>
          response = GoodreadsApiBase.getFromCache(uri);
      return response == null ? null : response.getExpectedResponse();
  }

  /**
   * Records a send event. candidate_id and parent_cohort_id are omitted when null, while
   * request_id and both counts are always sent, the counts through the int overload of addParam.
   */
  public static void facebookUsers_recordSend(String requestId, String candidateId,
          String parentCohortId, int numberSent, int contactSize,
          SurfaceTracker tracker) throws Exception {
      Uri.Builder uri = Goodreads.makeGoodreadsUriBuilder("/facebook_users/record_send.xml", true);
      List<NameValuePair> requestParams = new ArrayList<NameValuePair>(8);
      GoodreadsApiBase.addParam(requestParams, "request_id", requestId);
      if (candidateId != null) {
          GoodreadsApiBase.addParam(requestParams, "candidate_id", candidateId);
      }
      if (parentCohortId != null) {
          GoodreadsApiBase.addParam(requestParams, "parent_cohort_id", parentCohortId);
      }
      GoodreadsApiBase.addParam(requestParams, "number_sent", numberSent);
      GoodreadsApiBase.addParam(requestParams, "contact_size", contactSize);
      GoodreadsApiBase.POST(uri, requestParams, true, tracker);
  }

  /**
   * Posts a conversion event for the named experiment with options[multiple]=true; the reply is
   * not examined.
   */
  public static void trackConversion(String experiment, String event, SurfaceTracker tracker)
          throws Exception {
      Uri.Builder uri = Goodreads.makeGoodreadsUriBuilder("/track_conversion_action", true);
      List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
      requestParams.add(new BasicNameValuePair("event", event));
      requestParams.add(new BasicNameValuePair("options[multiple]", "true"));
      requestParams.add(new BasicNameValuePair("options[experiments]", experiment));
      GoodreadsApiBase.POST(uri, requestParams, true, tracker);
  }

    private GoodreadsPrivateApi() {
        // Prevent instantiation.
    }
}
