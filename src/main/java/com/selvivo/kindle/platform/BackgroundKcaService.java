/*
 * Specialises GktKcaService for background work by always passing false as the third constructor
 * argument. Exceptions from tasks are only logged at debug level and not rethrown.
 */
package com.selvivo.kindle.platform;

import android.content.Context;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaTask;

public class BackgroundKcaService extends GktKcaService {
  private static final Log LOG = new Log("GR.Kca.Gkt.Background");

  public BackgroundKcaService(final KcaService nativeService, Context context) {
    super(nativeService, context, false);
  }

  public BackgroundKcaService(final KcaService nativeService) {
    // The context is null here, so the superclass must handle a missing context.
    super(nativeService, null, false);
  }

  @Override
  protected void defaultHandleException(final Exception exception, final KcaTask kcaTask) {
    // The task argument is ignored.
    LOG.d(DataClassification.NONE, false, exception, "Exception in background task");
  }
}
