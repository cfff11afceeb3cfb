package com.selvivo.kindle.platform;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.KcaVolleyException;
import com.selvivo.kindle.application.ICurrentProfileProvider;

/**
 * This KcaService implementation determines if the user is authenticated with Goodreads or not. When this service detects a volley error
 * with a 401 (not authorized) response while a user profile is present, this service broadcasts a forced logout.
 */
public class AndroidAuthenticationCheckingService implements KcaService {

  /**
   * Action of the local broadcast sent on a 401 while a profile exists. Listeners perform the
   * actual unlink.
   */
  public static String INTENT_ACTION_FORCE_LOGOUT = "android_logout_intent";

  private final KcaService kcaService;
  private final ICurrentProfileProvider currentProfileProvider;
  private final LocalBroadcastManager localBroadcastManager;

  public AndroidAuthenticationCheckingService(KcaService kcaService, ICurrentProfileProvider currentProfileProvider, LocalBroadcastManager localBroadcastManager) {
    this.kcaService = kcaService;
    this.currentProfileProvider = currentProfileProvider;
    this.localBroadcastManager = localBroadcastManager;
  }

  /**
   * Execute a single task as the KcaService chain
   */
  @Override
  public void execute(KcaSingleTask kcaTask) {
    // The wrapper consumes a 401 here before the task's own handler sees it. All other exceptions
    // pass through to the task unchanged.
    final KcaSingleTask authenticationCheckingTask = new DelegateKcaSingleTask(kcaTask) {
      @Override
      public boolean handleException(Exception ex) {
        if (authenticationExceptionHandled(ex)) return true;
        return super.handleException(ex);
      }
    };
    kcaService.execute(authenticationCheckingTask);
  }

  /**
   * Execute a batch task as the KcaService chain
   */
  @Override
  public void execute(KcaBatchTask kcaTask) {
    final KcaBatchTask authenticationCheckingTask = new DelegateKcaBatchTask(kcaTask) {
      @Override
      public boolean handleException(Exception ex) {
        if (authenticationExceptionHandled(ex)) return true;
        return super.handleException(ex);
      }
    };
    kcaService.execute(authenticationCheckingTask);
  }

  /**
   * Process authentication error scenario to logout user
   */
  private boolean authenticationExceptionHandled(Exception exception) {
    final boolean is401 = isKcaVolley401(exception);
    // A 401 with no user profile goes to the task's normal handling, because there is no signed-in
    // user to log out.
    if (is401 && isValidUser()) {
      logoutUser();
      return true;
    }
    return false;
  }

  /**
   * determine if this is a task which failed with a volley 401 (not authorized) result
   */
  private boolean isKcaVolley401(Exception exception) {
    if (exception instanceof KcaVolleyException) {
      final KcaVolleyException volleyException = (KcaVolleyException) exception;
      final int status = volleyException.getHttpStatusCode();
      // Only status 401 exactly triggers logout. 403 and every other code are treated as ordinary
      // failures.
      return (status == 401);
    }
    return false;
  }

  /**
   * Determine if there is a valid user. If no valid user is present, we don't need to force logout the user!
   */
  private boolean isValidUser() {
    return currentProfileProvider != null && currentProfileProvider.getUserProfile() != null;
  }

  /**
   * This kicks off a broadcast intent, to force the user to the unlinked state.
   * All unlink-related behaviors should be handled in the listeners, not here.
   */
  private void logoutUser() {
    final Intent intent = new Intent(AndroidAuthenticationCheckingService.INTENT_ACTION_FORCE_LOGOUT);
    // LocalBroadcastManager delivers only to receivers registered in this app's process.
    localBroadcastManager.sendBroadcast(intent);
  }

}
