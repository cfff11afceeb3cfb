/*
 * Shows the users who liked a resource named by the intent's "resourceId" and "resourceType"
 * extras. The base loader calls loadInBackground to fetch the likers, then postLoad inflates the
 * likers layout into the content frame and fills its container from an adapter over the users
 * whose names are not blank. A not-found response closes the screen, and any change of sign-in
 * state relaunches it with the same intent.
 */
package com.selvivo.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvivo.R;
import com.selvivo.android.adapter.LikersArrayAdapter;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.schema.Likers;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.StringUtils;
import com.selvivo.util.debug.HttpCallDebug;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class LikersActivity extends GoodLoadActivity<Likers> {

    public LikersActivity() {
        super(0, null, false);
        setRefreshEnabled(true);
    }
    
    @Override
    public String getPageName() {
        return "Likers";
    }

    @Override
    protected Likers loadInBackground() throws Exception {
        Bundle extras = getIntent().getExtras();
        String resourceId = extras.getString("resourceId");
        String resourceType = extras.getString("resourceType");
        // A missing resourceId skips the network call and yields null as the load result.
        return resourceId != null ? GoodreadsPrivateApi.getLikers(resourceId, resourceType, getPageTracker()) : null;
    }

    @Override
    public boolean exceptionHandler(Exception ex) {
        if (ex instanceof HttpCallDebug) {
            HttpCallDebug httpEx = (HttpCallDebug) ex;
            // Only a not-found response is handled here, by closing the screen; returning false
            // for every other exception reports it as not handled.
            if (httpEx.getHttpResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                finish();
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void postLoad(Likers likers) {
        LayoutInflater li = LayoutInflater.from(this);
        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        li.inflate(R.layout.likers, contentFrame);

        ViewGroup likersContainer = (ViewGroup) UiUtils.findViewById(this, R.id.likers_container);
        UiUtils.listAdapterToViewGroup(this, likersContainer, new LikersArrayAdapter(this, getFilteredUsers(likers.get_Users())), false, 0);
        likersContainer.setVisibility(View.VISIBLE);
    }
    
    /**
     * Filtered out users who do not have names
     */
    private List<User> getFilteredUsers(List<User> users) {
    	// A null user list gives an empty result, so the adapter always receives a list; users
    	// whose names are blank are dropped.
    	List<User> retval = new ArrayList<User>();
    	if (users != null) {
            for (User user : users) {
                if (!StringUtils.isBlank(user.get_Name())) {
                    retval.add(user);
                }
            }
    	}
    	return retval;
    }

    @Override
    protected void authStateChanged() {
        // Finishing and relaunching with the same intent rebuilds the screen, so the likers are
        // fetched again under the new sign-in state.
        finish();
        startActivity(getIntent());
    }
}
