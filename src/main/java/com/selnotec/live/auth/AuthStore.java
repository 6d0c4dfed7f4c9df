/*
 * Contract for storing the login flag and token and for logging out.
 */
package com.selnotec.live.auth;

public interface AuthStore {
    void setAccessToken(String accessToken);

    void setLoggedIn(boolean loggedIn);

    boolean isLoggedIn();

    void logout();

    String getAccessToken();
}
