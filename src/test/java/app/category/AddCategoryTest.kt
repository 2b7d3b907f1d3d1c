/*
 * Adds categories through the category list's "Add" chip. One test checks the add sheet's disabled
 * button, picking a colour swatch, the stored row, and the amount sheet that opens for the new
 * category. The other checks that a name already stored is refused with a toast.
 */
package app.category

import app.AppTestSupport.idleUntil
import app.AppTestSupport.category
import app.AppTestSupport.startToMain
import app.amount.AmountDialogFragment
import app.category.Sheets.categories
import app.category.Sheets.shown
import app.category.Sheets.withText
import app.category.add.AddCategoryDialog
import app.category.list.CategoryListDialog
import com.mayank.financerecords.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddCategoryTest {
    /** From the main screen: the category list's "Add" chip, then the add sheet. */
    private fun openAddSheet(main: MainActivity): AddCategoryDialog {
        main.binding.fabAdd.performClick()
        // The chip lives in the dialog's own window, so the search starts from that decorView.
        withText(shown<CategoryListDialog>(main).dialog!!.window!!.decorView, "Add").performClick()
        return shown(main)
    }

    @Test
    fun addsAnExpenseCategoryAndOpensTheAmountSheetForIt() {
        val main = startToMain()
        val add = openAddSheet(main)
        // With no name typed yet, the button starts disabled.
        assertFalse(add.binding.button.isEnabled)
        add.binding.editCategory.setText("Travel")
        // Swatches appear after layout. The second is picked so the stored colour can be compared
        // with adapter.colors[1].
        idleUntil("the swatches") { add.binding.list.childCount > 1 }
        add.binding.list.getChildAt(1).performClick()
        add.binding.button.performClick()

        val amount = shown<AmountDialogFragment>(main)
        assertEquals("Travel", amount.binding.chipCategory.text.toString())
        // "Travel" as typed is stored as "travel".
        assertEquals(listOf(listOf("travel", "expenses", add.adapter.colors[1])), categories().map { listOf(it.name, it.type, it.color) })
    }

    @Test
    fun anExistingNameIsRefused() {
        category("travel", "expenses")
        val main = startToMain()
        val add = openAddSheet(main)
        add.binding.editCategory.setText("travel")
        add.binding.button.performClick()
        // The toast text is matched exactly as the app spells it.
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "This category already exist" }
        // Only the seeded category is there.
        assertEquals(1, categories().size)
    }
}
