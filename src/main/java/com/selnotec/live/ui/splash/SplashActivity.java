/*
 * A full-screen launch screen that forwards to MainActivity after half a second. initViews injects
 * and attaches the presenter, reads an optional album id and URL from the launching intent, then
 * schedules a one-shot Timer task. The task starts MainActivity with a notification intent when an
 * album was given and a plain intent otherwise, then finishes this activity. onDestroy cancels the
 * timer so a pending task does not fire after the screen is gone.
 */
package com.selnotec.live.ui.splash;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseActivity;
import com.selnotec.live.model.Album;
import com.selnotec.live.ui.main.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements SplashView {


    SplashPresenter<SplashView> presenter;

    private Timer timer;
    private Album album;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer.cancel drops the task if it has not run yet, so leaving within 500 ms does not
        // open MainActivity; timer is null only if initViews never ran.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void initInjector() {
        // Android accepts requestWindowFeature only before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String albumid = getIntent().getStringExtra("albumid");
        String albumurl = getIntent().getStringExtra("albumurl");
        // An album is built only when the id extra is present; the URL may still be null, and a
        // launch with albumurl but no albumid takes the plain MainActivity path.
        if (albumid != null) {
            album = new Album(albumid, albumurl);
        }

        timer = new Timer();
        // The task runs once, 500 ms after scheduling, on the Timer's own background thread rather
        // than the main thread.
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               Intent intent;
                               if (album != null) {
                                   intent = MainActivity.createNotificationIntent(SplashActivity.this, album);
                               } else {
                                   intent = MainActivity.createIntent(SplashActivity.this);
                               }
                               startActivity(intent);
                               finish();
                           }
                       }
                , 500);


    }

}
