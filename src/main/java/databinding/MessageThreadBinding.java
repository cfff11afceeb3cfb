/*
 * Turns an inflated message_thread layout into typed references to its five named views. inflate
 * builds the layout and hands it to bind. bind looks each view up by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

/**
 * Binds the message_thread layout: the thread subject, the reply footer with its avatar and input,
 * and the text shown instead of the input when the thread is blocked. Every field is required.
 */
public final class MessageThreadBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProfileProgressView avatarView;

  @NonNull
  public final TextView blockedMessageText;

  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final EditText replyInput;

  @NonNull
  public final TextView subjectText;

  private MessageThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProfileProgressView avatarView, @NonNull TextView blockedMessageText,
      @NonNull RelativeLayout footerView, @NonNull EditText replyInput,
      @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.blockedMessageText = blockedMessageText;
    this.footerView = footerView;
    this.replyInput = replyInput;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the view is
    // added below only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.message_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageThreadBinding bind(@NonNull View rootView) {
    // The views are looked up in field order; id names the first one that is absent.
    int id;
    // Each failed lookup breaks out of this labeled block. When every view is found, the method
    // returns inside the block, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.avatar_view;
      CircularProfileProgressView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.blocked_message_text;
      TextView blockedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (blockedMessageText == null) {
        break missingId;
      }

      id = R.id.footer_view;
      RelativeLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.reply_input;
      EditText replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MessageThreadBinding((RelativeLayout) rootView, avatarView, blockedMessageText,
          footerView, replyInput, subjectText);
    }
    // getResourceName turns the numeric id held at the break into its package, type and entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
