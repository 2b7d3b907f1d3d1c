/*
 * Bottom sheet where the user types a category name and submits it for a lookup on a background
 * coroutine, with a horizontal ColorAdapter list below it. Submission is possible only while the
 * field is non-empty. When the sheet closes, onDismiss reads the category field, which other code
 * fills in. A positive id opens the amount dialog; otherwise the category list opens again for the
 * same category_type.
 */
package app.category.add

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.amount.AmountDialogFragment
import app.category.CategoryListViewModel
import app.category.CategoryListViewModelFactory
import app.category.GetCategoryByNameCoroutine
import app.category.list.CategoryListDialog
import app.category2.Category
import app.ui.bindings.FragmentAddCategoryDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddCategoryDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAddCategoryDialogBinding
    lateinit var adapter: ColorAdapter
    /**
     * Built lazily through the factory with the application's repository, so first access needs
     * the fragment attached to an activity.
     */
    val viewModel: CategoryListViewModel by viewModels {
        CategoryListViewModelFactory(
            (requireActivity().application as BaseApplication).repository
        )
    }

    @JvmField
    var category: Category? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAddCategoryDialogBinding.bind(
            inflater.inflate(
                R.layout.fragment_add_category_dialog,
                container, false
            )
        )
        this.binding = binding
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts disabled because the field begins empty; the watcher below turns it on with the
        // first typed character and off again when the field is cleared.
        binding.button.isEnabled = false

        binding.editCategory.hint = "Add ${arguments?.getString("category_type")} category"

        // Keyboard actions submit only when the button is enabled, so an empty name is never sent;
        // returning false leaves the default IME handling in place.
        binding.editCategory.setOnEditorActionListener { _, _, _ ->
            if (binding.button.isEnabled) submitCategory()
            false
        }

        binding.button.setOnClickListener { submitCategory() }

        binding.editCategory.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

                if (s.toString().isNotEmpty()) {
                    binding.button.isEnabled = true
                } else
                    binding.button.isEnabled = false

            }
        }

        )

        binding.list.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter = ColorAdapter(requireContext())
        binding.list.adapter = adapter
    }

    private fun submitCategory() {
        // Lowercased before the lookup, so "Food" and "food" are searched as the same name.
        val categoryName = binding.editCategory.text.toString().lowercase()
        // Runs on Dispatchers.IO in the view model's scope; the lookup object is cast to a
        // suspending receiver block and invoked with this coroutine's scope, carrying an
        // AddCategoryHandler bound to this dialog.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            (GetCategoryByNameCoroutine(
                viewModel,
                categoryName,
                AddCategoryHandler(this@AddCategoryDialog), null
            ) as suspend CoroutineScope.() -> Unit)(this)
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        category?.let {

            // categoryId must be non-null here; an id of 0 or less falls through to reopening the
            // list.
            if (it.categoryId!! > 0) {
                val args = Bundle()
                args.putParcelable("category", it)
                val amountDialog = AmountDialogFragment().apply {
                    arguments = args
                }
                amountDialog.show(
                    requireActivity().supportFragmentManager,
                    amountDialog.tag
                )
                // Returning skips the list fallback below, so only one follow-up sheet is shown.
                return
            }
        }

        // No saved category to continue with: go back to the category list
        val args = Bundle()
        args.putString(
            "category_type",
            requireArguments().getString("category_type")!!
        )
        val listDialog = CategoryListDialog().apply {
            arguments = args
        }
        listDialog.show(
            requireActivity().supportFragmentManager,
            listDialog.tag
        )

    }
}
