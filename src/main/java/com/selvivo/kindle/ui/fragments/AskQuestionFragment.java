/*
 * Shows a screen where the user writes a question about a book and posts it, then leaves the
 * screen. The book title comes from the fragment arguments or from a GetBookRequest, and is shown
 * in the heading. PostFormManager watches the question field, checks its length and drives the
 * post button, and ProgressViewStateManager wraps it while the request runs. On submit, the
 * question-mark rule for the current language is checked first, then a PostQuestionRequest goes
 * through actionService. A successful post marks the changes as confirmed, shows a toast, notifies
 * the target fragment, and then opens the configured redirect fragment or goes back. Typed text
 * survives view recreation through the saved state.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.PostQuestionRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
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

import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

public class AskQuestionFragment extends GoodFragment<String> implements UnsavedChangesListener {
    /**
     * Key under which the redirect fragment receives the URI of the newly posted question.
     */
    private static final String KEY_QUESTION = "question";
    private static final String KEY_BOOK_URI = "book_uri";
    private static final String KEY_BOOK_TITLE = "book_title";

    private static final Boolean DEFAULT_SPOILER_CHECKBOX_VALUE = false;
    private static final Log LOG = new Log("GR.Fragment.AskQuestion");
    private static final String KEY_QUESTION_TEXT = "ask_question_text";
    /**
     * Optional argument holding a fully qualified class name, which onSubmit resolves with
     * Class.forName after a successful post.
     */
    private static final String KEY_REDIRECT_FRAGMENT = "redirect_fragment";
    private static final String TOPIC = "questions and answers";
    /**
     * These three limits go to PostFormManager as the minimum length, the maximum length and the
     * remaining-characters threshold, each paired with a plural string.
     */
    private static final int CHARS_MIN = 15;
    private static final int CHARS_MAX = 421;
    private static final int CHARS_REMAINING = 50;

    // Languages in which a question has to contain a question mark.
    private static final String[] QUESTION_MARK_LANGUAGES = {
        Locale.ENGLISH.getLanguage(),
        Locale.GERMAN.getLanguage(),
        new Locale("es", "").getLanguage(),
        Locale.FRENCH.getLanguage(),
        Locale.ITALIAN.getLanguage(),
        new Locale("pt", "").getLanguage(),
        new Locale("cs", "CZ").getLanguage()
    };

    /**
     * Read from the arguments; startDataLoad uses it to fetch the title, and onSubmit posts the
     * question against it and forwards it to the redirect fragment.
     */
    private String bookUri = null;
    /**
     * When present, startDataLoad shows this title directly and skips the network fetch.
     */
    private String bookTitleFromArgs = null;
    /**
     * Holds text restored from saved state; it is written into the field in onCreateView.
     */
    private String questionEditTextString = "";
    private EditText questionEditText;
    private CheckBox spoilerCheckbox;
    private ProgressViewStateManager progressViewStateManager;

    /**
     * Set to true only by a successful post (through setUnsavedChangesConfirm), and reported by
     * isUnsavedChangesConfirmed.
     */
    private boolean unsaveConfirmed = false;

    /**
     * Must be injected before onSaveInstanceState runs, because that method reports the bundle
     * size through it.
     */
    @Inject
    BundleSizeReporter bundleSizeReporter;

    @Override
    public String getTopic() {
        return TOPIC;
    }

    public AskQuestionFragment() {
        super(true, false);
    }

    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService loadingService) {
        // Wraps the base KCA service, activity, loading manager and page name in a DataRequest,
        // and hands it to the LoadingKcaService overload below.
        startDataLoad(new com.selvivo.kindle.platform.DataRequest(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName()));
    }

    /**
     * Either path ends in onLoadedData with a plain display title; the fetch path does so
     * asynchronously, in the task callback.
     */
    protected void startDataLoad(LoadingKcaService kcaService) {
        if (bookTitleFromArgs != null) {
            onLoadedData(bookTitleFromArgs);
        }
        else {
            GetBookRequest getBookRequest = new GetBookRequest(GrokResourceUtils.parseIdFromURI(bookUri));
            kcaService.execute(new KcaSingleTask(getBookRequest) {
                @Override
                public void onSuccess(KcaResponse response) {
                    // A missing or NullResource result throws, so onLoadedData is never reached
                    // and no title is delivered.
                    if (response.getGrokResource() == null
                            || response.getGrokResource() instanceof NullResource) {
                        throw new RuntimeException("Could not fetch book");
                    }
                    Book book = (Book) response.getGrokResource();
                    // getSafeDisplay turns the LString title into a displayable String.
                    onLoadedData(LString.getSafeDisplay(book.getTitle()));
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            bookUri = getArguments().getString(KEY_BOOK_URI);
            bookTitleFromArgs = getArguments().getString(KEY_BOOK_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Restores text typed before the view was recreated; onSaveInstanceState stores it under
        // KEY_QUESTION_TEXT.
        if (savedInstanceState != null) {
            questionEditTextString = savedInstanceState.getString(KEY_QUESTION_TEXT);
        }

        View v = inflater.inflate(R.layout.fragment_ask_question, container, false);

        questionEditText = (EditText) v.findViewById(R.id.edit_text);
        final TextView validationTextView = (TextView) v.findViewById(R.id.validation_text);
        final View cancelBtn = v.findViewById(R.id.cancel);
        final Button postBtn = (Button) v.findViewById(R.id.post_button);
        spoilerCheckbox = (CheckBox) v.findViewById(R.id.spoiler_checkbox);
        // Only the question text is saved in onSaveInstanceState, so the spoiler box starts
        // unchecked on every view creation.
        spoilerCheckbox.setChecked(DEFAULT_SPOILER_CHECKBOX_VALUE);

        questionEditText.setText(questionEditTextString);

        // hide the keyboard and go back
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.hideKeyboard(questionEditText);

                getActivity().onBackPressed();
            }
        });

        // The manager gets the field, validation label, post button, submit handler, button labels
        // and the length limits. It is registered as the field's text watcher below, so validation
        // reruns on each edit.
        PostFormManager postFormManager = new PostFormManager(
                questionEditText,
                validationTextView,
                postBtn,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSubmit();
                    }
                },
                R.string.qna_post_question_btn_norm,
                R.string.qna_post_question_btn_progress,
                CHARS_MIN,
                R.plurals.qna_post_form_chars_min,
                CHARS_MAX,
                R.plurals.qna_post_form_chars_max,
                CHARS_REMAINING,
                R.plurals.post_form_chars_remaining,
                getResources());

        questionEditText.addTextChangedListener(postFormManager);
        // Passed to actionService in onSubmit, so the form shows its in-progress state while the
        // post request runs.
        progressViewStateManager = new ProgressViewStateManager(postFormManager);

        // A tap anywhere on the root view, outside the field, dismisses the keyboard.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.hideKeyboard(questionEditText);
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Automatically pop the keyboard
        UiUtils.showKeyboard(questionEditText);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the view was never created, the field is null and neither the text nor the bundle
        // size is recorded.
        if (questionEditText != null) {
            outState.putString(KEY_QUESTION_TEXT, questionEditText.getText().toString());

            bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
        }
    }

    @Override
    protected void doDisplayData(String bookTitle) {
        TextView title = (TextView) getView().findViewById(R.id.activity_title);
        // The title is HTML-encoded before it goes into the HTML-formatted string, so markup
        // characters in a title show literally; "A & B" becomes "A &amp; B".
        title.setText(Html.fromHtml(getString(R.string.qna_ask_question_about_book, TextUtils.htmlEncode(bookTitle))));
    }

    private void onSubmit() {
        // The trimmed text is what gets both validated and posted.
        final String questionText = questionEditText.getText().toString().trim();

        // If the current language requires a question mark and none is used,
        // show a reminder dialog and stop sending the request
        if (Arrays.asList(QUESTION_MARK_LANGUAGES).contains(Locale.getDefault().getLanguage())
                && !questionText.contains("?")) {
            // The dialog's button has no handler, so nothing is sent and the user must edit and
            // tap post again. Example: default language "de" with the text "Wie endet es" shows
            // this dialog.
            GoodDialogBuilderFactory.makeDialogBuilder(getActivity())
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.qna_post_form_question_mark_required)
                    .setNeutralButton(R.string.ok, null)
                    .show();
            return;
        }

        // hide keyboard and submit request
        UiUtils.hideKeyboard(questionEditText);

        // The user URI comes from currentProfileProvider, and the spoiler flag from the checkbox
        // state at the moment of submit.
        PostQuestionRequest postQuestionRequest = new PostQuestionRequest(currentProfileProvider.getGoodreadsUserUri(),
                bookUri, new LString(questionText), spoilerCheckbox.isChecked());

        actionService.execute(new SingleTask<Void, Void>(postQuestionRequest) {
            @Override
            public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse response) {
                // The field still holds the posted text at this point, so the confirmation flag is
                // set before any navigation away.
                setUnsavedChangesConfirm(true);

                // Show toast
                Context context = getActivity().getApplicationContext();
                // With accessibility enabled, the toast is shown with the activity context instead
                // of the application context.
                boolean accessibilityEnabled = AccessibilityUtils.isAccessibilityEnabled(context);
                Toast.show(accessibilityEnabled ? getActivity() : context, getString(R.string.qna_post_question_btn_posted), Toast.LENGTH_LONG);

                String redirectUri = response.getHeader("Location");

                // The target fragment gets the new question URI only when the request code is 1
                // and it implements FragmentResponseListener.
                if (getTargetFragment() != null
                        && getTargetRequestCode() == 1
                        && getTargetFragment() instanceof FragmentResponseListener) {
                    FragmentResponseListener fragmentResponseListener = (FragmentResponseListener) getTargetFragment();
                    fragmentResponseListener.onResponse(redirectUri);
                }
                // Redirect if needed
                Bundle args = getArguments();
                if (args != null
                        && args.containsKey(KEY_REDIRECT_FRAGMENT)
                        && getActivity() instanceof PopAndPushListener) {
                    try {
                        // Only classes assignable to Fragment are pushed; any other class falls
                        // through to the plain back navigation below.
                        Class fragmentClass = Class.forName(args.getString(KEY_REDIRECT_FRAGMENT));
                        if (Fragment.class.isAssignableFrom(fragmentClass)) {
                            Bundle extras = new Bundle();
                            extras.putString(KEY_BOOK_URI, bookUri);
                            //the response is the uri for the *new* question
                            extras.putString(KEY_QUESTION, redirectUri);
                            PopAndPushListener popAndPushListener = (PopAndPushListener) getActivity();
                            popAndPushListener.popAndPush(fragmentClass, extras);
                            // Returning here keeps the back navigation below from also running
                            // after the pop-and-push.
                            return null;
                        }
                    } catch (ClassNotFoundException e) {
                        // An unresolvable class name is logged, and execution continues to the
                        // back navigation.
                        LOG.w(DataClassification.NONE, false, e, String.format("Tried to redirect to a Fragment, '%s', that could not be resolved.", args.getString(KEY_REDIRECT_FRAGMENT)));
                    }
                }

                // if there's no where to redirect, just go back
                if (getActivity() instanceof NavigationListener) {
                    // If the activity implements neither listener, the fragment stays on screen
                    // after a successful post.
                    NavigationListener navigationListener = (NavigationListener) getActivity();
                    navigationListener.navigateToPreviousFragment();
                }

                return null;
            }

            @Override
            public boolean handleException(Exception e) {
                // Returning true at the end reports the exception as handled after the error
                // dialog is shown.
                LOG.w(DataClassification.NONE, true, e, "Ask question error");

                GoodDialogBuilderFactory.makeDialogBuilder(getActivity())
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.qna_error_cannot_post_question))
                .setNeutralButton(getString(R.string.close), null)
                .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry reruns the whole submit, so it rereads the current text and checks
                        // the question-mark rule again.
                        onSubmit();
                    }
                })
                .show();

                return true;
            }
        }, progressViewStateManager, null);
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return "AskQuestion";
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
        // Unlike onSubmit, this does not trim, so a field holding only spaces still counts as an
        // unsaved change.
        return !TextUtils.isEmpty(questionEditText.getText().toString());
    }
}
