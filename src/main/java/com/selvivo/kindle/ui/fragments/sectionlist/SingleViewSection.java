package com.selvivo.kindle.ui.fragments.sectionlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.recyclerview.ConcreteViewHolder;

/**
 * The base class for a {@link Section} that wraps a {@link View} in a {@link SingleViewAdapter}
 * to conform to the interface requirements of {@link Section}. This can be used to easily embed a
 * {@link View} inside of a {@link SectionListFragment}.
 */
public abstract class SingleViewSection extends Section<SingleViewSection.SingleViewAdapter> {
  /**
   * One adapter per section, so getAdapter always returns the same instance.
   */
  private final SingleViewAdapter adapter = new SingleViewAdapter();

  @Override
  public final SingleViewAdapter getAdapter() {
    return this.adapter;
  }

  protected abstract View getView(View convertView, ViewGroup container);

  public class SingleViewAdapter extends RecyclerView.Adapter<ConcreteViewHolder> {

    @Override
    public ConcreteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // getView always receives a null convertView. Binding does nothing, so getView must return a
      // fully populated view.
      View view = SingleViewSection.this.getView(null, parent);
      return new ConcreteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConcreteViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
      // Always exactly one row.
      return 1;
    }
  }
}
