/*
 * Contract for two authentication calls: sign-in with an id and email, and sign-up that also takes
 * an optional password, a first name and a flag choosing account creation.
 */
package app.amazon;

import auth.ResponseListener;

public interface AmazonAuthListener {
    void onSignIn(String amazonId, String email, ResponseListener successListener, ResponseListener errorListener);

    void onSignUp(String amazonId, String email, String password, String firstName, ResponseListener successListener, ResponseListener errorListener, boolean create);
}
