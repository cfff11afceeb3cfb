/*
 * Immutable holder for a result code and a Uri that may be null.
 */
package app.common2;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class UriResult {
    private final int resultCode;
    private final Uri uri;

    public UriResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }

    @Nullable
    public final Uri getUri() {
        return uri;
    }

    public final int getResultCode() {
        return resultCode;
    }
}
