/*
 * Converts the accounts, device_data, userdata and tokens tables between plaintext and encrypted
 * form in place, working through them in that order. upgrade and downgrade each get one
 * KeyStoreStringEncryptor, query each table, and hand every non-empty cursor to a row helper that
 * rewrites the chosen columns by _id. A status store holds the encryption state: upgrade writes
 * "AES-V1" under "EncryptionVersionKey" once all four tables succeed, and downgrade removes that
 * key after all four are decrypted. Progress and outcomes are reported through ApiRequest events,
 * trace calls and EncryptorFactory status reports.
 */
package com.amazon.identity.auth.device.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.identity.auth.device.CallbackWrapper;
import com.amazon.identity.auth.device.framework.ApiRequest;
import com.amazon.identity.auth.device.framework.crypto.EncryptorFactory;
import com.amazon.identity.auth.device.framework.crypto.KeyStoreStringEncryptor;
import com.amazon.identity.auth.device.utils.AppLogger;
import com.amazon.identity.auth.device.utils.CursorHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class DatabaseEncryptionHelper {
    private final Context context;
    /**
     * Status store for the encryption state; within this class it is written only by upgrade and
     * cleared only by downgrade.
     */
    private final CblStorage encryptionStatus;

    public DatabaseEncryptionHelper(final Context context) {
        // Binds the status store to the namespace "EncryptionStatusNamespace", obtained through
        // the given context.
        this(context, CblStorage.forNamespace(context, "EncryptionStatusNamespace"));
    }

    /**
     * Takes the status store directly, so code in the same package can pass its own CblStorage
     * instead of the namespaced one.
     */
    DatabaseEncryptionHelper(final Context context, final CblStorage encryptionStatus) {
        this.context = context;
        this.encryptionStatus = encryptionStatus;
    }

    // Encrypts the given columns of every row, starting at the cursor's current position.
    private static void upgradeTableRows(final String tableName, final Cursor cursor, final KeyStoreStringEncryptor encryptor, final SQLiteDatabase sqLiteDatabase, final ApiRequest request, final String ... columns) {
        // Precondition: the cursor already sits on a valid row, which callers ensure with
        // moveToFirst. The loop handles that row before it moves, so an empty cursor must never
        // reach here.
        while (true) {
            final ContentValues contentValues = new ContentValues();
            // The row key is read first so the update targets exactly this row. For example, _id 7
            // becomes the argument "7" for the clause "_id = ?".
            final int e = CursorHelper.getInt(cursor, "_id");
            final int length = columns.length;
            int i = 0;
            while (i < length) {
                final String condition = columns[i];
                // Each listed column gets the encryptor's output for its current value. Columns
                // not put into contentValues, such as _id, are left unchanged.
                contentValues.put(condition, encryptor.encrypt(CursorHelper.getString(cursor, condition)));
                ++i;
            }
            // For accounts with _id 7, this issues one update of directed_id and display_name
            // where _id = "7". The number of rows changed is not checked.
            sqLiteDatabase.update(tableName, contentValues, String.format("%s = ?", "_id"), new String[] { Integer.toString(e) });
            if (!cursor.moveToNext()) {
                break;
            }
        }
        // Recorded once per table, after every row, as for example "accountsTableUpdated". If
        // encrypt throws, this is skipped and the exception reaches upgrade.
        request.recordEvent(String.format("%sTableUpdated", tableName));
    }

    // Decrypts the given columns of every row, starting at the cursor's current position.
    private static void downgradeTableRows(final String tableName, final Cursor cursor, final KeyStoreStringEncryptor encryptor, final SQLiteDatabase sqLiteDatabase, final ApiRequest request, final String ... columns) {
        // Mirrors upgradeTableRows, with decrypt in place of encrypt, and has the same
        // precondition that the cursor is on a valid row.
        while (true) {
            final ContentValues contentValues = new ContentValues();
            final int e = CursorHelper.getInt(cursor, "_id");
            final int length = columns.length;
            int i = 0;
            while (i < length) {
                final String condition = columns[i];
                // An exception from decrypt propagates out, and rows updated before it keep their
                // new values, since this method opens no transaction.
                contentValues.put(condition, encryptor.decrypt(CursorHelper.getString(cursor, condition)));
                ++i;
            }
            sqLiteDatabase.update(tableName, contentValues, String.format("%s = ?", "_id"), new String[] { Integer.toString(e) });
            if (!cursor.moveToNext()) {
                break;
            }
        }
        // The event name is built from the table name, for example "tokensTableDowngraded".
        request.recordEvent(String.format("%sTableDowngraded", tableName));
    }

    /**
     * Synchronized on this helper, so upgrade and downgrade calls on the same instance run one at
     * a time.
     */
    public synchronized void upgrade(final SQLiteDatabase sqLiteDatabase, final ApiRequest request) throws IOException,
                                                                                                           InvalidAlgorithmParameterException,
                                                                                                           KeyStoreException, NoSuchAlgorithmException,
                                                                                                           NoSuchProviderException,
                                                                                                           UnrecoverableKeyException, CertificateException,
                                                                                                           BadPaddingException, IllegalBlockSizeException
    {
        try {
            // One encryptor instance serves all four tables.
            KeyStoreStringEncryptor enc = KeyStoreStringEncryptor.getInstance(this.context);

            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "updateAccountsTable");
            final Cursor accountsCursor = sqLiteDatabase.query(
                    "accounts",
                    new String[] { "_id", "directed_id", "display_name" },
                    null, null, null, null, null, null
            );

            try {
                // The null check comes first so moveToFirst is never called on a null cursor.
                // Either case records the table as empty and skips the helper, which would
                // otherwise read a row that does not exist.
                if ((accountsCursor == null) || (!accountsCursor.moveToFirst()))
                    request.recordEvent("AccountsTableEmpty");
                else upgradeTableRows("accounts", accountsCursor, enc, sqLiteDatabase, request, "directed_id", "display_name");
            } finally {
                // Closing in finally releases the cursor even when encrypting a row throws.
                if (accountsCursor != null) accountsCursor.close();
            }

            // Each trace marks that a table finished, so the last trace seen shows how far the
            // upgrade got.
            CallbackWrapper.trace("onUpgradeDB:AccountTable:Success");

            // device data table
            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "updateDeviceDataTable");
            final Cursor deviceDataCursor = sqLiteDatabase.query("device_data",
                    new String[] { "_id", "device_data_value" }, null, null, null, null, null, null
            );

            try {
                if ((deviceDataCursor == null) || (!deviceDataCursor.moveToFirst()))
                    request.recordEvent("DeviceDataTableEmpty");
                else upgradeTableRows("device_data", deviceDataCursor, enc, sqLiteDatabase, request, "device_data_value");
            } finally {
                if (deviceDataCursor != null) deviceDataCursor.close();
            }

            CallbackWrapper.trace("onUpgradeDB:DeviceDataTable:Success");

            // user data table
            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "updateUserDataTable");
            final Cursor userDataCursor = sqLiteDatabase.query(
                    "userdata",
                    new String[] { "_id", "userdata_account_id", "userdata_value" },
                    null, null, null, null, null, null
            );

            try {
                if ((userDataCursor == null) || (!userDataCursor.moveToFirst()))
                    request.recordEvent("UserDataTableEmpty");
                else upgradeTableRows("userdata", userDataCursor, enc, sqLiteDatabase, request, "userdata_account_id", "userdata_value");
            } finally {
                if (userDataCursor != null) userDataCursor.close();
            }

            CallbackWrapper.trace("onUpgradeDB:UserData:Success");

            // tokens table
            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "updateTokensTable");
            final Cursor tokensTableCursor = sqLiteDatabase.query(
                    "tokens",
                    new String[] { "_id", "token_account_id", "token_value" },
                    null, null, null, null, null, null
            );

            try {
                if ((tokensTableCursor == null) || (!tokensTableCursor.moveToFirst()))
                    request.recordEvent("TokensTableEmpty");
                else upgradeTableRows("tokens", tokensTableCursor, enc, sqLiteDatabase, request, "token_account_id", "token_value");
            } finally {
                if (tokensTableCursor != null) tokensTableCursor.close();
            }

            CallbackWrapper.trace("onUpgradeDB:TokenTable:Success");

            // Reached only when all four tables went through without an exception.
            request.recordEvent("AllTableUpdated");
        } catch (Exception e) {
            // Any failure, including a query or key store error, is reported as "DBUpgradeFailed"
            // and then rethrown unchanged. Catching Exception still fits the throws clause,
            // because Java's precise rethrow only lets through the checked types the try block can
            // throw.
            EncryptorFactory.reportStatus(this.context, "DBUpgradeFailed");
            request.recordEvent("TableUpdateFailed");
            throw e;
        }

        // Placed after the catch, so the flag is set only after a fully successful pass, and an
        // exception from this write is not reported as "DBUpgradeFailed".
        this.encryptionStatus.putValue("EncryptionVersionKey", "AES-V1");
        request.recordEvent("TablesUpdatedAndFlagged");
    }

    public synchronized void downgrade(final SQLiteDatabase sqLiteDatabase, final ApiRequest request) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException {
        try {
            // Gets the encryptor from the same source as upgrade, used here to decrypt the same
            // columns.
            final KeyStoreStringEncryptor instance = KeyStoreStringEncryptor.getInstance(this.context);
            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "downgradeAccountsTable");
            final Cursor query = sqLiteDatabase.query("accounts", new String[] { "_id", "directed_id", "display_name" }, null, null, null, null, null, null);
            try {
                // A null or empty table is skipped with an event, since downgradeTableRows reads
                // the current row before moving.
                if (query == null || !query.moveToFirst()) {
                    request.recordEvent("AccountsTableEmpty");
                }
                else {
                    downgradeTableRows("accounts", query, instance, sqLiteDatabase, request, "directed_id", "display_name");
                }
            } finally {
                // Closing in finally releases the cursor even when decrypting a row throws.
                if (query != null) query.close();
            }
            // As in upgrade, these traces show which tables finished before any failure.
            CallbackWrapper.trace("onDowngradeDB:AccountTable:Success");
            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "downgradeDeviceDataTable");
            final Cursor query2 = sqLiteDatabase.query("device_data", new String[] { "_id", "device_data_value" }, null, null, null, null, null, null);
            try {
                if (query2 == null || !query2.moveToFirst()) {
                    request.recordEvent("DeviceDataTableEmpty");
                }
                else {
                    downgradeTableRows("device_data", query2, instance, sqLiteDatabase, request, "device_data_value");
                }
            } finally {
                if (query2 != null) query2.close();
            }
            CallbackWrapper.trace("onDowngradeDB:DeviceDataTable:Success");
            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "downgradeUserDataTable");
            final Cursor query3 = sqLiteDatabase.query("userdata", new String[] { "_id", "userdata_account_id", "userdata_value" }, null, null, null, null, null, null);
            try {
                if (query3 == null || !query3.moveToFirst()) {
                    request.recordEvent("UserDataTableEmpty");
                }
                else {
                    downgradeTableRows("userdata", query3, instance, sqLiteDatabase, request, "userdata_account_id", "userdata_value");
                }
            } finally {
                if (query3 != null) query3.close();
            }
            CallbackWrapper.trace("onDowngradeDB:UserData:Success");
            AppLogger.logInfo("LocalDataStorageDatabaseUpgradeHelper", "downgradeTokensTable");
            final Cursor query4 = sqLiteDatabase.query("tokens", new String[] { "_id", "token_account_id", "token_value" }, null, null, null, null, null, null);
            try {
                if (query4 == null || !query4.moveToFirst()) {
                    request.recordEvent("TokensTableEmpty");
                }
                else {
                    downgradeTableRows("tokens", query4, instance, sqLiteDatabase, request, "token_account_id", "token_value");
                }
            } finally {
                if (query4 != null) query4.close();
            }
            CallbackWrapper.trace("onDowngradeDB:TokenTable:Success");
            // Inside the try, unlike the write in upgrade: the key is removed only after all four
            // tables are decrypted, and a failure here counts as a downgrade failure.
            this.encryptionStatus.removeValue("EncryptionVersionKey");
            // The status is reported only on success; the catch below records an event but makes
            // no EncryptorFactory report.
            EncryptorFactory.reportStatus(this.context, "DowngradeSuccess");
            request.recordEvent("AllTableDowngraded");
        }
        catch (Exception ex) {
            request.recordEvent("TableDowngradeFailed");
            // Rethrown as is, so the caller sees the original exception type.
            throw ex;
        }
    }
}
