/*
 * Shows a mixed list of date header strings and Transaction rows, choosing the row type by each
 * element's class. A string becomes a header with a readable date. Any other element is treated as
 * a Transaction and shows a tinted category bullet, a note and an amount with the currency symbol;
 * a tap or long press passes that transaction to onClick. The context used for drawables is
 * captured in onCreateViewHolder, so binding depends on a holder having been created first.
 */
package app.transaction2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.transaction.Transaction
import app.ui.bindings.TransactionDateListItemBinding
import app.ui.bindings.TransactionListItemBinding
import com.mayank.financerecords.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionListAdapter(
        private val currencySymbol: String,
        private val onClick: (item: Transaction) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Only equal strings count as the same item, and any Transaction pair compares as
         * different, so each submitted list removes and re-inserts every transaction row instead
         * of updating it in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is String && newItem is String)
                    oldItem == newItem
                else false
            }

            // DiffUtil reaches this only for pairs that areItemsTheSame accepted, which means
            // equal strings, so it returns true.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is String && newItem is String)
                    oldItem == newItem
                else false
            }
        }
    }

    /**
     * Headers use type 0 and transactions use this type; onCreateViewHolder inflates the header
     * layout only for 0.
     */
    private val transactionViewType = 1
    /**
     * Set from the parent in onCreateViewHolder; if a bind ran before any create, the lateinit
     * access would throw.
     */
    private lateinit var context: Context

    class TransactionDateViewHolder(val binding: TransactionDateListItemBinding): ViewHolder(binding.root)

    class TransactionViewHolder(val binding: TransactionListItemBinding): ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return when {
            // For a header string followed by two transactions, the types are 0, 1, 1.
            currentList[position] is String -> {
                0
            }
            else -> {
                transactionViewType
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is TransactionDateViewHolder -> {
                // A header string that is not in yyyy-MM-dd form makes parse throw a
                // ParseException.
                val item = getItem(position) as String
                // A header equal to today's date (US digits, as stored) shows "Today". Any other
                // header is parsed with the US locale and shown as weekday, day, short month and
                // year.
                holder.binding.txtDate.text =
                    if (item == SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                            Date()
                        )
                    ) "Today" else SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).parse(item)!!.let { SimpleDateFormat("EEE • dd MMM yyyy", Locale.US).format(it)
                    }
            }
            is TransactionViewHolder -> {
                // Every element that is not a string lands here, so the list may hold only strings
                // and Transactions; anything else fails this cast.
                val item = getItem(position) as Transaction

                holder.binding.apply {
                    // The tint goes on the bullet's own mutated state, not on the state the
                    // drawables of ic_bullet share.
                    // parseColor throws IllegalArgumentException when the category color cannot be
                    // parsed.
                    txtCategory.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(context, R.drawable.ic_bullet)!!.mutate()
                            .apply {
                                DrawableCompat.setTint(
                                    DrawableCompat.wrap(this),
                                    Color.parseColor(item.category.color)
                                )
                            }, null, null, null
                    ) // Requires color format like #FF0010
                    txtCategory.text = item.category.name.capitalize(Locale.ROOT)
                    txtNote.text = item.note.capitalize(Locale.ROOT)
                    // Holders are recycled, so VISIBLE has to be set again here after an empty
                    // note hid this row's note with GONE.
                    txtNote.visibility = if (item.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // With the symbol "$" and an amount that prints as 12.5, the text is "$ 12.5".
                    txtAmount.text = "$currencySymbol ${item.amount}"
                    // The listeners are set again on every bind, so a recycled row reports the
                    // transaction it shows now.
                    holder.binding.root.setOnClickListener {
                        onClick(item)
                    }
                    // A long press runs the same callback as a tap; consuming the event keeps
                    // the release from tapping the row a second time.
                    holder.binding.root.setOnLongClickListener {
                        onClick(item)
                        true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is stored here for the drawable lookup in onBindViewHolder and is
        // replaced on each create.
        this.context = parent.context
        return when (viewType) {
            0 -> {
                val root =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.transaction_date_list_item,
                        parent,
                        false
                    )
                TransactionDateViewHolder(TransactionDateListItemBinding.bind(root))
            }
            else -> {
                val root =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.transaction_list_item,
                        parent,
                        false
                    )

                TransactionViewHolder(TransactionListItemBinding.bind(root))
            }
        }
    }
}
