package com.amazon.identity.auth.device.framework;

import android.accounts.Account;
import android.util.Base64;

import com.amazon.identity.auth.device.storage.AccountDataStore;
import com.amazon.identity.auth.device.storage.EncryptionKeyProvider;
import com.amazon.identity.auth.device.utils.AccountUtils;
import com.amazon.identity.auth.device.utils.AppLogger;

/**
 * Retrieves the encryption key for the specified account
 */
@Deprecated
public class AccountEncryptionKeyProvider extends EncryptionKeyProvider
{
    private static final String TAG = "com.amazon.identity.auth.device.framework.d";

    /**
     * May be null; fetchKey then returns null instead of throwing.
     */
    private final AccountDataStore keyStore;
    private final String accountId;
    
    /**
     * Constructs an encryption key provider for the given account.
     *
     * @param appContexts the contexts providing the account data store
     * @param account the account to get the key for
     */
    public AccountEncryptionKeyProvider(final ApplicationContexts appContexts, final Account account)
    {
        // Resolves the account to its ID once, at construction, so later account changes are not
        // seen by this provider.
        this(appContexts.getDataStore(), AccountUtils.getAccountId(appContexts, account));
    }
    
    /**
     * Constructs an encryption key provider that reads the key of the given account from the given data store.
     *
     * @param accountManager The data store to query for the key
     * @param accountId The ID of the account to get the encryption key for
     */
    public AccountEncryptionKeyProvider(final AccountDataStore accountManager, final String accountId)
    {
        keyStore = accountManager;
        this.accountId = accountId;
    }

    @Override
    protected byte[] fetchKey()
    {
        if (keyStore == null)
        {
            return null;
        }

        // The key is stored as Base64 text in the account's user data under this property name.
        final String keyBase64 = keyStore.getUserData(this.accountId, "com.amazon.dcp.sso.property.encryptKey");
        if (keyBase64 != null)
        {
            // Flag 0 is Base64.DEFAULT; a malformed stored value makes decode throw
            // IllegalArgumentException rather than return null.
            return Base64.decode(keyBase64, 0);
        }

        // No key stored for this account - return null and handle upstream
        AppLogger.error(TAG, "The current account does not have an encryption key. This is probably because it is not registered.");
        // A null key is left for the caller to handle, the same as a missing data store.
        return null;
    }
}
