package analytics;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import Database.SessionDatabase;
import Database.SessionDatabase_;

/**
 * The application: gives access to the running instance, the session settings and screen
 * tracking.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The result screen's share dialog needs the SDK initialised first.
        FacebookSdk.sdkInitialize(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public SessionDatabase getSession() {
        return SessionDatabase_.getInstance_(this);
    }

    public void trackScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
    }
}
