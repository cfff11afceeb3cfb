/*
 * Adapter that always shows exactly one item. Its view comes from the subclass's createView,
 * wrapped in a BaseViewHolder. Binding does nothing, because the single view has no per-position
 * data.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(createView(parent));
    }

    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // nop
    }

    protected abstract View createView(ViewGroup container);

}
