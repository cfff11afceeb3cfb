/*
 * Dialog that hosts an AddProgressUpdateSectionListFragment and forwards navigation requests to
 * its host activity. newInstance packs two flags and a page referrer into the arguments bundle.
 * onCreateView reads them back to show or hide the go-to-books button, and creates the child
 * fragment only on first creation. Each NavigationListener method dismisses the dialog before
 * delegating, so the dialog is closed before the activity navigates. The host activity must
 * implement NavigationListener, and also BooksPageListener when the books button is shown, because
 * both are reached by casting getActivity().
 */
package com.selvivo.kindle.ui.widgets;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSectionListFragment;
import com.selvivo.kindle.ui.listeners.BooksPageListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import com.selvivo.kindle.application.CurrentProfileProvider;

import ads.ViewFinder;

public class AddUpdateDialog extends DialogFragment implements NavigationListener {
  private static final String ENABLE_SWIPE_REFRESH_ON_EXIT = "enableSwipeRefreshOnExit";
  private static final String SHOW_GO_TO_MY_BOOKS = "showGoToMyBooks";

  private static final String ANALYTICS_PAGE_NAME = "AddUpdateDialog";

  /**
   * Set by Dagger through AddUpdateDialog_MembersInjector during onCreate, and kept
   * package-private so that injector can assign it directly. It is null until then, so the
   * books-button click relies on onCreate having run.
   */
  CurrentProfileProvider currentProfileProvider;

  /**
   * Creates a new instance of AddUpdateDialog.
   *
   * @param enableSwipeRefreshOnExit Passed on to the hosted AddProgressUpdateSectionListFragment.
   */
  public static AddUpdateDialog newInstance(
      boolean enableSwipeRefreshOnExit, boolean showGoToMyBooks, String pageReferrer) {
    // Arguments go into a Bundle rather than constructor parameters so they survive the framework
    // recreating the fragment; for example newInstance(true, false, "feed") gives back the same
    // flags and referrer after a rotation.
    AddUpdateDialog dialog = new AddUpdateDialog();
    Bundle args = new Bundle();

    args.putBoolean(ENABLE_SWIPE_REFRESH_ON_EXIT, enableSwipeRefreshOnExit);
    args.putBoolean(SHOW_GO_TO_MY_BOOKS, showGoToMyBooks);
    args.putString("page_referrer", pageReferrer);
    dialog.setArguments(args);

    return dialog;
  }

  @Override
  public void navigateToBottomTab(int tabCode) {
    dismiss();
    // Only this delegate checks for a detached dialog; the other delegates cast getActivity()
    // directly, so they need the dialog to still be attached.
    if (getActivity() != null) {
      ((NavigationListener) getActivity()).navigateToBottomTab(tabCode);
    }
  }

  @Override
  public void navigateToExternalURL(Uri uri) {
    dismiss();
    ((NavigationListener) getActivity()).navigateToExternalURL(uri);
  }

  @Override
  public void navigateToPreviousFragment() {
    dismiss();
    ((NavigationListener) getActivity()).navigateToPreviousFragment();
  }

  @Override
  public void navigateToSignedInGoodreadsWebView(String url) {
    dismiss();
    ((NavigationListener) getActivity()).navigateToSignedInGoodreadsWebView(url);
  }

  @Override
  public void navigateToSignedInGoodreadsWebView(String url, String analyticsPageName) {
    dismiss();
    ((NavigationListener) getActivity()).navigateToSignedInGoodreadsWebView(url, analyticsPageName);
  }

  @Override
  public Fragment navigateTo(Class<? extends Fragment> fragment, Bundle fragmentArgs) {
    dismiss();
    // This overload is not supported here: the dialog is dismissed first and then an
    // IllegalStateException is always thrown, so callers must navigate through the activity
    // instead.
    throw new IllegalStateException(
        "Unsupported navigation, please delegate to MainActivity's implementation!");
  }

  @Override
  public Fragment navigateTo(Fragment fragment) {
    dismiss();
    return ((NavigationListener) getActivity()).navigateTo(fragment);
  }

  @Override
  public void navigateToOverlayWithAnimation(Fragment fragment) {
    dismiss();
    ((NavigationListener) getActivity()).navigateToOverlayWithAnimation(fragment);
  }

  @Override
  public void navigateToPreviousFragment(int num) {
    dismiss();
    ((NavigationListener) getActivity()).navigateToPreviousFragment(num);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style has to be set before the dialog is created in the fragment lifecycle, which is why
    // this happens in onCreate and not in onCreateView.
    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    ((MyApplication) getActivity().getApplication()).getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // inflate the layout that hosts the AddProgressUpdateSectionListFragment
    View parentView = inflater.inflate(R.layout.add_update_dialog, container, false);
    ViewFinder.findView(parentView, R.id.dialog_back_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    Button goToBooksButton = (Button) ViewFinder.findView(parentView, R.id.go_to_my_books_button);
    // getBoolean returns false for a missing key, so the button is hidden unless the flag was
    // explicitly passed as true.
    if (getArguments().getBoolean(SHOW_GO_TO_MY_BOOKS)) {
      goToBooksButton.setVisibility(View.VISIBLE);
      goToBooksButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Dismiss this dialog first, then go to the books page.
          dismiss();
          ((BooksPageListener) getActivity()).onGotoBooksPage(currentProfileProvider.getProfileUri(),
              BookshelfAdapter.ShelfType.MY_SHELVES);
        }
      });
    } else {
      goToBooksButton.setVisibility(View.GONE);
    }

    // On recreation the child fragment manager restores the previous child itself, so adding a new
    // one here would put a second copy in the container.
    if (savedInstanceState == null) {
      boolean enableSwipe = getArguments().getBoolean(ENABLE_SWIPE_REFRESH_ON_EXIT);
      String referrerPage = getArguments().getString("page_referrer");

      Fragment newsFeedFragment = AddProgressUpdateSectionListFragment.Companion.newInstance(enableSwipe, referrerPage);

      // insert the fragment into the host fragment
      getChildFragmentManager()
          .beginTransaction()
          .replace(R.id.add_update_dialog_fragment_container, newsFeedFragment)
          .commit();
    }
    return parentView;
  }
}
