/*
 * Wraps a result callback so it can be handed to another process inside a Parcel. Writing the
 * object lazily creates a LocalStub and writes its binder. A copy rebuilt from the parcel holds a
 * proxy to that binder, and its send forwards the code and Bundle across. On the owning side,
 * LocalStub posts the result to handler when one is set, and otherwise calls onReceiveResult2
 * directly on the calling thread.
 */
package app.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {

        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int i) {
            return new ResultReceiver[i];
        }
    };
    final boolean asyncDelivery;
    final Handler handler;
    /**
     * Stays null until writeToParcel creates a LocalStub or the parcel constructor fills it in.
     * writeToParcel reads and sets it under this object's lock.
     */
    IResultReceiver remote;

    class ReceiveRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ReceiveRunnable(int i, Bundle bundle) {
            this.resultCode = i;
            this.resultData = bundle;
        }

        @Override
        public void run() {
            ResultReceiver.this.onReceiveResult2(this.resultCode, this.resultData);
        }
    }

    class LocalStub extends IResultReceiver.Stub {
        LocalStub() {
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            ResultReceiver resultReceiver = ResultReceiver.this;
            Handler handler2 = resultReceiver.handler;
            if (handler2 != null) {
                handler2.post(resultReceiver.new ReceiveRunnable(resultCode, resultData));
            } else {
                resultReceiver.onReceiveResult2(resultCode, resultData);
            }
        }
    }

    ResultReceiver(Parcel parcel) {
        this.asyncDelivery = false;
        this.handler = null;
        this.remote = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void send(int resultCode, Bundle resultData) {
        // When delivery is not async, the result goes to remote. If remote is null nothing
        // happens, and a RemoteException is dropped, so the sender never learns whether the result
        // arrived.
        if (!this.asyncDelivery) {
            IResultReceiver iResultReceiver = this.remote;
            if (iResultReceiver != null) {
                try {
                    iResultReceiver.onReceiveResult(resultCode, resultData);
                } catch (RemoteException unused) {
                }
            }
        } else {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.post(new ReceiveRunnable(resultCode, resultData));
            } else {
                onReceiveResult2(resultCode, resultData);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes share one LocalStub, so every parcelled copy of this
        // receiver points at the same binder.
        synchronized (this) {
            if (this.remote == null) {
                this.remote = new LocalStub();
            }
            out.writeStrongBinder(this.remote.asBinder());
        }
    }

    /**
     * Subclasses override this to handle a result; the base version does nothing.
     */
    protected void onReceiveResult2(int resultCode, Bundle resultData) {
    }
}
