/*
 * Base for Binder stubs: the constructor registers the object as its own local interface under the
 * given descriptor. onTransact checks the caller's interface token for user transaction codes and
 * then hands each transaction to a().
 */
package W2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class u_2 extends Binder implements IInterface {
    protected u_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    /**
     * Returns whether the code was handled; false lets the transaction count as unknown.
     */
    protected abstract boolean a(int code, Parcel data, Parcel reply, int flags);

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user transaction range are left to Binder itself.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's token does not match
            // this object's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return a(code, data, reply, flags);
    }
}
