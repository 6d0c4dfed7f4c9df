package com.selnotec.live.data;

import com.selnotec.live.data.auth.CoreAuthStore;

/**
 * Marker type for injection; it adds nothing to CoreAuthStore.
 */
public interface AuthStore extends CoreAuthStore {

}
