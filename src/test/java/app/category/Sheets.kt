package app.category

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.AppTestSupport.app
import app.AppTestSupport.idleUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** What the tests of the category list and the amount sheet share: the sheets and texts a user sees. */
object Sheets {
    /** The sheet of type [T] the activity shows, waited for. */
    inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T {
        var sheet: T? = null
        idleUntil("${T::class.simpleName} to show") {
            // Only a sheet whose dialog is showing counts, and the newest such one wins. An
            // earlier or dismissed sheet of the same type is skipped.
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }
            sheet != null
        }
        return sheet!!
    }

    /** The shown view under [root] whose text is [text], waited for. */
    fun withText(root: View, text: String): TextView {
        var found: TextView? = null
        idleUntil("\"$text\" to show") { found = find(root) { it.text.toString() == text }; found != null }
        return found!!
    }

    fun find(view: View, match: (TextView) -> Boolean): TextView? = when {
        // Hidden subtrees are skipped, so text on a view that is not shown never matches. The
        // search is depth-first and returns the first match.
        !view.isShown -> null
        view is TextView && match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Nothing in these tests marks records synced, so this returns every record.
     */
    fun records() = runBlocking { app.repository.transactionRepository.transactionDao.getUnsyncedTransactions() }

    /**
     * The first emission of the flow is the current table.
     */
    fun categories() = runBlocking { app.repository.categoryRepository.categoryDao.observeAllCategories().first() }
}
