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

import androidx.core.a.a_2;
import androidx.core.app.g;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.r;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.data.api.PushParams;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.model.Album;
import com.selnotec.live.util.rx.RxUtils;

import java.util.Random;

/**
 * Receives push messages and token refreshes; every message is shown as a notification.
 */
public class MessageService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void a(r remoteMessage) {
        super.a(remoteMessage);
        showNotification(remoteMessage);
    }

    @Override
    public void b(String s) {
        super.b(s);
        sendTokenToServer(s);
    }

    private void showNotification(r remoteMessage) {
        MainApp.getInstance().getCurrentActivity();
        String json = null;
        // The message data map is reserialised to JSON and then parsed as an Album, so only data
        // shaped like an Album survives as an extra.
        if (remoteMessage != null && remoteMessage.a() != null) {
            json = MainApp.getInstance().getGson().a(remoteMessage.a());
        }
        Album album = null;
        if (!TextUtils.isEmpty(json)) {
            album = MainApp.getInstance().getGson().a(json, Album.class);
        }
        // Opens whichever activity is current, so getCurrentActivity must not be null when a
        // message arrives.
        Intent intent = new Intent(this, ((MainApp) getApplication()).getCurrentActivity().getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (album != null) {
            intent.putExtra("ARG_NOTIFICATION", album);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Fixed request code with FLAG_UPDATE_CURRENT means each new notification replaces the
        // extras of earlier pending intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 8000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = getString(R.string.default_notification_channel_id);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        g.d_2 defaultNotificationView = new g.d_2(this, channelId)
                .a(R.mipmap.ic_launcher)
                .a(getString(R.string.app_name))
                .a(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .a(new g.c_2()
                        .a(remoteMessage != null && remoteMessage.b() != null && !TextUtils.isEmpty(remoteMessage.b().a())
                                ? remoteMessage.b().a()
                                : "Bạn có thông báo mới")
                ).b(remoteMessage != null && remoteMessage.b() != null ? remoteMessage.b().a() : null)
                .e(a_2.c(getApplicationContext(), R.color.colorPrimary)).e(true)
                .a(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Default channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.default_notification_channel_id),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        try {
            Random randomGenerator = new Random();
            // A random id keeps each message as a separate notification rather than overwriting
            // the previous one.
            notificationManager.notify(randomGenerator.nextInt(), defaultNotificationView.b());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void sendTokenToServer(String token) {
        // Tokens are sent only for logged-in users; a refresh while logged out is dropped.
        if (!MainApp.getInstance().getAuthStore().isLoggedIn()) {
            return;
        }

        RxUtils.withCallbacks(MainApp.getInstance().getApiService().sendPushToken(PushParams.buildRefreshTokenParams(token))
                , () -> reportCompletion()
                , () -> reportSuccess())
                .a(response -> logFailure(response),
                        throwable -> logException(throwable));
    }

    private static void reportCompletion() {

    }

    private static void reportSuccess() {

    }

    private static void logFailure(ApiResponse response) {

    }

    private static void logException(Throwable throwable) {

    }
}
