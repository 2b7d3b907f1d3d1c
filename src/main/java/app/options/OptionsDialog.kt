/*
 * Shows the user's period and currency preferences in a bottom sheet and lets the user change
 * them. It observes `state` from a view model shared with the host activity, checks the radio
 * button matching the stored period, and shows the matching currency entry. Tapping the options
 * container opens a currency picker whose listener gets this fragment, and radio changes go to
 * `PeriodCheckedListener`, which also gets this fragment.
 */
package app.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import app.ui.bindings.RadioGroupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.R

class OptionsDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity rather than this fragment, so the same instance and its
     * preference state outlive the sheet and are shared within that activity.
     */
    val viewModel: OptionsViewModel by viewModels({ requireActivity() }) {
        SettingsViewModelFactory((activity?.application as BaseApplication).userPreferencesRepository)
    }

    /**
     * Set in onCreateView and read only through safe calls afterwards.
     */
    var binding: RadioGroupBinding? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_options_dialog, container, false)
        binding = RadioGroupBinding.bind(view)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs again on every emitted preference change, bound to the view's lifecycle, so the UI
        // follows later writes too.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            // The period is stored as a date format pattern
            when (state.period) {
                "%Y-%m-%d" -> binding?.group?.check(R.id.radio_daily)

                "%Y-%m" -> binding?.group?.check(R.id.radio_monthly)

                else -> binding?.group?.check(R.id.radio_yearly)
            }

            // Attached after the check, so the first programmatic check does not reach it; each
            // later emission replaces the previous listener with a new one.
            binding?.group?.setOnCheckedChangeListener(PeriodCheckedListener(this))

            val currencyList = resources.getStringArray(R.array.currencies)
            // Shows the first array entry that contains the stored currency as a substring, for
            // example "USD" matches any entry containing "USD"; falls back to the raw stored
            // value.
            binding?.textView?.text = currencyList.find { state.currency in it } ?: state.currency
        }

        binding?.optionsContainer?.setOnClickListener {
            activity?.let {
                val currencyList = resources.getStringArray(R.array.currencies)
                // Gets the same array passed to setItems, so a clicked index lines up with the
                // entry the user saw.
                val currencyListener = CurrencyDialogListener(currencyList, this@OptionsDialog)

                // Title, items and click listener are set on the builder's params
                MaterialAlertDialogBuilder(it)
                    .apply {
                        setTitle("Choose currency")
                        setItems(currencyList, currencyListener)
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Closes the sheet once a choice is made; the main screen follows the stored preferences.
     */
    fun refreshView() = dismiss()
}
