/*
 * Chooses which AuthenticationMethod implementation handles a given AuthenticationType, depending
 * on whether central DCP is usable for the current package name. The constructor initializes MAP,
 * keeps the application context and fetches the SSOPlatform system service.
 * createAuthenticationMethod rechecks the central DCP conditions on every call. packageName starts
 * as the context's package and can be replaced with setPackageName, which affects both the support
 * check and the in-process methods created afterwards.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;

import com.amazon.identity.auth.device.framework.SSOPlatform;
import com.amazon.identity.auth.device.framework.ApplicationContexts;
import com.amazon.identity.auth.device.utils.PackageUtils;

/**
 * Factory class that produces AuthenticationMethod instances.
 * 
 * @see com.amazon.identity.auth.device.api.AuthenticationMethod
 */
public final class AuthenticationMethodFactory {

	private final Context context;
	private final SSOPlatform ssoPlatform;
	private final String appId;
	/**
	 * Not final because setPackageName may change it after construction.
	 */
	private String packageName;

	/**
	 * Constructs an AuthenticationMethodFactory
	 * 
	 * @param context  Android Context
	 * @param appId App ID
	 */
	public AuthenticationMethodFactory(Context context, String appId) {
			// Runs first in the constructor, before the context or the platform service is used.
			MAPInit.getInstance(context).initialize();
			this.context = ApplicationContexts.getContext(context);
			this.appId = appId;

			packageName = this.context.getPackageName();
			// The cast assumes the context returns an SSOPlatform for this service name.
			ssoPlatform = (SSOPlatform) this.context.getSystemService("sso_platform");
	}
	
	/**
	 * True only when all three checks pass: central DCP is available, it is not bypassed, and it
	 * is supported for packageName. The first failing check returns false.
	 */
	private boolean shouldUseCentralDcp() {
		if (!ssoPlatform.isCentralDcpAvailable())
			return false;

		if (ssoPlatform.isCentralDcpBypassed())
			return false;
		
		if (!PackageUtils.isCentralDcpSupported(context, packageName))
			return false;
		
		return true;

	}

	/**
	 * Produces an AuthenticationMethod instance.
	 * 
	 * @param authenticationType Type of authentication
	 * @return AuthenticationMethod instance to be used, or null if the authentication type is null.
	 *         
	 * @see AuthenticationType
	 */
	public AuthenticationMethod createAuthenticationMethod(AuthenticationType authenticationType) {
		if (authenticationType == null) {
			return null;
		}
		
		AuthenticationMethod method = null;
		
		if (shouldUseCentralDcp()) {
			// Central DCP handles OAuth, DeviceAuthenticator and ADPAuthenticator; any other type
			// gets DefaultAuthenticationMethod in both branches.
			switch (authenticationType) {
			case OAuth:
			case DeviceAuthenticator:
			case ADPAuthenticator:
				method = new CentralDcpAuthenticationMethod(context, appId, authenticationType);
				break;
			default:
				method = new DefaultAuthenticationMethod(context, appId);
				break;				
			}
		} else {
			switch (authenticationType) {
			case OAuth:
				// The in-process methods receive the current packageName, so a setPackageName call
				// changes the methods created after it.
				method = new InProcessOauthAuthenticationMethod(context, appId, packageName, authenticationType);
				break;
			case DeviceAuthenticator:
			case ADPAuthenticator:
				method = new InProcessAdpAuthenticationMethod(context, appId, packageName, authenticationType);
				break;				
			default:
				method = new DefaultAuthenticationMethod(context, appId);
				break;
			}
		}

		
		return method;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
