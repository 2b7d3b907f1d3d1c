/*
 * Immutable snapshot of five user settings that can travel inside a Parcel and compares by value:
 * a period pattern, a currency and three flags. writeToParcel and UserPrefCreator.createFromParcel
 * must keep the same field order, because parcels carry no field names. equals, hashCode and
 * toString all cover the same five fields.
 */
package app.pref;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserPref implements Parcelable {
    public final String period;
    public final String currency;
    public final boolean fingerPrintAuth;
    public final boolean nightMode;
    public final boolean firstRunExecuted;

    /**
     * Android finds the parcel factory through this public static field named CREATOR, so renaming
     * or removing it breaks unparcelling.
     */
    public static final UserPrefCreator CREATOR = new UserPrefCreator(null);

    public UserPref(String period, String currency, boolean fingerPrintAuth,
                    boolean nightMode, boolean firstRunExecuted) {
        this.period = period;
        this.currency = currency;
        this.fingerPrintAuth = fingerPrintAuth;
        this.nightMode = nightMode;
        this.firstRunExecuted = firstRunExecuted;
    }

    public static final class UserPrefCreator
            implements Parcelable.Creator<UserPref> {
        public UserPrefCreator(DefaultConstructorMarker marker) {}

        @Override
        public UserPref createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Reads in the order writeToParcel writes: the two strings first, then one byte per
            // flag, where any nonzero byte means true.
            String period = source.readString();
            // A null string in the parcel throws here instead of producing a UserPref with a
            // missing period or currency.
            Intrinsics.checkNotNull(period);
            String currency = source.readString();
            Intrinsics.checkNotNull(currency);
            return new UserPref(
                period
            , currency
            , (source.readByte() != (byte) 0)
            , (source.readByte() != (byte) 0)
            , (source.readByte() != (byte) 0)
            );
        }

        @Override
        public UserPref[] newArray(int size) {
            return new UserPref[size];
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeString(period);
        dest.writeString(currency);
        // Each flag takes one byte, 1 for true and 0 for false, matching the reads in
        // createFromParcel.
        dest.writeByte((byte) (fingerPrintAuth ? 1 : 0));
        dest.writeByte((byte) (nightMode ? 1 : 0));
        dest.writeByte((byte) (firstRunExecuted ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UserPref)) return false;
            else {
                UserPref otherPref = (UserPref) other;
                return Intrinsics.areEqual(this.period, otherPref.period) && Intrinsics.areEqual(this.currency, otherPref.currency) && this.fingerPrintAuth == otherPref.fingerPrintAuth && this.nightMode == otherPref.nightMode && this.firstRunExecuted == otherPref.firstRunExecuted;
            }
        } else return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null string counts as 0.
        // For period hash p, currency hash c and flags true, false, true, the result is
        // (((p*31+c)*31+1)*31+0)*31+1, with int overflow wrapping.
        int stringsHash = ((this.period != null ? this.period.hashCode() : 0) * 31 + (this.currency != null ? this.currency.hashCode() : 0)) * 31;
        byte fingerPrintAuthHash = this.fingerPrintAuth ? (byte) 1 : (byte) 0;
        int hash = (stringsHash + fingerPrintAuthHash) * 31;
        byte nightModeHash = this.nightMode ? (byte) 1 : (byte) 0;

        hash = (hash + nightModeHash) * 31;
        int firstRunExecutedHash;
        if (this.firstRunExecuted) {
            firstRunExecutedHash = 1;
        } else {
            firstRunExecutedHash = 0;
        }

        return hash + firstRunExecutedHash;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("UserPref(period=").append(this.period).append(", currency=")
                .append(this.currency).append(", isFingerPrintAuthEnabled=")
                .append(this.fingerPrintAuth).append(", isNightMode=").append(this.nightMode)
                .append(", isFirstRunExecuted=").append(this.firstRunExecuted).append(")")
                .toString();
    }

}
