/*
 * Dialog that shows a BookPopoverFragment for one book, passing its own arguments bundle, with the
 * book URI under "book_uri", straight to the child. onCreate applies the dialog style, injects the
 * analytics reporter and reports a book popover page view. onCreateView binds the close button and
 * adds the child on first creation only. onStart stretches the window to full screen except on
 * tablets.
 */
package com.selvivo.kindle.ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.BookPopoverFragment;

import ui.binding.PopoverDialogBinding;

import ads.BundleUtils;

/** Dialog that hosts a BookPopoverFragment for a book. */
public class BookPopoverDialog extends DialogFragment {
  public static final String FTAG_BOOK_POPOVER = "BookPopoverDialog";

  AnalyticsReporter analyticsReporter;
  private PopoverDialogBinding binding;

  public static BookPopoverDialog newInstance(String bookId) {
    BookPopoverDialog dialog = new BookPopoverDialog();
    dialog.setArguments(BundleUtils.bundleOf("book_uri", bookId));
    return dialog;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the URI falls back to an empty string rather than null.
    final String bookUri = getArguments() != null
        ? getArguments().getString("book_uri", "")
        : "";

    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    ((MyApplication) getActivity().getApplication()).getComponent().inject(this);
    // Must follow the inject call, since analyticsReporter is null until then. onCreate also runs
    // again when the dialog is recreated, so the page view is reported again.
    analyticsReporter.report(
        new PageMetricBuilder(AnalyticsPage.BOOK)
            .setSubPage(AnalyticsSubPage.POPOVER)
            .setPageTypeId(bookUri)
            .build()
    );
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = PopoverDialogBinding.inflate(inflater, container, false);

    binding.closeButton.setOnClickListener(view -> dismiss());

    if (savedInstanceState == null) {
      BookPopoverFragment popOverFragment = BookPopoverFragment.newInstance(getArguments());
      getChildFragmentManager()
          .beginTransaction()
          .replace(R.id.add_update_dialog_fragment_container, popOverFragment)
          .commit();
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so the binding is dropped here and no longer holds the
    // old view hierarchy.
    binding = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // This runs in onStart because the dialog's window exists by then; on tablets the window keeps
    // the size the theme gives it.
    if (!getResources().getBoolean(R.bool.is_tablet_device)) {
      getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }
}
