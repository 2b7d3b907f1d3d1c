/*
 * Reads the three extras, then feeds two database flows for the same category, period and time
 * through LiveData: the records go to the list adapter and their sum goes to the total text. Both
 * observers are tied to this activity's lifecycle, so they refresh while it is started whenever
 * the flows emit.
 */
package com.mayank.financerecords.transactiondetails

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard2.DashboardCategory
import app.pref.UserPref
import app.transaction2.CloseClickListener
import app.transaction2.TransactionListAdapter
import app.transaction2.TransactionSheetLauncher
import app.transaction2.TransactionViewModel
import app.transaction2.TransactionViewModelFactory
import app.ui.bindings.ActivityTransactionDetailsBinding
import com.mayank.financerecords.BaseApplication
import java.util.Locale

/**
 * A category's records in one period, newest first under their date headers, with their total.
 * Opened from a dashboard row with the "user_pref", "time" and "dashboard_category" extras.
 */
class TransactionDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTransactionDetailsBinding

    private val viewModel: TransactionViewModel by viewModels {
        TransactionViewModelFactory((application as BaseApplication).repository.transactionRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Each extra is required, and a missing one throws NullPointerException here, before any
        // view is filled.
        val userPref = intent.getParcelableExtra<UserPref>("user_pref")!!
        val time = intent.getStringExtra("time")!!
        val category = intent.getParcelableExtra<DashboardCategory>("dashboard_category")!!.category

        // Only the first character is titlecased, and Locale.ROOT keeps the result independent of
        // the device language; for example, "food" becomes "Food".
        binding.homeTextView.text = category.name.replaceFirstChar { it.titlecase(Locale.ROOT) }
        binding.chartToolbar.setNavigationOnClickListener(CloseClickListener(this))
        // The currency comes from the preferences passed in the intent, not from a fresh read of
        // the stored ones.
        val adapter = TransactionListAdapter(userPref.currency, TransactionSheetLauncher(this))
        binding.appBarRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.appBarRecyclerView.adapter = adapter

        val dao = viewModel.transactionRepository.transactionDao
        // The same three keys select the total below, so the list and the sum cover the same rows.
        // groupBy keeps the order in which dates first appear, so records a(5 Mar), b(5 Mar), c(4
        // Mar) become [5 Mar, a, b, 4 Mar, c].
        dao.observeTransactions(userPref.period, time, category.categoryId).asLiveData().observe(this) { records ->
            // The records arrive newest first; each date gets a header before its records
            adapter.submitList(records.groupBy { it.date }.flatMap { (date, rows) -> listOf<Any>(date) + rows })
        }
        // A null total, as when no record matches, shows as the currency followed by 0.
        dao.observeTotal(userPref.period, time, category.categoryId).asLiveData().observe(this) { total ->
            binding.textView.text = "${userPref.currency} ${total ?: 0}"
        }
    }
}
