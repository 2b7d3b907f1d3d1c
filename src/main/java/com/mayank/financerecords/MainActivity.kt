package com.mayank.financerecords

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import app.auth.MenuDialogFragment
import app.category.list.CategoryListDialog
import app.main.DriveBackupObserver
import app.main.FabHideRunnable
import app.main.PeriodPagerAdapter
import app.main.PeriodTabConfigurator
import app.main.ReportViewModel
import app.main.ReportViewModelFactory
import app.main.UpdateCheckListener
import app.notification.CustomTabsLauncher
import app.options.OptionsDialog
import app.pref.UserPref
import app.ui.bindings.TransactionsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.mayank.financerecords.drivebackup.DriveBackupActivity

/**
 * The main screen: a tab and a dashboard page for every period that has records, the add button,
 * and the bottom bar's entries for the options, the settings menu and the backup screen.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: TransactionsBinding

    private val app get() = application as BaseApplication

    private val viewModel: ReportViewModel by viewModels {
        ReportViewModelFactory(app.repository.transactionRepository)
    }

    lateinit var appUpdateManager: AppUpdateManager

    private var userPref: UserPref? = null
    private var mediator: TabLayoutMediator? = null
    private var emptyState: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // A link forwarded by the splash screen opens in a custom tab
        intent.getStringExtra("url_link")?.let { CustomTabsLauncher.openCustomTab(this, it) }

        // Each new preferences value replaces the stored one and sets the view model's period from
        // it.
        app.userPreferencesRepository.userPreferencesFlow.asLiveData().observe(this) { pref ->
            userPref = pref
            viewModel.period.value = pref.period
        }
        // showPeriods does nothing until the first preferences arrive. Dates that come earlier
        // show nothing until the next dates update.
        viewModel.dates.observe(this) { dates -> showPeriods(dates) }
        app.userPreferencesRepository.isRestoreAvailableFlow.asLiveData()
            .observe(this, DriveBackupObserver<Boolean>(BackupCheck()))
        // The bar runs while the backup has operations to finish
        app.backupHelper().pendingOperations.asLiveData().observe(this) { pending ->
            binding.progressBar.visibility = if (pending > 0) View.VISIBLE else View.GONE
        }

        binding.fabAdd.setOnClickListener {
            val dialog = CategoryListDialog.newInstance("expenses")
            dialog.show(supportFragmentManager, dialog.tag)
        }
        binding.bottomBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_options -> OptionsDialog().let { it.show(supportFragmentManager, it.tag) }
                R.id.action_settings -> MenuDialogFragment().let { it.show(supportFragmentManager, it.tag) }
                R.id.action_backup -> startActivity(Intent(this, DriveBackupActivity::class.java))
            }
            // Returns true for every item, unknown ids included, so every click counts as handled.
            true
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Only success is listened for; a failed query for update info does nothing here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateCheckListener<AppUpdateInfo>(this))
    }

    private fun showPeriods(dates: List<String>) {
        // Without preferences there is no adapter to build, so this waits for a later dates
        // update.
        val pref = userPref ?: return
        emptyState?.visibility = View.GONE
        // The old mediator is detached before the adapter is replaced, so the tabs are rebuilt
        // from the new list only.
        mediator?.detach()
        binding.viewPager.adapter = PeriodPagerAdapter(this, dates, pref)
        mediator = TabLayoutMediator(binding.tabs, binding.viewPager, PeriodTabConfigurator(pref, this, dates))
            .also { it.attach() }
        // An empty list still gets an adapter and a mediator, and then the empty text on top.
        if (dates.isEmpty()) showEmptyState("records")
    }

    /**
     * Shows that there is nothing of the given type to show, and draws the eye to the add button.
     */
    fun showEmptyState(type: String) {
        // The view is inflated on the first call and kept; later calls reuse it.
        val view = emptyState ?: (binding.warningView.inflate() as TextView).also { emptyState = it }
        view.text = getString(R.string.empty_state, type)
        view.visibility = View.VISIBLE
        binding.fabAdd.post(FabHideRunnable(this))
    }

    /**
     * Hands the activity to the restore-available observer, which opens the backup screen.
     */
    inner class BackupCheck {
        /**
         * JvmField exposes activity as a plain field to Java callers.
         */
        @JvmField
        val activity = this@MainActivity
    }

    companion object {
        /**
         * Request code for the update flow when the caller does not supply its own.
         */
        const val UPDATE_REQUEST_CODE = 530

        /**
         * Starts the update flow. The Java caller passes Kotlin's default mask: bit 8 leaves the
         * request code at its default.
         */
        @JvmStatic
        fun startUpdate(
            activity: MainActivity, flexible: Boolean, info: AppUpdateInfo,
            immediate: Boolean, requestCode: Int, unused: Int, defaultsMask: Int
        ) {
            // FLEXIBLE only when flexible is true and immediate is false; any other mix gives
            // IMMEDIATE.
            val type = if (flexible && !immediate) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
            // Example: with a mask of 8, the code is 530 whatever requestCode holds. With a mask
            // of 0, requestCode is used as passed.
            val code = if (defaultsMask and 8 != 0) UPDATE_REQUEST_CODE else requestCode
            activity.appUpdateManager.startUpdateFlowForResult(info, type, activity, code)
        }
    }
}
