/*
 * Base activity that builds a per-activity injector in onCreate and then calls the subclass hooks
 * for injection, layout and views. From onResume to onPause it is registered as the application's
 * current activity and holds an event-bus subscription; onDestroy releases the binder and the
 * subscription. It also routes notification intents to MainActivity and offers toasts and one
 * progress dialog usable from any thread.
 */
package com.selnotec.live.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.selnotec.live.MainApp;
import com.selnotec.live.di.AppComponentImpl;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.di.module.ActivityModule;
import com.selnotec.live.model.Album;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.CommonUtils;
import com.selnotec.live.util.KeyboardUtils;
import com.selnotec.live.util.rx.Event;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {
    private io.reactivex.disposables.Disposable subscription;
    protected abstract void initInjector();
    private Unbinder unbinder;
    private AppComponentImpl.Builder componentBuilder;
    private UiInjector component;

    public UiInjector getComponent() {
        return component;
    }

    /**
     * Builds the injector from an ActivityModule bound to this activity plus the application's
     * component, then runs initInjector before setContentView and initViews, so whatever
     * initInjector sets up is ready for view setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentBuilder = AppComponentImpl.builder()
                .appComponentModule(new ActivityModule(this))
                .appModule(((MainApp) getApplication()).getAppComponent());
        component = componentBuilder
                .build();
        initInjector();
        setContentView(getLayoutId());
        initViews();
    }

    protected abstract int getLayoutId();
    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        // Fragments detach in super.onDestroy() and may still call into the bound views.
        super.onDestroy();
        // Both guards are needed: an activity that never called setUnbinder, or is destroyed
        // before its first onResume, has no binder or subscription.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (subscription != null) {
            subscription.dispose();
        }
        clearCurrentActivity();
    }

    /**
     * Clears the application's current-activity slot only while it still points here, so a pause
     * or destroy arriving after another activity registered itself leaves that entry alone.
     */
    private void clearCurrentActivity() {
        if (equals(((MainApp) getApplication()).getCurrentActivity())) {
            ((MainApp) getApplication()).setCurrentActivity(null);
        }
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Intents without an ARG_NOTIFICATION extra yield null and are ignored by handleNotification.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotification(intent.getParcelableExtra("ARG_NOTIFICATION"));
    }

    /**
     * MainActivity opens the podcast detail in place, parsing the album id with Integer.parseInt
     * (a non-numeric id throws NumberFormatException); any other activity starts MainActivity with
     * a notification intent for the album instead.
     */
    public void handleNotification(Album item) {
        if (item == null) return;
        if (this instanceof MainActivity) {
            ((MainActivity) this).openPodcastDetail(true, new PodcastItem(Integer.parseInt(item.getId())));
        } else {
            startActivity(MainActivity.createNotificationIntent(this, item));
        }
    }

    @Override
    protected void onPause() {
        clearCurrentActivity();
        super.onPause();
        unsubscribeNotifications();
    }

    /**
     * Registers as current before super.onResume and subscribes after it; each subscription made
     * here is disposed by the next onPause.
     */
    @Override
    protected void onResume() {
        ((MainApp) getApplication()).setCurrentActivity(this);
        super.onResume();
        subscribeNotifications();
    }

    private static void onEvent(Event event) {
    }


    /**
     * Null or empty messages are dropped instead of showing an empty toast.
     */
    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToastResource(@StringRes int messageId) {
        showToast(getString(messageId));
    }

    public void setTitle(String nameString) {

    }

    private Dialog loadingDialog;

    /**
     * Callable from any thread: runOnUiThread runs the work at once on the UI thread and posts it
     * otherwise.
     */
    @Override
    public void showLoading() {
        runOnUiThread(this::showLoadingDialog);
    }

    @Override
    public void hideLoading() {
        runOnUiThread(this::dismissLoadingDialog);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Runs on the UI thread, so the nested hideLoading dismisses the previous dialog immediately,
     * before the reference is replaced.
     */
    private void showLoadingDialog() {
        hideLoading();
        loadingDialog = CommonUtils.createProgressDialog(this);
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DatePicker datePicker, int year, int month, int dayOfMonth, TextView resultTextView);
    }

    public void subscribeNotifications() {
        subscription = ((MainApp) this.getApplication()).getEventBus()
                .subscribe(BaseActivity::onEvent);
    }

    /**
     * Expects subscribeNotifications to have run first, since subscription is used without a null
     * check.
     */
    public void unsubscribeNotifications() {
        subscription.dispose();
    }

    /**
     * Wrapping the base context lets ViewPump intercept view inflation for this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }
}
