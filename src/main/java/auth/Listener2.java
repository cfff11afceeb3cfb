/*
 * A single-method callback that receives any result object; OAuthUtils uses it for both tokens and
 * errors.
 */
package auth;

public interface Listener2 {
    void onResponse(Object obj);
}
