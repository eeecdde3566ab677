/*
 * Opens the Kanji screen, taps the Learn menu row and then a card in the kanji RecyclerView, and
 * checks the detail pager. It covers the headline, the plural reading, the hero image changing on
 * tap and a store link on the final page. It also checks that pages rebuilt from parceled
 * arguments still show their headline and a styled explanation.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adaptor.BasicViewPagerAdapter;

import com.root.moko.R;

import org.junit.Test;

import testutil.AppTest;

public class KanjiTest extends AppTest {
    /** Kanji screen, "Learn", then the list row at position. */
    private void openKanji(int position) {
        activity.showFragment(KanjiMainFragment_.builder().build());
        idle();
        ListView menu = activity.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_kanji);
        // The RecyclerView is measured and laid out by hand at 1000 by 2000 pixels so it has child
        // views to tap; position is used as the child index after that layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        tap(list.getChildAt(position));
    }

    private View currentPage() {
        ViewPager pager = shown().requireView().findViewById(R.id.view_pager);
        // Asks the adapter for the fragment at the pager's current index and takes its view;
        // requireView throws if that fragment has no view yet.
        return ((BasicViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void kanjiListToDetailToFinishAndStoreLink() {
        openKanji(1);
        assertTrue(shown() instanceof LearnKanjiFragment);
        View page = currentPage();
        assertEquals("Qamar", text(page, R.id.tv_headline));
        assertEquals("Plural: أقمار", text(page, R.id.tv_kun_reading));
        ImageView hero = page.findViewById(R.id.iv_hero_image);
        tap(hero);
        assertEquals(R.drawable.kanji_moon_more_1, shadowOf(hero.getDrawable()).getCreatedFromResId());

        ViewPager pager = shown().requireView().findViewById(R.id.view_pager);
        // Moves to the last page, where the store link button sits.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        tap(currentPage().findViewById(R.id.image_kanji_out));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.kanji", store.getDataString());
    }

    /** On a device the pages' arguments are parceled with the saved state and read back on restore. */
    @Test
    public void kanjiPagesSurviveParceledState() {
        openKanji(2);
        Parcel parcel = Parcel.obtain();
        // The arguments go through a real Parcel, so values that only survive in memory would be
        // lost here.
        parcel.writeBundle(shown().getArguments());
        // Rewinding to position 0 is needed before readBundle, or the read would start past what
        // was written.
        parcel.setDataPosition(0);
        LearnKanjiFragment restored = new LearnKanjiFragment_();
        // The fragment class's loader is passed so parcelable values inside the bundle can be
        // resolved.
        restored.setArguments(parcel.readBundle(LearnKanjiFragment_.class.getClassLoader()));
        activity.showFragment(restored);
        idle();

        View page = currentPage();
        assertEquals("Kitab", text(page, R.id.tv_headline));
        Spanned explanation = (Spanned) ((TextView) page.findViewById(R.id.tv_explanation)).getText();
        assertEquals("كتاب (Kitab) is the Arabic word for book.", explanation.toString());
        // Exactly one StyleSpan is expected across the whole explanation text.
        assertEquals(1, explanation.getSpans(0, explanation.length(), StyleSpan.class).length);
    }
}
