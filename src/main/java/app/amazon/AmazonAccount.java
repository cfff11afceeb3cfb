/*
 * Parcelable account value holding an identifier, stored in the email field, plus a name and a
 * token. CREATOR rebuilds it through the private Parcel constructor, which must read the three
 * strings in the same order that writeToParcel writes them. equals and hashCode both use all three
 * fields, so equal accounts always hash alike.
 */
package app.amazon;

import android.os.Parcel;
import android.os.Parcelable;

public class AmazonAccount implements Parcelable {
    public static final Parcelable.Creator<AmazonAccount> CREATOR = new Parcelable.Creator<AmazonAccount>() {
        @Override
        public AmazonAccount createFromParcel(Parcel parcel) {
            return new AmazonAccount(parcel);
        }

        @Override
        public AmazonAccount[] newArray(int size) {
            return new AmazonAccount[size];
        }
    };

    private String email;
    private String name;
    private String token;

    public AmazonAccount(String email, String name, String token) {
        this.email = email;
        this.name = name;
        this.token = token;
    }

    private AmazonAccount(Parcel parcel) {
        this.email = parcel.readString();
        this.name = parcel.readString();
        this.token = parcel.readString();
    }

    public String getName() {
        return this.name;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors needing a content
        // flag.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a base instance, even
        // with equal fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AmazonAccount amazonAccount = (AmazonAccount) obj;
        // Calls equals on this object's own fields, so a null email, name or token throws
        // NullPointerException here.
        return getId().equals(amazonAccount.getId()) && getName().equals(amazonAccount.getName()) && getToken().equals(amazonAccount.getToken());
    }

    public String getId() {
        return this.email;
    }

    @Override
    public int hashCode() {
        // Example: field hashes a, b, c give (a*31 + b)*31 + c, with int overflow wrapping
        // silently.
        return (((getId().hashCode() * 31) + getName().hashCode()) * 31) + getToken().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.email);
        parcel.writeString(this.name);
        parcel.writeString(this.token);
    }
}
