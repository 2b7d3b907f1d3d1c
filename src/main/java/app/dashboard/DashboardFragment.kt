/*
 * Shows one period's finances: per-category totals for either expenses or income as a list and a
 * pie chart, plus the income, expense, cash flow and savings totals with a two-bar chart.
 * onCreateView looks up the required views and wraps them in a binding. onViewCreated reads the
 * preferences and the "time" argument, then registers two view model observers, sets click
 * listeners and styles both charts. The income and expenses tabs change viewModel.type, and the
 * switchMap over selectedType delivers the matching category rows. The llIncome and llExpenses
 * tags record a manual choice, which decides whether an empty list switches type or shows the
 * activity's empty state.
 */
package app.dashboard

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.render.RoundedBarRenderer
import app.dashboard2.AlertDialogFragment
import app.dashboard2.DashboardCategory
import app.ui.bindings.DashboardBinding
import app.pref.UserPref
import app.transaction.TransactionDaoHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import java.util.Locale

/**
 * binding is non-null only between onCreateView and onDestroyView; every view access goes through
 * ?. so a callback outside that window changes no view.
 */
class DashboardFragment : Fragment() {

    val logTag = "DashBoardFragment"

    /**
     * Filled in onCreateView and cleared in onDestroyView; it is never read directly, only through
     * safe calls.
     */
    private var binding: DashboardBinding? = null

    /**
     * The delegate is lazy, so the factory runs on first access in onViewCreated; by then the
     * activity's application must be a BaseApplication, and the model is built over its database's
     * transaction DAO.
     */
    private val viewModel by viewModels<DashboardViewModel> {
        DashboardViewModelFactory(
            TransactionDaoHolder((activity?.application as BaseApplication).database.transactionDao())
        )
    }

    /**
     * Read from the arguments in onViewCreated; its currency prefixes every amount text and its
     * period selects which data is loaded.
     */
    @JvmField
    var userPref: UserPref? = null
    /**
     * Built in onViewCreated with the currency for its rows and a callback object holding this
     * fragment.
     */
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Assigned only when a context exists in onViewCreated. The pie observer reads it; LiveData
     * delivers to viewLifecycleOwner observers only once the view is started, which is after this
     * assignment.
     */
    private lateinit var chartTypeface: Typeface
    /**
     * Copy of the last rows drawn, compared with each new list so an equal list does not rebuild
     * the list or the pie.
     */
    private val categories = ArrayList<DashboardCategory>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_dashboard, container, false)

        // Fails with the resource name of the first view missing from the layout
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val barChart: BarChart = findRequiredView(R.id.bar_chart)
        val llExpenses: LinearLayout = findRequiredView(R.id.ll_expenses)
        val llIncome: LinearLayout = findRequiredView(R.id.ll_income)
        val pieChart: PieChart = findRequiredView(R.id.pie_chart)
        val recyclerView: RecyclerView = findRequiredView(R.id.recycler_view)
        val txtCashFlow: TextView = findRequiredView(R.id.txt_cashflow)
        val txtRemainingBalance: TextView = findRequiredView(R.id.txt_remaing_balance)
        val txtTotalExpenses: TextView = findRequiredView(R.id.txt_total_expenses)
        val txtTotalIncome: TextView = findRequiredView(R.id.txt_total_income)
        val viewDivider: View = findRequiredView(R.id.view_divider)

        // The root is cast to NestedScrollView, so the layout's root element must be one or this
        // cast throws.
        binding = DashboardBinding(
            view as NestedScrollView, barChart, llExpenses, llIncome, pieChart, recyclerView,
            txtCashFlow, txtRemainingBalance, txtTotalExpenses, txtTotalIncome, viewDivider
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The fragment needs a "user_pref" parcelable and a "time" string in its arguments; the
        // switchMap call below dereferences period and time with !!, so a missing value throws
        // there.
        userPref = arguments?.getParcelable("user_pref")
        // A null currency is passed on as is; the adapter is attached before the observers below
        // can deliver rows.
        categoryAdapter = CategoryAdapter(userPref?.currency, OpenDetailsFunction(this))

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = categoryAdapter

        // Starts on expenses; if that list comes back empty with no manual choice, the else branch
        // below moves to income.
        viewModel.type = "expenses"
        // pieChart
        Transformations.switchMap(
            viewModel.selectedType,
            CategoryTransformFunction(
                viewModel,
                userPref?.period!!,
                arguments?.getString("time")!!
            )
        ).observe(viewLifecycleOwner) { entries ->
            viewModel.getAnalyticsDetails(userPref?.period!!, arguments?.getString("time")!!)

            if (entries.isNotEmpty()) {
                // Clear the flags set by a manual type selection
                binding?.llIncome?.tag = false
                binding?.llExpenses?.tag = false
                // The tags are cleared before this check, so a manual choice ends even when the
                // new list equals the one shown.
                if (categories == entries) {
                    Log.e(logTag, "getDashBoardCategories: observe similar lists")
                    return@observe
                }
                //update data and dependants
                categories.clear()
                // The cache is rebuilt from each row's category, total and count, ready for the
                // next equality check.
                for (entry in entries) {
                    categories.add(
                        DashboardCategory(
                            entry.category,
                            entry.totalAmount,
                            entry.totalTransactionCount
                        )
                    )
                }
                // The type comes from the last row; for example a list whose last row has type
                // income highlights the income total and resets the expense total.
                updateAmountColors(entries.last().category.type)
                categoryAdapter?.submitList(entries)
                // Drawing needs a context for colors; if it is gone, the list and cache are still
                // updated but the pie is left as is.
                context?.let { context ->
                    binding?.pieChart?.animateY(500, Easing.EaseInOutExpo)

                    binding?.pieChart?.setCenterText(
                        entries.last().category.type.capitalize(Locale.ROOT)
                    )

                    // entries1 and colors are parallel: index i of both comes from row i, so slice
                    // i gets its category's color.
                    val entries1: ArrayList<PieEntry> = ArrayList()
                    val colors: ArrayList<Int> = ArrayList()
                    for (i in 0 until entries.size) {
                        entries1 += PieEntry(
                            entries[i].totalAmount,
                            entries[i].category.name.capitalize(
                                Locale.ROOT
                            )
                        )

                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, so every category color must be a valid color string.
                        colors += Color.parseColor(entries[i].category.color)
                    }

                    val dataSet = PieDataSet(
                        entries1,
                        entries.last().category.type
                    )
                    dataSet.apply {
                        l = true
                        // The value line settings below take effect only because values are placed
                        // outside the slices a few lines down.
                        sliceSpace = 1f
                        setColors(colors)
                        selectionShift = 5f
                        valueLinePart1OffsetPercentage = 80f
                        valueLinePart1Length = 0.6f
                        valueLinePart2Length = 0.9f
                    }

                    dataSet.valueLineColor = ContextCompat.getColor(context, R.color.barchart_label_color)
                    dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                    dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

                    // create pie data object
                    val pieData = PieData(dataSet)
                    // The chart uses percent values, so each slice shows its share of the total;
                    // for example totals 300 and 100 read 75 % and 25 %.
                    pieData.setValueFormatter(PercentFormatter(binding?.pieChart))

                    val txtSize = resources.getDimension(R.dimen._3sdp)
                    pieData.setValueTextSize(txtSize)

                    val txtColor =
                        ContextCompat.getColor(context, R.color.barchart_label_color)
                    pieData.setValueTextColor(txtColor)

                    pieData.setValueTypeface(chartTypeface)

                    binding?.pieChart?.data = pieData
                    // undo all highlights
                    binding?.pieChart?.highlightValues(null)

                    binding?.pieChart?.invalidate()
                }
            } else {
                // Without a manual selection, an empty expenses list falls back to income
                if (binding?.llIncome?.tag != true && binding?.llExpenses?.tag != true) {
                    // Only expenses switches. If income is already selected and no tag is set, the
                    // branch returns without showing the empty state.
                    if (viewModel.type == "expenses")
                        viewModel.type = "income"
                    return@observe
                }
                (activity as MainActivity).showEmptyState(viewModel.type)
            }
        }

        // Refills the four amount texts and the bar chart on each delivery, whichever category
        // type is selected.
        viewModel.amounts.observe(viewLifecycleOwner) { value ->
            binding?.txtTotalExpenses?.text = "${userPref?.currency} ${value.totalExpenses}"
            binding?.txtTotalIncome?.text = "${userPref?.currency} ${value.totalIncome}"
            // Cash flow is income minus expenses; for example 1200 income and 800 expenses give
            // 400 on green, while exactly 0 gets red because the test is strictly greater than
            // zero.
            val cashFlow = value.totalIncome - value.totalExpenses
            binding?.txtCashflow?.text = "${userPref?.currency} $cashFlow"
            binding?.txtCashflow?.setBackgroundResource(
                if (cashFlow > 0) R.drawable.bg_amount_green else R.drawable.bg_amount_red
            )
            // Savings uses the same rule: a balance of 0 or less gets the red background.
            binding?.txtRemainingBalance?.text = "${userPref?.currency} ${value.totalRemainingBalance}"
            binding?.txtRemainingBalance?.setBackgroundResource(
                if (value.totalRemainingBalance > 0) R.drawable.bg_amount_green else R.drawable.bg_amount_red
            )
            val yVals1 = ArrayList<BarEntry>()
            // Index 0 is expenses and index 1 is income; each bar's x value is its index, and the
            // two colors below follow the same order.
            val amounts = arrayOf(value.totalExpenses, value.totalIncome)
            for (i in 0 until 2) yVals1.add(BarEntry(i.toFloat(), amounts[i]))

            val barDataSet = BarDataSet(yVals1, "Expenses vs Income")
            barDataSet.colors = listOf(Color.parseColor("#e57373"), Color.parseColor("#81c784"))
            barDataSet.k_2 = false
            barDataSet.x = 0f

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(barDataSet) // add the datasets
            // create a data object with the datasets
            val data = BarData(dataSets)
            binding?.barChart?.data = data
            binding?.barChart?.invalidate()
        }

        // Tapping cash flow or savings opens the info dialog with a fixed title and explanation.
        binding?.txtCashflow?.setOnClickListener {
            showInfoDialog(
                this@DashboardFragment,
                "CashFlow",
                "Cash flow is the money that is moving (flowing) in and out in a selected time period.\n\n" +
                        "If It's positive, will show in green else red."
            )
        }
        binding?.txtRemainingBalance?.setOnClickListener {
            showInfoDialog(
                this@DashboardFragment,
                "Savings",
                "Savings is the money a person has left over when they subtract their spending from their income over a given time period.\n\n" +
                        "If It's positive, will show in green else red."
            )
        }

        // The tag marks a manual selection so an empty result shows the empty state instead of
        // switching the type back; it is set first, as the new type's rows may arrive at once.
        binding?.llIncome?.setOnClickListener {
            binding?.llIncome?.tag = true
            viewModel.type = "income"
        }

        binding?.llExpenses?.setOnClickListener {
            binding?.llExpenses?.tag = true
            viewModel.type = "expenses"
        }

        // Chart styling runs only when a context is available; createFromAsset throws if the font
        // file is missing from assets.
        context?.let { context ->
            val tfRegular =
                Typeface.createFromAsset(context.resources?.assets, "sen_regular.ttf")
            chartTypeface = tfRegular

            (binding?.pieChart)?.apply {
                // Percent values make the pie draw shares of the total, which the PercentFormatter
                // set in the observer relies on.
                setUsePercentValues(true)
                description?.isEnabled = false
                setExtraLeftOffset(5f)
                setExtraTopOffset(10f)
                setExtraRightOffset(5f)
                setExtraBottomOffset(5f)
                setDragDecelerationFrictionCoef(0.95f)

                // Center text drawing is off here, so the center text the observer sets is not
                // drawn while this stays false.
                setDrawHoleEnabled(false)
                setDrawCenterText(false)

                rotationAngle = 0f
                // enable rotation of the chart by touch
                isRotationEnabled = true
                // A tap highlights a slice; the observer clears that highlight whenever new rows
                // arrive.
                isHighlightPerTapEnabled = true

                setCenterTextTypeface(tfRegular)
                setCenterTextSize(this@DashboardFragment.resources.getDimension(R.dimen._3sdp))

                legend?.isEnabled = false
            }

            (binding?.pieChart)?.setEntryLabelTypeface(tfRegular)
            (binding?.pieChart)?.setEntryLabelColor(
                ContextCompat.getColor(
                    context,
                    R.color.piechart_label_color
                )
            )
            val txtSize = resources.getDimension(R.dimen._3sdp)
            (binding?.pieChart)?.setEntryLabelTextSize(txtSize)

        }

        // Bar chart setup runs whether or not a context exists, since it needs no resources.
        binding?.barChart?.description?.isEnabled = false

        binding?.barChart?.setPinchZoom(false)
        binding?.barChart?.setDrawBorders(false)
        // Zero viewport offsets let the bars use the whole chart area.
        binding?.barChart?.setViewPortOffsets(0f, 0f, 0f, 0f)

        binding?.barChart?.axisLeft?.s = false
        binding?.barChart?.axisLeft?.r = false
        binding?.barChart?.axisLeft?.q = false
        binding?.barChart?.axisLeft?.v = false
        binding?.barChart?.axisLeft?.u = false
        binding?.barChart?.axisLeft?.D = false
        binding?.barChart?.axisRight?.r = false
        binding?.barChart?.axisRight?.s = false
        binding?.barChart?.axisRight?.q = false
        binding?.barChart?.axisRight?.v = false
        binding?.barChart?.axisRight?.u = false
        binding?.barChart?.axisRight?.D = false

        binding?.barChart?.xAxis?.s = false
        binding?.barChart?.xAxis?.q = false
        binding?.barChart?.xAxis?.r = false
        binding?.barChart?.xAxis?.v = false

        binding?.barChart?.xAxis?.u = false

        binding?.barChart?.setFitBars(false)

        // With no touch listener and scaling disabled, the bar chart does not respond to gestures.
        binding?.barChart?.setOnTouchListener(null as ChartTouchListener<*>?)
        binding?.barChart?.setScaleEnabled(false)

        binding?.barChart?.animateY(700, Easing.EaseInOutExpo)
        binding?.barChart?.legend?.isEnabled = false

        // The default renderer is replaced by a RoundedBarRenderer that shares the chart's own
        // animator and viewport handler.
        binding?.barChart?.renderer =
            RoundedBarRenderer(
                binding?.barChart,
                binding?.barChart?.animator,
                binding?.barChart?.viewPortHandler
            ).apply {
                cornerRadius = 16
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views go; a new view gets its rows and pie from the next list, even an equal one
        binding = null
        categories.clear()
    }

    // Highlights the total of the shown type and resets the other one
    private fun updateAmountColors(type: String) {
        // When the fragment is detached, this returns early and leaves both totals unchanged.
        val context = context ?: return
        // Any type other than "expenses" takes the income branch, including an unexpected string.
        if (type == "expenses") {
            binding?.txtTotalExpenses?.setBackgroundResource(R.drawable.bg_amount_red)
            binding?.txtTotalExpenses?.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding?.txtTotalIncome?.background = null
            binding?.txtTotalIncome?.setTextColor(ContextCompat.getColor(context, R.color.green))
        } else {
            binding?.txtTotalIncome?.setBackgroundResource(R.drawable.bg_amount_green)
            binding?.txtTotalIncome?.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding?.txtTotalExpenses?.background = null
            binding?.txtTotalExpenses?.setTextColor(ContextCompat.getColor(context, R.color.red))
        }
    }

    /**
     * Yields null and shows nothing when the fragment has no activity; the title and text are
     * passed to AlertDialogFragment under the "title" and "desc" keys.
     */
    private fun showInfoDialog(fragment: DashboardFragment, title: String, desc: String) =
        fragment.activity?.let { activity ->
            val fragmentDialog = AlertDialogFragment()

            val args = Bundle()
            args.putString("title", title)
            args.putString("desc", desc)
            fragmentDialog.arguments = args

            // The dialog is not yet added, so its tag is null here and it is shown without a tag.
            fragmentDialog.show(activity.supportFragmentManager, fragmentDialog.tag)
        }

    companion object {

        const val ZERO_INDEX = 0
    }
}
