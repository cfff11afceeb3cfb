/*
 * Copies the group's title, image URL, member count and last-activity date into the fragment
 * arguments at creation, and getView reads each back to fill one freshly inflated layout. No
 * loading happens: startDataLoad always reports data, so the section always shows. The
 * last-activity row is the one part that can vanish, when the group gave no date.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.kindle.grok.Group;
import com.selvivo.kindle.R;
import com.selvivo.kindle.databinding.GroupInfoSectionBinding;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.utils.DateUtils;
import com.selvivo.kindle.utils.GoodDateFormat;

import java.util.Date;

/**
 * The head of a group's page: its picture, name, member count and when it was last active.
 */
public class GroupInfoSection extends SingleViewSection {
    private static final String KEY_TITLE = "group_title";
    private static final String KEY_IMAGE_URL = "group_image_url";
    private static final String KEY_MEMBER_COUNT = "group_member_count";
    private static final String KEY_LAST_ACTIVITY = "group_last_activity";

    public static GroupInfoSection newInstance(Group group) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, group.getTitle());
        args.putString(KEY_IMAGE_URL, group.getImageUrl());
        // The count is stored as a long and narrowed to int in getView, since getQuantityString
        // takes an int.
        args.putLong(KEY_MEMBER_COUNT, group.getMemberCount());
        args.putSerializable(KEY_LAST_ACTIVITY, group.getLastActivity());
        GroupInfoSection section = new GroupInfoSection();
        section.setArguments(args);
        return section;
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // Everything shown came with the group.
        onSectionDataLoaded(true);
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        GroupInfoSectionBinding binding = GroupInfoSectionBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        Bundle args = getArguments();
        binding.groupImage.loadImage(container.getContext(), args.getString(KEY_IMAGE_URL),
                getImageDownloader(), ImageConfigFactory.STANDARD.imageConfig);
        binding.groupName.setText(args.getString(KEY_TITLE));
        int memberCount = (int) args.getLong(KEY_MEMBER_COUNT);
        // The count both picks the plural form and fills in the number: 1 gives the singular form
        // showing 1, and 12 gives the plural form showing 12.
        binding.groupMembers.setText(getResources().getQuantityString(R.plurals.groups_member_count, memberCount, memberCount));
        // The Date was stored as a Serializable, so it is cast back; it is null when the group had
        // none.
        Date lastActivity = (Date) args.getSerializable(KEY_LAST_ACTIVITY);
        if (lastActivity != null) {
            // Sighted readers get the short date and screen readers get its spoken form, each
            // wrapped in the same last-active string.
            GoodDateFormat.FormattedDate timestamp = DateUtils.getTimestamp(container.getContext(), lastActivity);
            binding.groupLastActivity.setText(getString(R.string.group_last_active, timestamp.getDate()));
            binding.groupLastActivity.setContentDescription(getString(R.string.group_last_active, timestamp.getDateForAccessibility()));
        } else {
            binding.groupLastActivity.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
