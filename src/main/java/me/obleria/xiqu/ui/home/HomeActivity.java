/*
 * Builds the home screen as tabs over a ViewPager fed by MainPagerAdapter, then sets up the shared
 * XmPlayerManager with a notification and a connect listener. toPlayActivity later reads that same
 * manager and opens PlayActivity only while something is playing.
 */
package me.obleria.xiqu.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;

import app.resources2.ToastUtils;

import app.albumlist.view.MainPagerAdapter;
import app.albumlist.view.PlayerConnectListener;

import me.obleria.xiqu.R;
import me.obleria.xiqu.ui.play.PlayActivity;

public final class HomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Setting the adapter first lets setupWithViewPager build one tab per adapter page.
        viewPager.setAdapter(mainPagerAdapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        XmPlayerManager playerManager = XmPlayerManager.getInstance(getApplicationContext());
        XmNotificationCreater notificationCreater = XmNotificationCreater.getInstanse(this);
        // The notification built here targets PlayActivity and is handed to init below.
        Notification notification = notificationCreater.initNotification(getApplicationContext(), PlayActivity.class);
        timber.log.Timber.d("notification intent " + notification.contentIntent);
        timber.log.Timber.d("notification extras " + notification.extras);
        // The current time is used as the notification id
        playerManager.init((int) System.currentTimeMillis(), notification);
        // The listener gets the same manager instance that was just initialized.
        playerManager.addOnConnectedListerner(new PlayerConnectListener(playerManager));
    }

    /**
     * The View argument is unused; the signature fits a layout onClick handler.
     */
    public final void toPlayActivity(View view) {
        XmPlayerManager playerManager = XmPlayerManager.getInstance(this.getApplicationContext());
        // A null manager ends in a toast asking the user to retry while the player initializes.
        if (playerManager == null) {
            ToastUtils.makeText(this, "播放器正在初始化，请稍后再试").show();
            return;
        }
        if (playerManager.isPlaying()) {
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra("from-album", false);
            // Passing a new Throwable makes Timber log the current stack trace, showing which call
            // path started PlayActivity.
            timber.log.Timber.d(new Throwable(), "[startIntent] fromAlbum " + false);
            startActivity(intent);
            return;
        }
        // Reached when isPlaying is false, telling the user nothing is playing.
        ToastUtils.makeText(this, "当前没有播放").show();
    }
}
