// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics), whose library
// is not served to this build. Written from the app's calls: it logs each event and keeps it in
// memory, readable through getLoggedEvents(); nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final Context appContext;
    private final List<LoggedEvent> events = new ArrayList<>();
    private boolean enabled = true;

    private FirebaseAnalytics(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application: a new application starts with no events. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Logs and keeps the event, unless collection is turned off. */
    public synchronized void logEvent(String name, Bundle params) {
        if (!enabled) {
            return;
        }
        Log.i(TAG, "event " + name + " " + params);
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
