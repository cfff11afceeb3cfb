/*
 * Shows one child fragment at a time inside a container, choosing it by load state. Children are
 * made lazily by the subclass through createFragment, found by tag after recreation and then kept
 * one per state, and show swaps them in a single child transaction. On resume, stale data is
 * requested again and the state is picked from the data source.
 */
package com.selvivo.android.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.notification.Notifier;
import com.selvivo.android.source.DataSource;
import com.selvivo.android.source.ListDataSource;

import java.util.HashMap;
import java.util.Map;

public abstract class DataSourceFragment<DATA_SOURCE extends DataSource> extends Fragment {

    /**
     * Every child is added into this view of the data_source_fragment layout, and onCreateView
     * reads it back to find the child already on screen.
     */
    private static final int CONTAINER_ID = R.id.data_source_fragment_container;
    
    public static enum FragmentType {
        SPLASH, LOADING, EMPTY, CONTENT, ERROR
    }

    /**
     * Holds one instance per state, so showing the same state twice passes the same object and
     * setFragment does nothing.
     */
    private final Map<FragmentType, Fragment> mFragments = new HashMap<FragmentType, Fragment>();
    
    private Fragment mCurrentFragment;
    
    private DATA_SOURCE mDataSource;
    
    public DataSourceFragment(DATA_SOURCE dataSource) {
        super();
        mDataSource = dataSource;
    }
    
    protected abstract Fragment createFragment(FragmentType fragmentType);
    
    public abstract void retry();
    
    public abstract Notifier getNotifier();

    public abstract String getNotificationTitle();
    
    public abstract String getEmptyMessage();

    public abstract String getLoadingMessage();
    
    public GoodActivity getGoodActivity() {
        return (GoodActivity) getActivity();
    }
    
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
    
    protected void setDataSource(DATA_SOURCE dataSource) {
        mDataSource = dataSource;
    }
    
    protected DATA_SOURCE getDataSource() {
        return mDataSource;
    }
    
    public void showError(Throwable throwable) {
        Fragment fragment = getFragment(FragmentType.ERROR);
        // The throwable is set before the child is shown, so its message can use it; a child of
        // another class gets nothing.
        if (fragment instanceof ErrorFragment) {
            ((ErrorFragment) fragment).setThrowable(throwable);
        }
        
        show(FragmentType.ERROR);
    }
    
    public void show(FragmentType fragmentType) {
        setFragment(getFragment(fragmentType), fragmentType);
    }
    
    public synchronized Fragment getFragment(FragmentType fragmentType) {
        Fragment fragment = null;
        
        if (mFragments.containsKey(fragmentType)) {
            fragment = mFragments.get(fragmentType);
        } else {
            // The tag is the state's name, the same tag setFragment gives, so a child restored by
            // the fragment manager is reused rather than duplicated.
            fragment = getChildFragmentManager().findFragmentByTag(fragmentType.toString());
            
            if (fragment == null) {
                fragment = createFragment(fragmentType);
            }
            
            // Whatever is found is stored, null included, so createFragment runs at most once per
            // state; a null child makes show just remove the current one.
            mFragments.put(fragmentType, fragment);            
        }

        return fragment;
    }
    
    private void setFragment(Fragment fragment, FragmentType fragmentType) {
        if (fragment != mCurrentFragment) {
            
            // Skip fragment updates while the activity is gone or finishing
            if ((getActivity() != null) && !getActivity().isFinishing()) {

                FragmentTransaction ft = getChildFragmentManager().beginTransaction();

                // Remove the current fragment if present
                if (mCurrentFragment != null) {
                    ft.remove(mCurrentFragment);
                    mCurrentFragment = null;
                }

                // Only add a new fragment if one is present
                if (fragment != null) {
                    ft.add(CONTAINER_ID, fragment, fragmentType.toString());

                    mCurrentFragment = fragment;
                }

                ft.commit();
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle state) {
        
        // In case this is coming back from an orientation change
        mCurrentFragment = getChildFragmentManager().findFragmentById(CONTAINER_ID);        
        // After recreation the child survives but this host's fields are new, so a restored list
        // is handed the data source again.
        if (mCurrentFragment instanceof GrandListFragment) {
            ((GrandListFragment) mCurrentFragment).setDataSource((ListDataSource) getDataSource());
        }
        
        return inflater.inflate(R.layout.data_source_fragment, viewGroup, false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        DATA_SOURCE dataSource = getDataSource();
        // getDataSource must be non-null by now. A source never requested shows SPLASH, one
        // requested with no items shows EMPTY, and any other shows CONTENT.
        if (dataSource.isStale()) {
            dataSource.requestData(getGoodActivity());
        }
        
        if (!dataSource.isRequested()) {
            show(FragmentType.SPLASH);
        } else if (dataSource.isEmpty()) {
            show(FragmentType.EMPTY);
        } else {
            show(FragmentType.CONTENT);
        }
    }
    
}
