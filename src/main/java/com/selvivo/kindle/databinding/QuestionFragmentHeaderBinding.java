/*
 * Holds typed references to the views of the question_fragment_header layout, whose root is a
 * LinearLayout. A caller either inflates the layout with inflate or wraps an already inflated root
 * with bind. Both routes end in bind, which looks up each required child by ID. The binding is
 * built only when all seven children are found; otherwise bind throws with the resource name of
 * the first one missing.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.QuestionFooterWidget;

public final class QuestionFragmentHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final CircularProfileProgressView askerImage;

  @NonNull
  public final TextView askerName;

  @NonNull
  public final TextView questionBody;

  @NonNull
  public final TextView questionCreatedTime;

  @NonNull
  public final QuestionFooterWidget questionSocialFooter;

  @NonNull
  public final TextView seeAllLink;

  private QuestionFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull CircularProfileProgressView askerImage,
      @NonNull TextView askerName, @NonNull TextView questionBody,
      @NonNull TextView questionCreatedTime, @NonNull QuestionFooterWidget questionSocialFooter,
      @NonNull TextView seeAllLink) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.askerImage = askerImage;
    this.askerName = askerName;
    this.questionBody = questionBody;
    this.questionCreatedTime = questionCreatedTime;
    this.questionSocialFooter = questionSocialFooter;
    this.seeAllLink = seeAllLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's XML layout params are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout's own
    // root rather than the parent, which is what bind needs. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.question_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFragmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched. For example, if asker_name is absent, id equals R.id.asker_name
    // when the block exits.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.asker_image;
      CircularProfileProgressView askerImage = rootView.findViewById(id);
      if (askerImage == null) {
        break missingId;
      }

      id = R.id.asker_name;
      TextView askerName = rootView.findViewById(id);
      if (askerName == null) {
        break missingId;
      }

      id = R.id.question_body;
      TextView questionBody = rootView.findViewById(id);
      if (questionBody == null) {
        break missingId;
      }

      id = R.id.question_created_time;
      TextView questionCreatedTime = rootView.findViewById(id);
      if (questionCreatedTime == null) {
        break missingId;
      }

      id = R.id.question_social_footer;
      QuestionFooterWidget questionSocialFooter = rootView.findViewById(id);
      if (questionSocialFooter == null) {
        break missingId;
      }

      id = R.id.see_all_link;
      TextView seeAllLink = rootView.findViewById(id);
      if (seeAllLink == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new QuestionFragmentHeaderBinding((LinearLayout) rootView, activityTitle, askerImage,
          askerName, questionBody, questionCreatedTime, questionSocialFooter, seeAllLink);
    }
    // Turns the numeric ID into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
