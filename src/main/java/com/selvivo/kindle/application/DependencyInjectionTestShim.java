package com.selvivo.kindle.application;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kca.KcaService;

import javax.inject.Inject;

/**
 * A runtime shim class to test that dependency injection is working at runtime.
 **/

class DependencyInjectionTestShim {
  /**
   * Each field is filled at runtime by the generated members injector; a missing binding fails
   * that injection.
   */
  @Inject
  IAppConfig appConfig;
  @Inject
  DebugAppConfig debugAppConfig;
  @Inject
  ICurrentProfileProvider currentProfileProvider;
  @Inject
  IRequestQueue requestQueue;
  @Inject
  PreferenceManager preferenceManager;
  @Inject
  KcaService kcaService;
}
