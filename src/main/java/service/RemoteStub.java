/*
 * Forms the service side of a Binder interface, checking the descriptor token on incoming calls
 * before passing them to dispatchTransact.
 */
package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
  protected abstract boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags);

  protected RemoteStub(String descriptor) {
    // Registering the descriptor lets queryLocalInterface return this object directly to callers
    // in the same process.
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the user range are first offered to Binder itself.
    if (code <= 16777215) {
      // Calls in the user range must carry this stub's descriptor token, otherwise
      // enforceInterface throws.
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    // Reached after a descriptor check passes, or when Binder itself did not handle a higher code.
    return dispatchTransact(code, data, reply, flags);
  }
}
