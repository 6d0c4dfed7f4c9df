/*
 * Loads a podcast's details and toggles whether the user follows it, reporting results to a
 * PodcastDetailView. Both requests read the stored access token, falling back to an empty string,
 * and wrap the call in show and hide loading callbacks so the view's indicator spans each request.
 * A follow response with code 2 or 3 starts one forced Firebase ID token refresh; on success the
 * new token is stored and toggleFollow runs again with the same arguments. The tokenRefreshed flag
 * belongs to the presenter instance and is not reset anywhere in this class.
 */
package com.selnotec.live.ui.podcard.detail;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.podcast.PodcastDetail;
import com.selnotec.live.model.common.ActionResponse;
import com.selnotec.live.util.Logger;
import com.selnotec.live.util.rx.RxUtils;

import javax.inject.Inject;

public class PodcastDetailPresenter<V extends PodcastDetailView> extends BasePresenter<V>
    implements PodcastDetailContract<V> {

  /**
   * Set when a token refresh starts for a code 2 or 3 response; once set, later responses with
   * those codes go to the generic error path instead of another refresh.
   */
  private boolean tokenRefreshed;

  @Inject
  public PodcastDetailPresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    super(authStore, compositeDisposable);
  }

  /**
   * Runs when the forced token refresh completes. On success the new token replaces the stored one
   * before toggleFollow reads it, so the retry sends the fresh token. On failure the task's
   * exception message is shown and no retry happens.
   */
  private void handleTokenResult(int podCardId, boolean isFollow,
      Task<GetTokenResult> task) {
    if (task.isSuccessful()) {
      getAuthStore().setAccessToken(task.getResult().getToken());
      toggleFollow(podCardId, isFollow);
    } else
      getMvpView().showToast(task.getException().getMessage());
  }

  /**
   * Any error signalled by the follow request stream shows the same generic message; the throwable
   * itself is not inspected.
   */
  public void handleError(Throwable throwable) {
    getMvpView().showToastResource(R.string.message_unknow_error);
  }

  /**
   * Codes 2 and 3 trigger one token refresh followed by a retry; a repeat of these codes, and any
   * other failure, shows a generic error. The view shows the new follow state only on success.
   */
  private void handleResult(boolean isFollow, int podCardId, ActionResponse baseResponse) {
    if (baseResponse.isSuccess()) {
      getMvpView().setFollowing(isFollow);
    } else if ((baseResponse.getCode() == 2 || baseResponse.getCode() == 3) && !tokenRefreshed) {
      // Setting the flag before the asynchronous refresh starts means a code 2 or 3 answer to the
      // retried request falls through to the generic error instead of looping.
      tokenRefreshed = true;
      // refresh the ID token, then retry
      FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(
          task -> handleTokenResult(podCardId, isFollow, task));
    } else {
      getMvpView().showToastResource(R.string.message_unknow_error);
    }
  }

  /**
   * The follow and detail helpers below call the same view methods, so both requests drive one
   * shared loading indicator.
   */
  private void showFollowLoading() {
    getMvpView().showLoading();
  }

  private void hideFollowLoading() {
    getMvpView().hideLoading();
  }

  private void showDetailLoading() {
    getMvpView().showLoading();
  }

  private void hideDetailLoading() {
    getMvpView().hideLoading();
  }

  /**
   * Fetches detail for one podcast id, sending an empty token when none is stored. Only a response
   * that reports a detail updates the view. Errors are only logged, and the view shows no message
   * for them.
   */
  public void loadDetail(int podCardId) {
    String token = "";
    if (!TextUtils.isEmpty(getAuthStore().getAccessToken()))
      token = getAuthStore().getAccessToken();
    execute(
        MainApp.getInstance().getApiService().getPodcastDetail(podCardId, token),
        this::showDetailLoading,
        this::hideDetailLoading,
        new Callback<ApiResponse<PodcastDetail>>() {
          @Override
          public void onSuccess(ApiResponse<PodcastDetail> data) {
            if (data.hasDetail())
              getMvpView().showDetail(data.getResultDetail());
          }

          @Override
          public void onError(Throwable error) {
            Logger.error(error.getLocalizedMessage());
          }
        });
  }

  /**
   * Sends 1 to follow and 0 to unfollow, shows and hides loading around the request, and applies
   * the RxUtils schedulers. The returned subscription is not stored, which is what the CheckResult
   * suppression covers.
   */
  @SuppressLint("CheckResult")
  public void toggleFollow(int podCardId, boolean isFollow) {
    String token = "";
    if (!TextUtils.isEmpty(getAuthStore().getAccessToken()))
      token = getAuthStore().getAccessToken();
    RxUtils
        .withCallbacks(MainApp.getInstance().getApiService()
                .followAlbum(token, isFollow ? 1 : 0, podCardId),
            this::showFollowLoading, this::hideFollowLoading)
        .compose(RxUtils.schedulersTransformer())
        .subscribe(response -> handleResult(isFollow, podCardId, response),
            this::handleError);
  }

  /**
   * True only when the user is logged in and an access token is stored. Without a token,
   * loadDetail and toggleFollow send an empty string in its place.
   */
  public boolean canFollow() {
    return getAuthStore().isLoggedIn()
        && !TextUtils.isEmpty(getAuthStore().getAccessToken());
  }
}
