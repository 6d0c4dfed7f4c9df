package com.selnotec.live.util.rx;

import com.selnotec.live.util.Logger;

import io.reactivex.disposables.Disposable;

public class EventBus {

  private Disposable disposable;

  /**
   * Every bus has its own subject. Events posted before subscribe are not replayed.
   */
  private io.reactivex.subjects.PublishSubject<Object> subject = io.reactivex.subjects.PublishSubject.create();

  public EventBus() {
    // Empty constructor
  }

  public interface OnMessageListener {
    void onMessageReceived(Event event);
  }

  /**
   * Only the most recent subscription is disposed.
   */
  public void dispose() {
    if (disposable != null) {
      disposable.dispose();
    }
  }

  public void post(Event event) {
    subject.onNext(event);
  }

  /**
   * Each call overwrites the stored disposable, so an earlier subscription keeps receiving events
   * and dispose no longer reaches it. The returned subscription ends only this listener's.
   */
  public Disposable subscribe(final OnMessageListener onMessageListener) {
    // Delivery uses the shared scheduler transformer, so listeners are called on the Android main
    // thread.
    disposable = subject.compose(RxUtils.schedulersTransformer())
            .subscribe(o -> dispatchMessage(onMessageListener, o),
                    e -> logError(e));
    return disposable;
  }

  //region Helper functions
  private static void dispatchMessage(OnMessageListener onMessageListener, Object o) {
    // Non-Event items are dropped without notice.
    if (!(o instanceof Event)) {
      return;
    }
    if (onMessageListener != null) {
      onMessageListener.onMessageReceived((Event) o);
    }
  }

  private static void logError(Throwable e) {
    Logger.error(e.getMessage());
  }
  //endregion
}
