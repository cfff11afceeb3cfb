package com.selvivo.kindle.ui.shelving;

import androidx.annotation.IdRes;

/**
 * A class that defines the interfaces that its implementations can use to
 * conform to this contract's MVP structure.
 */
public class CreateTagOrShelfContract {

    /**
     * Screen side of the create-tag-or-shelf dialog. The presenter drives these calls and holds no
     * widgets itself.
     */
    public interface View {
        void showTagSelected();
        void showShelfSelected();

        void showUnsavedChanges();

        /**
         * Presents a counter showing the current name length against the maximum length.
         * @param nameLength the length of the input so far.
         * @param maxNameLength maximum input length.
         */
        void showCounter(int nameLength, int maxNameLength);

        /**
         * Presents a counter (similar to {@link #showCounter(int, int)}) but displays it as a warning.
         * @param nameLength the length of the input so far.
         * @param maxNameLength maximum input length.
         */
        void showCounterAsWarning(int nameLength, int maxNameLength);

        void hideCounter();

        void enableSave();

        void disableSave();

        void showError(String errorMessage);

        void clearError();

        void dismiss();

        void showTagCreatedMessage();

        void showShelfCreatedMessage();

        void clearInput();
    }

    /**
     * Receives raw user events from the view and decides which View methods to call in response.
     */
    public interface Presenter {
        /**
         * Called for both the tag and the shelf option, unchecking included, so the id tells which
         * option changed.
         */
        void onTagOrShelfSelection(@IdRes int viewId, boolean isChecked);

        /**
         * Called on every edit with the new character count, including zero after the input is
         * cleared.
         */
        void onNameChange(int length);

        /**
         * The view passes isShelf as true whenever the tag option is not checked.
         */
        void onSave(String name, boolean isShelf);

        /**
         * Takes the user's input and figures out if any changes/input has been made
         * to show a confirmation dialog to the user to either confirm the cancellation
         * or to return to the dialog.
         * @return true if there are no changes and the dialog can be dismissed without any
         * confirmation; a dialog must be displayed if this method returns false.
         */
        boolean onCancel(String inputText);

        void dismissView();
    }
}
