// Stand-in for the Login with Amazon SDK's (not served) AuthorizeRequest: the scopes a screen asks the reader to share.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AuthorizeRequest {
    private final RequestContext requestContext;
    /**
     * In this stub the scopes are kept but never read back, so the authorization does not depend
     * on which scopes were added.
     */
    private final List<Scope> scopes;

    private AuthorizeRequest(RequestContext requestContext, List<Scope> scopes) {
        this.requestContext = requestContext;
        this.scopes = Collections.unmodifiableList(scopes);
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public static final class Builder {
        private final RequestContext requestContext;
        private final List<Scope> scopes = new ArrayList<>();

        public Builder(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

        public Builder addScopes(Scope... add) {
            scopes.addAll(Arrays.asList(add));
            return this;
        }

        public AuthorizeRequest build() {
            return new AuthorizeRequest(requestContext, new ArrayList<>(scopes));
        }
    }
}
