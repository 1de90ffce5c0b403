/*
 * Turns each incoming push message into a system notification and picks the screen or link it
 * opens from the message's click action. The notification is built in one pass: the text comes
 * from the data payload, then a branch supplies the content intent, then the channel or the sound
 * is set for the running Android version. After posting, a "REQUEST" message for a signed-in user
 * also triggers an app broadcast carrying the order id. On a new token the service stores it
 * through Setting and subscribes to broadcast topics. Two static helpers wrap topic subscribe and
 * unsubscribe.
 */
package ir.selnerex.customer.App;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.selnerex.customer.MainActivity;
import ir.selnerex.customer.MenuActivity;
import ir.selnerex.customer.OrderDetailActivity;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.Setting;

public class FirebaseNotificationServise extends FirebaseMessagingService {

    /**
     * Used both by the builder and by the channel created on Android O and later; the two must
     * match or the notification has no channel on those versions.
     */
    private static final String ChanelIDNotification = "ir.selnerex.customer.chanelID";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        //Read JSON Data
        String title = remoteMessage.getData().get("title");
        // Each data key is read independently, so any of these can be null when the sender leaves
        // it out.
        String message = remoteMessage.getData().get("body");
        String orderId = remoteMessage.getData().get("order_id");
        String clickAction = remoteMessage.getData().get("click_action");
        String providerId = remoteMessage.getData().get("provider_id");

        // Data-payload fields win; the notification payload's title and body are used only when
        // those data keys are absent and the message has a notification payload.
        if (title == null && remoteMessage.getNotification() != null)
            title = remoteMessage.getNotification().getTitle();
        if (message == null && remoteMessage.getNotification() != null)
            message = remoteMessage.getNotification().getBody();

        // Every branch below assigns this, and the last else covers any other click action,
        // including a null one.
        PendingIntent pendingIntent = null;
        // The click action decides which screen the notification opens

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The builder is created before the branches so that each branch only has to supply its
        // content intent.
        NotificationCompat.Builder notificationBuilderCompat = new NotificationCompat.Builder(this, ChanelIDNotification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher_round);

        // Matched case-sensitively, unlike "Open_Foods" and "update_app" below. Calling equals on
        // the literal keeps a null click action from throwing.
        if ("REQUEST".equals(clickAction)) {

            Intent intent;
            // Without an order_id, the literal "LAST" is passed to OrderDetailActivity.newIntent
            // in its place.
            if (orderId != null) {
                intent = OrderDetailActivity.newIntent(this, orderId);
            } else {
                intent = OrderDetailActivity.newIntent(this, "LAST");
            }
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK empties
            // the existing task, so the opened screen becomes its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // All branches use request code 0, so FLAG_UPDATE_CURRENT overwrites the extras of a
            // matching pending intent that is still pending, and the newest order id wins.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else if ("open_instagram".equals(clickAction)) {

            Uri uri = Uri.parse("https://www.instagram.com/sampleshop/");
            Intent intent;

            // Open the Instagram app if installed, otherwise the web page
            if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/sampleshop"));
                intent.setPackage("com.instagram.android");
            } else {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        } else if ("Open_Foods".equalsIgnoreCase(clickAction)) {

            Intent intent;

            // Only a provider id of "1" opens MainActivity. Any other value, including null, goes
            // to MenuActivity with that provider id.
            if (providerId != null && providerId.equalsIgnoreCase("1")) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = MenuActivity.newIntent(this, providerId, false);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else if ("update_app".equalsIgnoreCase(clickAction)) {

            // The target address is whatever Setting currently stores as the update URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Setting.getInstance(this).getUpdateURL()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        } else {

            // The fallback uses CLEAR_TOP only, which brings an existing MainActivity to the front
            // and finishes the activities above it.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilderCompat.setContentIntent(pendingIntent);

        // Notification channels exist only from API 26. Older versions take the default
        // notification sound on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // createNotificationChannel runs on every message. Once a channel with this id exists,
            // Android keeps its original sound and importance, so later changes here do not reach
            // installed devices.
            NotificationChannel notificationChannel = new NotificationChannel(
                    ChanelIDNotification, "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("CHANNEL_SIREN_DESCRIPTION");

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Builds an android.resource URI from the package name and the raw resource id of the
            // bundled sound.
            Uri soundUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.one);
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilderCompat.setChannelId(ChanelIDNotification);

        } else {
            notificationBuilderCompat.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        // Every notification uses id 0, so a new message replaces the one still showing.
        notificationManager.notify(0, notificationBuilderCompat.build());

        // True for every stored authorization except UNAUTHORIZED.
        boolean userStatue = Setting.getInstance(getApplicationContext()).readAuthorization() != Authorization.UNAUTHORIZED;

        if (userStatue && "REQUEST".equals(clickAction)) {
            // This is an implicit broadcast that sets only an action, so it reaches only receivers
            // registered for "OPEN_NEW_ACTIVITY".
            Intent intent = new Intent();
            intent.setAction("OPEN_NEW_ACTIVITY");
            if (orderId != null)
                intent.putExtra("Order_Id", orderId);
            sendBroadcast(intent);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Setting.getInstance(getApplicationContext()).storeFCMToken(s);

        Authorization authorization = Setting.getInstance(getApplicationContext()).readAuthorization();

        // The two general topics are subscribed again for every new token.
        FirebaseMessaging.getInstance().subscribeToTopic("ALL_USER");
        FirebaseMessaging.getInstance().subscribeToTopic("ALL_CUSTOMER");

        // Any value other than AUTHORIZE, including UNAUTHORIZED, adds the "UNAUTHORIZE" topic.
        // Nothing in this method unsubscribes from it.
        if (authorization != Authorization.AUTHORIZE)
            FirebaseMessaging.getInstance().subscribeToTopic("UNAUTHORIZE");
    }

    /**
     * The returned Task is ignored, so the caller gets no signal if the subscription fails.
     */
    public static void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }


    public static void unSubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

}
