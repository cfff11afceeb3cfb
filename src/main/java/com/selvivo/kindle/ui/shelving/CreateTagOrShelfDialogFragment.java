/*
 * Shows the dialog for creating a tag or shelf and hands every user action to a
 * CreateTagOrShelfPresenter built in onAttach. Listeners wired in setupListeners call presenter
 * methods, and the presenter answers through the View methods here, which only change widgets on
 * the shared binding. onAttach runs first and injects the fields the presenter's constructor
 * reads. onCreateView then inflates the binding that every View method and the dismiss override
 * use. Closing goes through a custom Dialog so unsaved input can hold the dialog open.
 */
package com.selvivo.kindle.ui.shelving;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.SnackbarPresenterImpl;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.databinding.CreateTagOrShelfDialogBinding;

import dialogs.AlertDialogFactory;

import ads.StringUtils;
import ads.ViewFinder;

public class CreateTagOrShelfDialogFragment extends DialogFragment implements CreateTagOrShelfContract.View {

    /**
     * Filled by the app component's inject call in onAttach and null until then, so nothing may
     * read these fields earlier.
     */
    AnalyticsReporter analyticsReporter;
    AuthenticationType authenticationType;
    CurrentProfileProvider currentProfileProvider;
    KcaService kcaService;

    CreateTagOrShelfContract.Presenter presenter;
    /**
     * Assigned in onCreateView; every View method and the dismiss override read widgets from it,
     * so none of them may run before the view is created.
     */
    CreateTagOrShelfDialogBinding createTagOrShelfDialogBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window.requestFeature has to happen before the dialog's content is set, which
        // DialogFragment does after onCreateView returns, so the title is removed here first.
        disableDefaultDialogTitle();
        createTagOrShelfDialogBinding = CreateTagOrShelfDialogBinding.inflate(inflater, container, false);
        // Listeners are attached before the view is returned, so every input reaching the widgets
        // also reaches the presenter.
        setupListeners();
        return createTagOrShelfDialogBinding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MyApplication) getActivity().getApplication()).getAppComponent().inject(this);
        ActionService actionService = ActionService.create(kcaService, getActivity(), this, getClass().getName());
        this.presenter = new CreateTagOrShelfPresenter(this,
                actionService,
                currentProfileProvider.getCurrentProfile().getId(),
                analyticsReporter,
                getClass().getName(), currentProfileProvider, authenticationType);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Overriding dismiss sends every close request through the presenter, including the cancel
        // button. While the fragment is started, the dialog closes only when onCancel reports no
        // changes. Otherwise the dialog stays open. During fragment teardown it always closes.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void dismiss() {
                // When onCancel returns false nothing happens here; showUnsavedChanges supplies
                // the confirmation, whose positive button leads to presenter.dismissView.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                        || presenter.onCancel(createTagOrShelfDialogBinding.tagOrShelfName.getText().toString())) {
                    super.dismiss();
                }
            }
        };
    }


    @Override
    public void showTagSelected() {
        // Besides the caption and hint, this unchecks the other radio button; setChecked fires
        // that button's change listener when its state changes, so the presenter also hears
        // onTagOrShelfSelection with isChecked false.
        createTagOrShelfDialogBinding.caption.setText(2132083127);
        createTagOrShelfDialogBinding.tagOrShelfName.setHint(2132083128);
        createTagOrShelfDialogBinding.radioShelf.setChecked(false);
    }

    @Override
    public void showShelfSelected() {
        createTagOrShelfDialogBinding.caption.setText(2132083125);
        createTagOrShelfDialogBinding.tagOrShelfName.setHint(2132083126);
        createTagOrShelfDialogBinding.radioTag.setChecked(false);
    }

    @Override
    public void showUnsavedChanges() {
        // The negative button has a null listener, so it only closes the confirmation and leaves
        // the create dialog and its input open.
        AlertDialogFactory.createBuilder(getActivity())
                .setTitle(2132083179)
                .setMessage(2132083178)
                .setPositiveButton(2132083180, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.dismissView();
                    }
                })
                .setNegativeButton(2132083181, null)
                .show();
    }

    @Override
    public void showCounter(int nameLength, int maxNameLength) {
        showNameLength(nameLength, maxNameLength, 2131099963);
    }

    @Override
    public void showCounterAsWarning(int nameLength, int maxNameLength) {
        showNameLength(nameLength, maxNameLength, 2131099976);
    }

    @Override
    public void hideCounter() {
        // INVISIBLE rather than GONE keeps the counter's space in the layout, so hiding it does
        // not shift other widgets.
        createTagOrShelfDialogBinding.nameLengthHint.setVisibility(View.INVISIBLE);
    }

    /**
     * Draws "length / max", e.g. 12 and 40 give "12 / 40", in the given color resource; the two
     * counter methods differ only in that color.
     */
    private void showNameLength(int nameLength, int maxNameLength, @ColorRes int color) {
        createTagOrShelfDialogBinding.nameLengthHint.setText(nameLength + " / " + maxNameLength);
        createTagOrShelfDialogBinding.nameLengthHint.setTextColor(getResources().getColor(color));
        createTagOrShelfDialogBinding.nameLengthHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableSave() {
        createTagOrShelfDialogBinding.save.setEnabled(true);
    }

    @Override
    public void disableSave() {
        createTagOrShelfDialogBinding.save.setEnabled(false);
    }

    @Override
    public void showError(String errorMessage) {
        // A null message falls back to a default string resource; save is re-enabled so the user
        // can press it again.
        createTagOrShelfDialogBinding.error.setText(errorMessage != null ? errorMessage : getString(2132083191));
        createTagOrShelfDialogBinding.error.setVisibility(View.VISIBLE);
        createTagOrShelfDialogBinding.warningIcon.setVisibility(View.VISIBLE);
        createTagOrShelfDialogBinding.save.setEnabled(true);
    }

    @Override
    public void clearError() {
        createTagOrShelfDialogBinding.error.setText("");
        createTagOrShelfDialogBinding.error.setVisibility(View.INVISIBLE);
        createTagOrShelfDialogBinding.warningIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearInput() {
        createTagOrShelfDialogBinding.tagOrShelfName.setText("");
    }

    @Override
    public void showTagCreatedMessage() {
        showMessage(2132084389);
    }

    @Override
    public void showShelfCreatedMessage() {
        showMessage(2132084388);
    }

    public void setupListeners() {
        createTagOrShelfDialogBinding.tagOrShelfName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do Nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do Nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length goes to the presenter on each edit, e.g. typing a third
                // character sends onNameChange(3).
                presenter.onNameChange(s.length());
            }
        });

        createTagOrShelfDialogBinding.save.setOnClickListener(view -> {
            ViewFinder.hideKeyboard(view);
            // The shelf flag is the negation of the tag button, so if neither radio is checked the
            // save is sent as a shelf.
            presenter.onSave(createTagOrShelfDialogBinding.tagOrShelfName.getText().toString(), !createTagOrShelfDialogBinding.radioTag.isChecked());
        });

        createTagOrShelfDialogBinding.cancel.setOnClickListener(view -> {
            ViewFinder.hideKeyboard(view);
            // Goes through the overridden Dialog.dismiss, so the cancel button gets the same
            // unsaved-changes check as any other close.
            getDialog().dismiss();
        });

        createTagOrShelfDialogBinding.radioTag.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onTagOrShelfSelection(buttonView.getId(), isChecked);
        });
        createTagOrShelfDialogBinding.radioShelf.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onTagOrShelfSelection(buttonView.getId(), isChecked);
        });
    }

    private void showMessage(@StringRes int messageId) {
        // The snackbar anchor is looked up in the host activity, not in this dialog's layout.
        SnackbarPresenterImpl presenterSnackbar = new SnackbarPresenterImpl(getActivity().findViewById(2131428102));
        presenterSnackbar.showSnackbar(getString(messageId));
    }

    private void disableDefaultDialogTitle() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(STYLE_NO_TITLE);
        }
    }
}
