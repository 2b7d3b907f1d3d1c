package app.backup

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import app.AppTestSupport.nextStarted
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import com.mayank.financerecords.drivebackup.DriveBackupActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The backup screen as a user reaches it, and the sign-in answered as Play services would. */
object BackupScreen {
    val account: GoogleSignInAccount = GoogleSignInAccount.fromAccount(Account("user@example.com", "com.google"))

    /**
     * The next started activity of the given class. Robolectric keeps one queue of started
     * activities, and the splash, which a device would have destroyed, goes on starting the main
     * screen whenever a preference changes, so others are passed over.
     */
    fun started(activity: Activity, target: Class<out Activity>): Intent {
        // nextStarted fails by timeout if an activity of the target class never starts.
        while (true) nextStarted(activity).let { if (it.component!!.className == target.name) return it }
    }

    /** The bottom bar's Backup entry on the main screen. */
    fun open(main: MainActivity): DriveBackupActivity {
        // performIdentifierAction runs the Backup item's handler as a tap would.
        main.binding.bottomBar.menu.performIdentifierAction(R.id.action_backup, 0)
        return Robolectric.buildActivity(DriveBackupActivity::class.java, started(main, DriveBackupActivity::class.java)).setup().get()
    }

    /** Presses sign-in and answers the request Play services' sign-in screen would get. */
    fun signIn(screen: DriveBackupActivity, accepted: Boolean = true) {
        screen.binding.saveButton.performClick()
        // The request keeps the code that receiveResult needs to route the answer back.
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).nextStartedActivity // the same request, off the queue of started activities
        val answer = Intent()
        if (accepted) answer.putExtra("googleSignInAccount", account)
        else answer.putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        // receiveResult delivers the answer to the screen's onActivityResult under the request's
        // code.
        shadowOf(screen).receiveResult(request.intent, if (accepted) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
    }
}
