/*
 * Supplies a single view inflated from the descriptor's layout resource and fills in the
 * descriptor's title when that layout contains a row_title TextView.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.ViewFinder;
import com.selvivo.android.recyclerview.SingleViewAdapter;

import com.selvivo.kindle.ui.fragments.GoodFragment;

public class TitledRowViewCreator extends SingleViewAdapter {
  private final GoodFragment fragment;
  private final RowDescriptor descriptor;

  public TitledRowViewCreator(GoodFragment fragment, RowDescriptor descriptor) {
    this.fragment = fragment;
    this.descriptor = descriptor;
  }
  @Override
  protected View createView(ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view = layoutInflater.inflate(descriptor.getLayoutResourceId(), parent, false);
    TextView title = (TextView) ViewFinder.findView(view, R.id.row_title);
    // Layouts without a row_title view are accepted; they are returned without a title.
    if (title != null) {
      title.setText(descriptor.getTitle());
    }
    return view;
  }
}
