/*
 * Carries one transaction: its Category, date, amount, note, id and sync flag. It lets Android
 * pass the transaction between components through a Parcel. writeToParcel and createFromParcel
 * must handle the fields in the same order: category, date, amount, note, id, then the flag as one
 * byte. equals and hashCode compare the same five fields.
 */
package app.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import app.category2.Category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Transaction implements Parcelable {
    /**
     * Android finds a Parcelable's rebuilder through a public static field named CREATOR.
     */
    public static final TransactionCreator CREATOR = new TransactionCreator(null);
    public final Category category;
    public float amount;
    public String date;
    public int transactionId;
    public boolean transactionSynced;
    public String note;

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * category, date and note are checked for null, so a null for any of them fails here at
     * construction.
     */
    public Transaction(Category category, String date, float amount, String note, int transactionId, boolean transactionSynced) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(note, "note");
        this.category = category;
        this.date = date;
        this.amount = amount;
        this.note = note;
        this.transactionId = transactionId;
        this.transactionSynced = transactionSynced;
    }

    public boolean equals(Object other) {
        if (other instanceof Transaction) {
            // transactionSynced is left out here and in hashCode, so two transactions that
            // differ only in sync state are equal and hash alike.
            if (Intrinsics.areEqual(this.category, ((Transaction) other).category) && Intrinsics.areEqual(this.date, ((Transaction) other).date) && this.amount == ((Transaction) other).amount && Intrinsics.areEqual(this.note, ((Transaction) other).note) && this.transactionId == ((Transaction) other).transactionId) {
                return true;
            }
            return false;
        }
        return super.equals(other);
    }

    public int hashCode() {
        Category category = this.category;
        // Combines the five fields that equals compares, using the usual multiplier of 31; the
        // float amount enters through its bit pattern.
        return (((((((((category != null ? category.hashCode() : 0) * 31) + (this.date != null ? this.date.hashCode() : 0)) * 31) + Float.floatToIntBits(this.amount)) * 31) + (this.note != null ? this.note.hashCode() : 0)) * 31) + this.transactionId);
    }

    public String toString() {
        return "Transaction(category=" + this.category + ", date=" + this.date + ", amount=" + this.amount + ", note=" + this.note + ", transactionId=" + this.transactionId + ", transactionSynced=" + this.transactionSynced + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The category is written as a nested Parcelable, so createFromParcel reads it back with
        // Category's class loader.
        parcel.writeParcelable(this.category, flags);
        parcel.writeString(this.date);
        parcel.writeFloat(this.amount);
        parcel.writeString(this.note);
        parcel.writeInt(this.transactionId);
        // The boolean is written as one byte, 1 or 0.
        parcel.writeByte((byte) (this.transactionSynced ? 1 : 0));
    }

    public static final class TransactionCreator implements Creator<Transaction> {
        public TransactionCreator(DefaultConstructorMarker marker) {
        }

        public Transaction createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order exactly; reading out of order would misalign every
            // later field.
            Category category = parcel.readParcelable(Category.class.getClassLoader());
            // A null category, date or note ends in NullPointerException, since the constructor
            // requires all three to be non-null.
            if (category != null) {
                String date = parcel.readString();
                if (date != null) {
                    Intrinsics.checkNotNullExpressionValue(date, "parcel.readString()!!");
                    float amount = parcel.readFloat();
                    String note = parcel.readString();
                    if (note != null) {
                        Intrinsics.checkNotNullExpressionValue(note, "parcel.readString()!!");
                        int transactionId = parcel.readInt();
                        boolean transactionSynced = true;
                        // Only a 0 byte reads as false; any other value is true.
                        if (parcel.readByte() == 0) {
                            transactionSynced = false;
                        }
                        return new Transaction(category, date, amount, note, transactionId, transactionSynced);
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }

        /**
         * Returns an array of the given size with every entry null.
         */
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    }
}
