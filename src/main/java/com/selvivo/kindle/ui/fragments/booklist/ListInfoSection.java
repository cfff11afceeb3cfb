/*
 * Loads one list by id and shows its title and HTML description in a single view. startDataLoad
 * reads list_id from the arguments and runs a GetListRequest through the section task service. On
 * success the result is cast to GRList, its title and description are copied into fields, and the
 * section reports its data as loaded. getView then builds the view from those fields through a
 * view binding and wraps the description in an expandable container that is kept across view
 * rebuilds. It hides the description when the feature flag is off.
 */
package com.selvivo.kindle.ui.fragments.booklist;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.amazon.kindle.grok.GRList;
import com.amazon.kindle.restricted.webservices.grok.GetListRequest;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.ExpandingTextContainer;

import core.FeatureFlags;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.databinding.ListInfoBinding;

/**
 * Section which displays the user readable information of a given list
 */
public class ListInfoSection extends SingleViewSection {
    private String listTitle;
    private String listDescription;
    /**
     * Created on the first getView that has a description and then reused, so its expanded and
     * truncated state outlives any single view.
     */
    private ListDescriptionContainer listDescriptionContainer;

    /**
     * Holds the inflated views only while the view exists; it is cleared in onDestroyView.
     */
    ListInfoBinding binding;

    private void addListInfoSection(SectionTaskService serviceContext) {
        String listId = getArguments() != null ? getArguments().getString("list_id") :
                null;

        // A missing id still reports the data as loaded, so the section does not wait on a request
        // that is never sent.
        if (listId == null) {
            onSectionDataLoaded(true);
            return;
        }

        GetListRequest getListRequest = new GetListRequest(listId);

        serviceContext.execute(new BookRequestTask(getListRequest) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse result) {
                // The request result is cast to GRList with no type check, so any other resource
                // type throws ClassCastException here.
                GRList list = (GRList)result.getGrokResource();
                populateFromList(ListInfoSection.this, list);
                // The fields are filled first, so the values are in place by the time the section
                // is told its data is loaded.
                ListInfoSection.this.onSectionDataLoaded(true);

                // No follow-up chain result is returned.
                return null;
            }
        });
    }

    static void populateFromList(final ListInfoSection section, GRList list) {
        section.populateListInfo(list);
    }

    /**
     * Static factory method to create a new instance of this section including the needed arguments
     *
     * @param listId - Id of list you wish to display info for
     * @return new instance of the fragment
     */
    public static ListInfoSection newInstance(@NonNull String listId) {
        Bundle bundle = new Bundle();
        bundle.putString("list_id", listId);
        ListInfoSection fragment = new ListInfoSection();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void populateListInfo(GRList list) {
        // A null value is kept as null, so getView skips that view after a successful load.
        listTitle = list.getTitle() != null ? String.valueOf(list.getTitle()) : null;
        listDescription = list.getDescription() != null ? String.valueOf(list.getDescription()) : null;
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A recycled view is returned unchanged, so its text is not updated from the current
        // fields.
        if (convertView != null) {
            return convertView;
        }

        binding = ListInfoBinding.inflate(LayoutInflater.from(getActivity()), parent, false);

        if (listTitle != null) {
            binding.listTitle.setText(listTitle);
            binding.listTitle.setContentDescription(listTitle);
        }

        if (listDescription != null) {

            if (listDescriptionContainer == null) {
                // The HTML is converted to Spanned only once; later getView calls reuse the
                // container built from it.
                Spanned description = Html.fromHtmlWithNullImageGetter(listDescription);
                listDescriptionContainer = new ListDescriptionContainer(description);
            }

            final ExpandingReadMoreListener readMoreListener = new ExpandingReadMoreListener(binding.listDescriptionReadMore, binding.listDescription);

            binding.listDescription.setReadMoreListener(readMoreListener);
            binding.listDescription.setText(listDescriptionContainer);

            // Tapping read more passes null to the same listener that the description view holds.
            binding.listDescriptionReadMore.setOnClickListener(v -> readMoreListener.onReadMoreClicked(null) );
        }

        // When the flag is off, both description views are hidden even if a description was loaded
        // and bound above.
        if (!FeatureFlags.APP_LIST_DESCRIPTION) {

            binding.listDescription.setVisibility(View.GONE);
            binding.listDescriptionReadMore.setVisibility(View.GONE);

        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    protected void startDataLoad(SectionTaskService serviceContext) {
        addListInfoSection(serviceContext);
    }

    private class ListDescriptionContainer implements ExpandingTextContainer {

        private CharSequence fullText;
        private CharSequence truncatedText;
        private boolean isExpanded;
        private boolean isTruncated;

        private ListDescriptionContainer(CharSequence fullText) {
            this.fullText = fullText;
        }

        @Override
        public CharSequence getFullText() {
            return fullText;
        }

        @Override
        public CharSequence getTruncatedText() {
            return truncatedText;
        }

        @Override
        public boolean isExpanded() {
            return isExpanded;
        }

        @Override
        public boolean isTruncated() {
            return isTruncated;
        }

        @Override
        public void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }

        @Override
        public void setTruncated(boolean isTruncated) {
            this.isTruncated = isTruncated;
        }

        @Override
        public void setTruncatedText(CharSequence truncatedText) {
            this.truncatedText = truncatedText;
        }
    }
}
