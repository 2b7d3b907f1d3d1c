/*
 * Holds one category record (name, type and color strings, a numeric id and a synced flag) and
 * lets it be passed between Android components as a Parcelable. Equality, hashing and the text
 * form all cover the same five fields, so two records that differ only in the synced flag are
 * unequal. writeToParcel and the nested creator must handle the fields in the same order: three
 * strings, an int, then one byte for the flag. The strings are checked for null both when
 * constructing and when reading back from a parcel.
 */
package app.category2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Category implements Parcelable {
   public final String name;
   public final String type;
   public final String color;
   /**
    * Unlike the three strings, the id and sync flag can change after construction; since hashCode
    * and equals read them, changing either while the object is a hash map key or set member leaves
    * it under the old hash.
    */
   public int categoryId;
   public boolean categorySynced;
   /**
    * Android looks up this public static CREATOR field to rebuild instances from a parcel; the
    * marker argument carries nothing and is passed as null.
    */
   public static final CategoryCreator CREATOR = new CategoryCreator((DefaultConstructorMarker) null);

   public Category(String name, String type, String color, int categoryId, boolean categorySynced) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(color, "color");
      this.name = name;
      this.type = type;
      this.color = color;
      this.categoryId = categoryId;
      this.categorySynced = categorySynced;
   }

   // Default-argument constructor: bit 8 resets categoryId to 0, bit 16 resets categorySynced to false.
   public Category(String name, String type, String color, int categoryId, boolean categorySynced, int defaultsMask) {
      // A mask of 24 sets both bits, giving categoryId 0 and categorySynced false whatever values
      // were passed in.
      this(name, type, color, (defaultsMask & 8) != 0 ? 0 : categoryId, (defaultsMask & 16) != 0 ? false : categorySynced);
   }

   public int describeContents() {
      return 0;
   }


   public int hashCode() {

      // Standard 31-multiplier chain over all five fields, with the flag adding 1 or 0; the null
      // branches are not taken here because every constructor path rejects null strings.
      return (((((this.name != null ? this.name.hashCode() : 0) * 31 + (this.type != null ? this.type.hashCode() : 0)) * 31 + (this.color != null ? this.color.hashCode() : 0)) * 31 + this.categoryId) * 31 + (this.categorySynced ? 1 : 0));
   }

   public boolean equals(Object other) {
      if(other instanceof Category){
      return Intrinsics.areEqual(this.name, ((Category)other).name)
           && Intrinsics.areEqual(this.type, ((Category)other).type)
           && Intrinsics.areEqual(this.color, ((Category)other).color)
           && this.categoryId == ((Category)other).categoryId
           && this.categorySynced == ((Category)other).categorySynced;
   }else{
       // For a non-Category argument, including null, this is the identity comparison and so
       // returns false.
       return super.equals(other);
      }
   }

   public  String toString() {
      return "Category(name=" + this.name + ", type=" + this.type + ", color=" + this.color + ", categoryId=" + this.categoryId + ", categorySynced=" + this.categorySynced + ")";
   }


   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.name);
      parcel.writeString(this.type);
      parcel.writeString(this.color);
      parcel.writeInt(this.categoryId);
      // The flag takes one byte, 1 or 0; createFromParcel treats any nonzero byte as true.
      parcel.writeByte(this.categorySynced ? (byte)1 : (byte)0);
   }

   public static final class CategoryCreator implements Creator {
      public CategoryCreator(DefaultConstructorMarker marker) {
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // All three strings must be non-null. A null fails the checkNotNull check, matching the
         // constructor's requirements.
         String name = parcel.readString();
         Intrinsics.checkNotNull(name);
         String type = parcel.readString();
         Intrinsics.checkNotNull(type);
         String color = parcel.readString();
         Intrinsics.checkNotNull(color);
         // Java evaluates arguments left to right, so readInt runs before readByte, matching the
         // order writeToParcel used.
         return new Category(name, type, color, parcel.readInt(), parcel.readByte() != (byte)0);
      }


      public Object[] newArray(int size) {
         // Returns an array of nulls of the requested size for the framework to fill.
         return new Category[size];
      }
   }
}
