/*
 * Keeps the current WtrModel for one book and turns edits from the widget into library requests. A
 * user edit swaps in the new model at once, sends a put or delete request through
 * ActionTaskService, informs the listener and broadcasts the new state. A progress callback
 * disables the adapter while the request runs and restores the pre-change model on cancel or
 * error, and the request task does the same on an exception. One registered widget redraws from
 * this state through notifyDataChanged, while the WtrContainer setters change the model locally
 * with no request.
 */
package com.selvivo.kindle.ui.widgets.wtr;

import logging.Logger;

import android.content.Context;

import app.common2.AccessibilitySpanUtils;
import app.common2.AndroidUtils;
import app.common2.BroadcastUtils;
import app.common2.ShelfUtils;
import app.common2.ViewUtils;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.restricted.grok.LibraryBookImpl;
import com.amazon.kindle.restricted.webservices.grok.DeleteLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PutLibraryBookRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.statecontainers.WtrContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.Toast;

import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;
import grok.tasks.CancelableTask.TaskResult;

import java.util.HashMap;
import java.util.Map;

public class WtrRatingNoShelfSelectorAdapter implements WtrContainer {
    /**
     * Listener for changes to rating or shelving.
     */
    public interface OnRatingOrShelvingChangeListener {
        /**
         * Shelf values are shelf ids, meaning string resource ids or WtrModel.NO_SHELF.
         */
        void onChange(int oldRating, int newRating, int oldShelf, int newShelf);
    }

    private static final Logger LOG = new Logger("GR.RnR.WtrRatingNoShelfSelectorAdapter");

    private final Context context;
    private final ActionTaskService actionTaskService;
    private final SimpleBook simpleBook;
    private final String libraryId;
    private final String amazonId;

    private final String analyticsComponentName;
    /**
     * Set false while a request is loading and true on success; the widget reads it through
     * getEnabled on every redraw.
     */
    private boolean enabled = true;
    private OnRatingOrShelvingChangeListener onRatingOrShelvingChangeListener;
    private WtrRatingNoShelfSelectorWidget wtrWidget;
    /**
     * Never mutated in place: every path replaces the whole model, so a captured reference is a
     * usable rollback point.
     */
    private WtrModel wtrModel;

    public WtrRatingNoShelfSelectorAdapter(SimpleBook simpleBook, int rating,
                                           String shelfName, String refToken, Context
                                                   context,
                                           ActionTaskService actionTaskService, String libraryId, String amazonId

            , String analyticsComponentName) {
        super();
        this.context = context;
        this.actionTaskService = actionTaskService;
        this.simpleBook = simpleBook;
        this.libraryId = libraryId;
        this.amazonId = amazonId;

        this.analyticsComponentName = analyticsComponentName;
        wtrModel = new WtrModel(shelfName, rating, refToken);
    }

    /**
     * Sends the book URI, shelf name and rating as extras so other components can follow the
     * change; it also runs after an exception rolls the model back.
     */
    private void broadcastState() {
        Map<String,Object> extras = new HashMap<>();
        extras.put("book_uri", simpleBook.getURI());
        extras.put("shelfName", wtrModel.getShelfName());
        extras.put("currUserRating", wtrModel.getRating());

        BroadcastUtils.sendBroadcastWithExtras(context, "com.selvivo.kindle.update_wtr_shelf", extras);
    }

    /**
     * Does nothing when no listener is set.
     */
    private void informListener(WtrModel oldWtrModel, WtrModel newWtrModel) {
        if (onRatingOrShelvingChangeListener != null) {
            onRatingOrShelvingChangeListener.onChange(
                                                      oldWtrModel.getRating(),
                                                      newWtrModel.getRating(),
                                                      oldWtrModel.getShelfNameId(),
                                                      newWtrModel.getShelfNameId()
            );
        }
    }

    /**
     * The widget is null while detached; the change still lands in the model and the widget picks
     * it up when it attaches again.
     */
    private void notifyDataChanged() {
        if (wtrWidget != null) {
            wtrWidget.onDataChanged();
        }
    }

    /**
     * The old shelf name comes from the current model for both request kinds. A new shelf of
     * NO_SHELF deletes the book from the library, and any other shelf puts it with the new rating
     * and shelf name. Both carry the new model's ref token.
     */
    private void sendRequest(final WtrModel currentWtrModel, final WtrModel newWtrModel) {
        GrokServiceRequest req = null;
        Map<Integer, String> labelIdToShelfName = ShelfUtils.labelIdToShelfName;
        // The map is keyed by shelf id; an id with no entry gives null.
        String oldShelfName = labelIdToShelfName.get(currentWtrModel.getShelfNameId());
        if (newWtrModel.getShelfNameId() == WtrModel.NO_SHELF) {
            // The delete request takes the id parsed from the book URI, while the put request
            // takes the full URI.
            String simpleBookId = GrokResourceUtils.parseIdFromURI(simpleBook.getURI());
            req = new DeleteLibraryBookRequest(libraryId, libraryId, simpleBookId
                    , oldShelfName, newWtrModel.getRefToken(), null);
        }
        else {
            String shelfName = labelIdToShelfName.get(newWtrModel.getShelfNameId());
            LibraryBookImpl libraryBook = new LibraryBookImpl(simpleBook.getURI(), newWtrModel
                    .getRating(), shelfName);
            req = new PutLibraryBookRequest(libraryId, simpleBook.getURI(), libraryBook, oldShelfName,
                                            newWtrModel.getRefToken());
        }
        RequestTask reqTask = new RequestTask(req, false) {

            // The model from before the change, restored if the request throws.
            private final WtrModel fallbackWtrModel = currentWtrModel;

            @Override
            public boolean handleException(Exception e) {
                informListener(newWtrModel, fallbackWtrModel);
                wtrModel = fallbackWtrModel;
                broadcastState();

                return true;
            }

            @Override
            public TaskResult onSuccess(GrokResponse result) {
                // On success it only asks, by broadcast, for the library stats to be refreshed;
                // the model already holds the new state.
                BroadcastUtils.sendBroadcast2(context, "com.selvivo.kindle" +
                        ".request_updated_library_stats");
                return null;
            }
        };
        // Gets the same pre-change model, so cancel and error roll back too and redraw the widget.
        AdapterDisablingProgressCallback progressCallback = new AdapterDisablingProgressCallback(
                                                                                                 currentWtrModel);
        ProgressViewStateManager manager = new ProgressViewStateManager(progressCallback

        );
        actionTaskService.executeSingle(reqTask, manager, analyticsComponentName);
    }

    /**
     * Redraws the widget so its controls follow the new enabled state.
     */
    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataChanged();
    }

    /**
     * Changes the model locally with no request, listener call or broadcast, and returns the new
     * model.
     */
    public WtrModel changeRating(int rating) {
        wtrModel = wtrModel.changeRating(rating);
        notifyDataChanged();
        return wtrModel;
    }

    public WtrModel changeShelf(int shelfNameId) {
        wtrModel = wtrModel.changeShelf(shelfNameId);
        notifyDataChanged();
        return wtrModel;
    }

    boolean getEnabled() {
        return enabled;
    }

    public int getRating() {
        return wtrModel.getRating();
    }

    @Override
    public String getRefToken() {
        return wtrModel.getRefToken();
    }

    @Override
    public String getShelfName() {
        return wtrModel.getShelfName();
    }

    @Override
    public int getShelfNameId() {
        return wtrModel.getShelfNameId();
    }

    SimpleBook getSimpleBook() {
        return simpleBook;
    }

    @Override
    public int getUserRating() {
        return wtrModel.getRating();
    }

    /**
     * Called from the widget's rating bar listener. An unchanged rating returns early, so no
     * request goes out. If the new rating moves the book to another shelf, for example from no
     * shelf to the read shelf when rating 3, the widget announces that shelf change first.
     */
    void onRatingChanged(int newRating) {
        if (newRating == wtrModel.getRating()) {
            return;
        }

        WtrModel newWtrModel = wtrModel.changeRating(newRating);
        if (newWtrModel.getShelfNameId() != wtrModel.getShelfNameId()) {
            wtrWidget.messageShelfChange(newWtrModel.getShelfNameId());
        }

        // The request and listener get the old model; it is replaced before the listener hears of
        // the change, so a rating the listener sets back (a reason that blocks new ratings) stays.
        WtrModel oldWtrModel = wtrModel;
        wtrModel = newWtrModel;
        sendRequest(oldWtrModel, newWtrModel);
        informListener(oldWtrModel, newWtrModel);
        wtrWidget.onDataChanged();
        broadcastState();
    }

    /**
     * Called from the widget's toggle. Switching to NO_SHELF also clears the rating, so the delete
     * request and listener see rating 0.
     */
    void onShelfChanged(int newShelf) {
        if (newShelf == wtrModel.getShelfNameId()) {
            return;
        }

        WtrModel newWtrModel = wtrModel.changeShelf(newShelf);
        WtrModel oldWtrModel = wtrModel;
        wtrModel = newWtrModel;
        sendRequest(oldWtrModel, newWtrModel);
        informListener(oldWtrModel, newWtrModel);
        broadcastState();
        wtrWidget.onDataChanged();
    }

    /**
     * Only one widget is held; a later registration replaces the earlier one.
     */
    void registerView(WtrRatingNoShelfSelectorWidget widget) {
        wtrWidget = widget;
    }

    /**
     * Sets the listener to be informed of updates to the rating or shelving.
     */
    public void setOnRatingOrShelvingChangeListener(
            OnRatingOrShelvingChangeListener onRatingOrShelvingChangeListener) {
        this.onRatingOrShelvingChangeListener = onRatingOrShelvingChangeListener;
    }

    /**
     * This and the other WtrContainer setters update the model and the view but send no request,
     * inform no listener and broadcast nothing.
     */
    @Override
    public void setRefToken(String refTag) {
        wtrModel = wtrModel.changeRefToken(refTag);
        notifyDataChanged();
    }

    @Override
    public void setShelfName(String shelfName) {
        // The name is turned into an id and passed through changeShelf, so a name that maps to
        // NO_SHELF also clears the rating.
        wtrModel = wtrModel.changeShelf(ShelfUtils.shelfIdForName(shelfName));
        notifyDataChanged();
    }

    @Override
    public void setUserRating(int userRating) {
        wtrModel = wtrModel.changeRating(userRating);
        notifyDataChanged();
    }

    void unregisterView(WtrRatingNoShelfSelectorWidget widget) {
        // Clears the widget only if it is the registered one, so a stale widget detaching does not
        // cut off a newer one.
        if (widget == wtrWidget) {
            wtrWidget = null;
        }
    }

    /**
     * Ties the request's progress to the adapter state. Loading disables it and success enables it
     * again. Cancel and error restore the model captured before the change and redraw; error also
     * shows a message.
     */
    public class AdapterDisablingProgressCallback implements ProgressViewStateManager.ProgressCallback {
        private final WtrModel fallbackWtrModel;

        public AdapterDisablingProgressCallback(WtrModel fallbackWtrModel) {
            this.fallbackWtrModel = fallbackWtrModel;
        }

        private void reset() {
            wtrModel = fallbackWtrModel;
            notifyDataChanged();
        }

        @Override
        public void onCancel() {
            reset();
        }

        @Override
        public void onError() {
            reset();

            if (context == null) {
                // We have no context, so we cannot show the message.
                return;
            }

            // After the message, focus returns to the widget if it is still registered.
            AccessibilitySpanUtils.DoneCallback onToastCompleted =
                    new AccessibilitySpanUtils.DoneCallback() {
                        @Override
                        public void onDone() {
                            if (wtrWidget != null) {
                                ViewUtils.requestFocusDelayed(wtrWidget);
                            }
                        }
                    };

            String errorMessage;
            // The message depends on whether a network is available, not on the kind of failure.
            if (!AndroidUtils.isNetworkAvailable(context)) {
                errorMessage = context.getString(R.string.no_network);
            }
            else {
                errorMessage = context.getString(R.string.error_message);
            }

            Toast.show(context, errorMessage, 1, onToastCompleted::onDone);
        }

        @Override
        public void onLoading() {
            setEnabled(false);
        }

        @Override
        public void onSuccess() {
            setEnabled(true);
        }
    }
}
