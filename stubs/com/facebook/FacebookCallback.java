// Stand-in for the Facebook SDK (not served here): FacebookCallback, the outcome of a Facebook
// login as delivered through the CallbackManager.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
