/*
 * Declares an intercept step that takes a Chain exposing the request, proceed and call.
 */
package http;

public interface Interceptor {
    Response intercept(Chain chain);

    interface Chain {
        Request request();

        Response proceed(Request request);

        Call call();
    }
}
