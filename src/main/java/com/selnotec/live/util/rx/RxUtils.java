/*
 * RxJava helpers: a transformer that subscribes on the io scheduler and delivers on the Android
 * main thread, and a wrapper that runs callbacks around a stream's lifetime.
 */
package com.selnotec.live.util.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

  public static <T> Observable<T> withCallbacks(Observable<T> source, Runnable onStart, Runnable onFinish) {
    // Observable.using runs onStart at each subscription and onFinish when the stream ends or is
    // disposed; null callbacks are skipped and the null resource is ignored.
    return Observable.using(() -> runSafely(onStart),
            o -> passThrough(source, o),
            o -> runSafelyWith(onFinish, o));
  }

  private static ObservableSource applySchedulers(Observable o) {
    return o.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

  }

  private static ObservableSource passThrough(Observable source, Object o) {
    return source;
  }

  public static <T> ObservableTransformer<T, T> schedulersTransformer() {
    return upstream -> applySchedulers(upstream);
  }

  private static Object runSafely(Runnable action) {
    if (action != null) {
      action.run();
    }
    return null;
  }

  private static void runSafelyWith(Runnable action, Object o) {
    if (action != null) {
      action.run();
    }
  }

}
