/*
 * Hosts an author's page as a container that switches children by state. setAuthorId fetches the
 * author's data source from the shared DataSourceManager and installs it, and createFragment
 * supplies the child for each state, the content child being a book list bound to that same data
 * source. The string getters feed the child notification screens.
 */
package com.selvivo.android.fragment;

import androidx.fragment.app.Fragment;

import com.selvivo.R;
import com.selvivo.android.notification.DefaultNotifier;
import com.selvivo.android.notification.Notifier;
import com.selvivo.android.source.AuthorDataSource;
import com.selvivo.android.source.DataSourceManager;

public class AuthorFragment extends PopupListFragment<AuthorDataSource> {

    public AuthorFragment() {
        // No data source exists yet; it stays null until setAuthorId assigns one, so that must
        // happen before anything reads it.
        super(null);
    }
    
    public void setAuthorId(String authorId) {
        AuthorDataSource dataSource = DataSourceManager.getInstance().get(AuthorDataSource.class, authorId);
        
        setDataSource(dataSource);
        
        // The source is installed on this fragment first, and only then given the id it should
        // load.
        dataSource.setAuthorId(authorId);
    }
    
    @Override
    protected Fragment createFragment(FragmentType fragmentType) {    
        Fragment fragment = null;
        
        switch (fragmentType) {
            // SPLASH and LOADING share one loading screen.
            case SPLASH: 
            case LOADING:
                fragment = new LoadingFragment();
                break;
            case EMPTY:
                fragment = new EmptyFragment(); 
                break;
            case CONTENT:
                AuthorListFragment authorListFragment = new AuthorListFragment();
                // The list reads the same data source as this host, so both see the same loaded
                // author.
                authorListFragment.setDataSource(getDataSource());
                
                fragment = authorListFragment;
                break;
            case ERROR:
                fragment = new ErrorFragment();
                break;
            default: 
                throw new RuntimeException("Unsupported fragment type: " + fragmentType);
        }
        
        return fragment;
    }    
    
    @Override
    public Notifier getNotifier() {
        return DefaultNotifier.getInstance();
    }
    
    @Override
    public String getNotificationTitle() {
        return getString(R.string.author_error_notification_title);
    }
    
    @Override
    public String getEmptyMessage() {
        return getString(R.string.author_empty_message);
    }
    
    @Override
    public String getLoadingMessage() {
        return getString(R.string.author_loading_message);
    }
    
    @Override
    protected String getNewItemPopupMessage() {
        return getString(R.string.author_new_item_popup_message);
    }
    
}
