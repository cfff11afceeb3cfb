// Stand-in for the Facebook Android SDK's (old 3.x API, not served) WebDialog: the feed dialog cannot reach Facebook, so showing it reports an error to its listener.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final OnCompleteListener listener;

    WebDialog(Context context, OnCompleteListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        if (listener != null) {
            listener.onComplete(null, new FacebookException("Facebook is not available"));
        }
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private OnCompleteListener listener;

        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener l) {
            listener = l;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, listener);
        }
    }
}
