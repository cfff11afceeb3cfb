/*
 * Builds the network layer: a request queue, the interceptor chain on top of it, and the initial
 * request. Two flags, read once from MyApplication.getInstance() when the module is constructed,
 * decide which wrappers are added.
 */
package app.cloud;

import android.content.Context;

import com.selvivo.kindle.application.MyApplication;

import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.DebugAppConfig;
import app.network.BaseRequestInterceptor;
import app.network.CacheIdentity;
import app.network.DebugRequestInterceptor;
import app.network.DebugRequestQueue;
import app.network.DefaultRequestQueue;
import app.network.InitRequest;
import app.network.RequestInterceptor;
import app.network.RequestQueue;
import app.network.RetryRequestInterceptor;

public class NetworkModule {

     public RequestQueue createHttpClient(Context context, CacheIdentity cacheIdentity) {
          RequestQueue queue = new DefaultRequestQueue(context, cacheIdentity);
          return interceptorsEnabled ? new DebugRequestQueue(queue) : queue;
     }

     /**
      * With interceptors off, the chain is a bare BaseRequestInterceptor. With interceptors and
      * retry both on, it is DebugRequestInterceptor over RetryRequestInterceptor over
      * BaseRequestInterceptor, so the debug layer is outermost. retryEnabled has no effect while
      * interceptors are off.
      */
     public RequestInterceptor createInterceptors(RequestQueue chain, DebugAppConfig session) {
          RequestInterceptor interceptor = new BaseRequestInterceptor(chain);
          if (interceptorsEnabled) {
               if (retryEnabled) {
                    interceptor = new RetryRequestInterceptor(interceptor);
               }
               interceptor = new DebugRequestInterceptor(session, interceptor);
          }
          return interceptor;
     }

     public InitRequest createRequest(CurrentProfileProvider user) {
          // Without a current profile, the no-argument InitRequest is returned; with one, the
          // profile id is passed together with two fixed strings.
          if (user.hasCurrentProfile()) {
               return new InitRequest(user.getCurrentProfileId(), "1a", "dsn");
          }
          return new InitRequest();
     }

     private boolean interceptorsEnabled = MyApplication.getInstance().isInterceptorsEnabled();

     private boolean retryEnabled = MyApplication.getInstance().isRetryEnabled();
}
