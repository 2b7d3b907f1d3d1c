/*
 * Reads the stored user preferences through SplashViewModel, applies their night-mode setting,
 * then takes one of three paths: a Proceed button, a biometric prompt, or a coroutine that opens
 * the main screen. ProceedBinder makes the decision once. The activity owns the coroutine scope
 * and cancels it in onDestroy.
 */
package com.mayank.financerecords.splash

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.auth2.BiometricCallback
import app.auth2.GotoMainActivityTask
import app.auth2.SplashProceedListener
import app.auth2.SplashViewModel
import app.auth2.SplashViewModelFactory
import app.pref.UserPref
import app.ui.bindings.ActivitySplashBinding
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The launcher: on a first run it shows Proceed, with the fingerprint setting on it asks for the
 * fingerprint, otherwise it goes straight on to the main screen.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * MainScope runs on the main dispatcher, and any coroutine launched in it ends when onDestroy
     * cancels the scope.
     */
    @JvmField
    val coroutineScope: CoroutineScope = MainScope()

    @JvmField
    val viewModelDelegate: Lazy<SplashViewModel> = viewModels {
        // The factory reads the repository from BaseApplication, so the cast fails unless the
        // application class is BaseApplication.
        SplashViewModelFactory((application as BaseApplication).userPreferencesRepository)
    }

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // With this activity as owner, values arrive only while it is at least started.
        viewModelDelegate.value.userPrefs.observe(this, ProceedBinder())
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any coroutine still running in the scope once
        // the activity is going away.
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Acts on the first stored preferences only; later changes (the first-run flag written by
     * Proceed) must not start the main screen a second time.
     */
    inner class ProceedBinder : Observer<UserPref> {
        @JvmField
        val activity = this@SplashActivity

        override fun onChanged(value: UserPref) {
            viewModelDelegate.value.userPrefs.removeObserver(this)
            // Night mode is applied on every path, before the first-run check, and AppCompat may
            // recreate started activities when the default mode changes.
            AppCompatDelegate.setDefaultNightMode(
                if (value.nightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
            // Order matters here. With firstRunExecuted=false and fingerPrintAuth=true, the first
            // branch wins, so a fresh install shows Proceed rather than the prompt.
            when {
                !value.firstRunExecuted -> {
                    binding.detailsButton.visibility = View.VISIBLE
                    binding.detailsButton.setOnClickListener(SplashProceedListener(this))
                }
                value.fingerPrintAuth -> {
                    // Allowing DEVICE_CREDENTIAL lets the screen-lock PIN, pattern or password
                    // stand in for the fingerprint, which is why no negative button is set.
                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                        .setTitle(getString(R.string.app_name))
                        .setSubtitle(getString(R.string.confirm_pin))
                        .setAllowedAuthenticators(
                            BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
                        )
                        .build()
                    // The main executor means the callback's handling of success, failure and
                    // error runs on the UI thread.
                    BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricCallback(activity))
                        .authenticate(promptInfo)
                }
                else -> coroutineScope.launch(block = GotoMainActivityTask(activity, 0L))
            }
        }
    }
}
