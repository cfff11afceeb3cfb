/*
 * Gives typed access to the views of one reading-session row, inflated from
 * R.layout.read_date_list_item. inflate creates the view tree and passes its root to bind. bind
 * checks six required children in turn and builds an immutable holder around them and the root.
 * The first child that cannot be found stops the search and raises a NullPointerException carrying
 * that child's resource name.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadDateListItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns this object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anotherEditionTag;

  @NonNull
  public final TextView dateFinished;

  @NonNull
  public final TextView dateStarted;

  @NonNull
  public final ImageView deleteReadingSession;

  /**
   * Containers for the finished and started dates, held apart from the TextViews inside them, so a
   * caller can act on a whole block or on its text alone.
   */
  @NonNull
  public final LinearLayout finishedDateContainer;

  @NonNull
  public final LinearLayout startedDateContainer;

  /**
   * Private, so instances only come from bind after all six lookups have succeeded.
   */
  private ReadDateListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView anotherEditionTag, @NonNull TextView dateFinished,
      @NonNull TextView dateStarted, @NonNull ImageView deleteReadingSession,
      @NonNull LinearLayout finishedDateContainer, @NonNull LinearLayout startedDateContainer) {
    this.rootView = rootView;
    this.anotherEditionTag = anotherEditionTag;
    this.dateFinished = dateFinished;
    this.dateStarted = dateStarted;
    this.deleteReadingSession = deleteReadingSession;
    this.finishedDateContainer = finishedDateContainer;
    this.startedDateContainer = startedDateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new row itself; when attaching
    // is requested, the row is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.read_date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadDateListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a break leaves this block it names the first missing
    // view, and lookups after it do not run.
    missingId: {
      id = R.id.another_edition_tag;
      TextView anotherEditionTag = ViewBindings.findChildViewById(rootView, id);
      if (anotherEditionTag == null) {
        break missingId;
      }

      id = R.id.date_finished;
      TextView dateFinished = ViewBindings.findChildViewById(rootView, id);
      if (dateFinished == null) {
        break missingId;
      }

      id = R.id.date_started;
      TextView dateStarted = ViewBindings.findChildViewById(rootView, id);
      if (dateStarted == null) {
        break missingId;
      }

      id = R.id.delete_reading_session;
      ImageView deleteReadingSession = ViewBindings.findChildViewById(rootView, id);
      if (deleteReadingSession == null) {
        break missingId;
      }

      id = R.id.finished_date_container;
      LinearLayout finishedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishedDateContainer == null) {
        break missingId;
      }

      id = R.id.started_date_container;
      LinearLayout startedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startedDateContainer == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // rather than the missing-view error.
      return new ReadDateListItemBinding((RelativeLayout) rootView, anotherEditionTag, dateFinished,
          dateStarted, deleteReadingSession, finishedDateContainer, startedDateContainer);
    }
    // For example, a missing date_started leaves id at R.id.date_started, and the message ends
    // with its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
