/*
 * Lets the user write and post an answer to a question about a book. The question and book
 * identifiers and texts come in through newInstance arguments, are copied to saved state, and are
 * restored from it in onActivityCreated along with any draft answer text. Since no data needs
 * loading, startDataLoad reports loaded data at once, and doDisplayData then finds the views,
 * fills them, and hands the text field and post button to a PostFormManager along with length
 * limits. Submitting runs a post request whose success callback notifies a target fragment and
 * then redirects or navigates back, while failures show a dialog. The unsaved-changes methods let
 * the host ask before leaving with a typed but unposted answer.
 */
package com.selvivo.kindle.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.restricted.webservices.grok.PostAnswerRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaException;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.listeners.FragmentResponseListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.PopAndPushListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.viewstatemanagers.PostFormManager;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.Toast;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.UiUtils;

public class AnswerQuestionFragment extends GoodFragment<Question> implements UnsavedChangesListener {
    private static final Log LOG = new Log("GR.Fragment.AnswerQuestion");
    /**
     * Each call to doDisplayData resets the spoiler checkbox to this value; the checkbox state is
     * not written to saved state.
     */
    private static final Boolean DEFAULT_SPOILER_CHECKBOX_VALUE = false;

    /**
     * Passed to PostFormManager as the minimum and maximum answer lengths, each with its own
     * plural message resource; CHARS_REMAINING goes with the chars-remaining plural.
     */
    public static final int CHARS_MIN = 15;
    public static final int CHARS_MAX = 20000;
    public static final int CHARS_REMAINING = 20;

    /**
     * Draft answer restored from saved state and put into the edit text by doDisplayData; starts
     * empty for a fresh fragment.
     */
    private String answerEditTextString = "";
    private ProgressViewStateManager progressViewStateManager;

    private String questionURI;
    private String questionText;
    private String bookURI;
    private String bookTitle;

    private EditText answerEditText;
    private CheckBox spoilerCheckbox;

    /**
     * Reported through isUnsavedChangesConfirmed and set to true only by a successful post.
     */
    private boolean unsaveConfirmed = false;

    /**
     * Stores all four values under the keys that onCreate reads back and onSaveInstanceState
     * rewrites.
     */
    public static AnswerQuestionFragment newInstance(String questionURI, String questionText, String bookURI, String bookTitle) {
        final Bundle args = new Bundle();
        args.putString("question", questionURI);
        args.putString("question_text", questionText);
        args.putString("book_uri", bookURI);
        args.putString("book_title", bookTitle);
        final AnswerQuestionFragment fragment = new AnswerQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AnswerQuestionFragment() {
        super(true, false);
    }

    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService loadingService) {
        // This fragment doesn't do any service calls to get data.
        onLoadedData(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the four fields stay null; saved state may still fill them in
        // onActivityCreated.
        if (args != null) {
            questionURI = args.getString("question");
            questionText = args.getString("question_text");
            bookURI = args.getString("book_uri");
            bookTitle = args.getString("book_title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_answer_question, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The edit text is set only once doDisplayData has run; before that no draft is written,
        // and onActivityCreated then reads null for it.
        if (answerEditText != null) {
            outState.putString("answer_question_text", answerEditText.getText().toString());
        }
        outState.putString("question", questionURI);
        outState.putString("question_text", questionText);
        outState.putString("book_uri", bookURI);
        outState.putString("book_title", bookTitle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so values from saved state replace those read from the arguments.
        if (savedInstanceState != null) {
            answerEditTextString = savedInstanceState.getString("answer_question_text");
            questionURI = savedInstanceState.getString("question");
            questionText = savedInstanceState.getString("question_text");
            bookURI = savedInstanceState.getString("book_uri");
            bookTitle = savedInstanceState.getString("book_title");
        }
    }

    @Override
    protected void doDisplayData(Question question) {
        // The question parameter is not read; all content comes from the fields set in onCreate
        // and onActivityCreated.
        final View view = getView();
        final TextView activityTitleView = view.findViewById(R.id.activity_title);
        final TextView questionTextView = view.findViewById(R.id.question_text);
        answerEditText = view.findViewById(R.id.edit_text);
        final TextView answerValidateView = view.findViewById(R.id.validation_text);
        final View cancelButton = view.findViewById(R.id.cancel);
        final Button postButton = view.findViewById(R.id.post_button);
        spoilerCheckbox = view.findViewById(R.id.spoiler_checkbox);

        // The title is HTML-escaped before being placed into the formatted string resource and
        // parsed as HTML, so markup characters in a book title show as plain text.
        activityTitleView.setText(Html.fromHtml(getString(R.string.qna_answer_question_about_book, TextUtils.htmlEncode(String.valueOf(bookTitle)))));
        spoilerCheckbox.setChecked(DEFAULT_SPOILER_CHECKBOX_VALUE);
        questionTextView.setText(questionText);
        // Puts the draft back before the PostFormManager listener is attached below, so this
        // setText does not pass through it.
        answerEditText.setText(answerEditTextString);

        UiUtils.showKeyboard(answerEditText);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.hideKeyboard(answerEditText);
                getActivity().onBackPressed();
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        };

        // Gets the edit text, validation label, post button and submit listener, labels for the
        // idle and in-progress button, and each limit paired with its plural message; it also
        // listens to text changes.
        PostFormManager postFormManager = new PostFormManager(answerEditText,
                answerValidateView, postButton, listener,
                R.string.qna_post_answer_btn_norm, R.string.qna_post_answer_btn_progress,
                CHARS_MIN, R.plurals.qna_post_form_chars_min,
                CHARS_MAX, R.plurals.qna_post_form_chars_max,
                CHARS_REMAINING, R.plurals.post_form_chars_remaining,
                getResources());
        answerEditText.addTextChangedListener(postFormManager);
        // Kept for onSubmit, which passes it to actionService.execute with the post task.
        progressViewStateManager = new ProgressViewStateManager(postFormManager);

        // Tapping anywhere else on the root view dismisses the keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.hideKeyboard(answerEditText);
            }
        });
    }

    /**
     * Builds the request from the fields, the current user's URI, the trimmed answer text and the
     * spoiler flag, then runs it on actionService; onSuccess and handleException decide what
     * happens next.
     */
    private void onSubmit() {
        UiUtils.hideKeyboard(answerEditText);
        PostAnswerRequest answerRequest = new PostAnswerRequest(questionURI, bookURI,
                currentProfileProvider.getGoodreadsUserUri(), new LString(answerEditText.getText().toString().trim()),
                spoilerCheckbox.isChecked());
        actionService.execute(new SingleTask<Void, Void>(answerRequest) {
            @Override
            public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse response) {
                // The Location header holds the URI of the posted answer.
                String answerURI = response.getHeader("Location");
                // An absent or empty header throws rather than continuing without an answer URI.
                if (answerURI == null || answerURI.isEmpty()) {
                    throw new RuntimeException("Could not extract answer URI from response location header");
                }
                // Confirm the change so the user is not prompted when leaving the page
                setUnsavedChangesConfirm(true);

                // Alert the user to success. Use the Activity context if accessibility is enabled.
                Context context = getActivity().getApplicationContext();
                Context showContext = AccessibilityUtils.isAccessibilityEnabled(context) ? getActivity() : context;
                Toast.show(showContext, getString(R.string.qna_post_answer_btn_posted), Toast.LENGTH_LONG);
                // The answer URI goes to the target fragment only when it was set with request
                // code 1 and implements FragmentResponseListener.
                if(getTargetFragment() != null
                        && getTargetRequestCode() == 1
                        && getTargetFragment() instanceof FragmentResponseListener) {
                    ((FragmentResponseListener) getTargetFragment()).onResponse(answerURI);
                }

                // Go to the redirect fragment given in the arguments, if any.
                Bundle args = getArguments();
                // The redirect argument is a fully qualified class name looked up by reflection;
                // it is used only when the activity can pop and push fragments.
                if (args != null && args.containsKey("redirect_fragment")
                        && getActivity() instanceof PopAndPushListener) {
                    final PopAndPushListener listener = (PopAndPushListener) getActivity();
                    try {
                        Class<?> cls = Class.forName(args.getString("redirect_fragment"));
                        // A class that resolves but is not a Fragment falls through to the back
                        // navigation below, as does one that cannot be found.
                        if (Fragment.class.isAssignableFrom(cls)) {
                            // The redirect target receives the book URI, the question URI and the
                            // new answer URI.
                            Bundle redArgs = new Bundle();
                            redArgs.putString("book_uri", bookURI);
                            redArgs.putString("question", questionURI);
                            redArgs.putString("answer", answerURI);
                            listener.popAndPush((Class<? extends Fragment>) cls, redArgs);
                            // Returning here skips navigateToPreviousFragment.
                            return null;
                        }
                    } catch (ClassNotFoundException e) {
                        final String msg = String.format("Tried to redirect to a Fragment, '%s', that could not be resolved.",args.getString("redirect_fragment"));
                        LOG.w(DataClassification.NONE, false, e, msg);
                        // Drop through to below
                    }
                }
                // Navigate to previous fragment
                if (getActivity() instanceof NavigationListener) {
                    ((NavigationListener) getActivity()).navigateToPreviousFragment();
                }
                return null;
            }

            @Override
            public boolean handleException(Exception e) {
                LOG.w(DataClassification.NONE, true, e, "Answer question error");
                // -1 marks an exception that carries no HTTP status, so it falls to the generic
                // dialog.
                int httpStatus = -1;
                if (e instanceof KcaException) {
                    httpStatus = ((KcaException) e).getHttpStatusCode();
                }
                // 410 Gone and 404 Not Found mean the question no longer exists, so the dialog
                // offers no retry and cannot be cancelled.
                if (httpStatus == 410 || httpStatus == 404) {
                    // You tried to answer a question for a book, but that question was deleted
                    String title = getString(R.string.qna_error_question_has_been_deleted_title);
                    String message = getString(R.string.qna_error_question_has_been_deleted_message);
                    String primaryButton = getString(R.string.qna_error_question_has_been_deleted_button_text);
                    GoodDialogBuilderFactory.makeDialogBuilder(getActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(primaryButton, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Nothing else to do here.
                                }
                            })
                            .show();
                    return true;
                } else {
                    // Show an alert to signal the problem to the user
                    String title = getString(R.string.app_name);
                    String message = getString(R.string.qna_error_cannot_post_answer);
                    String secondaryButton = getString(R.string.close);
                    String primaryButton = getString(R.string.retry);
                    // The retry button runs onSubmit again, rebuilding the request from the
                    // current text and checkbox.
                    GoodDialogBuilderFactory.makeDialogBuilder(getActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setNeutralButton(secondaryButton, null)
                            .setPositiveButton(primaryButton, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onSubmit();
                                }
                            })
                            .show();
                    return true;
                }
            }
        }, progressViewStateManager, null);
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.QUESTIONS.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The question URI becomes the page type id, so metrics are tied to the question being
        // answered.
        return new PageMetricBuilder(AnalyticsPage.QUESTIONS).setSubPage(AnalyticsSubPage.ANSWER).setPageTypeId(questionURI).build();
    }

    @Override
    public void setUnsavedChangesConfirm(boolean confirm) {
        unsaveConfirmed = confirm;
    }

    @Override
    public boolean isUnsavedChangesConfirmed() {
        return unsaveConfirmed;
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Any non-empty text counts, even whitespace that onSubmit would trim away.
        return !TextUtils.isEmpty(answerEditText.getText().toString());
    }

    @Override
    public String getTopic() {
        return "questions and answers";
    }
}
