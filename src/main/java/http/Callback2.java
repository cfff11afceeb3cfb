/*
 * A callback pair for a Call: onFailure with an IOException, or onResponse with a Response.
 */
package http;

import java.io.IOException;

public interface Callback2 {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}
