/*
 * Handles Firebase Cloud Messaging events: each incoming message becomes a local notification, and
 * each new registration token is sent to the server when a user is logged in. showNotification
 * maps the message's data into an Album, attaches it to an intent for the activity in front (or
 * MainActivity), and posts a notification whose text comes from the message's notification body.
 * The token upload runs through RxUtils and the API service, with handlers that take no action.
 */
package com.selnotec.live.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.data.api.PushParams;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.model.Album;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.rx.RxUtils;

import java.util.Random;

public class MessageService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        showNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendTokenToServer(token);
    }

    private void showNotification(RemoteMessage remoteMessage) {
        MainApp.getInstance().getCurrentActivity();
        String json = null;
        if (remoteMessage != null && remoteMessage.getData() != null) {
            // Turning the data map into JSON and parsing it back as Album copies matching keys
            // onto Album fields; Gson drops any keys that Album lacks.
            json = MainApp.getInstance().getGson().toJson(remoteMessage.getData());
        }
        Album album = null;
        if (!TextUtils.isEmpty(json)) {
            album = MainApp.getInstance().getGson().fromJson(json, Album.class);
        }
        // Opens whichever activity is current, or MainActivity when none is in front.
        Intent intent = new Intent(this, ((MainApp) getApplication()).getCurrentActivity() != null ? ((MainApp) getApplication()).getCurrentActivity().getClass() : MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (album != null) {
            // An empty data map still becomes {} and parses to an Album with unset fields, so only
            // a null message or a null data map leaves this extra out.
            intent.putExtra("ARG_NOTIFICATION", album);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // A request code of its own per notification keeps each pending intent's extras, so an
        // older notification still opens its own album.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = getString(R.string.default_notification_channel_id);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The big text falls back to a fixed message when the body is missing or empty, while the
        // collapsed content text is the raw body and may be null.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(remoteMessage != null && remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getBody())
                                ? remoteMessage.getNotification().getBody()
                                : "Bạn có thông báo mới")
                ).setContentText(remoteMessage != null && remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)).setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Default channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel. Creating a channel whose ID already
            // exists makes no duplicate, so this can run on every message. The resource used as
            // the ID is also the channel's visible name.
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.default_notification_channel_id),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        try {
            Random randomGenerator = new Random();
            // A random ID for each message adds new notifications beside older ones instead of
            // replacing them; if two random values happen to be equal, the later notification
            // replaces the earlier one.
            notificationManager.notify(randomGenerator.nextInt(), notificationBuilder.build());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void sendTokenToServer(String token) {
        // Tokens are uploaded only for a logged-in user; otherwise this method sends nothing.
        if (!MainApp.getInstance().getAuthManager().isLoggedIn()) {
            return;
        }

        // The start and finish callbacks wrap the request. The response goes to onTokenSent and
        // any error to onSendError, so a failure is not thrown out of this method.
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().insertTokenRefresh(PushParams.buildRefreshTokenParams(token))
                , () -> onSendStart()
                , () -> onSendFinish())
                .subscribe(response -> onTokenSent(response),
                        throwable -> onSendError(throwable));
    }

    private static void onSendStart() {

    }

    private static void onSendFinish() {

    }

    private static void onTokenSent(ApiResponse response) {

    }

    private static void onSendError(Throwable throwable) {

    }
}
