package com.selvivo.android.kcp.tos;

import android.content.Context;
import android.util.Pair;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.application.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Constructs a KCP API request URL
 */
public class KcpApiRequestBuilder {

	private static Log LOG = new Log("GR.KcpApiRequestBuilder");
	@Inject
	TokenCacheHelper tokenCacheHelper;

	private static final String ENDPOINT_EXTERNAL_SECURE = "https://www.amazon.com/gp/kindle/kcp/external-secure";
	private static final String ENDPOINT_EXTERNAL_SERVICE = "https://www.amazon.com/gp/kindle/kcp/external-service";
	private List<Pair<String, String>> params;
	private Method method;
    public static final String USER_CODE = "GROK";

    /**
     * context must be a MyApplication, or the cast throws ClassCastException before injection.
     */
    public KcpApiRequestBuilder(Context context) {
		((MyApplication) context).getGoodreadsAppComponent().inject(this);
		// Params keep insertion order, which is the order they appear in the URL.
		params = new ArrayList<Pair<String, String>>();
	}

	/**
	 * Sets the operation to perform on KCP
	 */
	public KcpApiRequestBuilder setMethod(Method method)
	{
		this.method = method;
		return this;
	}

	public KcpApiRequestBuilder addParam(String key, String value)
	{
		params.add(new Pair<String, String>(key, value));
		return this;
	}

	public KcpApiRequestBuilder addParams(Collection<? extends Pair<String, String>> params)
	{
		// Appends in the collection's iteration order. Duplicate keys are kept, not replaced.
		this.params.addAll(params);
		return this;
	}

	/**
	 * Constructs and returns a URL starting with the operation endpoint and then adding
	 * in the parameters. Adds in the device type, user code and method by default.
	 */
	public String build()
	{
		// add the device type, user code and method params
		addParam("deviceType", tokenCacheHelper.getDeviceType());
		// These defaults are appended to params on every call, so calling build() twice repeats
		// deviceType, userCode and method.
		addParam("userCode", USER_CODE);
		// setMethod must be called first; a null method throws NullPointerException here.
		addParam("method", method.value);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            Pair<String, String> param = params.get(i);
            String key = param.first;
            String value = param.second;
            try {
	            // Form-encodes the key and value (a space becomes "+"). A null value makes encode
	            // throw NullPointerException.
	            key = URLEncoder.encode(key, "UTF-8");
	            value = URLEncoder.encode(value, "UTF-8");
            }
            catch (UnsupportedEncodingException e) { LOG.w(DataClassification.NONE, false, "Failed to URL encode param."); }
            // "&" goes only between pairs, giving for example endpoint?a=1&b=2. The list is never
            // empty here, because three defaults are always added.
            if (i != 0)
                sb.append("&");
            sb.append(key).append("=").append(value);
        }
        LOG.d(DataClassification.NONE, false, method.endpoint + "?" + sb.toString());
        return method.endpoint + "?" + sb.toString();
    }
	
	/**
	 * Enum used to indicate the KCP server method that
	 * should handle this request, etc. The client should
	 * know the name (value), endpoint and http method when
	 * dealing with this enum.
	 */
	public enum Method {
		/**
		 * Purchase operations use the secure endpoint; sending a sample uses the service endpoint.
		 */
		PREPARE_BUY("prepareBuy", 1, ENDPOINT_EXTERNAL_SECURE),
		BUY_ASIN("buyAsin", 1, ENDPOINT_EXTERNAL_SECURE),
		SEND_SAMPLE("sendSample", 1, ENDPOINT_EXTERNAL_SERVICE),
		UN_BUY_ASIN("unBuy", 1, ENDPOINT_EXTERNAL_SECURE);
		
		// Member fields
		public final String value;
		public final int http;
		public final String endpoint;
		
		Method(String value, int http, String endpoint) {
			this.value = value;
			this.http = http;
			this.endpoint = endpoint;
		}
	}
}
