package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

/**
 * Binds the social_signals layout: up to three reader avatars, each with the spacer after it, and
 * the count line. Every field is required.
 */
public final class SocialSignalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CircularProfileProgressView firstAvatar;

  @NonNull
  public final Space firstSpacer;

  @NonNull
  public final CircularProfileProgressView secondAvatar;

  @NonNull
  public final Space secondSpacer;

  @NonNull
  public final CircularProfileProgressView thirdAvatar;

  @NonNull
  public final Space thirdSpacer;

  private SocialSignalsBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull CircularProfileProgressView firstAvatar, @NonNull Space firstSpacer,
      @NonNull CircularProfileProgressView secondAvatar, @NonNull Space secondSpacer,
      @NonNull CircularProfileProgressView thirdAvatar, @NonNull Space thirdSpacer) {
    this.rootView = rootView;
    this.countText = countText;
    this.firstAvatar = firstAvatar;
    this.firstSpacer = firstSpacer;
    this.secondAvatar = secondAvatar;
    this.secondSpacer = secondSpacer;
    this.thirdAvatar = thirdAvatar;
    this.thirdSpacer = thirdSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSignalsBinding bind(@NonNull View rootView) {
    // The views are looked up in field order; id names the first one that is absent.
    int id;
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.first_avatar;
      CircularProfileProgressView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.first_spacer;
      Space firstSpacer = ViewBindings.findChildViewById(rootView, id);
      if (firstSpacer == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      CircularProfileProgressView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.second_spacer;
      Space secondSpacer = ViewBindings.findChildViewById(rootView, id);
      if (secondSpacer == null) {
        break missingId;
      }

      id = R.id.third_avatar;
      CircularProfileProgressView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = R.id.third_spacer;
      Space thirdSpacer = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpacer == null) {
        break missingId;
      }

      return new SocialSignalsBinding((LinearLayout) rootView, countText, firstAvatar, firstSpacer,
          secondAvatar, secondSpacer, thirdAvatar, thirdSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
