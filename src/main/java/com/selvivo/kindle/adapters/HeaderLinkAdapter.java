package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.recyclerview.ConcreteViewHolder;
import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.UiUtils;

/* A simplified Adapter with no actual data for items to create a header item with only 1 TextView in it, which can
   handle the onClickListener inside the header.
 */

public class HeaderLinkAdapter extends RecyclerView.Adapter<ConcreteViewHolder> {

    private String text;
    private View.OnClickListener onClickListener;

    public HeaderLinkAdapter(String text, @NonNull View.OnClickListener onClickListener){
        this.text = text;
        this.onClickListener = onClickListener;
    }

    @Override
    public ConcreteViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        // The header content is set once at creation and never rebound, so a text or listener
        // passed later has no effect on an existing view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_link, parent, false);
        TextView headerTextView = UiUtils.findViewById(view, R.id.header_text);
        headerTextView.setText(text);
        headerTextView.setContentDescription(text);
        headerTextView.setOnClickListener(onClickListener);
        return new ConcreteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConcreteViewHolder holder, int position){ /*do nothing */ }

    @Override
    public int getItemCount(){ return 1; }
}
