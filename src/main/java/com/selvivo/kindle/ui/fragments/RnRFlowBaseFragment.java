package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.listeners.LoadFragmentListener;
import com.selvivo.kindle.ui.listeners.PageFooterListener;

/**
 * A page of the ratings and recommendations flow: genre choice (GenreSelectionFragment), ratings
 * and recommendations (RnRBaseFragment). In the new-user setup (NewUserActivity) the page's Next
 * button is the activity's footer; in the main screen the pages are opened through
 * RnRLoadFragmentListener.
 */
public abstract class RnRFlowBaseFragment<T> extends GoodTaskListFragment<T> {

    /**
     * The host of the new-user setup, told when its last page is done.
     */
    public interface FinishedListener {
        void onFinished();
    }

    /**
     * The host of the flow in the main screen, which opens the flow's next page.
     */
    public interface RnRLoadFragmentListener {
        void rnrLoadNext(Class<? extends Fragment> fragmentClass, Bundle args, boolean isSubFragment);
    }

    protected RnRFlowBaseFragment() {
        super();
    }

    protected RnRFlowBaseFragment(int layoutResId, int listLayoutId) {
        super(layoutResId, listLayoutId);
    }

    /**
     * Opens a page of the flow through the host: the main screen (RnRLoadFragmentListener) takes
     * the class and arguments, as a sub-fragment or a top-level one; a host that loads fragments
     * (LoadFragmentListener) takes a new instance with the new-user state.
     */
    protected void loadFragment(Class<? extends Fragment> fragmentClass, Bundle args, NewUserActivity.NuxStates nuxState, boolean isSubFragment) {
        if (getActivity() instanceof RnRLoadFragmentListener) {
            ((RnRLoadFragmentListener) getActivity()).rnrLoadNext(fragmentClass, args, isSubFragment);
        } else if (getActivity() instanceof LoadFragmentListener) {
            ((LoadFragmentListener) getActivity()).loadFragment(Fragment.instantiate(getActivity(), fragmentClass.getName(), args), nuxState);
        }
    }

    /**
     * The pages load through a task service on the page's loading view (as GoodTaskListFragment asks).
     */
    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.DataRequest dataRequest) {
        startDataLoad(makeLoadingTaskService(dataRequest.getLoadingViewStateManager()));
    }

    /**
     * The reader pressed Next on this page.
     */
    public abstract void onNextPressed();

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof PageFooterListener) {
            ((PageFooterListener) getActivity()).setPageFooter(R.string.next, v -> onNextPressed());
        }
    }
}
