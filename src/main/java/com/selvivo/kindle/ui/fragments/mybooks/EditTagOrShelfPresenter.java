/*
 * Runs the dialog for renaming a shelf. Name-length changes drive a character counter and the save
 * button. Saving sends an update request through the action task service and parses the XML reply
 * into a shelf. On success it passes the new name to a static listener and closes the dialog. On
 * failure it shows any server error message and re-enables saving. The listener must be registered
 * through addListener before saving for the update to be reported, and dismissing or a clean
 * cancel clears it.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.parsers.ErrorParser;
import com.amazon.kindle.parsers.TagOrShelfParser;
import com.amazon.kindle.restricted.webservices.grok.UpdateShelfRequestLegacy;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaVolleyException;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.utils.StringUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.xmlpull.v1.XmlPullParserException;

public class EditTagOrShelfPresenter implements EditTagOrShelfContract.Presenter {

    /**
     * The counter appears from 25 characters and becomes a warning with saving blocked above 35.
     * For example, 30 shows "30/35" with save enabled, while 36 shows a warning and disables save.
     */
    private static final int SHOW_COUNTER_MIN_LENGTH = 25;
    private static final int MAX_INPUT_LENGTH = 35;

    private EditTagOrShelfContract.View view;
    private ActionTaskService actionTaskService;
    private TagOrShelfParser parser;
    private AnalyticsReporter analyticsReporter;
    private String profileId;

    // holds a strong reference to the listener taken from the weak reference
    private static EditShelfDialogListener dialogListener;
    /**
     * The field is static, so one listener is shared by every presenter instance and each call
     * replaces the last. If the referent was already collected, get() yields null and no listener
     * is kept.
     */
    public static void addListener(WeakReference<EditShelfDialogListener> weakEditShelfDialogListener) {
        dialogListener = weakEditShelfDialogListener.get();
    }

    public EditTagOrShelfPresenter(
            EditTagOrShelfContract.View view,
            ActionTaskService actionTaskService,
            String profileId,
            AnalyticsReporter analyticsReporter) {
        this.view = view;
        this.actionTaskService = actionTaskService;
        this.profileId = profileId;
        this.analyticsReporter = analyticsReporter;
        this.parser = new TagOrShelfParser();
    }

    @Override
    public void onNameChange(int nameLength) {
        if (nameLength > MAX_INPUT_LENGTH) {
            view.clearError();
            view.showCounterAsWarning(nameLength, MAX_INPUT_LENGTH);
            view.disableSave();
        } else if (nameLength >= SHOW_COUNTER_MIN_LENGTH) {
            view.clearError();
            view.showCounter(nameLength, MAX_INPUT_LENGTH);
            view.enableSave();
        } else {
            view.hideCounter();
            view.enableSave();
        }
    }

    @Override
    public void onSave(String shelfId, String name, boolean isRemoveFromOtherExclusiveShelves) {
        view.clearError();
        // Save stays disabled while the request runs. Only handleException turns it back on, since
        // success closes the dialog.
        view.disableSave();

        actionTaskService.execute(new SingleTask(new UpdateShelfRequestLegacy(shelfId, name, isRemoveFromOtherExclusiveShelves,
                profileId)) {
            @Override
            public BaseTask.TaskChainResult<Object, Object> onSuccess(KcaResponse kcaResponse) {
                analyticsReporter.reportEvent(new PageMetricBuilder("shelf").build(), "edit_shelf");
                ShelvesLegacy.ShelfLegacy shelf = null;
                try {
                    // The reply text from getHttpStatusString is parsed as shelf XML. Either parse
                    // failure is logged as a debug event and leaves shelf null.
                    shelf = parser.parseXml(kcaResponse.getHttpStatusString());
                } catch (XmlPullParserException dontCare) {
                    analyticsReporter.debug(
                            "EditTagOrShelfPresenter",
                            "XMLPullParserParsingException",
                            "",
                            CounterReporter.DebugType.ERROR);
                } catch (IOException dontCare) {
                    analyticsReporter.debug(
                            "EditTagOrShelfPresenter",
                            "XMLPullParserIOException",
                            "",
                            CounterReporter.DebugType.ERROR);
                }

                // A reply that does not parse returns without notifying or dismissing. Save stays
                // disabled and no error is shown.
                if (shelf == null) {
                    return null;
                }

                if (dialogListener != null) {
                    dialogListener.onShelfUpdated(shelf.getName());
                }
                // dismiss clears the listener, so each registration receives at most one update.
                dismiss();
                return null;
            }

            @Override
            public boolean handleException(Exception error) {
                String errorMessage = getErrorMessage(error);

                view.enableSave();
                view.showError(errorMessage);
                view.hideCounter();

                // The failure counts as handled when a server message was parsed. Otherwise the
                // base class decides, after showError has already been called with null.
                return errorMessage != null || super.handleException(error);
            }
        });
    }

    @Override
    public boolean onCancel(String originalName, String inputShelfName) {
        // A blank or unchanged name closes without a prompt and drops the listener. originalName
        // must be non-null here.
        if (StringUtils.isBlank(inputShelfName) || originalName.equals(inputShelfName)) {
            dialogListener = null;
            return true;
        }

        view.showUnsavedChanges();
        return false;
    }

    @Override
    public void dismiss() {
        dialogListener = null;
        view.clearInput();
        view.dismiss();
    }

    private String getErrorMessage(Exception error) {
        // Only a KcaVolleyException carries a response to parse, so any other exception gives no
        // message.
        if (!(error instanceof KcaVolleyException)) {
            return null;
        }
        final KcaVolleyException kcaVolleyException = (KcaVolleyException) error;
        final String response = kcaVolleyException.getKcaResponse().getHttpStatusString();

        String errorMessage = null;
        try {
            // Any exception while parsing the error XML is logged and gives a null message.
            errorMessage = new ErrorParser().parseXml(response);
        } catch (Exception dontCare) {
            analyticsReporter.debug(
                    "CreateTagOrShelfPresenterError",
                    "XMLPullParserParsingException",
                    "",
                    CounterReporter.DebugType.ERROR);
        }
        return errorMessage;
    }

    /**
     * Receives the saved shelf name once an update reply has parsed.
     */
    public interface EditShelfDialogListener {
        void onShelfUpdated(String shelfName);
    }
}
