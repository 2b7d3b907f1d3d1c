/*
 * The backup screen starts Google sign-in, asking for the Drive file and Sheets scopes that
 * BackupHelper's credential also uses. The sign-in result comes back through onActivityResult to a
 * success or a failure listener, each given this activity. The view model's restoreAvailable
 * drives the restore and delete actions: they are shown while it is true, and when it turns from
 * true to false the app returns to a fresh main screen. Other classes reach the private sign-in
 * and navigation methods through the companion.
 */
package com.mayank.financerecords.drivebackup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.backup.tasks.SignInFailureListener
import app.backup.tasks.SignInSuccessListener
import app.ui.bindings.ActivityDriveBackupBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import com.google.api.services.sheets.v4.SheetsScopes
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.MainActivity
import unnamed.DriveBackupClickListener

/**
 * The backup screen: signs in with Google so the records are kept in the account's Drive, and,
 * when that Drive already holds a backup, offers to restore or delete it.
 */
class DriveBackupActivity : AppCompatActivity() {

    val TAG = "DriveBackupActivity"

    lateinit var binding: ActivityDriveBackupBinding

    /**
     * Read on each access, so it returns the helper the application object holds.
     */
    val backupHelper: BackupHelper
        get() = (application as BaseApplication).backupHelper()

    /**
     * The factory gives the view model the application's backup helper and preference store.
     */
    val viewModel: DriveBackupViewModel by viewModels {
        DriveBackupViewModel.Factory(backupHelper, (application as BaseApplication).userPreferencesRepository)
    }

    /**
     * The last value seen from the view model; starting at false means a first false emission does
     * not leave the screen.
     */
    private var restoreAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriveBackupBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Hidden until requestSignIn shows it.
        binding.progressBar.visibility = View.INVISIBLE

        // All four views share one listener class, told apart by the index passed along with the
        // activity.
        binding.cancelButton.setOnClickListener(DriveBackupClickListener(0, this))
        binding.saveButton.setOnClickListener(DriveBackupClickListener(1, this))
        binding.recordFab.setOnClickListener(DriveBackupClickListener(2, this))
        binding.fabView.setOnClickListener(DriveBackupClickListener(3, this))

        // For example, true then false opens the main screen, while false then true only shows the
        // actions.
        viewModel.restoreAvailable.observe(this) { available ->
            // A restore that was offered and is no longer has been done or the backup deleted
            if (restoreAvailable && !available) gotoMainActivity()
            restoreAvailable = available
            binding.actionContainer.visibility = if (available) View.VISIBLE else View.GONE
        }
    }

    fun isRestoreAvailable() = restoreAvailable

    private fun gotoMainActivity() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // The new-task and clear-task flags drop this screen and everything below it, so the main
        // screen starts over and Back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun requestSignIn() {
        // The requested scopes must match those in BackupHelper's credential, or the Drive and
        // Sheets calls made with it cannot be authorized.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE), Scope(SheetsScopes.SPREADSHEETS))
            .build()
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progressiveStart()
        // The result comes back to onActivityResult under REQUEST_CODE_SIGN_IN.
        @Suppress("DEPRECATION")
        startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, REQUEST_CODE_SIGN_IN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(SignInSuccessListener<GoogleSignInAccount>(this))
                .addOnFailureListener(SignInFailureListener(this))
        }
    }

    companion object {
        const val REQUEST_CODE_SIGN_IN = 400

        /**
         * Lets classes outside this one call the private navigation method.
         */
        @JvmStatic
        fun `_access$gotoMainActivity`(activity: DriveBackupActivity) = activity.gotoMainActivity()

        @JvmStatic
        fun `_access$requestSignIn`(activity: DriveBackupActivity) = activity.requestSignIn()
    }
}
