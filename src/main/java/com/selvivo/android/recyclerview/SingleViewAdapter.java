package com.selvivo.android.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for static content shown as a single item; the generated view
 * does not have to be repeatably bound.
 */
public abstract class SingleViewAdapter extends RecyclerView.Adapter<ConcreteViewHolder> {

	@Override
	public final ConcreteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Since there is only one item, each holder is created from createView and never rebound.
		return new ConcreteViewHolder(createView(parent));
	}

	protected abstract View createView(ViewGroup parent);

	@Override
	public final void onBindViewHolder(ConcreteViewHolder holder, int position) {
		// No-op
	}

	@Override
	public final int getItemCount() {
		// The count is fixed at one, so this adapter always contributes exactly one row.
		return 1;
	}
}
