/*
 * Shows a book page's reader Q&A card: one question with its asker, or a prompt to ask a question
 * or see them all. startDataLoad sends two question requests for the book URI in one batch and
 * keeps the first question from the request built with a true flag. When that question names an
 * asker, it chains a profile request before reporting the load. The results land in the question,
 * profile and onlyHasQuestionsWithSpoilers fields, which getView reads to fill the layout and pick
 * the call-to-action. The book URI and title travel in the arguments bundle set by newInstance.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.grok.Questions;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.requests.KcaRequestUtils;
import com.selvivo.kindle.ui.fragments.QuestionsFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.AskQuestionListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BookQnASection extends SingleViewSection {

	/**
	 * Argument keys: newInstance writes them, and startDataLoad and the click handlers read them
	 * back through getArguments().
	 */
	private static final String BOOK_TITLE = "book_title";
	private static final String BOOK_URI = "book_uri";
	private static final Log LOG = new Log(BookQnASection.class.getSimpleName());
	@Inject ICurrentProfileProvider currentProfileProvider;
	/**
	 * Asker of question; stays null when there is no question, the question has no asker URI, or
	 * the profile request fails.
	 */
	private Profile profile;
	private Question question;
	/**
	 * Set in onResponse only when no profile request is chained and the request built with false
	 * returns at least one question; with question null it moves getView to the see-all branch.
	 */
	private boolean onlyHasQuestionsWithSpoilers = false;

	public static BookQnASection newInstance(String bookUri, String bookTitle) {
		
		Bundle arguments = new Bundle();
		arguments.putString(BOOK_URI, bookUri);
		arguments.putString(BOOK_TITLE, bookTitle);
		BookQnASection section = new BookQnASection();
		section.setArguments(arguments);
		return section;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills currentProfileProvider, which startDataLoad and getView dereference; without this
		// call they would throw NullPointerException.
		MyApplication.getInstance().getGoodreadsAppComponent().inject(this);	
	}

	@Override
	protected void startDataLoad(final Section<SingleViewSection.SingleViewAdapter>.SectionTaskService service) {
		final String bookUri= getArguments().getString(BOOK_URI);
		final String sectionName = getClass().getSimpleName();
		// Both requests share the book URI and the 1 and null arguments, and differ only in the
		// final flag; the section name is set on each.
		final GetQuestionsRequest questionsFromSpoilerFree = new GetQuestionsRequest(bookUri, 1, null, true);
		questionsFromSpoilerFree.setSectionName(sectionName);
		final GetQuestionsRequest anyQuestionsForThisBook = new GetQuestionsRequest(bookUri, 1, null, false);
		anyQuestionsForThisBook.setSectionName(sectionName);
		
		// The batch hands both responses to a single onResponse call.
		service.execute(new BatchTask<Void, Void>(anyQuestionsForThisBook, questionsFromSpoilerFree) {
			
			@Override
			public BaseTask.TaskChainResult<Void, Void> onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean isFullyCached) {

				Questions questionsFromSpoilerFreeResource, anyQuestionsForThisBookResource;
				// If extracting either resource throws GrokResourceException, the section reports
				// failure and neither list is read.
				try {
					questionsFromSpoilerFreeResource = (Questions) KcaRequestUtils.getGrokResourceFromResponses(responses,
							questionsFromSpoilerFree);
					anyQuestionsForThisBookResource = (Questions) KcaRequestUtils.getGrokResourceFromResponses(responses,
							anyQuestionsForThisBook);
				} catch (GrokResourceException e) {
					LOG.w(DataClassification.NONE, false, "Error receiving questions.");
					onSectionDataLoaded(false);
					return null;
				}

				List<Question> questionsFromSpoilerFreeBook = questionsFromSpoilerFreeResource.getQuestions();

				// Only the first question of the flag-true result is kept.
				if (!questionsFromSpoilerFreeBook.isEmpty()){
					question = questionsFromSpoilerFreeBook.get(0);
					// On this path the chained profile task finishes the load, so this method
					// neither reports it nor sets onlyHasQuestionsWithSpoilers.
					if (question.getAskerProfileURI() != null) {
						GetProfileRequest profileRequest = new GetProfileRequest(question.getAskerProfileURI());
						profileRequest.setSectionName(sectionName);
						profileRequest.setViewerURI(currentProfileProvider.getGoodreadsUserUri());
						return new BaseTask.TaskChainResult<Void, Void>(new SingleTask<Void, Void>(profileRequest) {
							@Override
							public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse kcaResponse) {
								profile = (Profile) kcaResponse.getGrokResource();
								onSectionDataLoaded(true);
								return null;
							}

							// A failed profile fetch still reports success, so the question shows
							// with the unknown-user label and no profile click; returning true
							// marks the exception handled.
							@Override
							public boolean handleException(Exception ex) {
								// Do not fail, just don't display the profile
								onSectionDataLoaded(true);
								return true;
							}
						});
					}
				}

				// Questions that only exist with spoilers still keep this section, with a "See All" call to action.
				List<Question> questionsForthisBook = anyQuestionsForThisBookResource.getQuestions();
				if (!questionsForthisBook.isEmpty()){
					onlyHasQuestionsWithSpoilers = true;
				}

				// Reached when there is no question, or a question without an asker URI, so
				// profile stays null.
				onSectionDataLoaded(true);
				return null;
			}
		});
	}
	
	@Override
	protected View getView(View convertView, ViewGroup parent) {
		// A recycled view is returned unchanged, keeping whatever it was built with.
		if (convertView != null) return convertView;
		
		final View v = LayoutInflater.from(getActivity()).inflate(R.layout.bookpage_qna, parent, false);
		final TextView headerText = (TextView) UiUtils.findViewById(UiUtils.findViewById(v, R.id.bookpage_qna_header), R.id.header_text);
		headerText.setText(ResUtils.getStringByResId(R.string.qna_reader_qna));
		if (question != null) {
			displayProfilePicture(v, profile);
			TextView questionAsker = (TextView) UiUtils.findViewById(v, R.id.question_asker);
			Map<String, String> tokensToValues = new HashMap<String, String>();
			// The <actor> token gets the asker's display name, or the qna_card_user_unknown string
			// when profile is null.
			tokensToValues.put("<actor>", profile != null ? profile.getDisplayName().getDisplay() : getString(R.string.qna_card_user_unknown));
			tokensToValues.put("<update_name>", getString(R.string.update_name_question));
			questionAsker.setText(UiUtils.replaceTokensWithValues(getString(R.string.update_title_question), tokensToValues));
			if (profile != null) {
				questionAsker.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						((ResourceOnClickListener) getActivity()).onResourceClicked(profile);
					}
				});
			}
			questionAsker.setVisibility(View.VISIBLE);
			UiUtils.findViewById(v, R.id.divider_top).setVisibility(View.VISIBLE);
			TextView questionText = (TextView) UiUtils.findViewById(v, R.id.question_text);
			questionText.setText(LString.getStrippedSafeDisplay(question.getText()));
			questionText.setVisibility(View.VISIBLE);
			UiUtils.findViewById(v, R.id.divider_bottom).setVisibility(View.VISIBLE);
		}

		final TextView seeOrAsk = (TextView) UiUtils.findViewById(v, R.id.call_to_action_link);

		// Ask branch: no question and the flag-false request was empty, for example when both
		// lists are empty. A null question with onlyHasQuestionsWithSpoilers set goes to the
		// see-all branch instead.
		if (question == null && !onlyHasQuestionsWithSpoilers) {

			seeOrAsk.setText(getResources().getString(R.string.qna_bf_empty));

			// The hosting activity must implement AskQuestionListener, or this cast throws
			// ClassCastException; the same holds for NavigationListener and
			// ResourceOnClickListener elsewhere in this class.
			final AskQuestionListener listener = (AskQuestionListener) getActivity();

			seeOrAsk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String bookUri = getArguments().getString(BOOK_URI);
					String bookTitle = getArguments().getString(BOOK_TITLE);
					listener.onAskQuestion(bookUri, bookTitle, QuestionsFragment.class);
				}
			});
			if (question == null) {
				// Without a question, show the current user's profile picture
				displayProfilePicture(v, this.currentProfileProvider.getUserProfile());
			}
		} else {

			seeOrAsk.setText(getResources().getString(R.string.qna_bf_see_all_or_ask));

			final NavigationListener navigationListener = (NavigationListener) getActivity();

			seeOrAsk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String bookUri = getArguments().getString(BOOK_URI);
					// The question URI is null when only onlyHasQuestionsWithSpoilers put the card
					// on this branch.
					String questionUri = question == null ? null : question.getQuestionURI();
					navigationListener.navigateTo(QuestionsFragment.newInstance(bookUri, questionUri));
				}
			});

		}
	
		return v;
	}

	private void displayProfilePicture(View v, final Profile profileToShow) {
		CircularProfileProgressView profileImageView = (CircularProfileProgressView) UiUtils.findViewById(v, R.id.profile_pic);
		// A null profile still goes through loadImage, with an empty URI, but gets no click
		// listener.
		String imageURI = profileToShow == null ? "" : profileToShow.getImageURL();
		profileImageView.loadImage(v.getContext(), imageURI, getImageDownloader(), ImageConfigFactory.PROFILE.imageConfig);
		if (profileToShow != null) {
			profileImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((ResourceOnClickListener) getActivity()).onResourceClicked(profileToShow);
				}
			});
		}
		profileImageView.setVisibility(View.VISIBLE);
	}
}
