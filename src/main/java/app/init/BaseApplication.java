/*
 * Base Application that plants Timber's DebugTree at startup, so later Timber calls produce log
 * output.
 */
package app.init;

import android.app.Application;

import timber.log.Timber;

/**
 * 作用： 封装跟项目相关的Application 配置
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 配置日志
        Timber.plant(new Timber.DebugTree());
    }

}
