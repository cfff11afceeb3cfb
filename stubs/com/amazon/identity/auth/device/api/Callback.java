// Stand-in for MAP's (Amazon sign-in SDK, not served) result callback.
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

public interface Callback {
    void onSuccess(Bundle result);

    void onError(Bundle result);
}
