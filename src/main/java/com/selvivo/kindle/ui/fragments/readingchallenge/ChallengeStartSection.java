package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.amazon.kindle.restricted.webservices.grok.PutUserChallengeRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.PageFooterListener;

import ads.BroadcastHelper;
import butterknife.ButterKnife;
import grok.tasks.GrokResponse;
import kca.KcaRequestTask;

/**
 * The reading challenge page of a reader who has not joined this year's challenge
 * (MyChallengeSectionedFragment): a goal in books and a button that joins the challenge with it.
 * Joining broadcasts "com.selvivo.kindle.challenge_updated", as editing the goal does. In the
 * new-user setup the footer button joins as well, once a goal is typed.
 */
public class ChallengeStartSection extends SingleViewSection {
    private static final String KEY_CHALLENGE_ID = "key_challenge_id";

    CurrentProfileProvider profileProvider;
    AnalyticsReporter analyticsReporter;

    EditText challengeInput;
    Button startChallenge;
    TextInputLayout inputLayout;
    TextView challengePrompt;

    public static ChallengeStartSection newInstance(String challengeId) {
        ChallengeStartSection section = new ChallengeStartSection();
        Bundle args = new Bundle();
        args.putString(KEY_CHALLENGE_ID, challengeId);
        section.setArguments(args);
        return section;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // Nothing to load: the goal is typed by the reader.
        onSectionDataLoaded(true);
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_start_section, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The keyboard's Done action joins, like the button.
     */
    boolean passwordEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            startChallenge();
            return true;
        }
        return false;
    }

    /**
     * In the new-user setup, the footer button joins the challenge once a goal is typed.
     */
    void setupPageFooterIfNewUser() {
        if (getActivity() instanceof PageFooterListener && challengeInput.getText().length() > 0) {
            ((PageFooterListener) getActivity()).setPageFooter(R.string.start_challenge, v -> startChallenge());
        }
    }

    /**
     * Joins the challenge with the typed goal, a whole number of books above zero.
     */
    void startChallenge() {
        int goal;
        try {
            goal = Integer.parseInt(challengeInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            goal = 0;
        }
        if (goal <= 0) {
            inputLayout.setError(getString(R.string.reading_challenge_goal_error));
            return;
        }
        inputLayout.setError(null);
        startChallenge.setEnabled(false);
        PutUserChallengeRequest request = new PutUserChallengeRequest(getArguments().getString(KEY_CHALLENGE_ID),
                "goodreads", profileProvider.getUserId());
        request.setInput(goal);
        getBaseKcaService().execute(new KcaRequestTask(request) {
            @Override
            public void onSuccess(GrokResponse response) {
                BroadcastHelper.sendBroadcast(MyApplication.getInstance().getApplicationContext(),
                        "com.selvivo.kindle.challenge_updated");
            }

            @Override
            public boolean handleException(Exception ex) {
                if (startChallenge != null) {
                    startChallenge.setEnabled(true);
                }
                return super.handleException(ex);
            }
        });
    }
}
