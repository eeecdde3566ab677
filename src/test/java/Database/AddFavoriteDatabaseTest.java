/*
 * Checks that favourites added to AddFavoriteDatabase are read back in insertion order with all
 * four fields, and that deleteRow removes only the matching entry, leaving the others in their
 * order.
 */
package Database;

import static org.junit.Assert.assertEquals;

import GetSet.AddFavoriteGetSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import testutil.AppTest;

/** Favourites: nothing in the app calls them yet, so they are used as a caller would. */
public class AddFavoriteDatabaseTest extends AppTest {
    /**
     * Derives the romanised spelling and sound file from the English letter; for example, "Ba"
     * gives "ba" and "ba_basic.mp3".
     */
    private static AddFavoriteGetSet favourite(String arabic, String english) {
        AddFavoriteGetSet f = new AddFavoriteGetSet();
        f.setArabic_word(arabic);
        f.setEnglistLetter(english);
        f.setArabic_in_english(english.toLowerCase());
        f.setArabic_sound(english.toLowerCase() + "_basic.mp3");
        return f;
    }

    /**
     * Flattens each stored favourite into one space-separated string, so a whole table can be
     * compared with a single assertEquals.
     */
    private static List<String> listed(AddFavoriteDatabase db) {
        List<String> rows = new ArrayList<>();
        for (AddFavoriteGetSet f : db.getAllFavorites()) {
            rows.add(f.getArabic_word() + " " + f.getEnglistLetter() + " " + f.getArabic_in_english() + " " + f.getArabic_sound());
        }
        return rows;
    }

    @Test
    public void addedFavouritesAreListedAndDeletedByName() {
        AddFavoriteDatabase db = new AddFavoriteDatabase(activity);
        db.addFavorite(favourite("ب", "Ba"));
        db.addFavorite(favourite("ت", "Ta"));
        db.addFavorite(favourite("ث", "Tha"));
        assertEquals(List.of("ب Ba ba ba_basic.mp3", "ت Ta ta ta_basic.mp3", "ث Tha tha tha_basic.mp3"), listed(db));
        // Passes the English letter exactly as it was given; the middle row is the one expected to
        // disappear.
        db.deleteRow("Ta");
        assertEquals(List.of("ب Ba ba ba_basic.mp3", "ث Tha tha tha_basic.mp3"), listed(db));
    }
}
