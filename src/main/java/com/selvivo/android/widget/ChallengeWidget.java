/*
 * Shows a user challenge as an image, optional HTML progress text and a colored action button, or
 * hides itself when there is no challenge. The button's label and target come from
 * isChallengeStarted. That check prefers the shared ChallengeDataSource when it has been requested
 * and holds the same challenge, and otherwise uses the user's own challenge entry. setGoodActivity
 * must be called before update, because the click listeners and child widgets use that activity.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selvivo.R;
import com.selvivo.android.activity.ChallengeActivity;
import com.selvivo.android.activity.FriendChallengeActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.source.ChallengeDataSource;
import com.selvivo.android.source.DataSourceManager;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.util.StringUtils;

public class ChallengeWidget extends RelativeLayout {
	private GoodActivity mActivity;

	public ChallengeWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.challenge_widget, this, true);
	}

	public void setGoodActivity(GoodActivity activity) {
		mActivity = activity;
	}

	private GoodActivity getGoodActivity() {
		return mActivity;
	}

	public void update(UserChallenge userChallenge) {
		// A null userChallenge and a userChallenge with no challenge both lead to View.GONE.
		Challenge challenge = null;
		if (userChallenge != null) {
			challenge = userChallenge.getChallenge();
		}

		if (challenge == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);

			AsyncImageWidget image = (AsyncImageWidget) findViewById(R.id.challenge_widget_image);
			image.setGoodActivity(getGoodActivity());
			image.update(userChallenge.getChallenge());

			GoodTextView text = (GoodTextView) findViewById(R.id.challenge_widget_text);
			text.setGoodActivity(getGoodActivity());
			String textString = userChallenge.getProgressText();
			// Null or empty progress text hides the text view instead of leaving an empty gap.
			if (StringUtils.isNullOrEmpty(textString)) {
				text.setVisibility(View.GONE);
			} else {
				text.setVisibility(View.VISIBLE);
				text.setHtmlText(textString);
			}

			Button button = (Button) findViewById(R.id.challenge_widget_button);
			// The cast requires the layout to give this button a GradientDrawable background.
			GradientDrawable buttonBackground = (GradientDrawable) button.getBackground();
			String buttonColorString = challenge.getButtonColor();
			if (!StringUtils.isBlank(buttonColorString)) {
				// Blank colors keep the layout's color. Color.parseColor throws
				// IllegalArgumentException on a string it cannot parse, such as a malformed hex
				// value.
				buttonBackground.setColor(Color.parseColor(buttonColorString));
			}
			button.setText(String.format(getContext().getString(R.string.challenge_start_button), challenge.getYear()));

			String textColorString = challenge.getTextColor();
			if (!StringUtils.isBlank(textColorString)) {
				button.setTextColor(Color.parseColor(textColorString));
			}
			button.setTypeface(RobotoFontManager.getTypeface(getContext(), RobotoFontManager.FontType.medium));

			// Captured as final so the click listener can use it. This is the user challenge id,
			// not the challenge id.
			final String challengeId = userChallenge.getId();
			if (isChallengeStarted(userChallenge)) {
				button.setText(R.string.challenge_widget_start_challenge);
				button.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ChallengeActivity.startActivity(getGoodActivity());
					}
				});
			} else {
				button.setText(R.string.challenge_widget_view_challenge);
				button.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						FriendChallengeActivity.startActivity(getGoodActivity(), challengeId);
					}
				});
			}
		}
	}

	/**
	 * If the data source has been requested and its current challenge id is non-empty and equal to
	 * this one, the result is whether the data source is empty. In every other case, the result is
	 * whether the user's own user-challenge id is null or empty.
	 */
	private boolean isChallengeStarted(UserChallenge challenge) {
		ChallengeDataSource dataSource = DataSourceManager.getInstance().get(ChallengeDataSource.class);
		Challenge currentChallenge = dataSource.getCurrentChallenge();

		boolean isStarted;
		if (dataSource.isRequested() && currentChallenge != null && !StringUtils.isNullOrEmpty(currentChallenge.getId())
				&& currentChallenge.getId().equals(challenge.getChallenge().getId())) {
			isStarted = dataSource.isEmpty();
		} else {
			isStarted = StringUtils.isNullOrEmpty(challenge.getChallenge().getMyUserChallenge().getId());
		}

		return isStarted;
	}
}
