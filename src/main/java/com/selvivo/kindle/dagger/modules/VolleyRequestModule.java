/*
 * Dagger module that assembles the HTTP layer in three pieces: a request queue over an
 * AuthenticatedHttpStack, a VolleyRequestService on top of that queue, and a RequestFactory chosen
 * by the profile's impersonation state. Two flags, read once from MyApplication when the module is
 * constructed, decide which decorators wrap the queue and the service.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selvivo.http.AuthenticatedHttpStack;
import com.selvivo.http.CountingRequestQueue;
import com.selvivo.http.DetroitVolleyRequestService;
import com.selvivo.http.IRequestQueue;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.RequestQueueWrapper;
import com.selvivo.http.TimingVolleyRequestService;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.http.VolleyRequestServiceImpl;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class VolleyRequestModule {

  /**
   * When true, the queue is wrapped for counting and the service is wrapped with the Detroit
   * layer.
   */
  private boolean isDevEnabled;
  /**
   * Only consulted when isDevEnabled is true; on its own it adds nothing.
   */
  private boolean isDevTimingEnabled;

  /**
   * The flags are captured once. Later changes in MyApplication do not affect this module, and
   * MyApplication must already be available when the module is constructed.
   */
  public VolleyRequestModule() {
    this.isDevEnabled = MyApplication.getInstance().isMocksEnabled();
    this.isDevTimingEnabled = MyApplication.getInstance().isFeatureEnabled();
  }

  @Singleton
  @Provides
  public IRequestQueue provideRequestQueue(
      Context appContext, AuthenticatedHttpStack httpStack) {
    // The base queue that every later wrapper delegates to.
    IRequestQueue requestQueue =  new RequestQueueWrapper(appContext, httpStack);
    // In dev mode the queue is wrapped so requests get counted.
    if (isDevEnabled) {
      requestQueue = new CountingRequestQueue(requestQueue);
    }
    return requestQueue;
  }

  @Singleton
  @Provides
  public VolleyRequestService provideVolleyRequestService(IRequestQueue requestQueue,
                                                          @Nullable DebugAppConfig debugAppConfig) {
    VolleyRequestService volleyRequestService = new VolleyRequestServiceImpl(requestQueue);

    // Decorate VolleyRequestService with timing and Detroit calls.
    if (isDevEnabled) {
      if (isDevTimingEnabled) {
        volleyRequestService = new TimingVolleyRequestService(volleyRequestService);
      }
      volleyRequestService = new DetroitVolleyRequestService(debugAppConfig,
          volleyRequestService);
    }
    return volleyRequestService;
  }

  @Singleton
  @Provides
  public RequestFactory provideRequestFactory(ICurrentProfileProvider currentProfileProvider) {
    // Because the binding is singleton, this choice is made once, when the factory is first
    // requested. A later switch in impersonation is not reflected in that instance.
    if (currentProfileProvider.isImpersonating()) {
      // The impersonating case passes the directed ID together with the fixed literals "1a" and
      // "dsn".
      return new RequestFactory(currentProfileProvider.getDirectedID(), "1a", "dsn");
    } else {
      return new RequestFactory();
    }
  }
}
