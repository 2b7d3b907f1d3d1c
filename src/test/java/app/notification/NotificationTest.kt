/*
 * Posts notifications through NotificationHelper from a started main activity and inspects them
 * through Robolectric's notification manager shadow. With nothing set, the helper posts id 100 on
 * a channel named General Notification. Tapping that notification opens MainActivity in a new,
 * cleared task. A title, text and channel details set beforehand replace those defaults, and the
 * third value of the channel details is the id the notification is posted under.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.AppTestSupport.startToMain
import com.mayank.financerecords.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Test
    fun showPostsTheNotificationThatOpensTheMainScreenInAFreshTask() {
        val main = startToMain()
        NotificationHelper(main).show()

        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(100)
        assertEquals("General Notification", notification.channelId)
        assertEquals("General Notification", manager.getNotificationChannel("General Notification").name)
        // The pending intent's saved intent is what a tap would launch.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // Exactly these two flags: the tap starts a fresh task with no older screens beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, opens.flags)
    }

    @Test
    fun theGivenTitleTextAndChannelAreShown() {
        val main = startToMain()
        NotificationHelper(main).apply {
            contentTitle = "Backup done"
            contentText = "Your records are in Drive"
            channelInfo = ChannelDetails("Backup", "When a backup ends", 7, 0)
        }.show()

        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("Backup", notification.channelId)
        assertEquals("Backup done", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("Your records are in Drive", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
    }
}
