/*
 * Drives a create-tag-or-shelf dialog: the view reports radio choices, name length, cancel and
 * save, and the presenter answers with view calls. Saving posts a request through the KCA service.
 * On success the response string is parsed into a shelf, a created message is shown, registered
 * listeners receive the shelf, and the dialog is dismissed. Failures re-enable save and show a
 * server error message. Listeners sit in a static list shared by all instances, emptied on
 * blank-input cancel or dismissal, so they must be added again before each save that should notify
 * them.
 */
package com.selvivo.kindle.ui.shelving;

import androidx.annotation.IdRes;

import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.parsers.ErrorParser;
import com.amazon.kindle.parsers.TagOrShelfParser;
import com.amazon.kindle.restricted.webservices.grok.PostShelfRequestLegacy;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.KcaVolleyException;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class CreateTagOrShelfPresenter implements CreateTagOrShelfContract.Presenter {
    private static final Log LOG = new Log("CreateTagOrShelfPresenter");

    private CreateTagOrShelfContract.View view;
    private KcaService kcaService;
    private String profileId;
    private AnalyticsReporter analyticsReporter;

    /**
     * Names at or above this length show the counter, e.g. a 30-character name shows it with save
     * still enabled.
     */
    private static final int SHOW_COUNTER_MIN_LENGTH = 25;
    /**
     * Names longer than this disable save: 35 characters is still allowed, while 36 shows the
     * counter as a warning.
     */
    private static final int MAX_INPUT_LENGTH = 35;

    /**
     * Static, so shared by every presenter instance; it is cleared in onCancel when the input is
     * blank and in dismissView.
     */
    private static List<CreateShelfDialogListener> listeners = new ArrayList<>();

    public static void addListener(CreateShelfDialogListener listener) {
        listeners.add(listener);
    }

    /**
     * Allows listeners to be notified when a shelf has been created
     */
    public interface CreateShelfDialogListener {
        void onShelfCreated(ShelvesLegacy.ShelfLegacy shelf);
    }

    public CreateTagOrShelfPresenter(CreateTagOrShelfContract.View view,
                              KcaService kcaService,
                              String profileId,
                              AnalyticsReporter analyticsReporter) {
        this.view = view;
        this.kcaService = kcaService;
        this.profileId = profileId;
        this.analyticsReporter = analyticsReporter;
    }

    @Override
    public void onTagOrShelfSelection(@IdRes int id, boolean isChecked) {
        if (id == R.id.radio_tag && isChecked) {
            view.showTagSelected();
        } else if (id == R.id.radio_shelf && isChecked) {
            view.showShelfSelected();
        }
    }

    @Override
    public void onNameChange(int currentLength) {
        // too long
        if (currentLength > MAX_INPUT_LENGTH) {
            view.clearError();
            view.showCounterAsWarning(currentLength, MAX_INPUT_LENGTH);
            view.disableSave();
        } else if (currentLength >= SHOW_COUNTER_MIN_LENGTH) {
            // within bounds, and showing counter
            view.clearError();
            view.showCounter(currentLength, MAX_INPUT_LENGTH);
            view.enableSave();
        } else {
            // valid
            view.hideCounter();
            view.enableSave();
        }
    }

    @Override
    public boolean onCancel(String currentInput) {
        if (StringUtils.isBlank(currentInput)) {
            listeners.clear();
            return true;
        } else {
            view.showUnsavedChanges();
            return false;
        }
    }

    @Override
    public void dismissView() {
        listeners.clear();
        view.clearInput();
        view.dismiss();
    }

    @Override
    public void onSave(String currentInput, boolean isShelf) {
        view.clearError();
        // Save stays disabled while the request runs, so the same name cannot be posted twice;
        // handleException re-enables it on failure.
        view.disableSave();
        kcaService.execute(new KcaSingleTask(new PostShelfRequestLegacy(currentInput, isShelf, profileId)) {
            @Override
            public void onSuccess(KcaResponse kcaResponse) {
                analyticsReporter.reportEvent(
                        new PageMetricBuilder("shelf").build(),
                        isShelf ? "create_custom_shelf_exclusive" :
                                "create_custom_shelf_non_exclusive"
                );
                ShelvesLegacy.ShelfLegacy shelf = null;
                // The response's status string is treated as the XML body describing the created
                // item.
                String xml = kcaResponse.getHttpStatusString();
                TagOrShelfParser tagOrShelfParser = new TagOrShelfParser();
                try {
                    shelf = tagOrShelfParser.parseXml(xml);
                } catch (XmlPullParserException e) {
                    analyticsReporter.debug("CreateTagOrShelfPresenter",
                            "XMLPullParserParsingException", "", CounterReporter.DebugType.ERROR);
                    showCreatedAndDismiss(isShelf);
                    return;
                } catch (IOException e) {
                    analyticsReporter.debug("CreateTagOrShelfPresenter",
                            "XMLPullParserIOException", "", CounterReporter.DebugType.ERROR);
                    showCreatedAndDismiss(isShelf);
                    return;
                }

                // With no parsed shelf the dialog stays open, and no message or listener call
                // happens.
                if (shelf == null) {
                    return;
                }

                if (isShelf) {
                    view.showShelfCreatedMessage();
                } else {
                    view.showTagCreatedMessage();
                }

                // Listeners must be notified before dismissView, which empties the list.
                for (CreateShelfDialogListener listener : listeners) {
                    listener.onShelfCreated(shelf);
                }

                dismissView();
            }

            @Override
            public boolean handleException(Exception e) {
                String message = getErrorMessage(e);
                view.enableSave();
                view.showError(message);
                view.hideCounter();
                // True when a server message was found and shown; with no message, the base class
                // decides how the exception is handled.
                return !(message == null) || super.handleException(e);
            }
        });
    }

    private void showCreatedAndDismiss(boolean isShelf) {
        if (isShelf) {
            view.showShelfCreatedMessage();
        } else {
            view.showTagCreatedMessage();
        }
        dismissView();
    }

    /**
     * Only a KcaVolleyException carries a response whose XML holds a message; null is returned for
     * other exceptions or when parsing throws.
     */
    private String getErrorMessage(Exception exception) {
        if (!(exception instanceof KcaVolleyException)) {
            return null;
        }

        KcaVolleyException volleyException = (KcaVolleyException) exception;
        String xml = volleyException.getKcaResponse().getHttpStatusString();
        String errorMsg = null;
        try {
            ErrorParser errorParser = new ErrorParser();
            errorMsg = errorParser.parseXml(xml);
        } catch (Exception e) {
            analyticsReporter.debug("CreateTagOrShelfPresenterError",
                    "XMLPullParserParsingException", "", CounterReporter.DebugType.ERROR);
        }
        return errorMsg;
    }
}
