/*
 * Forms the client side of a Binder interface: newRequestParcel starts each request with the
 * descriptor token, and the transact methods send it and recycle it.
 */
package service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  /**
   * Sends the request and waits; readException rethrows any exception reported by the remote side.
   * Both parcels are recycled, so the caller must not reuse data afterwards.
   */
  protected final void transactAndRead(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      this.binder.transact(code, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  protected final Parcel newRequestParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(this.descriptor);
    return data;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  /**
   * Returns without waiting for a reply; a RemoteException from transact is rethrown unchecked,
   * and data is recycled in every case.
   */
  protected final void transactOneway(int code, Parcel data) {
    try {
      // Sent as the given transaction code with the one-way flag.
      try {
        this.binder.transact(code, data, null, 1);
      } finally {
        data.recycle();
      }
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
