// Stand-in for Firebase Remote Config's settings (no registry serves the Firebase SDK); there are no settings to hold without a server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    /**
     * Has no fetch-interval or fetch-timeout setters and builds settings holding no values, unlike
     * the Firebase Builder.
     */
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
