/*
 * Binds the reading-challenge start section: the goal input passes editor actions and every text
 * change to the section, and the start button starts the challenge. The input layout and the
 * prompt become plain fields. The constructor registers three listeners on two views and keeps
 * those views and the text watcher in fields. Unbind needs that same watcher instance for
 * removeTextChangedListener, and it clears each listener before dropping the references.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.google.android.material.textfield.TextInputLayout;

public class ChallengeStartSection_ViewBinding implements Unbinder {
  private ChallengeStartSection target;

  private View challengeInputView;

  private TextWatcher challengeInputTextWatcher;

  private View startChallengeView;

  @UiThread
  public ChallengeStartSection_ViewBinding(final ChallengeStartSection target, View source) {
    this.target = target;

    View view;
    // One view serves the field and both callbacks, so it is looked up once and then cast to
    // EditText.
    view = Utils.findRequiredView(source, R.id.reading_challenge_goal, "field 'challengeInput', method 'passwordEditorAction', and method 'setupPageFooterIfNewUser'");
    target.challengeInput = Utils.castView(view, R.id.reading_challenge_goal, "field 'challengeInput'", EditText.class);
    challengeInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the section's return value tells the TextView whether
        // the action was consumed.
        return target.passwordEditorAction(p1);
      }
    });
    // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher and
    // are left empty.
    challengeInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.setupPageFooterIfNewUser();
      }
    };
    ((TextView) view).addTextChangedListener(challengeInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.start_challenge, "field 'startChallenge' and method 'startChallenge'");
    target.startChallenge = Utils.castView(view, R.id.start_challenge, "field 'startChallenge'", Button.class);
    startChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChallenge();
      }
    });
    // These two views carry no listeners, so unbind only nulls their fields.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.reading_challenge_input_layout, "field 'inputLayout'", TextInputLayout.class);
    target.challengePrompt = Utils.findRequiredViewAsType(source, R.id.challenge_prompt, "field 'challengePrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeStartSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeInput = null;
    target.startChallenge = null;
    target.inputLayout = null;
    target.challengePrompt = null;

    ((TextView) challengeInputView).setOnEditorActionListener(null);
    ((TextView) challengeInputView).removeTextChangedListener(challengeInputTextWatcher);
    // The watcher reference is dropped only after it was removed above; clearing it first would
    // pass null to removeTextChangedListener and leave the watcher attached.
    challengeInputTextWatcher = null;
    challengeInputView = null;
    startChallengeView.setOnClickListener(null);
    startChallengeView = null;
  }
}
