package com.selnotec.live.data;

/**
 * Marker type for injection; it adds nothing to auth.AuthStore.
 */
public interface AuthStore extends com.selnotec.live.auth.AuthStore {

}
