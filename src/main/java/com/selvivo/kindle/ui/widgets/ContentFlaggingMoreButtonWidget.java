package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.amazon.kindle.grok.CanMessage;
import com.selvivo.R;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;

import app.common2.BundleUtils;

/**
 * A more-options button whose popup menu lets the user report content of a {@link
 * ReportingDataType}.
 *
 * <p>The menu is built on click, so the reporting data can be set after the widget has already been
 * initialized.
 */
public class ContentFlaggingMoreButtonWidget extends AppCompatImageButton {

  /** URI of the content to be reported. */
  private String contentUriToBeReported;

  /** Type of the content to be reported. */
  private ReportingDataType reportingDataType;

  /** Whether the user is blocked. */
  private boolean userIsBlocked = false;

  /** Navigation listener passed to the popup menu. */
  private NavigationListener listener;

  /**
   * Message availability passed to the popup menu.
   */
  private CanMessage.MessageAvailability canMessage;

  /** Social state passed to the popup menu. */
  private SocialStateContainer container;

  public ContentFlaggingMoreButtonWidget(Context context) {
    super(context);
    init();
  }

  public ContentFlaggingMoreButtonWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ContentFlaggingMoreButtonWidget(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void updateContentDescription(ReportingDataType dataType) {
    this.setContentDescription(
        getContext().getString(R.string.content_description_more_options, dataType.getDisplayName()));
  }

  /**
   * Click listener reads the fields at click time, so setters called after init still take effect.
   */
  public void init() {
    View.OnClickListener onClickListener =
        menuItemView -> {
          // Set the appropriate data to populate the overflow menu
          Bundle args = BundleUtils.createStringBundle("content_uri", this.contentUriToBeReported);

          // A new popup menu is built on every click from the current fields.
          SocialButtonsWidgetOverflowPopupMenu popupMenu =
              new SocialButtonsWidgetOverflowPopupMenu(
                  menuItemView.getContext(),
                  menuItemView,
                  this.reportingDataType,
                  args,
                  userIsBlocked,
                  this.container,
                  this.listener,
                  this.canMessage);

          popupMenu.showMenu(menuItemView);
        };

    this.setImageResource(R.drawable.ic_more_vert_black_little_dark_24dp);
    this.setOnClickListener(onClickListener);
  }

  public void setBlockStatus(boolean userIsBlocked) {
    this.userIsBlocked = userIsBlocked;
  }

  /** Sets the messaging data passed to the popup menu. */
  public void setMessagingData(
      SocialStateContainer container,
      NavigationListener profileClickListener,
      CanMessage.MessageAvailability canMessage) {
    this.container = container;
    this.listener = profileClickListener;
    this.canMessage = canMessage;
  }

  /**
   * Sets the data that defines the content to be flagged in our widget.
   *
   * @param type Type of the content
   * @param uri URI of the content
   */
  public void setReportingData(ReportingDataType type, String uri) {
    // The type must be non-null, since the content description reads its display name.
    this.reportingDataType = type;
    this.contentUriToBeReported = uri;
    this.updateContentDescription(type);
  }
}
