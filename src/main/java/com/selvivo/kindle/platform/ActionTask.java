/*
 * Runs API requests for a fragment and keeps an optional progress view in step with the outcome.
 * create picks a working task for a linked account or an UnlinkedAccountAction that only shows a
 * sign-up error. Both execute methods mark the view as loading, then wrap the caller's callback so
 * that success and failure update the view only while the fragment is visible. Unhandled failures
 * open a retry dialog that re-runs the same request through the same task.
 */
package com.selvivo.kindle.platform;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.util.AndroidUtils;
import app.common2.ViewUtils;

import com.amazon.kindle.restricted.webservices.grok.Analytics;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import java.util.Map;

import kca.ApiRequestTask;
import kca.CombinedRequestCallback;
import com.selvivo.kca.KcaService;
import kca.TaskCallback;

import profile.ProfileProvider;

import logging.Logger;

import dialog.AlertDialogBuilder;

/**
 * Wrapper for performing a TaskServiceBase that acts on an entity and optionally
 * reloads a view showing that entity.
 */
public class ActionTask extends TaskServiceBase {
	private static final Logger LOG = new Logger("GR.Task.Action");
	/**
	 * Its visibility decides whether progress views are updated and dialogs shown; it stays null
	 * in UnlinkedAccountAction.
	 */
	private final Fragment fragment;

	private ActionTask(KcaService executor, Context context, Fragment fragment, String component) {
		super(executor, context, false, component);
		this.fragment = fragment;
	}

	static Logger getLogger() {
		return LOG;
	}

	/**
	 * Static accessor the anonymous callbacks below use to reach their enclosing task's fragment.
	 */
	static Fragment getFragment(ActionTask actionTask) {
		return actionTask.fragment;
	}

	/**
	 * Filled in by the application component in create; status decides which kind of task is
	 * built.
	 */
	public static class AccountLinkCheck {
		public ProfileProvider status;
	}

	/**
	 * <p>
	 *     Stand-in object for when an unlinked user triggers
	 *     an action.  When the action is executed, an appropriate
	 *     sign in prompt dialog is displayed.  All other functionality
	 *     is disabled.
	 * </p>
	 */
	public static class UnlinkedAccountAction extends ActionTask {

		private Activity activity;
		private UnlinkedAccountAction(Activity activity) {
			// Executor, context, fragment and component are all null because the overridden
			// execute methods never call into the base class.
			super(null, null, null, null);
			this.activity = activity;
		}

		@Override
		public void executeSingle(ApiRequestTask task, ProgressViewStateManager manager, String component) {
			showSignUpPrompt(manager);
		}

		@Override
		public void executeBatch(CombinedRequestCallback task, ProgressViewStateManager manager, String component) {
			// Never runs the batch. It only cancels the progress view and shows the sign-up error.
			showSignUpPrompt(manager);
		}

		/**
		 * Cancels the caller's progress view, if any, before the error dialog is shown; a null
		 * manager is allowed.
		 */
		private void showSignUpPrompt (ProgressViewStateManager manager){
			if (manager != null){
				manager.onCancel();
			}
			ViewUtils.showErrorDialog(activity, R.string.error_message_unlinkedAccount_signUp, false);
		}
	}

    /**
     * Does nothing once the fragment is hidden. Without a network it shows the connection-lost
     * layout with cancel, a settings button and retry; otherwise a generic message with close and
     * retry. title is left unset when null.
     */
    public static void showErrorDialog(String title, final TaskCallback taskToRetry, final ActionTask actionTask, final ProgressViewStateManager actionManager, Fragment fragment) {
        // make sure we can still do UI stuff
        if (fragment.isVisible()) {
            final Context context = actionTask.context.get();
            AlertDialog.Builder dialogBuilder;
            if (!AndroidUtils.isNetworkAvailable(context)) { // is the problem no network connection?
                dialogBuilder = AlertDialogBuilder.forContext(context)
                        .setView(R.layout.dialog_connection_lost)
                        .setNegativeButton(R.string.cancel, null)
                        .setNeutralButton(R.string.error_button_wireless_settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system airplane-mode settings screen.
                                context.startActivity(new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS));
                            }
                        })
                        .setPositiveButton(R.string.retry, createRetryListener(taskToRetry, actionTask, actionManager));
            } else { // must be a generic error, lets try again?
                dialogBuilder = AlertDialogBuilder.forContext(context);
                dialogBuilder.setMessage(context.getString(R.string.error_message_generic))
                        .setNeutralButton(context.getString(R.string.close), null)
                        .setPositiveButton(R.string.retry, createRetryListener(taskToRetry, actionTask, actionManager));
            }
            if (null != title) {
                dialogBuilder.setTitle(title);
            }
            dialogBuilder.show();
        }
    }

    /**
     * Re-dispatches taskToRetry through actionTask, choosing executeBatch or executeSingle by its
     * runtime type. The component name comes from the analytics value
     * "x-gr-application-component", taken from the first entry of a batch's request map, so a
     * batch must hold at least one request or next() throws NoSuchElementException. Any other
     * callback is cast to ApiRequestTask.
     */
    private static DialogInterface.OnClickListener createRetryListener(final TaskCallback taskToRetry,
				final ActionTask actionTask,
				final ProgressViewStateManager actionManager) {
		return new DialogInterface.OnClickListener() {
    		
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			// Get the component name to use if we retry
    			String componentName;

    			if (taskToRetry instanceof CombinedRequestCallback) {
    				CombinedRequestCallback batch = (CombinedRequestCallback)taskToRetry;
					Map.Entry<Integer, GrokServiceRequest> firstItem = ((CombinedRequestCallback)taskToRetry).getRequestsToPerform().entrySet().iterator().next();
					Analytics analytics = firstItem.getValue().getAnalytics();
					componentName = analytics.getValue("x-gr-application-component");
    				actionTask.executeBatch(batch, actionManager, componentName);
    			} else {
    				// only handle single requests if we don't have a batch
    				ApiRequestTask requestTask = (ApiRequestTask)taskToRetry;
					Analytics analytics = requestTask.getRequest().getAnalytics();
					componentName = analytics.getValue("x-gr-application-component");
					actionTask.executeSingle(requestTask, actionManager, componentName);
    			}
    		}
    	};
	}
    
    /**
     * The activity's application must be a MyApplication; a logged-in profile gets a full
     * ActionTask, otherwise an UnlinkedAccountAction bound only to the activity.
     */
    public static ActionTask create(KcaService executor, Activity activity, Fragment fragment, String component) {
    	AccountLinkCheck accountLinkCheck = new AccountLinkCheck();
    	((MyApplication) activity.getApplication()).getAppComponent().populateAccountLinkCheck(accountLinkCheck );
    	ActionTask retVal;
    	if (accountLinkCheck.status.isLoggedIn()) {
    		retVal = new ActionTask(executor, activity, fragment, component);
    	} else {
    		retVal = new UnlinkedAccountAction(activity);
    	}
    	return retVal;
    }

	@Override
	protected void defaultHandleException(Exception e, TaskCallback task) {
		// Failures reaching the base handler get the untitled retry dialog with no progress view
		// to update.
		showErrorDialog(null, task, this, null, fragment);
	}

	/**
	 * manager may be null. The wrapper's handleException returns true in every case, so any
	 * exception it sees is reported as handled whether or not task dealt with it.
	 */
	public void executeBatch(final CombinedRequestCallback task,
									final ProgressViewStateManager manager,
									String component) {
		if (manager != null) {
			manager.onLoading();
		}

		super.executeWithComponentName(new ForwardingTask(task) {

    		@Override
    		public boolean handleException(final Exception e) {
    			if (manager != null) {
					// make sure they are still watching before swapping views
					if (getFragment(ActionTask.this).isVisible()) {
						manager.onError();
					} else {
						getLogger().error(DataClassification.NONE, false, e, "Action failed, but no longer visible");
					}
				}

    			// The caller's own callback gets first chance; only if it declines is the retry
    			// dialog shown, which checks visibility again itself.
    			if (task.handleException(e)) {
    				return true;
    			} else {
    				showErrorDialog(null, task, ActionTask.this, manager, getFragment(ActionTask.this));
    			}
    			return true;
    		}
    		
    		@Override
    		public void onChainSuccess(Object localState) {
				if (manager != null) {
					// make sure they are still watching before swapping views
					if (getFragment(ActionTask.this).isVisible()) {
						manager.onSuccess();
					} else {
						getLogger().info(DataClassification.NONE, false, "Action succeeded, but no longer visible");
					}
				}

				// Passes localState on to the ForwardingTask base implementation after the view
				// has been updated.
				super.onChainSuccess(localState);
    		}
    	}, component);
	}

	/**
	 * Single-request counterpart of executeBatch: same loading state, visibility-gated view
	 * updates and retry fallback, wrapped in a ForwardingSingleTask.
	 */
	public void executeSingle(final ApiRequestTask task,
							  	 final ProgressViewStateManager manager,
								 String component) {
		if (manager != null) {
			manager.onLoading();
		}

		super.executeWithComponentName(new ForwardingSingleTask(task) {
			
    		@Override
    		public boolean handleException(final Exception e) {
    			if (manager != null) {
    				// make sure they are still watching before swapping views
    				if (getFragment(ActionTask.this).isVisible()) {
    					manager.onError();
    				} else {
						getLogger().error(DataClassification.NONE, false, e, "Action failed, but no longer visible");
					}
    			}
    			
    			if (task.handleException(e)) {
    				return true;
    			} else {
    				// Retrying from this dialog calls executeSingle again, which sets the view
    				// back to loading and wraps the request afresh.
    				showErrorDialog(null, task, ActionTask.this, manager, getFragment(ActionTask.this));
    			}
    			return true;
    		}
    		
    		@Override
    		public void onChainSuccess(Object localState) {
    			if (manager != null) {
    				// make sure they are still watching before swapping views
    				if (getFragment(ActionTask.this).isVisible()) {
    					manager.onSuccess();
    				} else {
						getLogger().info(DataClassification.NONE, false, "Action succeeded, but no longer visible");
					}
    			}
    			
    			super.onChainSuccess(localState);
    		}
    	}, component);
	}
}
