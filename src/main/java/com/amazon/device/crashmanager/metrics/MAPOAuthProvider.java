/*
 * Supplies an access token to the metrics transport by implementing OAuthProvider. getAccessToken
 * reads an account from the account manager, throws if that account is empty, then requests a
 * token keyed by this app's package name and waits for the result.
 */
package com.amazon.device.crashmanager.metrics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenKeys;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

public class MAPOAuthProvider
  implements OAuthProvider
{
  private Context mContext;

  public MAPOAuthProvider(Context context)
  {
    this.mContext = context;
  }

  public String getAccessToken()
    throws Exception
  {
    String account = new MAPAccountManager(this.mContext).o();
    // TextUtils.isEmpty treats null and an empty string alike, so in either case no token request
    // is made.
    if (TextUtils.isEmpty(account))
    {
      Log.i("getAccessToken", "==> Cannot get Access Token, will use Unauthenticated Metrics");
      throw new Exception("Cannot get access token");
    }
    // Blocks until the token request for this package's access token completes
    Bundle tokenResult = (Bundle)new TokenManagement(this.mContext).c(account, TokenKeys.a(this.mContext.getPackageName()), null, null).get();
    Log.i("getAccessToken", "==> Got Access Token for Authenticated Metrics");
    // Bundle.getString returns null when the result holds nothing under this key, and exceptions
    // from the blocking get() reach the caller.
    return tokenResult.getString("value_key");
  }
}
