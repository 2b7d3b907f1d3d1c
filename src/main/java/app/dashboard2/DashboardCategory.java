package app.dashboard2;

import android.os.Parcel;
import android.os.Parcelable;

import app.category2.Category;

import o.n.b.e;
import o.n.b.i;

/**
 * Per-category dashboard row: the category plus its summed amount and transaction count.
 */
public final class DashboardCategory implements Parcelable {
  public final Category category;
   public final float totalAmount;
   public final int totalTransactionCount;
   public static final DashboardCategoryCreator CREATOR = new DashboardCategoryCreator((e)null);

   @Override
   public boolean equals(Object t) {
      if(t instanceof DashboardCategory){
          return i.a(this.category.name,((DashboardCategory)t).category.name)
       && i.a(this.category.type,((DashboardCategory)t).category.type)
           && i.a(this.category.color,((DashboardCategory)t).category.color)
                  && this.category.categoryId == ((DashboardCategory)t).category.categoryId
                  && this.totalAmount == ((DashboardCategory)t).totalAmount
                  && this.totalTransactionCount == ((DashboardCategory)t).totalTransactionCount;
      }else{
       return super.equals(t);
      }
   }

   public DashboardCategory( Category category,  float totalAmount,  int totalTransactionCount) {
      i.e(category, "category");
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
      i.e(parcel, "parcel");
      parcel.writeParcelable(this.category, flags);
      parcel.writeFloat(this.totalAmount);
      parcel.writeInt(this.totalTransactionCount);
   }

   public static final class DashboardCategoryCreator implements Creator {
      public DashboardCategoryCreator(e marker) {
      }

      public Object createFromParcel(Parcel parcel) {
         i.e(parcel, "parcel");
         i.e(parcel, "parcel");
         // The Category class loader is needed to rebuild the nested parcelable. A null result
         // fails the i.c check.
         Parcelable parcelable = parcel.readParcelable(Category.class.getClassLoader());
         i.c(parcelable);
         DashboardCategory dashboardCategory = new DashboardCategory((Category) parcelable, parcel.readFloat(), parcel.readInt());

         return dashboardCategory;
      }


      public Object[] newArray(int size) {
         DashboardCategory[] array = new DashboardCategory[size];

         return array;
      }
   }
}
