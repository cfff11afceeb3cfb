/*
 * Defines a one-method Binder interface for delivering an int result code and an optional Bundle
 * across processes. Stub is the receiving side. Its asInterface returns the local object when the
 * binder lives in this process, and otherwise wraps the binder in Proxy, which marshals each call
 * into a transaction with code 1. Stub.onTransact unmarshals that transaction and calls
 * onReceiveResult on the implementation. ParcelUtils writes a presence int before the Bundle so
 * that a null Bundle survives the trip.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    /**
     * The '$' characters are replaced by dots when the class initializes. The resulting string is
     * the interface token that Proxy writes and Stub checks, so both sides must agree on it.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');


    void onReceiveResult(int i, Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IResultReceiver {

        private static class Proxy implements IResultReceiver {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onReceiveResult(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelUtils.writeParcelable(obtain, bundle, 0);
                    // Passes no reply parcel and flag 1, which makes this a one-way call that
                    // returns without waiting for the receiver to run.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, IResultReceiver.DESCRIPTOR);
        }

        public static IResultReceiver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            // A null or non-matching local interface means the binder belongs to another process,
            // so calls have to go through Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) {
                return new Proxy(iBinder);
            }
            return (IResultReceiver) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = IResultReceiver.DESCRIPTOR;
            // Only call codes 1 to 16777215 carry an interface token. For those codes a mismatched
            // token makes enforceInterface throw before any argument is read.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                onReceiveResult(parcel.readInt(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            }
        }
    }

    abstract class ParcelUtils {
        private static Object readParcelable(Parcel parcel, Parcelable.Creator c) {
            return parcel.readInt() != 0 ? c.createFromParcel(parcel) : null;
        }

        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }

}
