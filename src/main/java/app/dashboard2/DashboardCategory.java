package app.dashboard2;

import android.os.Parcel;
import android.os.Parcelable;

import app.category2.Category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-category dashboard row: the category plus its summed amount and transaction count.
 */
public final class DashboardCategory implements Parcelable {
  public final Category category;
   public final float totalAmount;
   public final int totalTransactionCount;
   public static final DashboardCategoryCreator CREATOR = new DashboardCategoryCreator((DefaultConstructorMarker) null);

   @Override
   public boolean equals(Object t) {
      if(t instanceof DashboardCategory){
          return Intrinsics.areEqual(this.category.name,((DashboardCategory)t).category.name)
       && Intrinsics.areEqual(this.category.type,((DashboardCategory)t).category.type)
           && Intrinsics.areEqual(this.category.color,((DashboardCategory)t).category.color)
                  && this.category.categoryId == ((DashboardCategory)t).category.categoryId
                  && this.totalAmount == ((DashboardCategory)t).totalAmount
                  && this.totalTransactionCount == ((DashboardCategory)t).totalTransactionCount;
      }else{
       return super.equals(t);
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

      int result = (((this.category != null ? this.category.hashCode() : 0) * 31 + Float.floatToIntBits(this.totalAmount)) * 31 + this.totalTransactionCount);

      return result;
   }


   public  String toString() {
      return "DashBoardCategory(category=" + this.category + ", totalAmount=" + this.totalAmount + ", totalTransactionCount=" + this.totalTransactionCount + ")";
   }

   /**
    * Field order here must match createFromParcel: category, amount, then count.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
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
         DashboardCategory dashboardCategory = new DashboardCategory((Category) parcelable, parcel.readFloat(), parcel.readInt());

         return dashboardCategory;
      }


      public Object[] newArray(int size) {
         DashboardCategory[] array = new DashboardCategory[size];

         return array;
      }
   }
}
