/*
 * Drives the purchase flow end to end: deliver() hands a completed Purchase straight to the
 * activity's billing wrapper, as the store's callback would, and each test then checks which
 * screen the menus open and what the session flags read. Locked content must lead to
 * UpgradeFragment until the matching product arrives. Buy and restore taps with no delivered
 * answer must unlock nothing. The restore entry in the More tab must stay visible with one set
 * owned and hide once both are.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.root.moko.R;

import fragment.ChartFragment;
import fragment.HiraganaMainFragment;
import fragment.KatakanaMainFragment;
import fragment.KatakanaStoriesFragment;
import fragment.MoreFragment;
import fragment.RestorePurchaseHelpFragment;
import fragment.UpgradeFragment;
import fragment.WritingFragment;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;

import selnera.root.com.arabic.HomeActivity;

import testutil.AppTest;

public class BuyingTest extends AppTest {
    /** The store's answer: a completed purchase of sku, handed to the app's wrapper. */
    private void deliver(String sku, boolean restored) throws Exception {
        // The wrapper is a private field of HomeActivity, so reflection reaches the instance the
        // activity built. Its handlePurchases is then called as the store's listener would call
        // it, with restored telling a restore or resume query apart from a fresh buy.
        Field field = HomeActivity.class.getDeclaredField("billingClientWrapper");
        field.setAccessible(true);
        // Purchase reads its product and token from this JSON. The token is built from sku, so
        // each product delivered gets a token of its own.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.root.moko\",\"productId\":\""
                + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-" + sku + "\"}", "sig");
        ((BillingClientWrapper) field.get(activity)).handlePurchases(Collections.singletonList(purchase), restored);
        // Handling can post fragment transactions and menu rebuilds; idling runs them before the
        // caller checks shown().
        idle();
    }

    /**
     * Searches only the screen now in the home container, so ids of the bottom tabs or the toolbar
     * are not found here.
     */
    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    /**
     * The tabs sit in the activity's own layout, outside any screen, so they are looked up from
     * the activity.
     */
    private void tab(int id) {
        tap(activity.findViewById(id));
    }

    @Test
    public void unpaidLocksHoldAndNoStoreUnlocksOnEitherBackend() throws Exception {
        // Runs the lock checks under each of two installer package names. The app is restarted
        // after each is set, so it starts up with that installer recorded.
        for (String installer : new String[]{"com.android.vending", "com.amazon.venezia"}) {
            activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), installer);
            stopApp();
            startApp();
            tapRow("Chart");
            assertTrue(shown() instanceof UpgradeFragment);
            // Each buy button is tapped, but no purchase is delivered, so nothing may unlock.
            for (int id : new int[]{R.id.btn_buy_hiragana, R.id.btn_buy_katakana, R.id.btn_buy_both}) {
                tap(view(id));
            }
            tab(R.id.ll_more);
            tap(view(R.id.restore_purchase));
            assertFalse(app().getSession().isFullHira() || app().getSession().isFullKana());
        }
        tab(R.id.ll_katakana);
        tapRow("Learn");
        tapRow("Katakana Stories");
        assertTrue(shown() instanceof UpgradeFragment);
        // Switches straight to the screen with this key; its writing entry must still lead to the
        // upgrade screen.
        activity.updateFragment("abc");
        tap(view(R.id.writing_layout));
        assertTrue(shown() instanceof UpgradeFragment);
    }

    @Test
    public void deliveredPurchaseOfEachSetUnlocksIt() throws Exception {
        deliver("pid_hira", false);
        assertFalse(app().getSession().isFullKana());
        tapRow("Chart");
        assertTrue(shown() instanceof ChartFragment);
        deliver("pid_kata", false);
        // Delivering the second product alone replaces the chart with the katakana hub.
        assertTrue(shown() instanceof KatakanaMainFragment);
        tapRow("Learn");
        tapRow("Katakana Stories");
        assertTrue(shown() instanceof KatakanaStoriesFragment);
        // Both owned: the older screens' flag follows, first where no older hub was seen yet.
        activity.updateFragment("learnone");
        ListView learn = (ListView) view(R.id.arabic_alphabet_list);
        // Clicks the list's last row by position, with no child view. With both sets owned, this
        // starts an ACTION_VIEW intent, read back from Robolectric's record of started activities.
        learn.performItemClick(null, learn.getCount() - 1, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.updateFragment("abc");
        tap(view(R.id.writing_layout));
        assertTrue(shown() instanceof WritingFragment);
    }

    @Test
    public void restoreAnswersTheRequestAndHidesOnceBothAreOwned() throws Exception {
        tab(R.id.ll_more);
        tap(view(R.id.restore_purchase_help));
        assertTrue(shown() instanceof RestorePurchaseHelpFragment);
        assertEquals("Restore Purchase Help", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        TextView help = (TextView) view(R.id.txt_restore_purchase_help_link);
        assertTrue(help.getText().toString().contains("contact us here"));
        // The help link starts an ACTION_SEND intent.
        tap(help);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

        deliver("pid_hira", false);
        tab(R.id.ll_more);
        deliver("pid_hira", true); // the query on resume: nothing new, the screen stays
        assertTrue(shown() instanceof MoreFragment);
        tap(view(R.id.restore_purchase));
        deliver("pid_hira", true); // the store's answer to the restore rebuilds the menu
        assertTrue(shown() instanceof HiraganaMainFragment);
        tab(R.id.ll_more);
        // Only the hiragana set is owned, so restore is still offered.
        assertEquals(View.VISIBLE, view(R.id.restore_purchase).getVisibility());
        deliver("pid_both", true);
        // pid_both also unlocks katakana, and the More tab then hides restore.
        assertTrue(app().getSession().isFullKana());
        tab(R.id.ll_more);
        assertEquals(View.GONE, view(R.id.restore_purchase).getVisibility());
    }
}
