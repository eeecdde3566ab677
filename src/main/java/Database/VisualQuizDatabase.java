/*
 * Stores multiple-choice questions about letters in a SQLite table and returns them as VisualQuiz
 * objects. SQLiteOpenHelper calls onCreate when the database file is first created, and onCreate
 * builds the table and inserts the 56 built-in questions through addVisualQuiz. When
 * DATABASE_VERSION is raised, onUpgrade drops the table and rebuilds it, so the seeded questions
 * are inserted again. getAllVisualQuizs opens the database for reading and maps each row back to a
 * VisualQuiz by column position. addVisualQuiz writes through the shared visualData handle, which
 * onCreate or getAllVisualQuizs must have set first.
 */
package Database;

import GetSet.VisualQuiz;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class VisualQuizDatabase extends SQLiteOpenHelper {
    private static final String VISUAL_DATABASE_NAME = "Lokesh";
    private static final String VISUAL_TABLE_QUEST = "visualtable";
    private static final String VISUAL_KEY_ID = "visualquizid";
    private static final String VISUAL_KEY_QUES = "visualVisualQuiz";
    private static final String VISUAL_KEY_ANSWER = "visualanswer";
    private static final String VISUAL_KEY_OPTA = "visualopta";
    private static final String VISUAL_KEY_OPTB = "visualoptb";
    private static final String VISUAL_KEY_OPTC = "visualoptc";
    private static final String VISUAL_KEY_OPTD = "visualoptd";
    /**
     * Raising this value makes the helper call onUpgrade on the next open, which wipes and reseeds
     * the table.
     */
    private static final int DATABASE_VERSION = 2;
    Context mContext;
    private byte[] img;
    byte[] im2,im3,im4,im5,im6,im;
    /**
     * Shared handle used by addVisualQuiz; it is assigned only in onCreate and getAllVisualQuizs.
     */
    private SQLiteDatabase visualData;
    Cursor cursor;
    SetImage setImage = SetImage.getInstance();

    public VisualQuizDatabase(Context context) {
        super(context, VISUAL_DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Called from inside getReadableDatabase or getWritableDatabase when the file is new, and also
     * from onUpgrade. The handle passed in is stored before seeding because addVisualQuiz inserts
     * through visualData.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        visualData = db;
        // Column order is id, question, answer, then options A to D; getAllVisualQuizs reads by
        // these positions (0 to 6), so reordering or inserting columns here breaks that mapping.
        String query = "CREATE TABLE IF NOT EXISTS " + VISUAL_TABLE_QUEST + " ( " + VISUAL_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + VISUAL_KEY_QUES + " TEXT, " + VISUAL_KEY_ANSWER + " TEXT, " + VISUAL_KEY_OPTA + " TEXT, " + VISUAL_KEY_OPTB +
                " TEXT, " + VISUAL_KEY_OPTC + " TEXT," + VISUAL_KEY_OPTD + " TEXT)";
        db.execSQL(query);
        // The seeding runs on the same db handle and inside the helper's open call, so the rows
        // exist before the first read returns.
        addVisualQuiz();
    }

    /**
     * Inserts the built-in question set one row at a time in this order, so on a fresh table the
     * AUTOINCREMENT ids follow the q1 to q56 sequence. Each entry passes six strings, and the
     * second string matches one of the last four in every entry.
     */
    private void addVisualQuiz() {
        VisualQuiz q1 = new VisualQuiz("Which is Noon?", "ن", "ن", "ث", "ت", "None of these");
        addVisualQuiz(q1);
        VisualQuiz q2 = new VisualQuiz("Which is Alif?", "أ", "أ", "ل", "ء", "None of these");
        addVisualQuiz(q2);
        VisualQuiz q3 = new VisualQuiz("ن", "Noon", "Noon", "Ta", "Alif", "None of these");
        addVisualQuiz(q3);
        VisualQuiz q4 = new VisualQuiz("ب", "None of these", "Ta", "Noon", "Alif", "None of these");
        addVisualQuiz(q4);
        VisualQuiz q5 = new VisualQuiz("Which is Ba?", "ب", "ن", "ب", "ت", "ث");
        addVisualQuiz(q5);
        VisualQuiz q6 = new VisualQuiz("أ", "None of these", "Lam", "Kaf", "Toh", "None of these");
        addVisualQuiz(q6);
        VisualQuiz q7 = new VisualQuiz("ص", "Saad", "Toh", "Daad", "Saad", "None of these");
        addVisualQuiz(q7);
        VisualQuiz q8 = new VisualQuiz("ض", "Daad", "Saad", "Daad", "Thoh", "None of these");
        addVisualQuiz(q8);
        VisualQuiz q9 = new VisualQuiz("ت", "Ta", "Ta", "Noon", "Ba", "None of these");
        addVisualQuiz(q9);
        VisualQuiz q10 = new VisualQuiz("Which is Ta?", "ت", "ن", "ب", "ت", "ث");
        addVisualQuiz(q10);
        VisualQuiz q11 = new VisualQuiz("ط", "Toh", "Toh", "Ta", "Thoh", "None of these");
        addVisualQuiz(q11);
        VisualQuiz q12 = new VisualQuiz("ث", "Tha", "Ta", "Ba", "Tha", "None of these");
        addVisualQuiz(q12);
        VisualQuiz q13 = new VisualQuiz("Which is Tha?", "ث", "ن", "ب", "ت", "ث");
        addVisualQuiz(q13);
        VisualQuiz q14 = new VisualQuiz("Which is Saad?", "ص", "ض", "ط", "ص", "س");
        addVisualQuiz(q14);
        VisualQuiz q15 = new VisualQuiz("ج", "None of these", "Meem", "Kha", "Hha", "None of these");
        addVisualQuiz(q15);
        VisualQuiz q16 = new VisualQuiz("Which is Jeem?", "ج", "ج", "خ", "ح", "م");
        addVisualQuiz(q16);
        VisualQuiz q17 = new VisualQuiz("Which is Daad?", "ض", "ص", "ض", "د", "None of these");
        addVisualQuiz(q17);
        VisualQuiz q18 = new VisualQuiz("ح", "Hha", "Meem", "Kha", "Hha", "None of these");
        addVisualQuiz(q18);
        VisualQuiz q19 = new VisualQuiz("Which is Hha?", "ح", "ج", "خ", "ح", "م");
        addVisualQuiz(q19);
        VisualQuiz q20 = new VisualQuiz("Which is Toh?", "ط", "ط", "ظ", "ت", "None of these");
        addVisualQuiz(q20);
        VisualQuiz q21 = new VisualQuiz("خ", "Kha", "Jeem", "Kha", "Hha", "None of these");
        addVisualQuiz(q21);
        VisualQuiz q22 = new VisualQuiz("Which is Kha?", "خ", "ج", "خ", "ح", "م");
        addVisualQuiz(q22);
        VisualQuiz q23 = new VisualQuiz("Which is Thoh?", "ظ", "ز", "ط", "ظ", "ذ");
        addVisualQuiz(q23);
        VisualQuiz q24 = new VisualQuiz("د", "Dal", "Ra", "Dal", "Thal", "None of these");
        addVisualQuiz(q24);
        VisualQuiz q25 = new VisualQuiz("Which is Dal?", "د", "ذ", "د", "ر", "ز");
        addVisualQuiz(q25);
        VisualQuiz q26 = new VisualQuiz("Which is ِAyn?", "ع", "ع", "غ", "ح", "None of these");
        addVisualQuiz(q26);
        VisualQuiz q27 = new VisualQuiz("ذ", "None of these", "Zay", "Dal", "Ra", "None of these");
        addVisualQuiz(q27);
        VisualQuiz q28 = new VisualQuiz("Which is Thal?", "ذ", "ذ", "د", "ر", "ز");
        addVisualQuiz(q28);
        VisualQuiz q29 = new VisualQuiz("Which is Ghayn?", "غ", "ع", "غ", "خ", "None of these");
        addVisualQuiz(q29);
        VisualQuiz q30 = new VisualQuiz("ر", "Ra", "Zay", "Dal", "Ra", "None of these");
        addVisualQuiz(q30);
        VisualQuiz q31 = new VisualQuiz("Which is Ra?", "ر", "ذ", "د", "ر", "ز");
        addVisualQuiz(q31);
        VisualQuiz q32 = new VisualQuiz("Which is Fa?", "ف", "ف", "ب", "ق", "None of these");
        addVisualQuiz(q32);
        VisualQuiz q33 = new VisualQuiz("ز", "Zay", "Zay", "Thoh", "Ra", "None of these");
        addVisualQuiz(q33);
        VisualQuiz q34 = new VisualQuiz("Which is Zay?", "ز", "ذ", "ظ", "ر", "ز");
        addVisualQuiz(q34);
        VisualQuiz q35 = new VisualQuiz("Which is Qaf?", "ق", "ف", "ك", "ق", "None of these");
        addVisualQuiz(q35);
        VisualQuiz q36 = new VisualQuiz("س", "Seen", "Sheen", "Seen", "Saad", "None of these");
        addVisualQuiz(q36);
        VisualQuiz q37 = new VisualQuiz("Which is Seen?", "س", "ص", "ش", "س", "None of these");
        addVisualQuiz(q37);
        VisualQuiz q38 = new VisualQuiz("Which is Kaf?", "ك", "ك", "ق", "أ", "None of these");
        addVisualQuiz(q38);
        VisualQuiz q39 = new VisualQuiz("ش", "Sheen", "Sheen", "Seen", "Daad", "None of these");
        addVisualQuiz(q39);
        VisualQuiz q40 = new VisualQuiz("Which is Sheen?", "ش", "ض", "ش", "س", "None of these");
        addVisualQuiz(q40);
        VisualQuiz q41 = new VisualQuiz("Which is Lam?", "ل", "ى", "ن", "ل", "None of these");
        addVisualQuiz(q41);
        VisualQuiz q42 = new VisualQuiz("Which is Meem?", "م", "و", "ه", "م", "None of these");
        addVisualQuiz(q42);
        VisualQuiz q43 = new VisualQuiz("Which is Ha?", "هـ", "و", "ح", "هـ", "None of these");
        addVisualQuiz(q43);
        VisualQuiz q44 = new VisualQuiz("Which is Wow?", "و", "و", "ف", "ر", "None of these");
        addVisualQuiz(q44);
        VisualQuiz q45 = new VisualQuiz("Which is Ya?", "ي", "ب", "ي", "ق", "None of these");
        addVisualQuiz(q45);
        VisualQuiz q46 = new VisualQuiz("ظ", "Thoh", "Toh", "Zay", "Thoh", "Thal");
        addVisualQuiz(q46);
        VisualQuiz q47 = new VisualQuiz("ع", "Ayn", "Seen", "Ayn", "Ghayn", "None of these");
        addVisualQuiz(q47);
        VisualQuiz q48 = new VisualQuiz("غ", "ghayn", "Sheen", "Ayn", "ghayn", "None of these");
        addVisualQuiz(q48);
        VisualQuiz q49 = new VisualQuiz("ف", "Fa", "Qaf", "Noon", "Fa", "None of these");
        addVisualQuiz(q49);
        VisualQuiz q50 = new VisualQuiz("ق", "Qaf", "Fa", "Noon", "Qaf", "None of these");
        addVisualQuiz(q50);
        VisualQuiz q51 = new VisualQuiz("ك", "Kaf", "Alif", "Kaf", "Qaf", "None of these");
        addVisualQuiz(q51);
        VisualQuiz q52 = new VisualQuiz("ل", "Lam", "Alif", "Lam", "Kaf", "None of these");
        addVisualQuiz(q52);
        VisualQuiz q53 = new VisualQuiz("م", "Meem", "Hamza", "Ha", "Meem", "None of these");
        addVisualQuiz(q53);
        VisualQuiz q54 = new VisualQuiz(" هـ", "Ha", "Hamza", "Ha", "Meem", "None of these");
        addVisualQuiz(q54);
        VisualQuiz q55 = new VisualQuiz("و", "Wow", "Wow", "Ha", "Meem", "None of these");
        addVisualQuiz(q55);
        VisualQuiz q56 = new VisualQuiz("ي", "Ya", "Ya", "Ba", "Qaf", "None of these");
        addVisualQuiz(q56);

    }

    /**
     * Discards every existing row, including any added through addVisualQuiz after seeding, and
     * then recreates and reseeds the table through onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + VISUAL_TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies the six text fields of the quiz into a row; the id is left out so SQLite assigns the
     * next AUTOINCREMENT value.
     */
    public void addVisualQuiz(VisualQuiz visualQuiz) {
        ContentValues values = new ContentValues();
        values.put(VISUAL_KEY_QUES, visualQuiz.getQUESTION());
        values.put(VISUAL_KEY_ANSWER, visualQuiz.getANSWER());
        values.put(VISUAL_KEY_OPTA, visualQuiz.getOPTA());
        values.put(VISUAL_KEY_OPTB, visualQuiz.getOPTB());
        values.put(VISUAL_KEY_OPTC, visualQuiz.getOPTC());
        values.put(VISUAL_KEY_OPTD, visualQuiz.getOPTD());
        // Relies on visualData already pointing to an open database, set by onCreate or by an
        // earlier getAllVisualQuizs call.
        visualData.insert(VISUAL_TABLE_QUEST, null, values);
    }

    /**
     * Builds a new list on every call, with one VisualQuiz per row in query order; an empty table
     * gives an empty list.
     */
    public List<VisualQuiz> getAllVisualQuizs() {
        List<VisualQuiz> visualQuizList = new ArrayList<>();
        // Opening here may trigger onCreate or onUpgrade first, which seeds the table before the
        // query runs.
        visualData = this.getReadableDatabase();
        // SELECT * returns the columns in the order of the CREATE statement, which is what the
        // index-based reads below depend on.
        cursor = visualData.rawQuery("SELECT  * FROM " + VISUAL_TABLE_QUEST, null);

        // moveToFirst returns false on an empty result, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                VisualQuiz visualQuiz = new VisualQuiz();
                // Positions 0 to 6 follow the table layout. For example, the row seeded from q3
                // becomes question set to a single letter, answer "Noon", and options "Noon",
                // "Ta", "Alif", "None of these".
                visualQuiz.setID(cursor.getInt(0));
                visualQuiz.setQUESTION(cursor.getString(1));
                visualQuiz.setANSWER(cursor.getString(2));
                visualQuiz.setOPTA(cursor.getString(3));
                visualQuiz.setOPTB(cursor.getString(4));
                visualQuiz.setOPTC(cursor.getString(5));
                visualQuiz.setOPTD(cursor.getString(6));
                visualQuizList.add(visualQuiz);
            } while (cursor.moveToNext());
        }
        // The cursor is closed once all rows are read; the VisualQuiz objects already hold copies
        // of the column values.
        cursor.close();
        return visualQuizList;
    }
}
