// Stand-in for the older Login with Amazon SDK's (not served) APIListener.
package com.amazon.identity.auth.device.shared;

import android.os.Bundle;
import com.amazon.identity.auth.device.AuthError;

public interface APIListener {
    void onSuccess(Bundle response);

    void onError(AuthError error);
}
