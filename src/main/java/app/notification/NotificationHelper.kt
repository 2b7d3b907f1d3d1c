/*
 * Builds and posts a notification from the title, text and channelInfo the caller sets before
 * calling show(). The notification uses the application's icon as its large icon, and tapping it
 * opens MainActivity in a cleared task. The icon bitmap and the tap intent are built once, at
 * construction. On Android O and later, the channel named by channelInfo is created only if it
 * does not exist yet. The notification is posted under channelInfo.notifyId, so posting again with
 * the same id replaces the earlier one.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R

class NotificationHelper(private var context: Context) {

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    var contentTitle = ""
    var contentText = ""
    private val largeIcon: Bitmap

    var channelInfo: ChannelDetails = ChannelDetails()
    /**
     * Request code 0 with an equal intent makes getActivity return a matching PendingIntent each
     * time, so every helper shares one tap target.
     */
    private var contentIntent: PendingIntent = Intent(context, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }.let { notificationIntent -> PendingIntent.getActivity(context, 0, notificationIntent, 0) }

    init {
        val drawable: Drawable = this.context.applicationInfo.loadIcon(this.context.packageManager)
        // setLargeIcon needs a Bitmap, so the icon is drawn at its intrinsic size; createBitmap
        // throws if that width or height is not positive.
        val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must cover the canvas, or the drawable draws at whatever bounds it had before.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        largeIcon = bitmap
    }

    fun show() {
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel is left as it is, so changes to channelInfo.description or the
            // vibration settings here do not reach a channel that is already installed.
            if (notificationManager.getNotificationChannel(channelInfo.idAndName) == null) {
                val channel = NotificationChannel(
                    channelInfo.idAndName,
                    channelInfo.idAndName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = channelInfo.description
                channel.enableVibration(true)
                channel.lightColor = Color.WHITE
                channel.vibrationPattern = longArrayOf(100,200,300,400,500,400,300,200,400)

                this.notificationManager.createNotificationChannel(channel)
            }

            builder = NotificationCompat.Builder(context, channelInfo.idAndName)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.ic_stat_payments)
                .setLargeIcon(largeIcon)
                .setContentText(contentText)
                .setColor(ContextCompat.getColor(context, R.color.green))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setTicker(contentTitle)
                .setVibrate(longArrayOf(100,200,300,400,500,400,300,200,400))
        } else {
            // Before O there are no channels, so this builder takes only a context, and
            // setPriority takes the place of the channel importance.
            builder = NotificationCompat.Builder(context)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.ic_stat_payments)
                .setLargeIcon(largeIcon)
                .setContentText(contentText)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.green))
                .setContentIntent(contentIntent)
                .setTicker(contentTitle)
                .setVibrate(longArrayOf(100,200,300,400,500,400,300,200,400))
                .setPriority(Notification.PRIORITY_DEFAULT) // needed for earlier SDK versions
        }

        val notification = builder.build()
        this.notificationManager.notify(channelInfo.notifyId, notification)
    }
}
