/*
 * Builds and seeds an SQLite table of listening quiz rows and reads them back as ListeningGetSet
 * objects. The first time the database is opened, SQLiteOpenHelper calls onCreate, which creates
 * the table, keeps the handle in listeningData and inserts a fixed set of rows; each row goes
 * through the public single-row insert method. Callers then use getAllListeningGetSets, which
 * opens a readable database, copies every row into a list and closes both the cursor and the
 * database. Raising DATABASE_VERSION makes onUpgrade drop the table and rerun onCreate, so the
 * seed rows are rebuilt and any other rows are lost.
 */
package Database;

import GetSet.ListeningGetSet;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This is database class for listening alphabets
 */

public class ListeningDataBase extends SQLiteOpenHelper {

    byte[] im, im2, im3, im4, im5, im6;
    /**
     * Version passed to SQLiteOpenHelper; when an installed database has a lower version, opening
     * it runs onUpgrade, which drops the table and reseeds it.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * File name of the database; with a non-null name the helper keeps it on disk rather than in
     * memory.
     */
    private static final String LISTENING_DATABASE_NAME = "listeningdatabase";
    private static final String LISTENING_TABLE_QUEST = "tableoflistening"; // table name
    private static final String LISTENING_KEY_ID = "listeningid"; // id column name
    private static final String LISTENING_KEY_QUES = "listeningkeyques"; // question column name
    private static final String LISTENING_KEY_ANSWER = "listeninganswer"; // correct answer column name
    private static final String LISTENING_KEY_OPTA = "listeningopta"; // option A column name
    private static final String LISTENING_KEY_OPTB = "listeningoptb";// option B column name
    private static final String LISTENING_KEY_OPTC = "listeningoptc"; // option C column name
    private static final String LISTENING_KEY_OPTD = "listeningoptd";// option D column name

    /**
     * Database handle shared by onCreate, the single-row insert and the read method. The insert
     * method opens no database of its own, so it only works after this field has been set by
     * onCreate or getAllListeningGetSets.
     */
    private SQLiteDatabase listeningData;
    SetImage setImage = SetImage.getInstance();
    private byte[] img;
    /**
     * Cursor kept in a field but opened and closed within each call to getAllListeningGetSets.
     */
    Cursor listeningCursor;
    Context mContext;

    /**
     * Constructor
     */

    public ListeningDataBase(Context mContext) {
        // Passes a null CursorFactory so the default cursor is used; nothing is opened here,
        // because the file is created or upgraded lazily on the first getReadableDatabase or
        // getWritableDatabase call.
        super(mContext, LISTENING_DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creating Database and tables
     */

    @Override
    public void onCreate(SQLiteDatabase listeningData) {

        // Stores the handle the helper supplies so the seeding inserts that follow write through
        // the same connection, inside the helper's creation transaction.
        this.listeningData = listeningData; // get data

        // creating table
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + LISTENING_TABLE_QUEST + " ( " + LISTENING_KEY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + LISTENING_KEY_QUES + " TEXT, " + LISTENING_KEY_ANSWER
                + " TEXT, " + LISTENING_KEY_OPTA + " TEXT, "
                + LISTENING_KEY_OPTB + " TEXT, " + LISTENING_KEY_OPTC + " TEXT," + LISTENING_KEY_OPTD + " TEXT)";
        // Column order here fixes the indices read back in getAllListeningGetSets: 0 is the id, 1
        // the question, 2 the answer, and 3 to 6 options A to D. IF NOT EXISTS keeps the statement
        // harmless if the table is already there.
        listeningData.execSQL(CREATE_TABLE);
        // Seeding must follow table creation, since every insert targets this table; it runs only
        // when the database is first created or after an upgrade.
        addListeningGetSet(); // Call to inserting questions to database
    }

    /**
     * Method to Inserting question, answers and sound files to sqlite table
     */

    private void addListeningGetSet() {
        // Inserts 55 rows in a fixed order; in a fresh AUTOINCREMENT table they get ids 1 to 55 in
        // the order written, so the first row here is id 1 and the last is id 55. The same sound
        // file can appear in several rows with different answer and option texts.
        ListeningGetSet lm1 = new ListeningGetSet("1-AlifSound.mp3", "None of these",
                "ر", "م", "ن", "None of these");
        // Each object is written at once, so the lm1 variable can be reused for the next row.
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("25-NoonSound.mp3", "Noon", "Noon", "Alif", "Tha", "Zay");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("1-AlifSound.mp3", "Alif", "Lam", "Kaf", "Alif", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("2-BaSound.mp3", "ب", "م", "ب", "ج", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("3-TaSound.mp3", "ت", "ت", "ط", "ث", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("4-ThaSound.mp3", "ث", "ت", "ط", "ث", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("5-JeemSound.mp3", "ج", "ح", "ج", "خ", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("6-HhaSound.mp3", "ح", "ح", "هـ", "خ", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("7-KhaSound.mp3", "خ", "ح", "هـ", "خ", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("8-DalSound.mp3", "د", "د", "ذ", "ض", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("9-ThalSound.mp3", "ذ", "د", "ذ", "ز", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("10-RaSound.mp3", "ر", "ر", "ذ", "ز", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("11-ZaySound.mp3", "ز", "ظ", "ذ", "ز", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("12-SeenSound.mp3", "س", "س", "ص", "ش", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("13-SheenSound.mp3", "ش", "س", "ض", "ش", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("14-SaadSound.mp3", "ص", "س", "ص", "ض", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("15-DaadSound.mp3", "ض", "د", "ص", "ض", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("16-TohSound.mp3", "ط", "ط", "ص", "ض", "ت");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("17-ThohSound.mp3", "ظ", "ط", "ظ", "ض", "ذ");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("18-AynSound.mp3", "ع", "ع", "إ", "غ", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("19-GhaynSound.mp3", "غ", "ع", "ج", "غ", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("20-FaSound.mp3", "ف", "ق", "ن", "ف", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("21-QafSound.mp3", "ق", "ق", "ن", "ف", "ك");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("22-KafSound.mp3", "ك", "ق", "أ", "ن", "ك");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("23-LamSound.mp3", "ل", "ا", "ن", "ل", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("24-MeemSound.mp3", "م", "م", "ب", "ط", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("25-NoonSound.mp3", "ن", "ن", "ب", "ت", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("26-HaSound.mp3", "هـ", "م", "هـ", "ح", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("27-WowSound.mp3", "و", "و", "هـ", "م", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("28-YaSound.mp3", "ى", "ن", "ى", "ب", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("2-BaSound.mp3", "Ba", "Ta", "Meem", "Ba", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("3-TaSound.mp3", "Ta", "Ta", "Noon", "Ba", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("4-ThaSound.mp3", "Tha", "Ta", "Tha", "Thal", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("5-JeemSound.mp3", "Jeem", "Meem", "Jeem", "Hha", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("6-HhaSound.mp3", "Hha", "Ha", "Jeem", "Hha", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("7-KhaSound.mp3", "Kha", "Kha", "Ghayn", "Hha", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("8-DalSound.mp3", "Dal", "Dal", "Thal", "Daad", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("9-ThalSound.mp3", "Thal", "Dal", "Thal", "Zay", "Thoh");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("10-RaSound.mp3", "Ra", "Dal", "Ra", "Zay", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("11-ZaySound.mp3", "Zay", "Thal", "Ra", "Zay", "Thoh");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("12-SeenSound.mp3", "Seen", "Seen", "Saad", "Sheen", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("13-SheenSound.mp3", "Sheen", "Seen", "Saad", "Sheen", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("14-SaadSound.mp3", "Saad", "Seen", "Saad", "Daad", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("15-DaadSound.mp3", "Daad", "Dal", "Saad", "Daad", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("16-TohSound.mp3", "Toh", "Toh", "Ta", "Thoh", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("17-ThohSound.mp3", "Thoh", "Toh", "Thal", "Thoh", "Zay");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("18-AynSound.mp3", "None of these", "Toh", "Ghayn", "Thoh", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("19-GhaynSound.mp3", "Ghayn", "Ayn", "Ghayn", "Thoh", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("20-FaSound.mp3", "Fa", "Ba", "Fa", "Qaf", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("21-QafSound.mp3", "Qaf", "Kaf", "Fa", "Qaf", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("22-KafSound.mp3", "Kaf", "Kaf", "Fa", "Qaf", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("23-LamSound.mp3", "Lam", "Meem", "Lam", "Noon", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("24-MeemSound.mp3", "Meem", "Meem", "Lam", "Ba", "None of these");
        addListeningGetSet(lm1);
        // This row names a .wav file while the others name .mp3 files; the column stores only the
        // name text, not the audio.
        lm1 = new ListeningGetSet("Ha.wav", "Ha", "Ha", "Hha", "Ba", "None of these");
        addListeningGetSet(lm1);
        lm1 = new ListeningGetSet("27-WowSound.mp3", "Wow", "Ba", "Ha", "Wow", "None of these");
        addListeningGetSet(lm1);
    }

    /**
     * Drop listening table if it is already there
     */

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Discards every stored row whatever oldVersion and newVersion are; no data is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + LISTENING_TABLE_QUEST);
        // Recreates the table and reinserts the seed rows through the same handle, leaving the
        // table as it is on a fresh install.
        onCreate(db);
    }

    /**
     * Inserting questions into database
     */

    public void addListeningGetSet(ListeningGetSet listeningGetSet) {

        // Maps each column name to a getter value; the id column is left out so SQLite assigns the
        // next AUTOINCREMENT value.
        ContentValues values = new ContentValues(); // MAping column to values
        // A null getter value is stored as SQL NULL, which the TEXT columns accept.
        values.put(LISTENING_KEY_QUES, listeningGetSet.getQUESTION());
        values.put(LISTENING_KEY_ANSWER, listeningGetSet.getANSWER());
        values.put(LISTENING_KEY_OPTA, listeningGetSet.getOPTA());
        values.put(LISTENING_KEY_OPTB, listeningGetSet.getOPTB());
        values.put(LISTENING_KEY_OPTC, listeningGetSet.getOPTC());
        values.put(LISTENING_KEY_OPTD, listeningGetSet.getOPTD());
        // Inserting values to table
        listeningData.insert(LISTENING_TABLE_QUEST, null, values);
    }

    /*******************************************************************************************************
     * Fetching questions from the table one by one and setting the value to
     * listeningGetSets
     *******************************************************************************************************/

    public List<ListeningGetSet> getAllListeningGetSets() {
        // Starts empty, so an empty table yields an empty list rather than null.
        List<ListeningGetSet> quesList = new ArrayList<ListeningGetSet>();
        // SELECT * returns columns in table-definition order, which the fixed indices below rely
        // on.
        String selectQuery = "SELECT  * FROM " + LISTENING_TABLE_QUEST;
        // Opens or creates the database; on the first call this triggers onCreate and the seed
        // inserts before the query runs. It also replaces the shared handle.
        listeningData = this.getReadableDatabase();
        listeningCursor = listeningData.rawQuery(selectQuery, null);
        // moveToFirst returns false when there are no rows, which skips the loop; otherwise the
        // do-while reads the first row before advancing.
        if (listeningCursor.moveToFirst()) {
            do {
                ListeningGetSet listeningGetSet = new ListeningGetSet();
                // Indices follow the CREATE TABLE order: for the first seeded row, index 0 holds 1
                // and index 1 holds that row's question text.
                listeningGetSet.setID(listeningCursor.getInt(0));
                listeningGetSet.setQUESTION(listeningCursor.getString(1));
                listeningGetSet.setANSWER(listeningCursor.getString(2));
                listeningGetSet.setOPTA(listeningCursor.getString(3));
                listeningGetSet.setOPTB(listeningCursor.getString(4));
                listeningGetSet.setOPTC(listeningCursor.getString(5));
                listeningGetSet.setOPTD(listeningCursor.getString(6));
                quesList.add(listeningGetSet);
            } while (listeningCursor.moveToNext());
        }
        // Both are closed before returning; the list holds the values already read out, so it
        // stays usable after the cursor is gone.
        listeningCursor.close();
        // After this the shared handle refers to a closed database, so the next read reopens one
        // through getReadableDatabase.
        listeningData.close();
        // The list has one entry per row, which is 55 after a fresh seeding.
        return quesList;
    }
}
