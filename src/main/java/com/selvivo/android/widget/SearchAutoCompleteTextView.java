/*
 * Quick-search text box that delays auto-complete requests, shows a clear button and a progress
 * bar as the text changes, starts the full search screen on the keyboard's search action, and
 * sizes its drop-down to fill the screen below the toolbar and tabs. performFiltering and the text
 * watcher share one Handler, so typing and clearing cancel filter requests that have not run yet.
 * The progress bar and clear button are optional and are attached after construction; every use
 * checks them for null. The context is cast to GoodActivity in several places, so the view must be
 * hosted in one.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.SearchActivity;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.tab.GoodListTabView;
import com.selvivo.util.StringUtils;

import java.lang.reflect.Method;

public class SearchAutoCompleteTextView extends AutoCompleteTextView {
    private static final String TAG = "GR.QuickSearch";

    private Button mClearTextButton;
    private ProgressBar mProgressBar;
    /**
     * The no-argument Handler uses the looper of the thread that built the view.
     * removeCallbacksAndMessages(null) drops every pending filter run at once.
     */
    private Handler mHandler = new Handler();

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public void setClearTextButton(Button clearTextButton) {
        mClearTextButton = clearTextButton;
        View.OnClickListener clearTextButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs afterTextChanged, which hides the clear button and the
                // progress bar and cancels any pending filter. The keyboard is then shown again so
                // the user can keep typing.
                setText("");
                UiUtils.showKeyboard((GoodActivity) getContext(), SearchAutoCompleteTextView.this);
            }
        };
        // The button's parent view gets the same listener, which makes the tap area larger. The
        // parent must be a View because of the cast.
        mClearTextButton.setOnClickListener(clearTextButtonListener);
        ((View) mClearTextButton.getParent()).setOnClickListener(clearTextButtonListener);
    }

    /**
     * Back is consumed only when the suggestion popup is open and hiding the keyboard succeeds. In
     * every other case it goes to the default handling.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Hide keyboard when "Back" is pressed
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing()
                && UiUtils.hideKeyboard((GoodActivity) getContext())) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /*
     * When (soft input) "Search" is tapped, start the full search screen.
     */
    @Override
    public void onEditorAction(int actionCode) {
        String currentSearchQuery = getText().toString();
        // An empty query or any other action skips the search screen. The action is still passed
        // to super in all cases.
        if (!StringUtils.isNullOrEmpty(currentSearchQuery) && EditorInfo.IME_ACTION_SEARCH
                == actionCode) {
            SearchActivity.startActivityWithSearch(
                    (GoodActivity) getContext(), currentSearchQuery);
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public void onFilterComplete(int count) {
        // Hides the progress bar whatever the result count is, including zero.
        showProgressBar(false);

        super.onFilterComplete(count);
    }

    /*
     *  Use handler's delayed execution to slow down auto-complete request flow
     */
    @Override
    protected void performFiltering(final CharSequence text, final int keyCode) {
        // Throttling/debouncing:
        // - only send request when the search text length reaches the threshold.
        // - if a request is sent, show progress bar
        // - then send the request out after 0.5 sec
        // - if more key/characters are pressed before sending the request,
        //   cancel the current request
        if (!StringUtils.isNullOrEmpty(text) && text.length() >= getThreshold()) {
            // Example: typing "har" and then "harr" within 500 ms removes the first post, so only
            // "harr" is filtered, 500 ms after the last key. Text shorter than the threshold never
            // reaches super, so no request is made.
            showProgressBar(true);
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SearchAutoCompleteTextView.super.performFiltering(text, keyCode);
                }
            }, 500);
        }
    }

    @Override
    public void showDropDown() {
        GoodActivity activity = (GoodActivity) getContext();
        // The drop-down is anchored to the tab container view instead of this text box.
        setDropDownAnchor(R.id.emtpy_view_tab_container);

        int tabContainerHeight = 0;
        GoodListTabView goodTabs = (GoodListTabView) UiUtils.findViewById(activity,
                R.id.good_tabs_list);
        if (goodTabs != null) {
            tabContainerHeight = goodTabs.getVisibleTabHeight();
        } else {
            Log.e(TAG, "Failed to retrieve GoodListTabView");
        }

        // status bar height
        Rect rectgle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        // The top of the window's visible frame is taken as the status bar height.
        int statusBarHeight = rectgle.top;

        // action bar height
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.my_toolbar);
        int actionBarHeight = 0;
        if (toolbar != null) {
            actionBarHeight = toolbar.getHeight();
        } else {
            Log.e(TAG, "Failed to retrieve the toolbar");
        }

        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        setDropDownWidth(screenSize.x);
        // Example: a screen 1920 high with tabs 120, toolbar 168 and status bar 72 gives 1920 -
        // 120 - 168 - 72 = 1560. If the tabs or the toolbar are not found, they count as 0.
        setDropDownHeight(screenSize.y - tabContainerHeight - actionBarHeight - statusBarHeight);
        // Moves the list down by the tab height so it starts below the visible tabs.
        setDropDownVerticalOffset(tabContainerHeight);

        try {
            // Any exception from showing the drop-down is logged and reported, and the drop-down
            // is simply not shown.
            super.showDropDown();
        } catch (Exception e) {
            Log.e(TAG, "Skip show search drop down: ", e);
            ErrorReporter.reportException(e);
        }
    }

    private void initialize() {
        setTypeface(RobotoFontManager.getTypeface(getContext(), null, RobotoFontManager.FontType.light));
        addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable queryString) {
                boolean isQueryEmpty = StringUtils.isNullOrEmpty(queryString);
                showClearTextButton(!isQueryEmpty);
                // Uses the same length threshold as performFiltering, so the progress bar appears
                // exactly when a request will be queued.
                showProgressBar(!isQueryEmpty && queryString.length() >= getThreshold());
                if (isQueryEmpty) {
                    // Clearing the text cancels a queued request, so results for old text are not
                    // fetched.
                    mHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        try {
            // Calls setForceIgnoreOutsideTouch(true) by reflection on the superclass's declared
            // method. If the call fails, it is only logged and setup continues.
            Class<?> superClass = getClass().getSuperclass();
            Method setForceIgnoreOutsideTouchMethod = superClass
                    .getDeclaredMethod("setForceIgnoreOutsideTouch", boolean.class);
            setForceIgnoreOutsideTouchMethod.setAccessible(true);
            setForceIgnoreOutsideTouchMethod.invoke(this, true);
        } catch (Exception e) {
            Log.e(TAG, "Reflection failed: failed to set"
                    + "ForceIgnoreOutsideTouch()", e);
        }
    }

    private void showClearTextButton(boolean showButton) {
        if (mClearTextButton != null) {
            // INVISIBLE rather than GONE keeps the button's layout space, so nearby views do not
            // shift as it toggles.
            mClearTextButton.setVisibility(showButton ? VISIBLE : INVISIBLE);
        }
    }

    private void showProgressBar(boolean showProgressBar) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(showProgressBar ? VISIBLE : INVISIBLE);
        }
    }
}
