package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import Database.SessionDatabase_;

import analytics.MyApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import selnera.root.com.arabic.HomeActivity;

/**
 * Starts HomeActivity as a device does, with a fresh session: what the tests drive the app through.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HomeActivity activity;
    private ActivityController<HomeActivity> controller;

    @Before
    public void startApp() throws Exception {
        // The session singleton would otherwise keep the previous test's application and flags.
        Field instance = SessionDatabase_.class.getDeclaredField("instance_");
        instance.setAccessible(true);
        instance.set(null, null);
        // The host's part: every sound file has a known length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** EventBus outlives a test: stop the activity, then drop what is still subscribed (its screens). */
    @After
    public void stopApp() throws Exception {
        controller.pause().stop().destroy();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The system rebuilds the activity, as after a process restore: screens come back from saved state. */
    protected void recreate() {
        activity = controller.recreate().get();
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

    /** Keeps each MediaPlayer made from now on; a player's source is named by its asset's offset. */
    protected static List<ShadowMediaPlayer> recordPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** True when the last player made was started on the asset of that name. */
    protected boolean playing(List<ShadowMediaPlayer> players, String asset) throws IOException {
        ShadowMediaPlayer last = players.get(players.size() - 1);
        String offset = String.valueOf(activity.getAssets().openFd(asset).getStartOffset());
        return last.getState() == ShadowMediaPlayer.State.STARTED && last.getDataSource().equals(DataSource.toDataSource(offset));
    }

    /** Lets the last player's sound run out; true when that player has then been released. */
    protected static boolean lastReleasedOnceDone(List<ShadowMediaPlayer> players) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.END;
    }

    /** Taps the row showing exactly text in the shown screen's list (R.id.lv_menu). */
    protected void tapRow(String text) {
        ListView list = shown().getView().findViewById(com.root.moko.R.id.lv_menu);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (((TextView) v).getText().toString().equals(text)) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }
}
