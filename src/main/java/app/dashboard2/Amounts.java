/*
 * Holds three fixed float totals: expenses, income and remaining balance. Equality uses
 * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, and hashCode uses floatToIntBits,
 * which follows the same rules, keeping the two consistent.
 */
package app.dashboard2;

public final class Amounts {
   public final float totalExpenses;
   public final float totalIncome;
   public final float totalRemainingBalance;

   public Amounts(float totalExpenses, float totalIncome, float totalRemainingBalance) {
      this.totalExpenses = totalExpenses;
      this.totalIncome = totalIncome;
      this.totalRemainingBalance = totalRemainingBalance;
   }


   @Override
   public boolean equals( Object other) {
      // The same instance is equal at once, without comparing fields.
      if (this != other) {
         if (other instanceof Amounts) {
            Amounts that = (Amounts)other;
            if (Float.compare(this.totalExpenses, that.totalExpenses) == 0 && Float.compare(this.totalIncome, that.totalIncome) == 0 && Float.compare(this.totalRemainingBalance, that.totalRemainingBalance) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }


   @Override
   public int hashCode() {
      return ( Float.floatToIntBits(this.totalExpenses) * 31 + Float.floatToIntBits(this.totalIncome)) * 31 + Float.floatToIntBits(this.totalRemainingBalance);
   }


   @Override
   public  String toString() {
      return "Amounts(totalExpenses=" + this.totalExpenses + ", totalIncome=" + this.totalIncome + ", totalRemainingBalance=" + this.totalRemainingBalance + ")";
   }
}
