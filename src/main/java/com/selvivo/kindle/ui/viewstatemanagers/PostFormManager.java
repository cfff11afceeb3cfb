/*
 * Keeps a post form's text field, submit button and validation label in step with the input length
 * and with the progress of a submission. It hears text edits as a TextWatcher and submission
 * progress as a ProgressCallback; every event ends in updateView, which recomputes the whole form
 * from the loading flag and the trimmed text length. While loading, input and the button are
 * disabled; otherwise the button is enabled only when the trimmed length lies between minChars and
 * maxChars inclusive.
 */
package com.selvivo.kindle.ui.viewstatemanagers;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivo.kindle.R;

public class PostFormManager implements
        ProgressViewStateManager.ProgressCallback,
        TextWatcher {

    /**
     * Set by onLoading and cleared by the other three progress events; while true it overrides
     * length validation.
     */
    private boolean loading = false;
    private final EditText editText;
    private final TextView validationText;
    private final Button button;
    private final View.OnClickListener buttonClickListener;
    /**
     * String resource ids for the button label, passed to Button.setText(int).
     */
    private final int buttonTextNormal;
    private final int buttonTextInProgress;
    private final int minChars;
    /**
     * Plural resource ids, formatted with a character count by showValidationMessage.
     */
    private final int minCharsMessage;
    private final int maxChars;
    private final int maxCharsMessage;
    /**
     * Width of the warning window below maxChars: with maxChars 500 and remainingChars 50 the
     * remaining-count message starts at a trimmed length of 450.
     */
    private final int remainingChars;
    private final int remainingCharsMessage;
    private final Resources resources;

    public PostFormManager(EditText editText,
                           TextView validationText,
                           Button button,
                           View.OnClickListener buttonClickListener,
                           int buttonTextNormal,
                           int buttonTextInProgress,
                           int minChars,
                           int minCharsMessage,
                           int maxChars,
                           int maxCharsMessage,
                           int remainingChars,
                           int remainingCharsMessage,
                           Resources resources) {
        this.editText = editText;
        this.validationText = validationText;
        this.button = button;
        this.buttonClickListener = buttonClickListener;
        this.buttonTextNormal = buttonTextNormal;
        this.buttonTextInProgress = buttonTextInProgress;
        this.minChars = minChars;
        this.minCharsMessage = minCharsMessage;
        this.maxChars = maxChars;
        this.maxCharsMessage = maxCharsMessage;
        this.remainingChars = remainingChars;
        this.remainingCharsMessage = remainingCharsMessage;
        this.resources = resources;
        // Applies the initial state at once, so the button is disabled for empty input before any
        // edit.
        updateView();
    }

    /**
     * Detaches the listener as well as disabling, so a click cannot submit.
     */
    private void disableButton(){
        button.setOnClickListener(null);
        button.setEnabled(false);
    }

    private void enableButton(){
        button.setOnClickListener(buttonClickListener);
        button.setEnabled(true);
    }

    private void hideValidationMessage() {
        validationText.setVisibility(View.GONE);
    }

    private void showValidationMessage(int messageId, int colorId, int length) {
        validationText.setVisibility(View.VISIBLE);
        // The count selects the plural form and is also passed as the format argument.
        validationText.setText(resources.getQuantityString(messageId, length, length));
        validationText.setTextColor(resources.getColor(colorId));
    }

    /**
     * Re-evaluates after each edit, once the caller has added this object as a watcher on the
     * EditText.
     */
    @Override
    public void afterTextChanged(Editable  s) {
        updateView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onCancel() {
        loading = false;
        updateView();
    }

    @Override
    public void onError() {
        loading = false;
        updateView();
    }

    @Override
    public void onLoading() {
        loading = true;
        updateView();
    }

    @Override
    public void onSuccess() {
        loading = false;
        updateView();
    }

    @Override
    public void onTextChanged(CharSequence  s, int start, int before, int count) { }

    public void updateView() {
        if (loading) {
            editText.setEnabled(false);
            hideValidationMessage();
            disableButton();
            button.setText(buttonTextInProgress);
        } else {
            editText.setEnabled(true);
            button.setText(buttonTextNormal);
            // Validation uses the trimmed length, so leading and trailing spaces never count
            // toward the limits.
            int length = editText.getText().toString().trim().length();
            if (length < minChars) {
                disableButton();
                // The untrimmed check hides the message only for a truly empty field. With
                // minChars 10 and text " abc ", trimmed length is 3 and raw length 5, so the
                // message shows 7; whitespace-only text shows the full minChars.
                if (editText.length() > 0) {
                    showValidationMessage(minCharsMessage, R.color.error_red, minChars - length);
                } else {
                    hideValidationMessage();
                }
            } else if (length > maxChars) {
                disableButton();
                // Shows how far over the limit the text is: maxChars 500 and length 512 shows 12.
                showValidationMessage(maxCharsMessage, 2131099972, length - maxChars);
            } else {
                enableButton();
                // Inclusive bounds: with maxChars 500 and remainingChars 50, lengths 450 to 500
                // show 50 down to 0 remaining.
                if (length >= maxChars - remainingChars) {
                    showValidationMessage(remainingCharsMessage, R.color.error_red, maxChars - length);
                } else {
                    hideValidationMessage();
                }
            }
        }
    }

}
