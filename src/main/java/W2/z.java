/*
 * Binder stub for a boolean-result callback. Code 1 reads an int and passes it on as a boolean,
 * code 2 reads a Status and passes it on, and other codes return false. Each handled call writes
 * an empty no-exception reply.
 */
package W2;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class z extends u_2 implements A {
    public z() {
        super("com.google.android.gms.fido.fido2.api.IBooleanCallback");
    }

    @Override // W2.u_2
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            Status status = (Status) y.a(data, Status.CREATOR);
            y.b(data);
            x3(status);
        } else {
            int ignored = y.b;
            int value = data.readInt();
            y.b(data);
            // Any non-zero int counts as true.
            X(value != 0);
        }
        reply.writeNoException();
        return true;
    }
}
