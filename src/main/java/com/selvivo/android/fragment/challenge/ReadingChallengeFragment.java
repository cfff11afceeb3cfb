/*
 * Renders one Challenge into the challenge layout: background colour, image, a summary of
 * participant and book counts, and a start button that opens ChallengeDialog. The challenge may
 * arrive before the view exists, so update(Challenge) stores it and the private update() draws it
 * only when both a challenge and a view are present. onActivityCreated calls update() again so a
 * challenge set early still gets drawn. onCreateView also hands the layout's scroll view to the
 * activity's tab setup.
 */
package com.selvivo.android.fragment.challenge;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selvivo.R;
import com.selvivo.android.fragment.TrackablePageFragment;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.ChallengeDialog;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.tab.NotifyingScrollView;

import java.text.NumberFormat;

public class ReadingChallengeFragment extends TrackablePageFragment {
    /**
     * Last challenge passed to update(Challenge); while null nothing is drawn and button clicks do
     * nothing.
     */
    private Challenge mChallenge;

    @Override
    public String getPageName() {
        return "Challenge";
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge, container, false);
        NotifyingScrollView scrollView = (NotifyingScrollView) view.findViewById(R.id.scroll_view);
        getGoodActivity().initializeTabView(scrollView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        update();
    }

    public void update(Challenge challenge) {
        mChallenge = challenge;
        update();
    }

    private void update() {
        if (mChallenge != null) {
            View rootView = getView();
            if (rootView != null) {
                // Colours arrive as strings and go through Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse.
                rootView.setBackgroundColor(Color.parseColor(mChallenge.getBackgroundColor()));
                AsyncImageWidget imageView = (AsyncImageWidget) getView().findViewById(R.id.challenge_image);
                imageView.setImage(mChallenge.getImageUrl());

                GoodTextView challengeText = (GoodTextView) getView().findViewById(R.id.challenge_text);
                // getIntegerInstance formats with the default locale's grouping and rounds to
                // whole numbers, so 12345 participants shows as 12,345 in an English locale.
                NumberFormat format = NumberFormat.getIntegerInstance();
                challengeText.setText(String.format(getString(R.string.challenge_summary),
                    format.format(mChallenge.getTotalParticipants()),
                    format.format(mChallenge.getTotalChallengesCompleted()),
                    format.format(mChallenge.getAvgBooksPledged()),
                    format.format(mChallenge.getTotalBooksPledged())));

                Button button = (Button) getView().findViewById(R.id.challenge_button);
                // The cast requires the button's background in the layout to be a
                // GradientDrawable; setColor recolours it with the challenge's button colour.
                GradientDrawable background = (GradientDrawable) button.getBackground();
                background.setColor(Color.parseColor(mChallenge.getButtonColor()));
                button.setText(String.format(getString(R.string.challenge_start_button),
                                             mChallenge.getYear()));
                button.setTextColor(Color.parseColor(mChallenge.getTextColor()));
                button.setTypeface(RobotoFontManager.getTypeface(getActivity(),
                                                                 RobotoFontManager.FontType.medium));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checked at click time, since the activity may be finishing or
                        // update(null) may have cleared the challenge after the listener was set.
                        if (!getActivity().isFinishing() && mChallenge != null) {
                            ChallengeDialog.show(getGoodActivity(),
                                                 mChallenge,
                                                 ComponentTracker.create("start_challenge", getGoodActivity()));
                        }
                    }
                    });
            }
        }
    }
}
