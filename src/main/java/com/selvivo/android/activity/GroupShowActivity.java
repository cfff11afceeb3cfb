/*
 * Loads a group by the id in its Intent and renders it. loadInBackground fetches the Group off the
 * UI thread through the inherited retryable loader. postLoad then inflates the group layout into
 * the content frame and fills in the title, image, details block, description, rules and folders.
 * The static helpers build the Intent with the id extra.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.adapter.GroupFolderArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.Group;
import com.selvivo.api.schema.GroupFolder;

import java.util.List;

public class GroupShowActivity extends GoodLoadActivity<Group> {
    public GroupShowActivity() {
        // Passes layout id 0 and leaves inflation to postLoad; true makes the inherited onResume
        // reload when the auth state changes.
        super(0, "Loading Group...", true);
        setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "Group";
    }

    @Override
    protected Group loadInBackground() throws Exception {
        // getInt returns 0 when the extra is absent, and getExtras() must be non-null;
        // startActivityForGroup sets the extra.
        int groupId = getIntent().getExtras().getInt(GROUP_ID_INTENT_EXTRA);
        return
                GoodreadsApi.getGroup(groupId, getPageTracker());
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void postLoad(Group group) {
        // Views are inflated only after the data arrives, so the lookups below depend on this step
        // running first.
        LayoutInflater.from(this).inflate(
                R.layout.group_show,
                (FrameLayout)findViewById(R.id.content_frame));

        GR.setTitle(this, group.getTitle());

        // The heading parses the title as HTML, while the window title above receives the raw
        // string.
        UiUtils.setText(
                this, R.id.group_title, Html.fromHtml(group.getTitle()));

        // Load group (thumbnail) image
        ImageView image = UiUtils.findViewById(this, R.id.list_item_thumb_image);
        AsyncImageLoader.asyncImageLoad(group.getImageUrl(), image, android.R.id.empty);

        int grayColor = getResources().getColor(R.color.light_gray);
        // Each present field adds a gray label span, then its value and a newline; null fields are
        // skipped, but the member count is always added.
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (group.getAccess() != null) {
            UiUtils.appendAsParcelableColor(sb, "Access: ", grayColor);
            sb
                    .append(group.getAccess().getXmlRepresentation())
                    .append("\n");
        }

        UiUtils.appendAsParcelableColor(sb, "Number of members: ", grayColor);
        // %,d groups digits with the locale's separator, so 12345 becomes 12,345 in an English
        // locale.
        String userCount = String.format("%,d", group.getUserCount());
        sb.append(userCount)
                .append("\n");

        if (group.getCategory() != null) {
            UiUtils.appendAsParcelableColor(sb, "Category: ", grayColor);
            sb
                    .append(group.getCategory())
                    .append("\n");
        }

        if (group.getSubCategory() != null) {
            UiUtils.appendAsParcelableColor(sb, "Subcategory: ", grayColor);
            sb
                    .append(group.getSubCategory())
                    .append("\n");
        }

        if (group.getLastActivityAt() != null) {
            UiUtils.appendAsParcelableColor(sb, "Last Activity: ", grayColor);
            sb
                    .append(GR.prettyTimeNowish(group.getLastActivityAt()))
                    .append("\n");
        }

        UiUtils.setText(this, R.id.group_details, sb);

        // A missing description hides both its heading and its body so no empty section remains;
        // the rules follow the same pattern.
        if (group.getDescription() != null) {
            GR.setTextGoodreadsHtml(
                    this, this, R.id.group_description, group.getDescription());
        } else {
            UiUtils.makeGone(this, R.id.group_description_title);
            UiUtils.makeGone(this, R.id.group_description);
        }

        if (group.getRules() != null) {
            GR.setTextGoodreadsHtml(
                    this, this, R.id.group_rules, group.getRules());
        } else {
            UiUtils.makeGone(this, R.id.group_rules_title);
            UiUtils.makeGone(this, R.id.group_rules);
        }

        List<GroupFolder> folders = group.getFolders();
        // getFolders() is used without a null check; an empty list leaves the folder view
        // untouched, otherwise GR adds the adapter's rows into the ViewGroup.
        if (!folders.isEmpty()) {
            ViewGroup foldersViewGroup = UiUtils.findViewById(this, R.id.group_folders_list);
            GroupFolderArrayAdapter folderAdapter = new GroupFolderArrayAdapter(this, folders, group);
            GR.listAdapterToViewGroup(this, foldersViewGroup, folderAdapter);
        }
    }

    public static final String GROUP_ID_INTENT_EXTRA = "com.selvivo.GroupId";

    public static View.OnClickListener createOnClickListenerForGroup(GoodActivity context, Group group) {
        return createOnClickListenerForGroup(context, group.getId());
    }

    /**
     * The listener captures only the int id, so a later click opens the group without holding the
     * Group object.
     */
    public static View.OnClickListener createOnClickListenerForGroup(final GoodActivity context, final int groupId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupShowActivity.startActivityForGroup(context, groupId);
            }
        };
    }

    /**
     * Stores the id under GROUP_ID_INTENT_EXTRA, which loadInBackground reads back.
     */
    public static void startActivityForGroup(GoodActivity context, int groupId) {
        Intent intent = new Intent(context, GroupShowActivity.class);
        intent.putExtra(GROUP_ID_INTENT_EXTRA, groupId);
        GR.startActivity(context, intent);
    }
}
