/*
 * Keeps the description string in the fragment arguments and reads it only through getDescription,
 * so the choice to show the section and the text shown agree. getView parses that text as HTML
 * into an expanding text container, and one ExpandingReadMoreListener links the description view
 * to its read-more view.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.kindle.databinding.GroupDescriptionSectionBinding;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;

/**
 * A group's description (HTML), cut after a few lines with a "read more" link that opens the
 * whole text. A group without a description shows no section.
 */
public class GroupDescriptionSection extends SingleViewSection {
    private static final String KEY_DESCRIPTION = "group_description";

    public static GroupDescriptionSection newInstance(String description) {
        Bundle args = new Bundle();
        args.putString(KEY_DESCRIPTION, description);
        GroupDescriptionSection section = new GroupDescriptionSection();
        section.setArguments(args);
        return section;
    }

    private String getDescription() {
        // Missing arguments or a missing key give null, which becomes the empty string; trimming
        // makes a whitespace-only description empty too, so "  " hides the section just as null
        // does.
        String text = getArguments() == null ? null : getArguments().getString(KEY_DESCRIPTION);
        return text == null ? "" : text.trim();
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        onSectionDataLoaded(!getDescription().isEmpty());
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        GroupDescriptionSectionBinding binding = GroupDescriptionSectionBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        GenericExpandingTextContainer textContainer =
                new GenericExpandingTextContainer(Html.fromHtmlWithNullImageGetter(getDescription()));
        final ExpandingReadMoreListener readMoreListener =
                new ExpandingReadMoreListener(binding.groupDescriptionReadMore, binding.groupDescription);
        // The listener starts in READ_MORE and is attached before setText. A tap on the read-more
        // view goes through the same listener with null arguments.
        readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_MORE);
        binding.groupDescription.setReadMoreListener(readMoreListener);
        binding.groupDescriptionReadMore.setOnClickListener(v -> readMoreListener.onReadMoreClicked(null));
        binding.groupDescription.setText(textContainer);
        return binding.getRoot();
    }
}
