/*
 * Pairs a Category with a total amount and a transaction count, and lets them be passed between
 * Android components as a Parcelable. writeToParcel writes the category as a nested parcelable,
 * then the float, then the int, and the nested creator reads them back in that order.
 */
package app.dashboard2;

import android.os.Parcel;
import android.os.Parcelable;

import app.category2.Category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardCategory implements Parcelable {
  public final Category category;
   public final float totalAmount;
   public final int totalTransactionCount;
   public static final DashboardCategoryCreator CREATOR = new DashboardCategoryCreator((DefaultConstructorMarker) null);

   @Override
   public boolean equals(Object other) {
      if(other instanceof DashboardCategory){
          // Category fields are compared one by one, leaving out categorySynced; totalAmount uses
          // ==, so a NaN total never matches and 0.0 matches -0.0.
          return Intrinsics.areEqual(this.category.name,((DashboardCategory)other).category.name)
       && Intrinsics.areEqual(this.category.type,((DashboardCategory)other).category.type)
           && Intrinsics.areEqual(this.category.color,((DashboardCategory)other).category.color)
                  && this.category.categoryId == ((DashboardCategory)other).category.categoryId
                  && this.totalAmount == ((DashboardCategory)other).totalAmount
                  && this.totalTransactionCount == ((DashboardCategory)other).totalTransactionCount;
      }else{
       // For a non-DashboardCategory argument, including null, this is the identity comparison and
       // so returns false.
       return super.equals(other);
      }
   }

   public DashboardCategory( Category category,  float totalAmount,  int totalTransactionCount) {
      Intrinsics.checkNotNullParameter(category, "category");
      this.category = category;
      this.totalAmount = totalAmount;
      this.totalTransactionCount = totalTransactionCount;
   }

   public int describeContents() {
      return 0;
   }


   public int hashCode() {

      // Combines Category.hashCode, which also covers categorySynced, with the float's bits and
      // the count.
      return (((this.category != null ? this.category.hashCode() : 0) * 31 + Float.floatToIntBits(this.totalAmount)) * 31 + this.totalTransactionCount);
   }


   public  String toString() {
      return "DashBoardCategory(category=" + this.category + ", totalAmount=" + this.totalAmount + ", totalTransactionCount=" + this.totalTransactionCount + ")";
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The nested category comes first in the parcel, so createFromParcel must read it before the
      // float and int.
      parcel.writeParcelable(this.category, flags);
      parcel.writeFloat(this.totalAmount);
      parcel.writeInt(this.totalTransactionCount);
   }

   public static final class DashboardCategoryCreator implements Creator {
      public DashboardCategoryCreator(DefaultConstructorMarker marker) {
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The Category class loader is needed to rebuild the nested parcelable. A null result
         // fails the checkNotNull check.
         Parcelable parcelable = parcel.readParcelable(Category.class.getClassLoader());
         Intrinsics.checkNotNull(parcelable);
         // Arguments are evaluated left to right, so readFloat runs before readInt, matching the
         // write order.
         return new DashboardCategory((Category) parcelable, parcel.readFloat(), parcel.readInt());
      }


      public Object[] newArray(int size) {
         // Returns an array of nulls of the requested size for the framework to fill.
         return new DashboardCategory[size];
      }
   }
}
