// Stand-in for the older Login with Amazon SDK's (not served) AuthorizationListener.
package com.amazon.identity.auth.device.authorization.api;

import android.os.Bundle;
import com.amazon.identity.auth.device.shared.APIListener;

public interface AuthorizationListener extends APIListener {
    void onCancel(Bundle response);
}
