package com.selvivo.kindle.utils;

import android.content.Context;

import com.selvivo.kindle.application.ICurrentProfileProvider;

/**
 * Interface for checking at application startup that it is ready to boot.
 *
 */
public interface StartupCheck {
	
	/**
	 * Checks whether the application is ready to boot. If all the required checks are successful (in case of multipe
	 * checks) the function should return true.
	 * 
	 * @param applicationContext the current application's context
	 * @param applicationUserProvider the current application's provider of the application user
	 * @return true if all prerequisites are satisfied for the application to start
	 */
	public boolean executeStartupChecks(Context applicationContext, ICurrentProfileProvider applicationUserProvider);

}
