/*
 * Bottom sheet that shows categories from the view model, filtered to expenses or income by a
 * two-tab bar. The latest LiveData emission is cached in categoryList, so switching tabs refilters
 * it without waiting for new data. categoryType is seeded from the category_type argument and
 * keeps the selected tab and the filter in step. A switch toggles the adapter's edit mode.
 */
package app.category.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.category.CategoryListViewModel
import app.category.CategoryListViewModelFactory
import app.category2.Category
import app.ui.bindings.TabbedListBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.R
import unnamed.CategoryDialogAction

class CategoryListDialog : BottomSheetDialogFragment() {
    val viewModel: CategoryListViewModel by viewModels {
        CategoryListViewModelFactory(
            (requireActivity().application as BaseApplication).repository
        )
    }

    lateinit var binding: TabbedListBinding
    /**
     * Used when no category_type argument is given; any value other than "expenses" maps to the
     * second tab.
     */
    private var categoryType = "expenses"
    private var categoryList: List<Category> = emptyList()
    private var adapter: CategoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            TabbedListBinding.bind(
                inflater.inflate(
                    R.layout.fragment_category_list_dialog,
                    container, false
                )
            )
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("category_type")?.let {
            categoryType = it
        }
        binding.list.layoutManager =
            FlexboxLayoutManager(context)

        // The two CategoryDialogAction instances differ only in their first argument, 0 or 1; the
        // trailing lambda hands the adapter's hasCategories flag to EditToggleHandler.
        adapter = CategoryAdapter(
            CategoryDialogAction(
                0,
                this
            ),
            ShowAddCategoryDialogHandler(this),
            CategoryDialogAction(
                1,
                this
            )
        ) { hasCategories ->
            EditToggleHandler(this).invoke(hasCategories)

        }

        binding.list.adapter = adapter
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // Position 0 gives "expenses" and every other position gives "income", the inverse
                // of the mapping in the observer below.
                categoryType = when (tab.position) {
                    0 -> "expenses"
                    else -> "income"
                }
                adapter?.submitFilteredList(categoryList, categoryType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        viewModel.categories.observe(viewLifecycleOwner) {
            categoryList = it
            val tabIndex = when (categoryType) {
                "expenses" -> 0
                else -> 1
            }
            // If this tab is already selected, select() reaches only the empty onTabReselected, so
            // the list is submitted explicitly afterwards.
            binding.tabs.getTabAt(
                tabIndex
            )?.select()

            adapter?.submitFilteredList(categoryList, categoryType)
        }
        binding.toggleEdit.setOnCheckedChangeListener { _, isChecked ->
            adapter?.let {
                it.editMode = isChecked
                // editMode is a plain adapter property rather than a list change, so a full
                // refresh is needed to rebind the visible rows.
                it.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Stores categoryType under category_type, the key that onViewCreated reads.
         */
        fun newInstance(categoryType: String): CategoryListDialog {
            val args = Bundle()
            args.putString("category_type", categoryType)
            return CategoryListDialog().apply {
                arguments = args
            }
        }
    }
}
