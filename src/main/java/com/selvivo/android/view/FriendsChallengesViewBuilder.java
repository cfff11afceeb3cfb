/*
 * Binds a friend's UserChallenge to a list cell. It reuses the parent's first child, or inflates
 * user_challenge_list_item once. Clicking the whole cell opens FriendChallengeActivity for the
 * challenge. The cell also shows the user's image, a third-person status line and a progress bar
 * for reading toward the goal. One shared instance is created lazily through a nested holder
 * class.
 */
package com.selvivo.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.android.activity.FriendChallengeActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.util.ChallengeUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.ProgressWidget;

public class FriendsChallengesViewBuilder extends ViewBuilder<UserChallenge> {
    /**
     * Get the singleton instance of this class
     * 
     * @return the shared instance
     */
    public static final FriendsChallengesViewBuilder getInstance() {
        return Instance.INSTANCE;
    }

    private FriendsChallengesViewBuilder() {
    }

    @Override
    public int getBackgroundColor(Context context) {
        return context.getResources().getColor(R.color.background_cell);
    }

    @Override
    public void update(final GoodActivity activity, final ViewGroup parent,
            final UserChallenge item) {
        ViewGroup viewGroup = null;
        // Reuse assumes the first child is the list-item layout inflated by an earlier call.
        if (parent.getChildCount() != 0) {
            viewGroup = (ViewGroup) parent.getChildAt(0);
        }
        else {
            parent.removeAllViews();
            viewGroup = (ViewGroup) LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.user_challenge_list_item,
                            parent, false);
            parent.addView(viewGroup);
        }
        
        // A new listener is set on every bind and replaces the one from a previous item. A reused
        // cell therefore opens the challenge it now shows.
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                FriendChallengeActivity.startActivity(view.getContext(), item);
            }
        });

        final AsyncImageWidget userImageView = (AsyncImageWidget) viewGroup
                .findViewById(R.id.user_challenge_user_image);
        userImageView.setGoodActivity(activity);
        userImageView.update(item.getUser());

        GoodTextView statusTextView = (GoodTextView) viewGroup
                .findViewById(R.id.user_challenge_status);
        statusTextView.setText(ChallengeUtils.getThirdPersonStatusText(activity, item));

        ProgressWidget progressWidget = (ProgressWidget) viewGroup
                .findViewById(R.id.user_challenge_progress_widget);
        // Integer percentage, truncated and then capped at 100. For example, 7 of 20 gives 35, 1
        // of 3 gives 33, and 30 of 20 gives 150, shown as 100. A goal of 0 throws
        // ArithmeticException from the division.
        progressWidget.update(Math.min(100, (item.getNumRead() * 100 / item.getGoal())),
                false);

    }

    private static final class Instance {
        public static final FriendsChallengesViewBuilder INSTANCE = new FriendsChallengesViewBuilder();
    }

}
