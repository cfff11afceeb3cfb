/*
 * Copies the group's privacy access value into the fragment arguments when the section is made,
 * then reads it back twice: startDataLoad shows the section only when a value is stored, and
 * getView puts that same string in the access row.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.kindle.grok.Group;
import com.amazon.kindle.restricted.grok.GroupPrivacyAccessType;
import com.selvivo.kindle.databinding.GroupAboutSectionBinding;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

/**
 * "About" on a group's page: who may see and join the group (public, restricted or private).
 * The group resource carries no category or rules, so those rows stay hidden.
 */
public class GroupAboutSection extends SingleViewSection {
    private static final String KEY_ACCESS = "group_access";

    public static GroupAboutSection newInstance(Group group) {
        Bundle args = new Bundle();
        GroupPrivacyAccessType access = group.getPrivacyAccessType();
        // A null access type is stored as null, so startDataLoad reports no data and the section
        // stays hidden; otherwise the raw getValue() string is what the row shows.
        args.putString(KEY_ACCESS, access == null ? null : access.getValue());
        GroupAboutSection section = new GroupAboutSection();
        section.setArguments(args);
        return section;
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        onSectionDataLoaded(getArguments().getString(KEY_ACCESS) != null);
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        // convertView is not reused: each call inflates a new binding, not attached to the
        // container.
        GroupAboutSectionBinding binding = GroupAboutSectionBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        binding.groupAccess.setText(getArguments().getString(KEY_ACCESS));
        binding.groupCategoryTag.setVisibility(View.GONE);
        binding.groupCategorySubcategory.setVisibility(View.GONE);
        binding.groupRulesTag.setVisibility(View.GONE);
        binding.groupRules.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
