package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import Database.SessionDatabase_;

import analytics.MyApplication;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import selnera.root.com.arabic.HomeActivity;

/**
 * Starts HomeActivity as a device does, with a fresh session: what the tests drive the app through.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HomeActivity activity;

    @Before
    public void startApp() throws Exception {
        // The session singleton would otherwise keep the previous test's application and flags.
        Field instance = SessionDatabase_.class.getDeclaredField("instance_");
        instance.setAccessible(true);
        instance.set(null, null);
        // The host's part: every sound file has a known length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user does and lets the posted events and transactions run. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected Fragment shown() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(com.root.moko.R.id.home_fragment);
    }

    protected MyApplication app() {
        return (MyApplication) activity.getApplication();
    }

    /** EventBus's default instance is static and outlives the test: drop it with this test's subscribers. */
    @After
    public void dropEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
