/*
 * Builds a signed N0.d_2 request for an HTTP method code and a URL. The method and URL are set
 * first, then each parameter is added, and finally the request and the token pair go to the
 * client's F. When no client is supplied, the constructor makes an O0.a_2 from both KeyProvider
 * keys and an empty listener.
 */
package auth;

import java.util.Map;

public class OAuthRequestBuilder {

    private int method;
    private String url;
    private O0.b_2 httpClient;

    OAuthRequestBuilder(int method, String url, O0.b_2 httpClient) {
        this.method = method;
        this.url = url;

        if (httpClient != null) {
            this.httpClient = httpClient;
        } else {
            N0.c_2 httpConfig = new N0.c_2(KeyProvider.getFirstKey(), KeyProvider.getSecondKey());
            this.httpClient = new O0.a_2(createNoOpListener(), httpConfig);
        }
    }

    static I0.a_2 createNoOpListener() {
        return new I0.a_2() {};
    }

    private N0.d_2 buildRequest(Map params, String requestToken, String tokenSecret) {
        N0.d_2 r = new N0.d_2(getHttpMethod(), this.url);
        r.o("books.example");
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                r.a((String) entry.getKey(), (String) entry.getValue());
            }
        }
        // F runs only after every parameter has been added, so it receives the complete parameter
        // set.
        N0.a_2 httpParams = new N0.a_2(requestToken, tokenSecret);
        ((O0.a_2) this.httpClient).F(httpParams, r);
        return r;
    }

    private N0.h_2 getHttpMethod() {
        int i = this.method;
        // Code 1 maps to POST, while 0 and any other code (for example 2) map to GET.
        return i != 0 ? i != 1 ? N0.h_2.GET : N0.h_2.POST : N0.h_2.GET;
    }

    N0.d_2 build(Map params) {
        return buildRequest(params, "", "");
    }
}
