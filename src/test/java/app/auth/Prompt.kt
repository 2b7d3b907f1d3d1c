/*
 * Reaches into androidx.biometric's BiometricViewModel, which the activity's ViewModelProvider
 * shares with the prompt. From it, Prompt takes the callback the app handed to BiometricPrompt and
 * builds a success result, both by reflection on non-public members.
 */
package app.auth

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.AppTestSupport.idleUntil

/** The sensor is the device's part: a test answers the prompt through the callback the app gave it. */
object Prompt {
    fun callback(activity: FragmentActivity): BiometricPrompt.AuthenticationCallback {
        val model = ViewModelProvider(activity)[BiometricViewModel::class.java]
        // getClientCallback returns null until authenticate has run, so the loop below waits for
        // it.
        val get = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
        var callback: BiometricPrompt.AuthenticationCallback? = null
        idleUntil("the prompt") { (get.invoke(model) as BiometricPrompt.AuthenticationCallback?)?.also { callback = it } != null }
        return callback!!
    }

    /**
     * The single constructor takes a crypto object and an authentication type, and null means no
     * crypto object.
     */
    fun success(): BiometricPrompt.AuthenticationResult =
        BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
            as BiometricPrompt.AuthenticationResult
}
