// Stand-in for Firebase Auth (not served here): FirebaseUser, the locally signed-in user. Its ID
// token is made here ("firebase-id-token.<uuid>"); a forced refresh makes a new one. It has no
// display name or photo, since no outside service supplies them.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String providerId;
    private String idToken;

    FirebaseUser(String providerId) {
        this.providerId = providerId;
        this.idToken = newToken();
    }

    private static String newToken() {
        return "firebase-id-token." + UUID.randomUUID();
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            idToken = newToken();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    public String getDisplayName() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public String getProviderId() {
        return providerId;
    }
}
