// Stand-in for the Ximalaya open SDK: builds the player's notification, whose tap opens the given activity.
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class XmNotificationCreater {
  private static final String CHANNEL = "xm_player";
  private static XmNotificationCreater instance;

  public static synchronized XmNotificationCreater getInstanse(Context context) {
    if (instance == null) instance = new XmNotificationCreater();
    return instance;
  }

  public Notification initNotification(Context context, Class<?> cls) {
    if (Build.VERSION.SDK_INT >= 26) {
      context.getSystemService(NotificationManager.class).createNotificationChannel(
          new NotificationChannel(CHANNEL, "播放器", NotificationManager.IMPORTANCE_LOW));
    }
    PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, cls),
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    // Unlike the SDK's notification, which carries player controls, this one has only an icon, the
    // app's label and the tap intent.
    return new NotificationCompat.Builder(context, CHANNEL)
        .setSmallIcon(android.R.drawable.ic_media_play)
        .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
        .setContentIntent(open)
        .setOngoing(true)
        .build();
  }
}
