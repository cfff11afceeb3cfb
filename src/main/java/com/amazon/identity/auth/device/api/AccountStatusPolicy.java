/*
 * Wraps one Policy constant so it can be passed as a Parcelable. The constant is written as its
 * enum ordinal and read back by indexing Policy.values().
 */
package com.amazon.identity.auth.device.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

public class AccountStatusPolicy implements Parcelable {

	public enum Policy {
		@FireOsSdk DEFAULT("DEFAULT"), @FireOsSdk P1("P1");

		private final String mValue;

		Policy(String value) {
			mValue = value;
		}

		@FireOsSdk
		public String getValue() {
			return mValue;
		}
	}

	private final Policy policy;

	public AccountStatusPolicy(Policy policy) {
		this.policy = policy;
	}

	public Policy getPolicy() {
		return policy;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the ordinal is written, so writer and reader must share the same constant order;
		// reordering or inserting Policy constants changes what a written number means.
		dest.writeInt(policy.ordinal());
	}

	public static final Parcelable.Creator<AccountStatusPolicy> CREATOR =
			new Parcelable.Creator<AccountStatusPolicy>() {

				@Override
				public AccountStatusPolicy createFromParcel(Parcel source) {
					// Reads the ordinal back as an array index, so 0 gives DEFAULT and 1 gives P1;
					// any other number throws ArrayIndexOutOfBoundsException.
					return new AccountStatusPolicy(Policy.values()[source.readInt()]);
				}

				@Override
				public AccountStatusPolicy[] newArray(int size) {
					return new AccountStatusPolicy[size];
				}
			};
}
