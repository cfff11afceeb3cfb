/*
 * Splits the rename dialog into a Presenter, which receives name-length changes and save and
 * cancel events, and a View, which exposes the save-button, error, counter and unsaved-changes
 * calls the presenter drives.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

public class EditTagOrShelfContract {

  public interface Presenter {
    void onNameChange(int names);

    void onSave(String shelfId, String shelfName, boolean isExclusive);

    /**
     * A true result makes EditTagOrShelfDialogFragment dismiss its dialog at once.
     */
    boolean onCancel(String originalShelfName, String shelfName);

    void dismiss();
  }

  public interface View {
    void enableSave();

    void disableSave();

    void clearError();

    void clearInput();

    void showError(String errorMessage);

    void showCounter(int currentLength, int maxLength);

    void showCounterAsWarning(int currentLength, int maxLength);

    void showUnsavedChanges();

    void hideCounter();

    void dismiss();
  }
}
