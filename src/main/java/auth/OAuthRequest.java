/*
 * A request subclass that keeps its own header and parameter maps, exposed through A() and C(),
 * and signs itself in K(). K() passes the method, the superclass's K() string and the parameters
 * to OAuthRequestBuilder. It then copies the built request's Authorization header into the header
 * map and returns the built request's g() value. Responses go unchanged to the constructor's
 * listener.
 */
package auth;

import B.k_2;
import java.util.HashMap;
import java.util.Map;

public class OAuthRequest extends B.m_2 {

    private HashMap headers;
    private HashMap params;
    protected final B.o_2.b_2 listener;

    public OAuthRequest(int methodType, String str, B.o_2.b_2 listener, B.o_2.a_2 errorListener) {
        super(methodType, str, errorListener);
        this.params = new HashMap();
        this.headers = new HashMap();
        this.listener = listener;
        addDefaultHeaders();
    }

    private void addDefaultHeaders() {
        addHeader("Accept-Encoding", "gzip");
    }

    private void addHeader(String str, String str2) {
        this.headers.put(str, str2);
    }

    @Override
    public Map A() {
        return this.headers;
    }

    @Override
    protected Map C() {
        return this.params;
    }

    // Signs the request and copies the resulting Authorization header onto this request.
    @Override
    public String K() {
        // Passing a null client makes the builder create its own from the KeyProvider keys, so
        // each call to K() decodes the keys and signs the request again.
        N0.d_2 r = new OAuthRequestBuilder(super.getMethod(), super.K(), null).build(C());
        String headerValue = (String) r.h().get("Authorization");
        // With no Authorization value, the header map is left unchanged, so A() holds no
        // Authorization entry until a K() call has supplied one.
        if (headerValue != null) {
            addHeader("Authorization", headerValue);
        }
        return r.g();
    }

    @Override
    protected B.o_2 R(k_2 networkResponse) {
        return B.o_2.c(networkResponse, null);
    }

    public void addParam(String key, String str2) {
        this.params.put(key, str2);
    }

    protected void deliverNetworkResponse(k_2 networkResponse) {
        this.listener.onResponse(networkResponse);
    }

    @Override
    protected void p(Object response) {
        deliverNetworkResponse((k_2) response);
    }
}
