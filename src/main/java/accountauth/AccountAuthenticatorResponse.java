/*
 * Declares a Binder callback interface that reports the outcome of an authenticator request, and a
 * Stub base class that receives incoming transactions. The Stub checks the interface token,
 * unpacks the arguments and passes them to the subclass's onResult, onError or onRequestContinued.
 */
package accountauth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAuthenticatorResponse extends IInterface {
    void onResult(Bundle response);

    void onError(int errorCode, String errorMessage);

    void onRequestContinued();


    abstract class Stub extends Binder implements AccountAuthenticatorResponse {
        /**
         * Registering this object under DESCRIPTOR lets a local queryLocalInterface lookup return
         * it directly.
         */
        public Stub() {attachInterface(this, DESCRIPTOR);}

        @Override public IBinder asBinder() { return this; }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResult:
                    data.enforceInterface(DESCRIPTOR);
                    final Bundle bundle;
                    // A leading int says whether a Bundle follows; zero gives a null bundle and
                    // nothing more is read.
                    if ((0!=data.readInt())) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    this.onResult(bundle);
                    return true;
                case TRANSACTION_onRequestContinued:
                    data.enforceInterface(DESCRIPTOR);
                    this.onRequestContinued();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    // The error code is read before the message, so the sender must write them to
                    // the parcel in that order.
                    this.onError(data.readInt(), data.readString());
                    return true;
            }
            // Any other code falls back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    static final String DESCRIPTOR = "android.accounts.IAccountAuthenticatorResponse";
    /**
     * Transaction codes are offsets from FIRST_CALL_TRANSACTION, and both sides of the call must
     * use the same values.
     */
    static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onRequestContinued = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 2);


}
