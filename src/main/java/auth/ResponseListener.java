package auth;

/**
 * Receives the one response of a sign-in or OAuth request: the token on success, the error otherwise.
 */
public interface ResponseListener<T> {
    void onResponse(T response);
}
