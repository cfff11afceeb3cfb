/*
 * Task service for work with no UI: a failure that neither the task nor its chain claims is only
 * logged as a warning and goes no further. Both constructors pass false as the stop-if-canceled
 * default, and the single-argument form has no context.
 */
package com.selvivo.kindle.platform;

import android.content.Context;

import com.amazon.security.DataClassification;

import grok.tasks.CancelableRequest;
import grok.tasks.TaskExecutor;

import logging.Logger;

/**
 * This KCA service executes tasks as 'background tasks'. 
 *
 */
public class BackgroundTaskService extends AbstractGktService {
   private static final Logger logger = new Logger("GR.Kca.Gkt.Background");
    
    public BackgroundTaskService(final TaskExecutor delegate, Context context) {
        super(delegate, context, false);
    }
   
    public BackgroundTaskService(final TaskExecutor delegate) {
        super(delegate, null, false);
    }
   
   @Override
   protected void defaultHandleException(final Exception e, final CancelableRequest task) {
       logger.warn(DataClassification.NONE, false, e, "Exception in background task");
   }
}
