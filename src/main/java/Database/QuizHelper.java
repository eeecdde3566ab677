/*
 * Stores vocabulary quiz questions in one SQLite table, seeds that table with a fixed word list
 * when the database is first created, and reads every row back as QuestionQuiz objects.
 * SQLiteOpenHelper drives the lifecycle: the first call to getReadableDatabase or
 * getWritableDatabase creates the file and calls onCreate. onCreate builds the table and inserts
 * the seed rows through the shared dbase field. getAllQuestions later opens the database, replaces
 * dbase with that handle and maps each row by column position. Raising the version number makes
 * onUpgrade drop, rebuild and reseed the table.
 */
package Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import selnera.root.com.arabic.QuestionQuiz;

import java.util.ArrayList;
import java.util.List;

public class QuizHelper extends SQLiteOpenHelper
{
    /**
     * Kept in the database file. Raising it above the stored value makes the helper call onUpgrade
     * on the next open, and that is the only path by which edits to the seed list reach a device
     * that already has the database.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "mathsone";
    private static final String TABLE_QUEST = "quest";
    /**
     * Integer primary key with AUTOINCREMENT, so a freshly created table numbers the seeded rows 1
     * to 55 in insertion order and never reuses the id of a deleted row.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_OPTD = "optd";
    /**
     * Shared handle used by addQuestion(QuestionQuiz). It is set from the db passed to onCreate
     * and reset by getAllQuestions, so one of those two must have run on this instance before
     * addQuestion(QuestionQuiz) is called; until then it is null.
     */
    private SQLiteDatabase dbase;

    public QuizHelper(Context context)
    {
        // Passing a null CursorFactory gives the default cursor type. The database file is not
        // opened here but on the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Takes the handle SQLiteOpenHelper passes in, because calling getWritableDatabase from
        // inside onCreate would re-enter the helper. It must be assigned before addQuestion()
        // runs, since every seed insert goes through dbase.
        dbase=db;
        // The column order declared here fixes the positions 0 to 6 that getAllQuestions reads
        // after SELECT *. Reordering or inserting a column here shifts every index there.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "+ KEY_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                +  KEY_ANSWER+ " TEXT, "
                +  KEY_OPTA + " TEXT, "
                +  KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT,"
                +  KEY_OPTD+ " TEXT)";

        db.execSQL(sqlQuery);
        // Seeding runs inside the transaction SQLiteOpenHelper opens around onCreate. If an insert
        // throws, table creation is rolled back as well and is retried on the next open.
        addQuestion();
    }

    /**
     * Inserts the 55 built-in entries, each by a constructor call followed by an insert, and is
     * called only from onCreate. In every entry the second and third constructor arguments are the
     * same word.
     */
    private void addQuestion()
    {
        QuestionQuiz f_q = new QuestionQuiz("Asad (lion)", "أسد","أسد","الله","عظمة","أبد");
        addQuestion(f_q);

        QuestionQuiz s_q = new QuestionQuiz("Bajaah (swan)", "بجعة","بجعة","بيض","برّاد","بقرة");
        addQuestion(s_q);

        QuestionQuiz t_q = new QuestionQuiz("Tamr (dates)","تمر","تمر","توت","تحرير","تفاح");
        addQuestion(t_q);
        QuestionQuiz f4_q = new QuestionQuiz("Thawm (garlic)","ثوم","ثوم","ثور","ثلاثة","ثوب");
        addQuestion(f4_q);

        QuestionQuiz f5_q = new QuestionQuiz("Jaras (bell)","جرس","جرس","جزر","جلد","جمل");
        addQuestion(f5_q);

        QuestionQuiz f6_q = new QuestionQuiz("Hesan (horse)","حصان","حصان","حمار","حصار","حيتان");
        addQuestion(f6_q);

        QuestionQuiz f7_q = new QuestionQuiz("Kharouf (sheep)","خروف","خروف","خير","خسوف","خوف");
        addQuestion(f7_q);

        QuestionQuiz f8_q = new QuestionQuiz("Dobb (bear)","دبّ","دبّ","دم","حب","لب");
        addQuestion(f8_q);

        QuestionQuiz f9_q = new QuestionQuiz("The'b (wolf)","ذئب","ذئب","ذيل"," ذرة","ذهب");
        addQuestion(f9_q);

        QuestionQuiz f10_q = new QuestionQuiz("Reeshah (feather)","ريشة","ريشة","رشفة","رعشة","ريبة");
        addQuestion(f10_q);

        QuestionQuiz f11_q = new QuestionQuiz("Zojaj (glass)","زجاج","زجاج","دجاج","زعتر","زواج");
        addQuestion(f11_q);

        QuestionQuiz f12_q = new QuestionQuiz("Saqf (ceiling)","سقف","سقف","شغف","صدف","صقر");
        addQuestion(f12_q);

        QuestionQuiz f13_q = new QuestionQuiz("Shams (sun)","شمس","شمس","شهر","شجر","شخص");
        addQuestion(f13_q);

        QuestionQuiz f14_q = new QuestionQuiz("Saqr (falcon)","صقر","صقر","صدر","صفر","صرف");
        addQuestion(f14_q);

        QuestionQuiz f15_q = new QuestionQuiz("Dab' (hyena)","ضبع","ضبع","ضعف","ضوء","ضلع");
        addQuestion(f15_q);

        QuestionQuiz f16_q = new QuestionQuiz("Tawoos (peacock)","طاووس","طاووس","طابور","طبشور","طحينة");
        addQuestion(f16_q);

        QuestionQuiz f17_q = new QuestionQuiz("Tharf (envelope)","ظرف","ظرف","طرف","ظهر","طرق");
        addQuestion(f17_q);

        QuestionQuiz f18_q = new QuestionQuiz("Arous (bride)","عروس","عروس","عروض","ضروس","عبوس");
        addQuestion(f18_q);

        QuestionQuiz f19_q = new QuestionQuiz("Ghazal (gazelle)","غزال","غزال","جبال","غلال","جمال");
        addQuestion(f19_q);

        QuestionQuiz f20_q = new QuestionQuiz("Farawelah (strawberry)","فراولة","فراولة","فاكهة","فراعنة","فاصلة");
        addQuestion(f20_q);

        QuestionQuiz f21_q = new QuestionQuiz("Qamar (moon)","قمر","قمر","قصر","قدر","قبر");
        addQuestion(f21_q);

        QuestionQuiz f22_q = new QuestionQuiz("Kitab (book)","كتاب","كتاب","كفاح","كلام","كلاب");
        addQuestion(f22_q);

        QuestionQuiz f23_q = new QuestionQuiz("Laymounah (lemon)","ليمونة","ليمونة","لسان","لزوجة","لباس ");
        addQuestion(f23_q);

        QuestionQuiz f24_q = new QuestionQuiz("Maa' (water)","ماء","ماء","ملل","مال","مهل");
        addQuestion(f24_q);

        QuestionQuiz f25_q = new QuestionQuiz("Naamah (ostrich)","نعامة","نعامة","نملة","ندامة","نخلة");
        addQuestion(f25_q);

        QuestionQuiz f26_q = new QuestionQuiz("Herrah (cat)","هرة","هرة","هزة","حدة","همة");
        addQuestion(f26_q);

        QuestionQuiz f27_q = new QuestionQuiz("Wardah (rose)","وردة","وردة","وديعة","ومضة","وسادة");
        addQuestion(f27_q);

        QuestionQuiz f28_q = new QuestionQuiz("Yadd (hand)","يد","يد","ين","يمامة","يسير");
        addQuestion(f28_q);

        QuestionQuiz f29_q = new QuestionQuiz("Naba' (news)","نبأ","نبأ","ملجأ","خطأ","مبدأ");
        addQuestion(f29_q);

        QuestionQuiz f30_q = new QuestionQuiz("Enab (grapes)","عنب","عنب","ذهب","علب","شغب");
        addQuestion(f30_q);

        QuestionQuiz f31_q = new QuestionQuiz("Tout (berry)","توت","توت","حوت","قوت","موت");
        addQuestion(f31_q);

        QuestionQuiz f32_q = new QuestionQuiz("Mamooth (mammoth)","ماموث","ماموث","برغوث","حدوث","بحوث");
        addQuestion(f32_q);

        QuestionQuiz f33_q = new QuestionQuiz("Seraj (lantern)","سراج","سراج","دجاج","حجاج","زجاج");
        addQuestion(f33_q);

        QuestionQuiz f34_q = new QuestionQuiz("Toffah (apple)","تفاح","تفاح","لقاح","مفتاح","نباح");
        addQuestion(f34_q);

        QuestionQuiz f35_q = new QuestionQuiz("Khawkh (peach)", "خوخ", "خوخ","كوخ","صاروخ", "مطبوخ");
        addQuestion(f35_q);

        QuestionQuiz f36_q = new QuestionQuiz("Barrad (fridge)", "برّاد","برّاد","جراد", "عدّاد", "جماد");
        addQuestion(f36_q);

        QuestionQuiz f37_q = new QuestionQuiz("Rathath (mist)", "رذاذ", "رذاذ","ملاذ", "نفاذ","إنقاذ");
        addQuestion(f37_q);

        QuestionQuiz f38_q = new QuestionQuiz("Eter (perfume)", "عطر", "عطر", "فطر","قدر", "سحر");
        addQuestion(f38_q);

        QuestionQuiz f39_q = new QuestionQuiz("Mawz (bananas)", "موز", "موز", "لوز", "فوز", "جوز");
        addQuestion(f39_q);

        QuestionQuiz f40_q = new QuestionQuiz("Adas (lentils)", "عدس","عدس", "شمس","لبس", "حدس");
        addQuestion(f40_q);

        QuestionQuiz f41_q = new QuestionQuiz("Ferash (bed)", "فِراش", "فِراش","قماش", "فَراش", "أعشاش");
        addQuestion(f41_q);

        QuestionQuiz f42_q = new QuestionQuiz("Qors (tablet)", "قرص", "قرص","عرس", "حرص","قدس");
        addQuestion(f42_q);

        QuestionQuiz f43_q = new QuestionQuiz("Bayd (eggs)", "بيض", "بيض","أيض", "فيض","قيد");
        addQuestion(f43_q);

        QuestionQuiz f44_q = new QuestionQuiz("Wotwat (bat)", "وطواط","وطواط", "خلاط", "أنماط","خياط");
        addQuestion(f44_q);

        QuestionQuiz f45_q = new QuestionQuiz("Qayth (heat in summer)", "قيظ","قيظ", "فظ","غيظ", "حظ");
        addQuestion(f45_q);

        QuestionQuiz f46_q = new QuestionQuiz("Neanaa (mint)", "نعناع","نعناع", "نزاع","دفاع", "سماع");
        addQuestion(f46_q);

        QuestionQuiz f47_q = new QuestionQuiz("Samgh (glue)", "صمغ","صمغ", "صبغ","صدغ", "صهريج");
        addQuestion(f47_q);

        QuestionQuiz f48_q = new QuestionQuiz("Meataf (coat)", "معطف","معطف", "معول","معمل", "مصيف");
        addQuestion(f48_q);

        QuestionQuiz f49_q = new QuestionQuiz("Waraq (papers)", "ورق","ورق", "غرق","قلق", "عرق");
        addQuestion(f49_q);

        QuestionQuiz f50_q = new QuestionQuiz("Kaak (cakes)", "كعك","كعك", "سمك","فلك", "ملك");
        addQuestion(f50_q);

        QuestionQuiz f51_q = new QuestionQuiz("Nakheel (palms)", "نخيل","نخيل", "سبيل","جميل", "طويل");
        addQuestion(f51_q);

        QuestionQuiz f52_q = new QuestionQuiz("Yawm (day)", "يوم","يوم", "قوم","لوم", "نوم");
        addQuestion(f52_q);

        QuestionQuiz f53_q = new QuestionQuiz("Enwan (address)", "عنوان","عنوان", "عدوان","إيمان", "إنسان");
        addQuestion(f53_q);

        QuestionQuiz f54_q = new QuestionQuiz("Korsey (chair)", "كرسيّ","كرسيّ", "شرطيّ","حتميّ", "رمزيّ");
        addQuestion(f54_q);

        QuestionQuiz f55_q = new QuestionQuiz("Fasoulyaa (green beans)", "فاصولياء","فاصولياء", "سماء","بازلاء", "دواء");
        addQuestion(f55_q);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Dropping the table discards every row, including rows added at runtime through
        // addQuestion(QuestionQuiz). onCreate then rebuilds the table and inserts the same seed
        // list again.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies each getter value into its column and inserts one row. qid is left out so that SQLite
     * assigns it, and a null getter value is stored as SQL NULL. SQLiteDatabase.insert reports
     * failure by returning -1 rather than by throwing, and this method returns void.
     */
    public void addQuestion(QuestionQuiz quiz)
    {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quiz.getQUESTION());
        values.put(KEY_ANSWER, quiz.getANSWER());
        values.put(KEY_OPTA, quiz.getOPTA());
        values.put(KEY_OPTB, quiz.getOPTB());
        values.put(KEY_OPTC, quiz.getOPTC());
        values.put(KEY_OPTD, quiz.getOPTD());

        dbase.insert(TABLE_QUEST, null, values);
    }


    public List<QuestionQuiz> getAllQuestions()
    {
        List<QuestionQuiz> quesList = new ArrayList<QuestionQuiz>();

        // The query has no ORDER BY, so SQL gives no guarantee about the order of the rows.
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Reassigns the shared handle, so later addQuestion(QuestionQuiz) calls write through this
        // one. On a fresh install this first open also runs onCreate and its seeding before the
        // query.
        dbase=this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, so the loop is skipped and the method returns an
        // empty list rather than null.
        if (cursor.moveToFirst())
        {
            do
            {
                QuestionQuiz quest = new QuestionQuiz();

                // The indices follow the CREATE TABLE order: 0 is qid, 1 is question, 2 is answer,
                // and 3 to 6 are options A to D.
                quest.setID(cursor.getInt(0));

                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setOPTD(cursor.getString(6));


                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        // Closing the cursor frees its row window. The database itself stays open and held in
        // dbase for later calls.
        cursor.close();
        return quesList;
    }
}
