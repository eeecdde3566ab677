/*
 * Defines the SQLite store behind an advanced listening quiz: one table of quiz rows, each holding
 * an audio file name and five text values in six TEXT columns after an autoincrement id. The first
 * time the database is opened, onCreate builds the table and fills it with 55 fixed rows by
 * calling addAdvanceListeningGetSet once per row. A version bump drops and reseeds the table
 * through onUpgrade. Inserts go through the shared listeningData field, so that field must already
 * hold an open database. getAllListeningGetSets reopens the database read-only, copies every row
 * into AdvanceListeningGetSet objects by column index, and then closes both the cursor and the
 * database.
 */
package Database;

import GetSet.AdvanceListeningGetSet;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening is lazy: the helper creates or upgrades the database file only when getReadableDatabase
 * or getWritableDatabase is first called, and that call is what runs onCreate and the seeding.
 */
public class AdvanceListeningQuizDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes the next open call onUpgrade, which throws away every stored row
     * and writes the seed rows again.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * The file name under which Android keeps the database in the app's private storage; changing
     * it starts a fresh, reseeded database and leaves the old file behind.
     */
    private static final String LISTENING_DATABASE_NAME = "advancelisteningdatabase";
    //table name
    private static final String ADVANCE_LISTENING_TABLE_QUEST = "advancetableoflistening";
    //key
    private static final String ADVANCE_LISTENING_KEY_ID = "advancelisteningid";
    /**
     * Together with the id column, these names fix the column order in CREATE TABLE, and
     * getAllListeningGetSets reads by position 0 to 6 in that same order, so adding or reordering
     * columns means updating both places.
     */
    private static final String ADVANCE_LISTENING_KEY_QUES = "advancelisteningkeyques";
    private static final String ADVANCE_LISTENING_KEY_ANSWER = "advancelisteninganswer";
    private static final String ADVANCE_LISTENING_KEY_OPTA = "advancelisteningopta";
    private static final String ADVANCE_LISTENING_KEY_OPTB = "advancelisteningoptb";
    private static final String ADVANCE_LISTENING_KEY_OPTC = "advancelisteningoptc";
    private static final String ADVANCE_LISTENING_KEY_OPTD = "advancelisteningoptd";
    /**
     * Holds the database used by addAdvanceListeningGetSet; it is set from the db argument in
     * onCreate and from getReadableDatabase in getAllListeningGetSets, which closes it before
     * returning.
     */
    private SQLiteDatabase listeningData;
    /**
     * Kept as a field but only used within one call of getAllListeningGetSets, which opens and
     * closes it.
     */
    Cursor listeningCursor;
    private byte[] img;
    SetImage setImage;

    byte[] im;
    byte[] im2;
    byte[] im3;
    byte[] im4;
    byte[] im5;
    byte[] im6;

    Context mContext;


    /**
     * The super call only records the name and version and opens nothing yet.
     */
    public AdvanceListeningQuizDatabase(Context context) {
        super(context, LISTENING_DATABASE_NAME, null, DATABASE_VERSION);
         setImage=SetImage.getInstance();


    }

    /**
     * Runs once, inside the first open, while the helper holds db in a transaction, so the table
     * creation and all 55 inserts commit together or not at all.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Must come before addListeningGetSet, because every insert goes through listeningData; if
        // that field were null at that point, the first insert would throw.
        listeningData = db;
        // IF NOT EXISTS keeps this statement harmless when onUpgrade calls it again after the
        // DROP. AUTOINCREMENT gives each new row an id one higher than any previous one, so a
        // fresh table numbers the seed rows 1 to 55 in the order they are inserted.
        String CREATE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + ADVANCE_LISTENING_TABLE_QUEST
                + " ( "
                + ADVANCE_LISTENING_KEY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ADVANCE_LISTENING_KEY_QUES
                + " TEXT, "
                + ADVANCE_LISTENING_KEY_ANSWER
                + " TEXT, "
                + ADVANCE_LISTENING_KEY_OPTA
                + " TEXT, "
                + ADVANCE_LISTENING_KEY_OPTB
                + " TEXT, "
                + ADVANCE_LISTENING_KEY_OPTC
                + " TEXT,"
                + ADVANCE_LISTENING_KEY_OPTD
                + " TEXT)";

        // execSQL runs a single statement with no result, which is all a CREATE needs.
        db.execSQL(CREATE_QUIZ_TABLE);
        // The seed rows have to be written here rather than later, since this is the only point
        // where a fresh table is guaranteed to be empty.
        addListeningGetSet();

    }

    /**
     * Builds the 55 fixed quiz rows one after another and inserts each at once. Each constructor
     * takes six strings: an .mp3 file name followed by five Arabic or "None of these" values,
     * which are copied to the table by the getters in addAdvanceListeningGetSet.
     */
    private void addListeningGetSet() {


        // Rows are inserted in the order written, so this first row gets id 1 on a fresh table and
        // the last row, the Wow entry, gets id 55.
        AdvanceListeningGetSet getSet = new AdvanceListeningGetSet("Ra_fatha_ra.mp3",
                "None of these", "رِ", "رِ", "ن", "None of these");
        addAdvanceListeningGetSet(getSet);

        AdvanceListeningGetSet getSetTwo = new AdvanceListeningGetSet("Ra_kasra_ri.mp3",
                "رِ", "رِ", "نِ", "ن", "ن");
        addAdvanceListeningGetSet(getSetTwo);

        AdvanceListeningGetSet getSetThree = new AdvanceListeningGetSet("Alif_fatha_a.mp3",
                "أَ", "إِ", "أَ", "نَ", "None of these");
        addAdvanceListeningGetSet(getSetThree);

        AdvanceListeningGetSet getSetFour = new AdvanceListeningGetSet("Alif_damma_u.mp3",
                "أُ", "إِ", "أَ", "أُ", "None of these");
        addAdvanceListeningGetSet(getSetFour);

        AdvanceListeningGetSet getSetFive = new AdvanceListeningGetSet("Ba_kasra_bi.mp3",
                "بِ", "إِ", "بِ", "بَ", "None of these");
        addAdvanceListeningGetSet(getSetFive);

        AdvanceListeningGetSet getSetSix = new AdvanceListeningGetSet("Ba_damma_bu.mp3",
                "بُ", "بُ", "بَ", "أُ", "None of these");
        addAdvanceListeningGetSet(getSetSix);

        AdvanceListeningGetSet getSetSeven = new AdvanceListeningGetSet("Ta_fatha_ta.mp3",
                "تَ", "تِ", "تَ", "بَ", "None of these");
        addAdvanceListeningGetSet(getSetSeven);

        AdvanceListeningGetSet getSetEight = new AdvanceListeningGetSet("Ta_kasra_ti.mp3",
                "تِ", "تِ", "تَ", "بِ", "None of these");
        addAdvanceListeningGetSet(getSetEight);

        AdvanceListeningGetSet getSetNine = new AdvanceListeningGetSet("Tha_damma_thu.mp3",
                "ثُ", "ثُ", "تُ", "ثَ", "None of these");
        addAdvanceListeningGetSet(getSetNine);

        AdvanceListeningGetSet getSetTen = new AdvanceListeningGetSet("Tha_kasra_thia.mp3",
                "ثِ", "تِ", "بِ", "ثِ", "None of these");
        addAdvanceListeningGetSet(getSetTen);

        AdvanceListeningGetSet getSet11 = new AdvanceListeningGetSet("Jeem_fatha_ga.mp3",
                "جَ", "جُ", "جَ", "حَ", "None of these");
        addAdvanceListeningGetSet(getSet11);

        AdvanceListeningGetSet getSet12 = new AdvanceListeningGetSet("Jeem_damma_gu.mp3",
                "جُ", "جُ", "حُ", "خُ", "None of these");
        addAdvanceListeningGetSet(getSet12);

        AdvanceListeningGetSet getSet13 = new AdvanceListeningGetSet("Hha_kasra_hhi.mp3",
                "حِ", "جِ", "جَ", "حِ", "None of these");
        addAdvanceListeningGetSet(getSet13);

        AdvanceListeningGetSet getSet14 = new AdvanceListeningGetSet("Hha_damma_hhu.mp3",
                "حُ", "جُ", "حُ", "خُ", "None of these");
        addAdvanceListeningGetSet(getSet14);

        AdvanceListeningGetSet getSet15 = new AdvanceListeningGetSet("Kha_kasra_khi.mp3",
                "None of these", "جِ", "جَ", "حِ", "None of these");
        addAdvanceListeningGetSet(getSet15);

        AdvanceListeningGetSet getSet16 = new AdvanceListeningGetSet("Kha_damma_khu.mp3",
                "خُ", "جُ", "حُ", "خُ", "None of these");
        addAdvanceListeningGetSet(getSet16);

        AdvanceListeningGetSet getSet17 = new AdvanceListeningGetSet("Dal_fatha_da.mp3",
                "دَ", "دِ", "دَ", "دُ", "None of these");
        addAdvanceListeningGetSet(getSet17);

        AdvanceListeningGetSet getSet18 = new AdvanceListeningGetSet("Dal_damma_du.mp3",
                "دُ", "دِ", "دَ", "دُ", "None of these");
        addAdvanceListeningGetSet(getSet18);

        AdvanceListeningGetSet getSet19 = new AdvanceListeningGetSet("Thal_fatha_tha.mp3",
                "ذَ", "ذَ", "دَ", "ذُ", "None of these");
        addAdvanceListeningGetSet(getSet19);

        AdvanceListeningGetSet getSet20 = new AdvanceListeningGetSet("Thal_damma_thu.mp3",
                "ذُ", "ذَ", "دَ", "ذُ", "None of these");
        addAdvanceListeningGetSet(getSet20);

        // This repeats the file name used by the first row. The table has no unique constraint, so
        // both rows are stored under different ids and with different text values.
        AdvanceListeningGetSet getSet21 = new AdvanceListeningGetSet("Ra_fatha_ra.mp3",
                "رَ", "زَ", "دَ", "رَ", "None of these");
        addAdvanceListeningGetSet(getSet21);

        AdvanceListeningGetSet getSet22 = new AdvanceListeningGetSet("Ra_damma_ru.mp3",
                "رُ", "رُ", "رَ", "دُ", "None of these");
        addAdvanceListeningGetSet(getSet22);

        AdvanceListeningGetSet getSet23 = new AdvanceListeningGetSet("Zay_kasra_zi.mp3",
                "None of these", "ذِ", "دِ", "ذُ", "None of these");
        addAdvanceListeningGetSet(getSet23);

        AdvanceListeningGetSet getSet24 = new AdvanceListeningGetSet("zay_damma_zu.mp3",
                "زُ", "ظُ", "زُ", "ذُ", "None of these");
        addAdvanceListeningGetSet(getSet24);

        AdvanceListeningGetSet getSet25 = new AdvanceListeningGetSet("Seen_kasra_si.mp3",
                "سِ", "سُ", "شِ", "سِ", "None of these");
        addAdvanceListeningGetSet(getSet25);

        AdvanceListeningGetSet getSet26 = new AdvanceListeningGetSet("Seen_fatha_sa.mp3",
                "None of these", "سُ", "شِ", "سِ", "None of these");
        addAdvanceListeningGetSet(getSet26);

        AdvanceListeningGetSet getSet27 = new AdvanceListeningGetSet("Sheen_kasra_shi.mp3",
                "شِ", "سُ", "شِ", "سِ", "None of these");
        addAdvanceListeningGetSet(getSet27);

        AdvanceListeningGetSet getSet28 = new AdvanceListeningGetSet("Sheen_damma_shu.mp3",
                "شُ", "شُ", "شِ", "سِ", "None of these");
        addAdvanceListeningGetSet(getSet28);

        AdvanceListeningGetSet getSet29 = new AdvanceListeningGetSet("Saad_kasra_ssi.mp3",
                "صِ", "صِ", "شِ", "سِ", "None of these");
        addAdvanceListeningGetSet(getSet29);

        AdvanceListeningGetSet getSet30 = new AdvanceListeningGetSet("Saad_damma_ssu.mp3",
                "صُ", "صِ", "صَ", "صُ", "None of these");
        addAdvanceListeningGetSet(getSet30);

        AdvanceListeningGetSet getSet31 = new AdvanceListeningGetSet("Daad_kasra_ddi.mp3",
                "ضِ", "صِ", "ضَ", "ضِ", "None of these");
        addAdvanceListeningGetSet(getSet31);

        AdvanceListeningGetSet getSet32 = new AdvanceListeningGetSet("Daad_damma_ddu.mp3",
                "None of these", "صِ", "ضَ", "ضِ", "None of these");
        addAdvanceListeningGetSet(getSet32);

        AdvanceListeningGetSet getSet33 = new AdvanceListeningGetSet("Toh_fatha_tta.mp3",
                "طَ", "طَ", "ضَ", "تَ", "None of these");
        addAdvanceListeningGetSet(getSet33);

        AdvanceListeningGetSet getSet34 = new AdvanceListeningGetSet("Toh_damma_ttu.mp3",
                "طُ", "ظُ", "تُ", "طُ", "None of these");
        addAdvanceListeningGetSet(getSet34);

        AdvanceListeningGetSet getSet35 = new AdvanceListeningGetSet("Thoh_fatha_tha.mp3",
                "ظَ", "زَ", "ظَ", "ذَ", "None of these");
        addAdvanceListeningGetSet(getSet35);

        AdvanceListeningGetSet getSet36 = new AdvanceListeningGetSet("Thoh_damma_thu.mp3",
                "ظُ", "ظُ", "ذُ", "طُ", "None of these");
        addAdvanceListeningGetSet(getSet36);

        AdvanceListeningGetSet getSet37 = new AdvanceListeningGetSet("Ayn_kasra_ei.mp3",
                "عِ", "عَ", "عِ", "عُ", "None of these");
        addAdvanceListeningGetSet(getSet37);

        AdvanceListeningGetSet getSet38 = new AdvanceListeningGetSet("Ayn_damma_au.mp3",
                "عُ", "عَ", "عِ", "عُ", "None of these");
        addAdvanceListeningGetSet(getSet38);

        AdvanceListeningGetSet getSet39 = new AdvanceListeningGetSet("Ghayn_kasra_ghi.mp3",
                "غِ", "غَ", "غِ", "عِ", "None of these");
        addAdvanceListeningGetSet(getSet39);

        AdvanceListeningGetSet getSet40 = new AdvanceListeningGetSet("Ghayn_damma_ghu.mp3",
                "None of these", "غَ", "غِ", "عِ", "None of these");
        addAdvanceListeningGetSet(getSet40);

        AdvanceListeningGetSet getSet41 = new AdvanceListeningGetSet("Fa_fatha_fa.mp3",
                "فَ", "فُ", "فَ", "قَ", "None of these");
        addAdvanceListeningGetSet(getSet41);

        AdvanceListeningGetSet getSet42 = new AdvanceListeningGetSet("Fa_damma_fu.mp3",
                "فُ", "فُ", "فَ", "قَ", "None of these");
        addAdvanceListeningGetSet(getSet42);

        AdvanceListeningGetSet getSet43 = new AdvanceListeningGetSet("Qaf_kasra_qi.mp3",
                "قِ", "قِ", "كِ", "قَ", "None of these");
        addAdvanceListeningGetSet(getSet43);

        AdvanceListeningGetSet getSet44 = new AdvanceListeningGetSet("Qaf_fatha_qa.mp3",
                "قَ", "كَ", "فَ", "قَ", "None of these");
        addAdvanceListeningGetSet(getSet44);

        AdvanceListeningGetSet getSet45 = new AdvanceListeningGetSet("Kaf_kasra_ki.mp3",
                "كِ", "قِ", "كِ", "قَ", "None of these");
        addAdvanceListeningGetSet(getSet45);

        AdvanceListeningGetSet getSet46 = new AdvanceListeningGetSet("Kaf_fatha_ka.mp3",
                "كَ", "كَ", "فَ", "قَ", "None of these");
        addAdvanceListeningGetSet(getSet46);

        AdvanceListeningGetSet getSet47 = new AdvanceListeningGetSet("Lam_kasra_li.mp3",
                "None of these", "قِ", "كِ", "قَ", "None of these");
        addAdvanceListeningGetSet(getSet47);

        AdvanceListeningGetSet getSet48 = new AdvanceListeningGetSet("Lam_fatha_la.mp3",
                "لَ", "كَ", "فَ", "لَ", "None of these");
        addAdvanceListeningGetSet(getSet48);

        AdvanceListeningGetSet getSet49 = new AdvanceListeningGetSet("Meem_damma_mu.mp3",
                "مُ", "قُ", "مُ", "بُ", "None of these");
        addAdvanceListeningGetSet(getSet49);

        AdvanceListeningGetSet getSet50 = new AdvanceListeningGetSet("Meem_fatha_ma.mp3",
                "مَ", "مَ", "نَ", "لَ", "None of these");
        addAdvanceListeningGetSet(getSet50);

        AdvanceListeningGetSet getSet51 = new AdvanceListeningGetSet("Noon_damma_nu.mp3",
                "نُ", "قُ", "نُ", "بُ", "None of these");
        addAdvanceListeningGetSet(getSet51);

        AdvanceListeningGetSet getSet52 = new AdvanceListeningGetSet("Noon_fatha_na.mp3",
                "نَ", "مَ", "نَ", "لَ", "None of these");
        addAdvanceListeningGetSet(getSet52);

        AdvanceListeningGetSet getSet53 = new AdvanceListeningGetSet("Ha_kasra_hi.mp3",
                "\u0647\u0640\u0650", "حِ", "جِ", "\u0647\u0640\u0650", "None of these");
        addAdvanceListeningGetSet(getSet53);

        AdvanceListeningGetSet getSet54 = new AdvanceListeningGetSet("Ha_fatha_ha.mp3",
                "\u0647\u0640\u064e", "\u0647\u0640\u064e", "نَ", "حَ", "None of these");
        addAdvanceListeningGetSet(getSet54);

        AdvanceListeningGetSet getSet55 = new AdvanceListeningGetSet("Wow_kasra_wi.mp3",
                "وِ", "حِ", "وِ", "\u0647\u0640\u0650", "None of these");
        addAdvanceListeningGetSet(getSet55);


    }

    /**
     * Drops the table and rebuilds it, so upgrading never keeps user-added rows; onCreate both
     * recreates the table and reseeds it, and it resets listeningData to this db.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // IF EXISTS lets the DROP succeed even when the table was never created under the older
        // version.
        db.execSQL("DROP TABLE IF EXISTS " + ADVANCE_LISTENING_TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }
    /**
     * Writes one row from the getters of the given object; the id column is left out so SQLite
     * assigns the next autoincrement value. The caller must make sure listeningData is open, as it
     * is during onCreate.
     */
    public void addAdvanceListeningGetSet(AdvanceListeningGetSet advanceListeningGetSet) {

        // Keys are the column names, so a value put under a name that is not a column would make
        // the insert fail.
        ContentValues values = new ContentValues();
        values.put(ADVANCE_LISTENING_KEY_QUES, advanceListeningGetSet.getQUESTION());
        values.put(ADVANCE_LISTENING_KEY_ANSWER, advanceListeningGetSet.getANSWER());
        values.put(ADVANCE_LISTENING_KEY_OPTA, advanceListeningGetSet.getOPTA());
        values.put(ADVANCE_LISTENING_KEY_OPTB, advanceListeningGetSet.getOPTB());
        values.put(ADVANCE_LISTENING_KEY_OPTC, advanceListeningGetSet.getOPTC());
        values.put(ADVANCE_LISTENING_KEY_OPTD, advanceListeningGetSet.getOPTD());

        // insert returns the new row id, or -1 if the insert fails, and this method returns
        // neither, so callers cannot tell whether the row was stored.
        listeningData.insert(ADVANCE_LISTENING_TABLE_QUEST, null, values);

    }

    /**
     * Returns every stored row as a new list, and an empty list if the table has no rows. A call
     * on a device with no database yet first triggers onCreate, so the result then holds the 55
     * seed rows.
     */
    public List<AdvanceListeningGetSet> getAllListeningGetSets() {
        List<AdvanceListeningGetSet> listeningGetSetList = new ArrayList<AdvanceListeningGetSet>();

        String selectQuery = "SELECT  * FROM " + ADVANCE_LISTENING_TABLE_QUEST;

        // This call is what opens the database, and on the first open it runs onCreate or
        // onUpgrade before the query.
        listeningData = this.getReadableDatabase();
        listeningCursor = listeningData.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty result, which skips the loop so the do/while never
        // reads a row that does not exist.
        if (listeningCursor.moveToFirst()) {
            do {

                AdvanceListeningGetSet listeningGetSets = new AdvanceListeningGetSet();
                // Positions follow the CREATE TABLE order that SELECT * returns: 0 is the id, 1
                // the audio file name, 2 the answer column, and 3 to 6 options A to D. For
                // example, getString(2) reads the advancelisteninganswer column.
                listeningGetSets.setID(listeningCursor.getInt(0));
                listeningGetSets.setQUESTION(listeningCursor.getString(1));
                listeningGetSets.setANSWER(listeningCursor.getString(2));
                listeningGetSets.setOPTA(listeningCursor.getString(3));
                listeningGetSets.setOPTB(listeningCursor.getString(4));
                listeningGetSets.setOPTC(listeningCursor.getString(5));
                listeningGetSets.setOPTD(listeningCursor.getString(6));

                listeningGetSetList.add(listeningGetSets);

            }
            while (listeningCursor.moveToNext());
        }
        // Both are closed before returning, so the objects in the list are plain copies that no
        // longer depend on the cursor. Any later insert must reopen the database and assign it to
        // listeningData first.
        listeningCursor.close();
        listeningData.close();

        return listeningGetSetList;
    }


}
