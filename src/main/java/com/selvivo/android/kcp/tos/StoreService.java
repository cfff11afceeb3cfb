/*
 * Runs the store's price lookup, purchase, purchase cancellation and sample delivery calls for the
 * current profile. Each call runs on its own AsyncTask, which builds a KcpApiRequestBuilder URL,
 * sends a SingleRequest through the shared VolleyRequestService and answers through a
 * caller-supplied callback. Every public entry point first checks the profile provider, and while
 * a profile is being impersonated it sends nothing and reports an error or null store data.
 * Requests that read a body parse it in parseNetworkResponse and leave the result in a one-element
 * array, which the success listener reads afterwards. The StoreData from a lookup carries the
 * hmac, price, device id and session id that buy and cancel send back, and a cancel also needs the
 * order ids from an earlier BuyResult.
 */
package com.selvivo.android.kcp.tos;

import static com.amazon.security.DataClassification.CONFIDENTIAL;
import static com.amazon.security.DataClassification.NONE;
import static com.selvivo.android.kcp.tos.KcpApiRequestBuilder.Method.BUY_ASIN;
import static com.selvivo.android.kcp.tos.KcpApiRequestBuilder.Method.PREPARE_BUY;
import static com.selvivo.android.kcp.tos.KcpApiRequestBuilder.Method.SEND_SAMPLE;
import static com.selvivo.android.kcp.tos.KcpApiRequestBuilder.Method.UN_BUY_ASIN;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selvivo.android.kcp.tos.KcpApiRequestBuilder.Method;
import com.selvivo.android.log.Log;
import com.selvivo.http.BaseRequest;
import com.selvivo.http.HttpVolleyException;
import com.selvivo.http.SingleRequest;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreService {
    private static final Log LOG = new Log("GR.StoreService");
    // Goodreads referrer constants
    private static final String GROK_REFERRER_PREFIX = "grok_fire";
    /**
     * Action suffixes added by formatRefTag; each public entry point picks the one matching its
     * action.
     */
    private static final String ONE_CLICK_REFERRER = "OneClickBuy";
    private static final String ONE_CLICK_UNBUY_REFERRER = "Unbuy";
    private static final String SAMPLE_DOWNLOAD_REFERRER = "Sample";
    /**
     * Used in place of a null referrer so the tag still has three underscore-separated parts.
     */
    private static final String GROK_UNKNOWN_REFERRER = "unknown";

    private ICurrentProfileProvider mCurrentProfileProvider;

    /**
     * Maps the strings in a reply's "result" field to statuses; order-created and order-canceled
     * are the two compared against replies here.
     */
    private enum BuyStatus {
        RESULT_ORDER_CANCELLED("order-canceled"),
        RESULT_ORDER_CREATED("order-created"),
        RESULT_NEED_CREDIT_CARD("need-credit-card"),
        RESULT_PREVIOUSLY_PURCHASED("previously-purchased"),
        RESULT_GENERIC_ERROR("generic-error");

        /**
         * Compared with equals against the reply, so spelling and case must match exactly.
         */
        private final String jsonStringValue;

        BuyStatus(String jsonStringValue) {
            this.jsonStringValue = jsonStringValue;
        }
    }

    /**
     * Only keeps references; no request is made until an initiate or fetch method runs.
     */
    public StoreService(Context context, TokenCacheHelper tokenCacheHelper, VolleyRequestService volleyRequestService,
                        ICurrentProfileProvider currentProfileProvider) {
        mTokenCacheHelper = tokenCacheHelper;
        mContext = context;
        this.volleyRequestService = volleyRequestService;
        this.mCurrentProfileProvider = currentProfileProvider;
    }

    /**
     * The hmac, price, device account id and session id that paramsForBuy sends are the fields
     * PrepareBuyTask fills in, so data normally comes from fetchStoreDataForAsin. While
     * impersonating, no request is sent and a non-null callback gets onUserImpersonatingError.
     */
    public void initiateBuyBook(StoreData data, BookPurchaseCallback doneClosure, String referrer) {
        if (!mCurrentProfileProvider.isImpersonating()) {
            String ref = formatRefTag(referrer, ONE_CLICK_REFERRER);
            new BuyTask(data, doneClosure, ref).execute();
        } else if (doneClosure != null) {
            doneClosure.onUserImpersonatingError();
        }
    }

    /**
     * buyResult must be non-null, because its orderId and orderItemId go straight into the cancel
     * URL.
     */
    public void initiateUnBuyBook(StoreData data, BuyResult buyResult, BookPurchaseCallback doneClosure, String referrer) {
        if (!mCurrentProfileProvider.isImpersonating()) {
            String ref = formatRefTag(referrer, ONE_CLICK_UNBUY_REFERRER);
            new UnBuyTask(data, buyResult, doneClosure, ref).execute();
        } else if (doneClosure != null) {
            doneClosure.onUserImpersonatingError();
        }
    }

    public void initiateBookSampling(StoreData data, String referrer, SampleDownloadCallback doneClosure) {
        if (!mCurrentProfileProvider.isImpersonating()) {
            String ref = formatRefTag(referrer, SAMPLE_DOWNLOAD_REFERRER);
            new SampleTask(data, doneClosure, ref).execute();
        } else if (doneClosure != null) {
            doneClosure.onUserImpersonatingError();
        }
    }

    /**
     * Impersonation is reported as null store data, the same value a failed lookup gives, so
     * callers cannot tell the two apart.
     */
    public void fetchStoreDataForAsin(String asin, KcpCallback doneClosure) {
        if (!mCurrentProfileProvider.isImpersonating()) {
            new PrepareBuyTask(asin, doneClosure).execute();
        } else if (doneClosure != null) {
            doneClosure.onStoreDataAvailable(null);
        }
    }

    /**
     * Only non-null fields become parameters, so a null field is left out rather than sent; empty
     * strings, which optString yields for missing price fields, are not filtered and are passed
     * on.
     */
    private List<Pair<String, String>> paramsForBuy(StoreData data) {
        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
        if (data.hmac != null)
            params.add(new Pair<String, String>("hmac", data.hmac));
        if (data.ourPrice != null)
            params.add(new Pair<String, String>("ourPriceAmount", data.ourPrice));
        if (data.ourCurrency != null)
            params.add(new Pair<String, String>("ourPriceCurrency", data.ourCurrency));
        if (data.encDevId != null)
            params.add(new Pair<String, String>("encryptedDeviceAccountId", data.encDevId));
        if (data.sid != null)
            params.add(new Pair<String, String>("sid", data.sid));

        return params;
    }

    /**
     * A cancel sends only the hmac and session id from the lookup; the order ids come from
     * BuyResult instead.
     */
    private List<Pair<String, String>> paramsForUnBuy(StoreData data) {
        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
        if (data.hmac != null)
            params.add(new Pair<String, String>("hmac", data.hmac));
        if (data.sid != null)
            params.add(new Pair<String, String>("sid", data.sid));
        return params;
    }

    /*
     * TASKS and helper methods
     */

    // fetch store data
    private class PrepareBuyTask extends AsyncTask<Void, Void, Void> {
        private String asin;
        private KcpCallback callback;

        PrepareBuyTask(String asin, KcpCallback callback) {
            this.callback = callback;
            this.asin = asin;
        }

        /**
         * The single asin is sent under the "asins" key, and the reply's prices object is then
         * looked up by that same asin. The callback gets the parsed StoreData on success, and null
         * on an HTTP error or when parsing left the slot empty.
         */
        protected Void doInBackground(Void... voids) {
            KcpApiRequestBuilder.Method method = PREPARE_BUY;
            final String url = new KcpApiRequestBuilder(mContext).setMethod(method).addParam("asins", asin).build();
            new KcpHttpContext(mTokenCacheHelper);
            // Lets the anonymous request hand its parsed result to its own success listener;
            // parsing runs before the listener is called, so the slot is filled first or not at
            // all.
            final StoreData[] storeDataReference = new StoreData[]{null};
            // Cookies are read for this fixed store origin, not for the request URL.
            final URI uri = URI.create("https://www.amazon.com");
            SingleRequest request = new SingleRequest(method.http, url, null, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    callback.onStoreDataAvailable(storeDataReference[0]);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LOG.w(NONE, false, "StoreData fetch failed. method=%s; httpStatusCode=%s",
                            PREPARE_BUY, error.networkResponse == null ? null : error.networkResponse.statusCode);
                    callback.onStoreDataAvailable(null);
                }
            }) {
                @Override
                protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // parse session cookie
                        String sidString = "";
                        Map<String, List<String>> headers = new HashMap<String, List<String>>();
                        // Any failure from here on, such as no default handler or no "Cookie"
                        // entry, ends in the catch below and leaves the slot null.
                        headers = CookieHandler.getDefault().get(uri, headers);

                        // For "x=abc; session-id=131-22" the split yields " session-id=131-22",
                        // and the text after the first "=" is "131-22"; the first cookie
                        // containing the name wins.
                        String[] cookieValues = headers.get("Cookie").get(0).split(";");
                        for (String value: cookieValues) {
                            if (value.contains("session-id=")) {
                                sidString = value.split("=")[1];
                                break;
                            }
                        }
                        // Without a session id, later buy and cancel calls cannot carry one, so
                        // the lookup fails here and produces no StoreData.
                        if (sidString.isEmpty()) {
                            throw new IllegalArgumentException("session-id is empty");
                        }

                        // parse JSON
                        final String jsonString = new String(response.data).trim();
                        JSONObject jsonContent = new JSONObject(jsonString);
                        JSONObject jsonTokens = ((JSONObject) jsonContent.get("tokens"));

                        if (jsonTokens == null) {
                            throw new IOException("JSON parsing error on tokens [" + jsonString + "]");
                        }
                        // hmac and encryptedDeviceAccountId must be present as strings; a missing
                        // key or another type throws and aborts the lookup.
                        String hmacString = (String) jsonTokens.get("hmac");
                        String encDevIdString = (String) jsonTokens.get("encryptedDeviceAccountId");

                        JSONObject jsonPrices = jsonContent.getJSONObject("prices");

                        // A reply without a price entry for the requested asin is treated as
                        // invalid.
                        if (!jsonPrices.has(asin)) {
                            throw new JSONException("JSON parsing error: invalid JSON response: " + jsonString);
                        }

                        JSONObject jsonPricesAsin = jsonPrices.getJSONObject(asin);

                        // optInt gives 0 for a missing or non-numeric value, so only a value of 1
                        // marks the book buyable.
                        boolean buyable = jsonPricesAsin.optInt("buyable") == 1 ? true : false;
                        // optString returns "" for a missing key, so k and the price fields become
                        // empty strings rather than null.
                        String k = jsonPricesAsin.optString("k");

                        String ourPriceCurrency = jsonPricesAsin.optString("ourPriceCurrency");
                        String ourPriceAmount = jsonPricesAsin.optString("ourPriceAmount");

                        // The same buyable flag fills both boolean arguments.
                        storeDataReference[0] = new StoreData(asin, buyable, buyable, k, ourPriceAmount,
                                ourPriceCurrency, hmacString, encDevIdString, sidString);

                    } catch (Exception e) {
                        // Parse failures are only logged; the listener then reports null because
                        // the slot stayed empty.
                        BaseRequest.LOG.w(NONE, true, e, "StoreData fetch exception");
                    }

                    // The base parse runs whether or not parsing succeeded; parsed data reaches
                    // the listener only through the array.
                    return super.parseNetworkResponse(response);
                }
            };
            request.addHeader("Accept", "identity");
            try {
                // A thrown HttpVolleyException is only logged; this catch itself makes no
                // callback.
                volleyRequestService.doRequest(request);
            } catch (HttpVolleyException e) {
                LOG.w(NONE, true, e, "StoreData fetch exception");
            }
            // The task's result type is Void, so results travel only through the callback.
            return null;
        };
    }

    // buy
    private class BuyTask extends AsyncTask<Void, Void, Void> {
        private BookPurchaseCallback callback;
        private StoreData data;
        private final String referrer;

        BuyTask(StoreData data, BookPurchaseCallback callback, String referrer) {
            this.callback = callback;
            this.data = data;
            this.referrer = referrer;
        }


        /**
         * Sends BUY_ASIN with the asin, device serial number, a fixed site name, the ref tag and
         * the StoreData parameters. onBuySuccess is called only when the reply's result is
         * order-created; any other result, a parse failure or an HTTP error ends in onBuyFailure.
         */
        protected Void doInBackground(Void... voids) {
            Method method = BUY_ASIN;
            // base request
            final String url = new KcpApiRequestBuilder(mContext)
                    .setMethod(method)
                    .addParam("asin", data.asin)
                    .addParam("dsn", mTokenCacheHelper.getDeviceSerialNumber())
                    .addParam("site", "GoodreadsOnKindleFire")
                    .addParam("ref_", referrer)
                    .addParams(paramsForBuy(data))
                    .build();
            new KcpHttpContext(mTokenCacheHelper).addCookie("session-id", data.sid);
            // Filled by parseNetworkResponse before the listener reads it; it stays null if the
            // body could not be parsed.
            final BuyResult[] buyResultReference = new BuyResult[]{null};

            SingleRequest request = new SingleRequest(method.http, url, null, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    // A null slot (parse failed) and a BuyResult with a null status (any result
                    // other than order-created) both count as failures.
                    if (buyResultReference[0] == null || buyResultReference[0].result != BuyStatus.RESULT_ORDER_CREATED) {
                        callback.onBuyFailure();
                    } else {
                        callback.onBuySuccess(buyResultReference[0]);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LOG.w(NONE, false, "BUY failed. httpStatusCode=%s; httpStatusLine=%s",
                            error.networkResponse == null ? null : error.networkResponse.statusCode,
                            error.networkResponse == null ? null : error.networkResponse.data);
                    callback.onBuyFailure();
                }
            }) {
                @Override
                protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // parse JSON
                        final String jsonString = new String(response.data).trim();
                        JSONObject jsonContent = new JSONObject(jsonString);

                        BuyStatus result;
                        String orderId = null;
                        String orderItemId = null;

                        // Only order-created reads orderID and orderItemID; if either is missing,
                        // getString throws, so a created order with incomplete ids is reported as
                        // a failure.
                        if (BuyStatus.RESULT_ORDER_CREATED.jsonStringValue.equals(jsonContent.getString("result"))) {
                            result = BuyStatus.RESULT_ORDER_CREATED;
                            orderId = jsonContent.getString("orderID");
                            orderItemId = jsonContent.getString("orderItemID");
                        } else {
                            // Other results, such as need-credit-card or previously-purchased, are
                            // logged at confidential level and are not told apart.
                            BaseRequest.LOG.w(CONFIDENTIAL, true, "Buy failed: " + jsonString);
                            result = null;
                        }
                        // Built for every reply that parsed, so onResponse can tell a refused
                        // order (null status) from a created one.
                        buyResultReference[0] = new BuyResult(result, orderId, orderItemId);
                    } catch (Exception e) {
                        BaseRequest.LOG.w(CONFIDENTIAL, true, e, "BUY exception.");
                    }
                    return super.parseNetworkResponse(response);
                }
            };
            request.addHeader("Accept", "identity");

            try {
                volleyRequestService.doRequest(request);
            } catch (HttpVolleyException e) {
                LOG.w(CONFIDENTIAL, true, e,"BUY exception.");
            }

            return null;
        };
    };

    /**
     * Joins prefix, referrer and action with underscores: ("shelf", "OneClickBuy") gives
     * "grok_fire_shelf_OneClickBuy". A null referrer is logged as an error and gives
     * "grok_fire_unknown_OneClickBuy". An empty referrer is kept, which leaves two underscores
     * side by side.
     */
    private String formatRefTag(String referrer, String actionType) {
        if (referrer == null) {
            LOG.e(NONE, false, "NULL referrer");
        }
        return GROK_REFERRER_PREFIX + '_' + (referrer == null ? GROK_UNKNOWN_REFERRER : referrer) + '_' + actionType;
    }

    private class UnBuyTask extends AsyncTask<Void, Void, Void> {
        private Exception exception = null;
        private BookPurchaseCallback callback;
        private StoreData data;
        private BuyResult buyResult;
        private final String referrer;

        UnBuyTask(StoreData data, BuyResult buyResult, BookPurchaseCallback callback, String referrer) {
            this.callback = callback;
            this.data = data;
            this.buyResult = buyResult;
            this.referrer = referrer;
        }

        /**
         * Sends UN_BUY_ASIN with the order ids from buyResult, a fixed user code, the hmac and sid
         * from data, and the ref tag. The callback gets true only when the reply's result is
         * order-canceled.
         */
        protected Void doInBackground(Void... voids) {
            Method method = UN_BUY_ASIN;
            final String urlBuilder = new KcpApiRequestBuilder(mContext).setMethod(method)
            .addParam("asin", data.asin)
            .addParam("orderId", buyResult.orderId)
            .addParam("orderItemID", buyResult.orderItemId)
            .addParam("userCode", "GROK")
            .addParams(paramsForUnBuy(data))
            .addParam("ref_", referrer).build();
            new KcpHttpContext(mTokenCacheHelper).addCookie("session-id", data.sid);
            // Starts false, so an HTTP error or a body that will not parse reports the
            // cancellation as not done.
            final Boolean[] value = new Boolean[1];
            value[0] = false;

            SingleRequest request = new SingleRequest(method.http, urlBuilder, null, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    callback.onUnBuyResponse(value[0], exception);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LOG.w(NONE, false, "UNBUY failed. httpStatusCode=%s; httpStatusLine=%s",
                            error.networkResponse == null ? null : error.networkResponse.statusCode,
                            error.networkResponse == null ? null : error.networkResponse.data);
                    // The error path passes on the value set before the request, which is false
                    // unless a parse had already succeeded.
                    callback.onUnBuyResponse(value[0], exception);
                }
            }) {
                @Override
                protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // parse JSON
                        final String jsonString = new String(response.data).trim();
                        JSONObject jsonContent = new JSONObject(jsonString);

                        BaseRequest.LOG.i(NONE,false,"UNBUY response: " + jsonString);

                        String resultString = jsonContent.getString("result");
                        // Any other result string, for example order-created, leaves the
                        // cancellation marked false.
                        value[0] = BuyStatus.RESULT_ORDER_CANCELLED.jsonStringValue.equals(resultString);

                    } catch (Exception e) {
                        BaseRequest.LOG.w(NONE, true, e, "StoreData fetch exception");
                    }

                    return super.parseNetworkResponse(response);
                }
            };
            request.addHeader("Accept", "identity");

            try {
                volleyRequestService.doRequest(request);
            } catch (HttpVolleyException e) {
                LOG.w(CONFIDENTIAL, true, e, "UNBUY exception. Sunny path failed.");
            }

            return null;
        };
    };

    private class SampleTask extends AsyncTask<Void, Void, Void> {
        private SampleDownloadCallback callback;
        private StoreData data;
        private final String referrer;

        SampleTask(StoreData data, SampleDownloadCallback callback, String referrer) {
            this.callback = callback;
            this.data = data;
            this.referrer = referrer;
        }

        /**
         * Sends SEND_SAMPLE for the asin with the device serial number and ref tag. No body is
         * parsed, so the outcome rests only on the status code.
         */
        protected Void doInBackground(Void... voids) {
            Method method = SEND_SAMPLE;
            final String url = new KcpApiRequestBuilder(mContext)
                    .setMethod(method)
                    .addParam("asin", data.asin)
                    .addParam("dsn", mTokenCacheHelper.getDeviceSerialNumber())
                    .addParam("ref_", referrer)
                    .build();
            new KcpHttpContext(mTokenCacheHelper);

            SingleRequest request = new SingleRequest(method.http, url, null, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    // The callback is called once: true for a 200 response, false for any other
                    // success response.
                    if (response.statusCode != 200) {
                        callback.onSampleResponse(false);
                    } else {
                        callback.onSampleResponse(true);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LOG.w(NONE, false, "SAMPLE failed. httpStatusCode=%s; httpStatusLine=%s",
                            error.networkResponse == null ? null : error.networkResponse.statusCode,
                            error.networkResponse == null ? null : error.networkResponse.data);
                    // Reports false, the same value onResponse gives for a non-200 status.
                    callback.onSampleResponse(false);
                }
            });
            request.addHeader("Accept", "identity");

            try {
                volleyRequestService.doRequest(request);
            } catch (HttpVolleyException e) {
                LOG.w(CONFIDENTIAL, true, e, "SAMPLE exception");
            }

            return null;
        };
    };

    /**
     * Set once in the constructor and used by every task.
     */
    private TokenCacheHelper mTokenCacheHelper;
    private Context mContext;
    private VolleyRequestService volleyRequestService;
    /**
     * Carries the outcome of a buy to the caller. Its fields are private, so only code inside
     * StoreService can read them, as UnBuyTask does for the order ids. A null result means the
     * store answered with something other than order-created.
     */
    public static class BuyResult {
        private final String orderId;
        private final String orderItemId;
        private final BuyStatus result;

        private BuyResult(BuyStatus result, String orderId, String orderItemId) {
            this.orderId = orderId;
            this.orderItemId = orderItemId;
            this.result = result;
        }
    }
}
