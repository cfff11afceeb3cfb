// Stand-in for the Facebook Android SDK's (old 3.x API, not served) Request: there is no Graph API to reach, so every request answers with an error and no user.
package com.facebook;

import com.facebook.model.GraphUser;
import java.util.ArrayList;
import java.util.List;

public class Request {
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final GraphUserCallback callback;

    private Request(GraphUserCallback callback) {
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(callback);
    }

    public static List<Response> executeBatchAndWait(Request... requests) {
        List<Response> out = new ArrayList<>();
        for (Request r : requests) {
            Response response = new Response(new FacebookRequestError("Facebook is not available"));
            if (r.callback != null) {
                r.callback.onCompleted(null, response);
            }
            out.add(response);
        }
        return out;
    }
}
