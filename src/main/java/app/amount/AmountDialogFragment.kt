/*
 * A bottom sheet that collects an amount, an optional note and a date, and either creates a
 * transaction in the category passed as the "category" argument or edits or deletes the one passed
 * as "transaction". onViewCreated fills the views from whichever argument is set and wires the
 * handlers. The save button, the keyboard action and the delete confirmation all lead into
 * saveOrEdit, which reads the views and the date field and writes through the view model. New
 * records then call the backup helper's addRecordsToTransaction, while edits and deletes run
 * ClearRecordsAction, and both end by dismissing. A dismissal with no transaction reopens the
 * category list for the same category type.
 */
package app.amount

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import app.category.list.CategoryListDialog
import app.category2.Category
import app.transaction.Transaction
import app.transaction.TransactionDaoHolder
import app.ui.bindings.FragmentAmountDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class AmountDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentAmountDialogBinding

    private val logTag = "AmountDialogFragment"

    /**
     * The delegate builds the model on first access, which happens inside saveOrEdit, from the
     * application's transaction DAO.
     */
    private val viewModel: AmountViewModel by viewModels {
        ViewModelFactory(TransactionDaoHolder((activity!!.application as BaseApplication).database.transactionDao()))
    }

    /**
     * Filled from the arguments in onViewCreated. A non-null transaction makes saveOrEdit update
     * or delete it, otherwise a new record is built in category.
     */
    private var category: Category? = null
    private var transaction: Transaction? = null

    /**
     * Set only by the confirmed delete alert, and makes the following saveOrEdit delete instead of
     * update.
     */
    private var deleteRequested = false

    /**
     * Kept as yyyy-MM-dd, the form Transaction receives and setDate compares against; it starts as
     * today, so a record saved without picking a date gets today.
     */
    private var date: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Applied to the amount field with 15 integer and 2 decimal digits, so typing a third decimal
     * after 1.25 builds 1.255, which fails the match and is dropped.
     */
    class AmountInputFilter(integerDigits: Int, decimalDigits: Int) : InputFilter {

        /**
         * With integerDigits 15 and decimalDigits 2 this allows up to 15 digits, then an optional
         * dot with at most 2 digits after it, or an empty text or a lone dot.
         */
        private var mPattern: Pattern = Pattern.compile(
            "[0-9]{0," + integerDigits + "}+((\\." +
                    "[0-9]{0," + decimalDigits + "})?)||(\\.)?"
        )

        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned,
            dstart: Int, dend: Int
        ): CharSequence? {
            // The pattern is tested against the text the edit would leave in the field. An empty
            // return drops the edit and null keeps it as typed.
            val matcher = mPattern.matcher(dest.replaceRange(dstart, dend, source.subSequence(start, end)))
            if (!matcher.matches()) return ""
            return null
        }
    }

    /**
     * Routes clicks by id: 0 dismisses, 1 reveals and focuses the note field, 2 opens a date
     * picker starting at today, 3 saves.
     */
    private class ClickHandler(private val id: Int, private val fragment: AmountDialogFragment) : View.OnClickListener {

        override fun onClick(view: View?) {
            when (id) {
                0 -> {
                    // For a new record this reaches onDismiss with no transaction, which reopens
                    // the category list.
                    fragment.dismiss()
                }
                1 -> {
                    fragment.binding.editNotes.visibility = View.VISIBLE
                    fragment.binding.editNotes.requestFocus()
                }
                2 -> {
                    val builder = MaterialDatePicker.Builder.datePicker()
                    builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    val picker = builder.build()
                    picker.show(fragment.activity!!.supportFragmentManager, picker.toString())
                    picker.addOnPositiveButtonClickListener(DateSelectedListener(fragment, picker))
                }
                3 -> {
                    fragment.saveOrEdit()
                }
            }
        }
    }

    /**
     * Picks delete, update or insert from transaction and deleteRequested. Any failure, such as
     * toFloat on an empty field or on the lone dot the filter allows, is only logged and the sheet
     * stays open.
     */
    private fun saveOrEdit() {
        try {
            val t = transaction
            if (t != null) {
                val action = ClearRecordsAction(this)
                if (deleteRequested) {
                    viewModel.delete(t) { action() }
                } else {
                    // The edited fields are written onto the passed-in transaction object itself
                    // before it is handed to insert.
                    t.amount = binding.editAmount.text.toString().toFloat()
                    t.note = binding.editNotes.text.toString()
                    t.date = date
                    viewModel.insert(t) { action() }
                }
            } else {
                // With no transaction, category must be set, or this throws and is only logged.
                val c = category!!
                val amount = binding.editAmount.text.toString().toFloat()
                val note = binding.editNotes.text.toString()
                val newTransaction = Transaction(c, date, amount, note, 0, false)
                // Stored before the insert so that the dismiss in its callback finds a transaction
                // and onDismiss does not reopen the category list.
                transaction = newTransaction
                viewModel.insert(newTransaction) { (activity!!.application as BaseApplication).backupHelper().addRecordsToTransaction(); dismiss() }
            }
        } catch (t: Throwable) {
            Log.e(logTag, "saveOrEdit(): try-catch", t)
        }
    }

    /**
     * Shows Today when value equals today's yyyy-MM-dd string, otherwise reformats it as day,
     * short month name and year. value must parse as yyyy-MM-dd, or parse throws before date is
     * updated.
     */
    fun setDate(value: String) {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        binding.txtDate.text = if (value == today) {
            "Today"
        } else {
            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val targetFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
            targetFormat.format(originalFormat.parse(value)!!)
        }
        date = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAmountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both keys are read; if both are present the category branch below wins, because when
        // checks it first.
        category = arguments?.getParcelable("category")
        transaction = arguments?.getParcelable("transaction")

        when {
            category != null -> {
                // A new record starts with save disabled, and the text watcher enables it once the
                // amount is non-empty.
                binding.btnSave.isEnabled = false
                binding.chipCategory.text = category!!.name.capitalize(Locale.ROOT)
                val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bullet)!!
                // mutate keeps the tint off other users of the shared bullet drawable. parseColor
                // throws if the category color is not a color string it accepts.
                DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), Color.parseColor(category!!.color))
                binding.chipCategory.chipIcon = drawable
                binding.chipCategory.setOnClickListener(ClickHandler(0, this))
                binding.imgDelete.visibility = View.GONE
            }
            transaction != null -> {
                // Whole amounts drop the fraction, so 12.0 shows as 12, while 12.5 stays 12.5.
                val value = transaction!!.amount
                binding.editAmount.setText(
                    if ((value - value.toInt()) == 0.0f) value.toInt().toString() else value.toString()
                )
                binding.editNotes.setText(transaction!!.note)
                binding.editNotes.visibility = if (transaction!!.note.isEmpty()) View.GONE else View.VISIBLE
                setDate(transaction!!.date)
                binding.imgDelete.visibility = View.VISIBLE
                // Confirm is given the action that sets deleteRequested and calls saveOrEdit, so
                // deletion goes through the same path as saving.
                binding.imgDelete.setOnClickListener {
                    val action = {
                        deleteRequested = true
                        saveOrEdit()
                    }
                    val builder = MaterialAlertDialogBuilder(activity!!)
                    builder.setMessage("Are you sure to delete?")
                    builder.setPositiveButton("Confirm", CallbackDismissListener(action))
                    builder.setNegativeButton("Cancel", DismissOnClickListener.INSTANCE)
                    builder.create().show()
                }
                binding.chipCategory.text = transaction!!.category.name.capitalize(Locale.ROOT)
                val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bullet)!!
                DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), Color.parseColor(transaction!!.category.color))
                binding.chipCategory.chipIcon = drawable
            }
        }
        binding.imgNotes.setOnClickListener(ClickHandler(1, this))
        binding.txtDate.setOnClickListener(ClickHandler(2, this))
        binding.btnSave.setOnClickListener(ClickHandler(3, this))
        // Assigning filters replaces any filters the field already had.
        binding.editAmount.filters = arrayOf(AmountInputFilter(15, 2))
        // The keyboard action saves even while the save button is disabled, and an empty amount
        // then fails in toFloat and is logged. Returning false leaves the action's default
        // handling in place.
        binding.editAmount.setOnEditorActionListener { _, _, _ ->
            saveOrEdit()
            false
        }
        // Added after any prefilled amount was set, so that text never passes through this
        // watcher.
        binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.btnSave.isEnabled = s.toString().isNotEmpty()
            }
        })
    }

    /**
     * Runs on every dismissal. Only while no transaction exists, that is, a new-record sheet
     * closed without saving, is the category list of the same type shown again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (transaction == null) {
            val dialogFragment = CategoryListDialog()
            val type = category!!.type
            val arguments = Bundle()
            arguments.putString("category_type", type)
            dialogFragment.arguments = arguments
            dialogFragment.show(activity!!.supportFragmentManager, dialogFragment.tag)
        }
    }
}
