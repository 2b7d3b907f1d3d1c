/*
 * Shows a bottom sheet of user settings. onCreateView inflates the layout and gathers its required
 * children into a binding, which onViewCreated needs and so must run first. onViewCreated observes
 * the view model's preferences and wires the two policy links. On each preference emission the
 * observer syncs both switches and attaches fresh toggle listeners.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.pref.UserPref
import app.ui.bindings.SettingsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.R
import androidx.biometric.BiometricPrompt
import unnamed.FingerprintToggleListener
import unnamed.PolicyLinkClickListener

/**
 *  A dialog which will show options for [UserPref]
 */
class MenuDialogFragment : BottomSheetDialogFragment()
{
    /**
     * Scoped to this fragment. The factory casts the application to BaseApplication, so a
     * different application class makes this cast throw.
     */
    val viewModel: AuthViewModel by viewModels({ this },
        factoryProducer = {
            AuthViewModelFactory((activity?.application as BaseApplication).userPreferencesRepository)
        }
    )

    /**
     * Every later use goes through safe calls, so a null binding silently skips the update.
     */
    private var binding: SettingsBinding? = null

    lateinit var biometricPrompt: BiometricPrompt

    lateinit var promptInfo: BiometricPrompt.PromptInfo

    private companion object
    {
        // Passed as code 0 to the privacy link and fingerprint switch listeners; the terms and
        // theme ones get 1.
        const val INITIAL_STATE: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val root = inflater.inflate(R.layout.fragment_menu_dialog, container, false)
        // A missing id throws a NullPointerException naming the resource, not returning null.
        val switchFingerprint: SwitchMaterial = root.requireChild(R.id.switch_fingerprint)
        val switchTheme: SwitchMaterial = root.requireChild(R.id.switch_theme)
        val txtPrivacy: TextView = root.requireChild(R.id.txt_privacy)
        val txtTerms: TextView = root.requireChild(R.id.txt_terms)
        val txtVersion: TextView = root.requireChild(R.id.txt_version)
        // The layout root must be a LinearLayout or this cast throws.
        binding = SettingsBinding(root as LinearLayout, switchFingerprint, switchTheme, txtPrivacy, txtTerms, txtVersion)

        return root
    }

    /**
     *  Finds a child view, failing with the resource name of the missing id
     */
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Tied to the view lifecycle, so observation stops when the view is destroyed.
        viewModel.userPrefs.observe(viewLifecycleOwner, SecurityFragmentRef())
        binding?.txtVersion?.text = "Version 2.0.7"
        binding?.txtPrivacy?.setOnClickListener(PolicyLinkClickListener(INITIAL_STATE, this))
        binding?.txtTerms?.setOnClickListener(PolicyLinkClickListener(1, this))
    }

    /**
     * The preferences observer; the switch listeners it sets reach the fragment through it.
     */
    inner class SecurityFragmentRef : Observer<UserPref>
        {
            val fragment get() = this@MenuDialogFragment

            override fun onChanged(value: UserPref)
            {
                // On the first emission no listener is attached yet, so setting the states here
                // triggers no save.
                binding?.switchFingerprint?.isChecked = value.fingerPrintAuth
                binding?.switchTheme?.isChecked = value.nightMode
                // Each emission replaces both listeners with new ones.
                binding?.switchFingerprint?.setOnCheckedChangeListener(FingerprintToggleListener(INITIAL_STATE, this))
                binding?.switchTheme?.setOnCheckedChangeListener(FingerprintToggleListener(1, this))
            }
        }
}
