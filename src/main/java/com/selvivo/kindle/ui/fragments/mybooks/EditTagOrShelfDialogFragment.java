/*
 * Shows an alert dialog for renaming a shelf or tag, prefilled from its arguments, and acts as the
 * View half of EditTagOrShelfContract. onAttach fills the injected fields and builds an
 * EditTagOrShelfPresenter. onCreateDialog inflates the binding, fills the text field, creates the
 * dialog and wires listeners, so that each edit reports the name length and the two buttons
 * forward save or cancel with the argument values. The presenter calls back into the View methods
 * to toggle save, show counters or errors, or ask about unsaved changes. binding is non-null only
 * between onCreateDialog and onDestroyView.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common2.ViewUtils;
import app.common2.StringUtils2;
import com.selvivo.kindle.application.CurrentProfileProvider;
import dialogs.AlertDialogFactory;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kca.KcaService;
import ui.binding.ImageCardBinding2;

import java.util.HashMap;

public class EditTagOrShelfDialogFragment extends DialogFragment implements EditTagOrShelfContract.View {

  /**
   * Assigned by EditTagOrShelfDialogFragment_MembersInjector; it is package-private so that class
   * can write it directly.
   */
  CurrentProfileProvider currentProfileProvider;
  KcaService kcaService;

  AnalyticsReporter analyticsReporter;

  private EditTagOrShelfContract.Presenter presenter;
  ImageCardBinding2 binding;


  /**
   * Maps each counter state to a color resource id. showCounter reads NEUTRAL and
   * showCounterAsWarning reads WARNING; no other keys are ever put.
   */
  static final HashMap<ErrorState, Integer> counterColor = new HashMap<>();
  static {
    counterColor.put(ErrorState.NEUTRAL, 2131099959);
    counterColor.put(ErrorState.WARNING, 2131099972);
  }


  /**
   * shelfName prefills the field and is the baseline that cancel compares against. shelfId and
   * exclusive_shelf are passed through to onSave unchanged.
   */
  public static EditTagOrShelfDialogFragment newInstance(String shelfId, String shelfName, boolean isExclusive) {
    EditTagOrShelfDialogFragment dialogFragment = new EditTagOrShelfDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putString("shelfName", shelfName);
    arguments.putString("shelfId", shelfId);
    arguments.putBoolean("exclusive_shelf", isExclusive);
    dialogFragment.setArguments(arguments);
    return dialogFragment;
  }

  /**
   * For 12 and 40 this writes "12 / 40" into secondText, colors it with the given resource and
   * makes it visible.
   */
  private void showNameLength(
      int currentNameLength,
      int maxNameLength,
      @ColorRes int color) {
    binding.secondText.setText(currentNameLength + " / " + maxNameLength);
    binding.secondText.setTextColor(getResources().getColor(color));
    binding.secondText.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ((MyApplication) getActivity().getApplication()).getAppComponent().inject(this);

    // This runs after injection on the previous line because it and the presenter constructor read
    // kcaService, currentProfileProvider and analyticsReporter.
    ActionTaskService actionTaskService = ActionTaskService.create(kcaService, getActivity(), this, getAnalyticsPageName());
    // The presenter is bound to the profile id that is current at attach time and to this class's
    // simple name.
    presenter = new EditTagOrShelfPresenter(this, actionTaskService, currentProfileProvider.getCurrentProfile().getId(), analyticsReporter, this.getClass().getSimpleName());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Releases the view binding with the view; any View method that runs after this would throw
    // NullPointerException on binding.
    binding = null;
  }

  /**
   * Static accessor that the text watcher uses to reach the private presenter field.
   */
  static EditTagOrShelfContract.Presenter getPresenter(EditTagOrShelfDialogFragment editFragment) {
    return editFragment.presenter;
  }

  public String getAnalyticsPageName() {
    return AnalyticsPage.SHELF.getPageName();
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    // Hides the keyboard when the dialog is cancelled by back or by touching outside it, passing
    // the save button as the view.
    ViewUtils.hideKeyboard(binding.secondButton);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder alertDialog = AlertDialogFactory.create(getActivity());
    binding = ImageCardBinding2.inflate(requireActivity().getLayoutInflater(), null, false);
    alertDialog.setView(binding.getRoot());
    // This call must follow inflation, because it writes into binding.
    setShelfName();

    Dialog dialog = alertDialog.create();
    // Asks the window to show the soft keyboard as soon as the dialog appears.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    binding.inputText.requestFocus();
    // Listeners are added after setShelfName, so the prefilled text never reaches onNameChange;
    // only later edits do.
    setUpListeners();
    return dialog;
  }

  public void setShelfName() {
    binding.inputText.setText(getArguments().getString("shelfName"));
    // Puts the cursor after the last character of the prefilled name.
    binding.inputText.setSelection(binding.inputText.getText().length());
  }

  public void setUpListeners() {
    binding.inputText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable s) {
            // Fires after every edit with the new total length; for example, typing a fifth
            // character reports 5. The presenter then decides the counter and the save state.
            getPresenter(EditTagOrShelfDialogFragment.this).onNameChange(s.length());
          }
        });

    binding.secondButton.setOnClickListener(v -> {
      ViewUtils.hideKeyboard(v);
      // Sends the typed text as the new name. The dialog stays open here, and closing is left to
      // the presenter through dismiss.
      presenter.onSave(
          getArguments().getString("shelfId"),
          binding.inputText.getText().toString(),
          getArguments().getBoolean("exclusive_shelf")
      );
    });


    binding.firstButton.setOnClickListener(v -> {
      ViewUtils.hideKeyboard(v);
      // Compares the original argument name with the current text. Only a true result closes the
      // dialog here; otherwise the presenter can call showUnsavedChanges.
      boolean cancelled = presenter.onCancel(getArguments().getString("shelfName"), binding.inputText.getText().toString());
      if (cancelled) {
        getDialog().dismiss();
      }
    });
  }

  @Override
  public void clearInput() {
    binding.inputText.setText("");
  }

  @Override
  public void enableSave() {
    binding.secondButton.setEnabled(true);
  }

  @Override
  public void disableSave() {
    binding.secondButton.setEnabled(false);
  }

  @Override
  public void showCounter(int currentNameLength, int maxNameLength) {
    int defaultColor = counterColor.get(ErrorState.NEUTRAL);
    showNameLength(currentNameLength, maxNameLength, defaultColor);
  }

  @Override
  public void showCounterAsWarning(int currentNameLength, int maxNameLength) {
    int errorColor = counterColor.get(ErrorState.WARNING);
    showNameLength(currentNameLength, maxNameLength, errorColor);
  }

  @Override
  public void clearError() {
      // INVISIBLE rather than GONE keeps the error row's space reserved, so the dialog does not
      // resize when errors come and go.
      binding.firstText.setText("");
      binding.firstText.setVisibility(View.INVISIBLE);
      binding.iconImage.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showError(String errorMessage) {
    // A null message falls back to a fixed string resource.
    binding.firstText.setText(errorMessage == null ? getString(2132083183) : errorMessage);
    binding.firstText.setVisibility(View.VISIBLE);
    binding.iconImage.setVisibility(View.VISIBLE);
      // Re-enables save so the user can retry after an error.
      binding.secondButton.setEnabled(true);
  }

  @Override
  public void showUnsavedChanges() {
    AlertDialogFactory.create(getActivity())
        .setTitle(2132083173)
        .setMessage(2132083172)
        .setPositiveButton(
            2132083174,
            (dialogInterface, i) -> {
              // Confirming hands dismissal to the presenter. The negative button has no listener
              // and only closes this confirmation.
              presenter.dismiss();
            }
        )
            .setNegativeButton(2132083175, null).show();
  }

  @Override
  public void hideCounter() {
    // Uses INVISIBLE like clearError, so the counter's space stays reserved.
    binding.secondText.setVisibility(View.INVISIBLE);
  }

  /**
   * The two counter states used as keys in counterColor.
   */
  enum ErrorState {
    NEUTRAL,
    WARNING
  }
}
