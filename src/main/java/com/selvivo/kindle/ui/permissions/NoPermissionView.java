/*
 * Android side of the no-permission contract, wrapping a container view that may start out as a
 * ViewStub. Showing the state inflates the stub on first use and looks up the image, text and
 * button once. It then fills them and routes clicks to the presenter. Hiding only sets the
 * container to GONE. Permission requests and app settings are handed to PermissionUtils and
 * ViewFinder. The presenter must have been set before a click, which the presenter's constructor
 * does.
 */
package com.selvivo.kindle.ui.permissions;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ads.PermissionUtils;
import ads.ViewFinder;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selvivo.kindle.R;

public class NoPermissionView implements NoPermissionContract.View {

  private static final String PACKAGE = "package";
  private Activity activity;
  /**
   * Can begin as a ViewStub. After the first showNoPermissionState it holds the inflated layout
   * instead.
   */
  private View container;
  // view references stored when needed
  private ImageView imageView;
  private NoPermissionContract.Presenter presenter;
  private TextView messageTextView;
  private Button requestPermissionButton;

  public NoPermissionView(Activity activity, View view) {
    this.activity = activity;
    this.container = view;
  }

  private void findViewReferences() {
    // Looks up the views once and caches them. Lookup is repeated only while any of the three is
    // still null.
    if (imageView != null && messageTextView != null && requestPermissionButton != null) {
      return;
    }
    imageView = (ImageView) ViewFinder.find(container, R.id.no_permission_image);
    messageTextView = (TextView) ViewFinder.find(container, R.id.no_permission_text);
    requestPermissionButton = (Button) ViewFinder.find(container, R.id.no_permission_request_permission);
  }

  @Override
  public Activity getActivity() {
    return activity;
  }

  @Override
  public void hideNoPermissionState() {
    // On a stub that was never inflated this keeps it uninflated, because setting GONE does not
    // inflate a ViewStub.
    container.setVisibility(View.GONE);
  }

  @Override
  public void setPresenter(NoPermissionContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showAppSettings() {
    ViewFinder.openAppSettings(activity);
  }

  @Override
  public void showNoPermissionState(@DrawableRes int imageRes, @StringRes int messageRes,
                                    @StringRes int buttonRes) {
    if (container instanceof ViewStub) {
      // A ViewStub can inflate only once. Keeping the inflated view in container makes later calls
      // skip this branch and work on the real layout.
      container = ((ViewStub) container).inflate();
    }
    findViewReferences();
    container.setVisibility(View.VISIBLE);
    imageView.setImageResource(imageRes);
    messageTextView.setText(messageRes);
    requestPermissionButton.setText(buttonRes);
    // Each call sets a new listener, replacing the old one, so one click triggers a single
    // presenter callback.
    requestPermissionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onButtonClicked();
      }
    });
  }

  @Override
  public void showRequestPermissionDialog(String permission) {
    PermissionUtils.requestPermission(activity, permission);
  }
}
