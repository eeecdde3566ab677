/*
 * Robolectric tests of the More tab and the screens next to it, all driven through the one
 * activity that AppTest provides. Each test taps rows or views and then checks one of these: the
 * activity's next started intent, the last URL a web view loaded, the media players created, the
 * session's mute flag or the Firebase Analytics events logged. Every tap starts from whatever
 * screen the previous tap left shown, so the order of taps inside a test matters.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.Switch;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.root.moko.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

public class MoreTest extends AppTest {
    /** Taps a view of the shown screen, or of the activity (tabs) when the screen has none. */
    private void tapId(int id) {
        // Looking in the shown fragment first means an id present in both the screen and the
        // activity resolves to the screen's copy.
        android.view.View v = shown().getView().findViewById(id);
        tap(v != null ? v : activity.findViewById(id));
    }

    private void assertOpens(String action, String url) {
        // Each call consumes one started intent, so launches are checked in the order they
        // happened; a tap that started nothing leaves this null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void linksOpenTheirPages() {
        tapRow("Our YouTube Channel");
        assertOpens(Intent.ACTION_VIEW, activity.getString(R.string.youtube_channel_url));
        tapRow("Learn");
        tapRow("Physical Cards on Amazon");
        assertOpens(Intent.ACTION_VIEW, activity.getString(R.string.amazon_cards_url));
        // The privacy and other-apps rows belong to the More tab, so the tab is tapped before
        // them.
        tapId(R.id.ll_more);
        tapId(R.id.privacy_policy_layout);
        assertOpens(Intent.ACTION_VIEW, activity.getString(R.string.privacy_policy_url));
        tapId(R.id.our_other_apps);
        assertOpens(Intent.ACTION_VIEW, "https://play.google.com/store/apps/developer?id=Sample+Developer");
    }

    @Test
    public void contactUsRowsReachEmailWebsiteAndSocialPages() {
        tapId(R.id.ll_more);
        tapId(R.id.feedback);
        tapRow("Email");
        Intent email = shadowOf(activity).getNextStartedActivity();
        // EXTRA_EMAIL holds an array of addresses; only the first recipient is checked.
        assertEquals("info@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String[][] rows = {{"Website", "http://kana-app.example/products"},
                {"Facebook", "https://www.facebook.com/examplepage"}, {"Twitter", "https://mobile.twitter.com/examplepage"}};
        for (String[] row : rows) {
            tapRow(row[0]);
            // These rows load an in-app web view rather than starting an intent, so the URL is
            // read from the WebView's shadow; text_back then returns to the contact list for the
            // next row.
            assertEquals(row[1], shadowOf((WebView) shown().getView().findViewById(R.id.web_view)).getLastLoadedUrl());
            tapId(R.id.text_back);
        }
        // Installing the two packages into the shadow package manager changes what the same rows
        // do: afterwards they launch app deep links instead of the web view.
        for (String app : new String[]{"com.facebook.katana", "com.twitter.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.versionCode = 3002850;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        tapRow("Facebook");
        assertOpens(Intent.ACTION_VIEW, "fb://facewebmodal/f?href=https://www.facebook.com/examplepage");
        tapRow("Twitter");
        assertOpens(Intent.ACTION_VIEW, "twitter://user?user_id=YOUR_TWITTER_USER_ID");
    }

    @Test
    public void muteSwitchSilencesTheLetterSound() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Two passes: first with sound on, expecting one new player per tap, then with the switch
        // flipped by the first pass, expecting none; the second pass relies on session state the
        // first left.
        for (boolean muted : new boolean[]{false, true}) {
            tapId(R.id.ll_hiragana);
            tapRow("Learn");
            tapRow("Manual Play");
            // Counting before the tap ignores players made during navigation; e.g. with 3 before,
            // unmuted expects 4 with index 3 STARTED, muted expects still 3.
            int before = players.size();
            tapId(R.id.iv_sound_button);
            assertEquals(muted ? before : before + 1, players.size());
            // When muted, the short-circuit skips players.get(before), which would be out of range
            // since no player was added.
            assertTrue(muted || players.get(before).getState() == ShadowMediaPlayer.State.STARTED);
            tapId(R.id.ll_more);
            Switch mute = shown().getView().findViewById(R.id.notification_switch);
            // The switch must already mirror the session: unchecked on the first pass, checked on
            // the second.
            assertEquals(muted, mute.isChecked());
            tap(mute);
            assertEquals(!muted, app().getSession().isMuteAllSound());
        }
    }

    @Test
    public void tabsAndScreensAreLogged() {
        tapId(R.id.ll_katakana);
        tapRow("Upgrade");
        tapId(R.id.ll_more);
        // Per the expected list, the upgrade row logs two events, while this call and the
        // reading_layout_ tap log none; only the alphabet_quiz tap adds a screen_view.
        activity.updateFragment("abc");
        tapId(R.id.reading_layout_);
        tapId(R.id.alphabet_quiz);
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getInstance(activity).getLoggedEvents()) {
            // screen_view events differ only by screen name, so it is appended after a colon;
            // other events are compared by name alone.
            names.add(e.name + (e.name.equals("screen_view") ? ":" + e.params.getString(FirebaseAnalytics.Param.SCREEN_NAME) : ""));
        }
        // List equality checks order, so events must be logged in exactly the tapping order.
        assertEquals(Arrays.asList("Bottom_Nav_Kata", "Katakana_upgrade", "upgrade_event", "Bottom_Nav_More",
                "screen_view:Alphabet Quiz Option Screen"), names);
    }
}
