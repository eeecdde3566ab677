/*
 * Keeps a fixed set of Arabic phrase quiz questions in a local SQLite table and returns them as a
 * list of AdavanceReadingGetSet objects. The first time the database is opened, SQLiteOpenHelper
 * calls onCreate, which builds the eight-column table and then inserts the seed questions one row
 * at a time through addQuestion(AdavanceReadingGetSet). The dbase field carries the open handle
 * from onCreate to those inserts. getAllReadingQuestions opens the database through the helper,
 * which triggers that creation on a fresh install, reads every row back by column position, and
 * then closes both the cursor and the database.
 */
package Database;

import GetSet.AdavanceReadingGetSet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AdvanceReadingQuizDatabase extends SQLiteOpenHelper {

	/**
	 * Passed to the superclass as the name of the database file, not of a table; TABLE_QUEST names
	 * the single table inside that file.
	 */
	private static final String DATABASE_NAME = 
			"advance_reading_table";
	
	private static final String TABLE_QUEST = "advance_reading_quiz";
	
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file, and only a higher number
	 * makes onUpgrade run. Changes to the seed list therefore reach an existing install only after
	 * this number is raised.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Integer primary key filled in by SQLite; on a freshly created table the first seeded row
	 * gets 1, and the rows after it count up in insertion order.
	 */
	private static final String KEY_ID="advance_reading_qid";	
	private static final String KEY_ARABIC_QUES="advance_arabic_question";
	private static final String  KEY_ENGLISH_QUES= "advance_english_question";
	private static final String KEY_ANSWER = "advance_reading_answer";
    private static final String KEY_OPTA = "advance_reading_opta";
    private static final String KEY_OPTB = "advance_reading_optb";
    private static final String KEY_OPTC = "advance_reading_optc";
    private static final String KEY_OPTD = "advance_reading_optd"; 

	/**
	 * Assigned only in onCreate. addQuestion(AdavanceReadingGetSet) writes through this handle, so
	 * onCreate must have run on this instance first. getAllReadingQuestions does not use it and
	 * opens its own handle instead.
	 */
	private SQLiteDatabase dbase;
	
	public AdvanceReadingQuizDatabase(Context context) {
		// The null cursor factory makes queries return the default cursor type.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Saved before seeding because the seeding methods take no database parameter. Calling
		// getWritableDatabase from inside onCreate would re-enter the helper while it is still
		// opening, and SQLiteOpenHelper rejects that.
		dbase = db;
		
		// The column order here fixes positions 0 to 7, which getAllReadingQuestions reads after
		// SELECT *. Adding or reordering columns must be matched there.
		String CREATE_READING_TABLE= "CREATE TABLE IF NOT EXISTS " 
				+ TABLE_QUEST + " ( " 
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_ARABIC_QUES + " TEXT, "
				+ KEY_ENGLISH_QUES + " TEXT, " 
				+ KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, " 
                + KEY_OPTB + " TEXT, " 
                + KEY_OPTC + " TEXT,"
                + KEY_OPTD + " TEXT)";
		
		// The table must exist before the seed step below, because that step inserts into it
		// through the same db handle.
		db.execSQL(CREATE_READING_TABLE);
		// Seeding happens while the database is being opened, so the first caller of
		// getReadableDatabase already gets a filled table rather than an empty one.
		addQuestion();
}
	 /**
	  * Builds the seed rows in a fixed order and inserts each one as soon as it is built. On a
	  * fresh table the ids follow this order: 1 for q1 up to 59 for q59.
	  */
	 private void addQuestion() {
	        // Each entry passes seven strings: the Arabic prompt, its English meaning, then five
	        // transliterations. In every entry the third and fourth strings are identical, and the
	        // last three differ from them in a few letters.
	        AdavanceReadingGetSet q1 = new AdavanceReadingGetSet("هل تتحدث الإنجليزية؟", "Do you speak English?", "Hal tatahaddathul injeleesyyah?","Hal tatahaddathul injeleesyyah?","Hol tetahattathul injeleesyyaf?","Hal tatahaddathul indonesisyyah? ","Hul tatahattathul insanyyah? ");
	        addQuestion(q1);
	        AdavanceReadingGetSet q2 = new AdavanceReadingGetSet("أرجو التحدث ببطء","Please speak slower","Arjut tahaddotha bebot'","Arjut tahaddotha bebot'","Anjw takaloma bebot'","Arjut takhatob benotq","Arnwu tahaddotha besidq");
	        addQuestion(q2);
	        AdavanceReadingGetSet q3 = new AdavanceReadingGetSet("مرحبا","Hello","Marhaban","Marhaban","Mathhaban","Malaaban","Marhalan");
	        addQuestion(q3);
	        AdavanceReadingGetSet q4 = new AdavanceReadingGetSet("أهلا","Hi","Ahlan","Ahlan","Aslan","Amalan","Alhan");
	        addQuestion(q4);
	        AdavanceReadingGetSet q5 = new AdavanceReadingGetSet("صباح الخير","Good morning","Sabaahul khayr","Sabaahul khayr","Samaahul kheyr","Safaaul khayr","Sabaahul khayl");
	        addQuestion(q5);
	        AdavanceReadingGetSet q6 = new AdavanceReadingGetSet("مساء الخير","Good evening","Masaa'ul khayr","Masaa'ul khayr","Namaa'ul khayl","Masaa'ul ghayr","Samaa'ul thayl");
	        addQuestion(q6);
	        AdavanceReadingGetSet q7 = new AdavanceReadingGetSet("أراك لاحقا","See you later","Araaka laahiqan","Araaka laahiqan","Abaaka daahiqan","Ataaka laahifan","Araaka naaiman");
	        addQuestion(q7);
	        AdavanceReadingGetSet q8 = new AdavanceReadingGetSet("كيف الحال؟","How are you?","Kayfal haal?","Kayfal haal?","Dayful haam?","Kayful hawl?","Sayfal maal?");
	        addQuestion(q8);
	        AdavanceReadingGetSet q9 = new AdavanceReadingGetSet("حسنا، شكرا","Fine, thank you","Hasanan, shokran","Hasanan, shokran","Hosnan, sokkran","Hasanan, shokghan","hosnanl, makran");
	        addQuestion(q9);
	        AdavanceReadingGetSet q10 = new AdavanceReadingGetSet("ما إسمك؟","What is your name?","Ma ismok?","Ma ismok?","Ma ismerk?","Ma asmak?","Mo osmok?");
	        addQuestion(q10);
	        AdavanceReadingGetSet q11 = new AdavanceReadingGetSet("كم عُمرُك؟","How old are you?","Kam omrok?","Kam omrok?","Kum amrok?","Kon otrok?","Kol othrok?");
	        addQuestion(q11);
	        AdavanceReadingGetSet q12 = new AdavanceReadingGetSet("مِن أينَ أنت؟","Where are you from?","Min ayna ant?","Min ayna ant?","Mon ayma amr?","Men aina anf?","Man anya ant?");
	        addQuestion(q12);
	        AdavanceReadingGetSet q13 = new AdavanceReadingGetSet("أنا هُنا للدراسة","I'm here studying","Ana hona ledderaasah","Ana hona ledderaasah","Ana hona lessyahah","Ama hala lalfrashah","Ano heya lolmesahah");
	        addQuestion(q13);
	        AdavanceReadingGetSet q14 = new AdavanceReadingGetSet("أين تسكن؟","Where do you live?","Ayna taskon?","Ayna taskon?","Anya tasfon?","Ana tkmon?","Anya tusken?");
	        addQuestion(q14);
	        AdavanceReadingGetSet q15 = new AdavanceReadingGetSet("رُبما","Maybe","Robbama","Robbama","Robhana","Raddana","Rabbana");
	        addQuestion(q15);
	        AdavanceReadingGetSet q16 = new AdavanceReadingGetSet("دورةُ المياه","Toilets","Dawratul myaah","Dawratul myaah","Darwatul myeah","Dawrutel myaad","Dewratul myiah");
	        addQuestion(q16);
	        AdavanceReadingGetSet q17 = new AdavanceReadingGetSet("في الخارج","Outside","Felkhaarej","Felkhaarej","Fulkkaarej","Filmaarej","Folkhaareg");
	        addQuestion(q17);
	        AdavanceReadingGetSet q18 = new AdavanceReadingGetSet("في الوسط","In the middle","Felwasat","Felwasat","Folweset","Felsawat","Fletawas");
	        addQuestion(q18);
	        AdavanceReadingGetSet q19 = new AdavanceReadingGetSet("مُغلق","Closed","Moghlaq","Moghlaq","Milghaq","Moghlaf","Mugalaq");
	        addQuestion(q19);
	        AdavanceReadingGetSet q20 = new AdavanceReadingGetSet("أسفل","Down","Asfal","Asfal","Azphal","Ashal","Azfal");
	        addQuestion(q20);
	        AdavanceReadingGetSet q21 = new AdavanceReadingGetSet("مُتسخ","Dirty","Mottasekh","Mottasekh","Montafekh","Motaseh","Mottazegh");
	        addQuestion(q21);
	        AdavanceReadingGetSet q22 = new AdavanceReadingGetSet("جذّاب","Cute","Jath thaab","Jath thaab","Juzzib","Gath theel","Jozzaf");
	        addQuestion(q22);
	        AdavanceReadingGetSet q23 = new AdavanceReadingGetSet("مخرجُ طوارئ","Emergency Exit","Makhraju tawaare'","Makhraju tawaare'","Muhragu tawarea","Mokghajo tewaale'","Madhrago tuwaare'");
	        addQuestion(q23);
	        // The doubled apostrophes are stored as two characters. insert binds values instead of
	        // building SQL text, so no quote escaping applies here.
	        AdavanceReadingGetSet q24 = new AdavanceReadingGetSet("بِالصّحةِ و العافية!","Cheers!","Bessehhaty wal ''aafyah!","Bessehhaty wal ''aafyah!","Bezzehhati wel ''aadyah!","Bessuhhato wil ''aapheat!","Bassohhati wol ''aalyah!");
	        addQuestion(q24);
	        AdavanceReadingGetSet q25 = new AdavanceReadingGetSet("كلماتٌ أساسية","Essential words","Kalemaaton asaasyyah","Kalemaaton asaasyyah","Qalemaaton anaanyyat","Kulemaadon azaazyyah","Kelamaadon acaamyyat");
	        addQuestion(q25);
	        AdavanceReadingGetSet q26 = new AdavanceReadingGetSet("سُعِدْتُ بِلِقَائِك","Nice to meet you","So''idtu beleqaa'ek","So''idtu beleqaa'ek","Sorertu bolegaa'ek","Sudemtu beneqaa'ek","Sydtuh bilepaa'ek");
	        addQuestion(q26);
	        AdavanceReadingGetSet q27 = new AdavanceReadingGetSet("للأسف، لا أتحدث العربية","I'm sorry, I don't speak Arabic","Lill asaf, la atahaddathul ''arabyyah","Lill asaf, la atahaddathul ''arabyyah","Lel azaf, lo atehttathul ''arayyah","La asap, lill atahaddadw ''arabyyah","Lill asaf, la atahammal ''aradyyah");
	        addQuestion(q27);
	        AdavanceReadingGetSet q28 = new AdavanceReadingGetSet("هل يُمكِنُكً كِتابة ذلك لي؟","Could you write that down for me?","Hal yomkenoka ketaabato thaalika lee?","Hal yomkenoka ketaabato thaalika lee?","Hul yemkenha ketaabato taalika loo?","Hal yonkemoka kezaabato thaalika lee?","Hil yomkemoka ketaapato taaliqa lee?");
	        addQuestion(q28);
	        AdavanceReadingGetSet q29 = new AdavanceReadingGetSet("وأنت؟","And you?","Wa ant?","Wa ant?","We and?","Wo ent?","Wa emd?");
	        addQuestion(q29);
	        AdavanceReadingGetSet q30 = new AdavanceReadingGetSet("ماذا يعني ... ؟","What does...mean?","Maatha ya''nee …?","Maatha ya''nee …?","Maaza yamnee ...?","Maade ya''nee …?","Maata yo''nwe …?");
	        addQuestion(q30);
	        AdavanceReadingGetSet q31 = new AdavanceReadingGetSet("عفوا","You're welcome","'afwan","'afwan","'awfan","'afnan","'adlan");
	        addQuestion(q31);
	        AdavanceReadingGetSet q32 = new AdavanceReadingGetSet("آسف","I am sorry","Aasef","Aasef","Aasem","Aacel","Aafes");
	        addQuestion(q32);
	        AdavanceReadingGetSet q33 = new AdavanceReadingGetSet("إنتبه!","Watch out!","Intabeh!","Intabeh!","Intaleq!","Etnabeh!","Ertabek!");
	        addQuestion(q33);
	        AdavanceReadingGetSet q34 = new AdavanceReadingGetSet("لا تعليق","No comment","Laa Taaleeq","Laa Taaleeq","Laa Takeef","Loo Tazyeef","Lou Tadkeeq");
	        addQuestion(q34);
	        AdavanceReadingGetSet q35 = new AdavanceReadingGetSet("نِساء","Women","Nesaa'","Nesaa'","Nemaa'","Nedaa'","Nocaa'");
	        addQuestion(q35);
	        AdavanceReadingGetSet q36 = new AdavanceReadingGetSet("في وقتٍ مبكِّر","Early","Fee waqtin mubakkir","Fee waqtin mubakkir","Faa wektin mubakhir","Fee waqdin mebahhir","Foo warqen mubakkir");
	        addQuestion(q36);
	        AdavanceReadingGetSet q37 = new AdavanceReadingGetSet("برتقالي","Orange","Bortoqaaly","Bortoqaaly","Birdoqaaly","Botrokaaly","Benteqaaly");
	        addQuestion(q37);
	        AdavanceReadingGetSet q38 = new AdavanceReadingGetSet("أكتب","Write","Oktob","Oktob","Otlob","Odrob","Okhtob");
	        addQuestion(q38);
	        AdavanceReadingGetSet q39 = new AdavanceReadingGetSet("ما هو؟","What is it?","Ma howa?","Ma howa?","Mo hawa?","Mu hema?","Ma haza?");
	        addQuestion(q39);
	        AdavanceReadingGetSet q40 = new AdavanceReadingGetSet("شكرا جزيلا","Thank you very much","Shokran jazeelan","Shokran jazeelan","Sokghan jameelan","Shahran jazeedan","Shaklan jatheelan");
	        addQuestion(q40);
	        AdavanceReadingGetSet q41 = new AdavanceReadingGetSet("رجائا","Please","Rajaa'an","Rajaa'an","Redaa'an","Ragaom","Rethaa'an");
	        addQuestion(q41);
	        AdavanceReadingGetSet q42 = new AdavanceReadingGetSet("لا أعرف","I don't know","La a''ref","La a''ref","Le a''fer","La aghfer","Le aghref");
	        addQuestion(q42);
	        AdavanceReadingGetSet q43 = new AdavanceReadingGetSet("ذلك","That","Thaalek","Thaalek","Thaalem","Taaleh","Thamer");
	        addQuestion(q43);
	        AdavanceReadingGetSet q44 = new AdavanceReadingGetSet("دائما","Always","Daa'eman","Daa'eman","Dea'mon","Daa'eran","Daa'enam");
	        addQuestion(q44);
	        AdavanceReadingGetSet q45 = new AdavanceReadingGetSet("أرجو المعذرة","Pardon me","Arjul ma''therah","Arjul ma''therah","Arujl ma''rethah","Arjw maaterad","Ardul maarefah");
	        addQuestion(q45);
	        AdavanceReadingGetSet q46 = new AdavanceReadingGetSet("كيف؟","How?","Kayf?","Kayf?","Keyp?","Koyf?","Kelf?");
	        addQuestion(q46);
	        AdavanceReadingGetSet q47 = new AdavanceReadingGetSet("لكن","But","Laaken","Laaken","Latten","Looken","Laccem");
	        addQuestion(q47);
	        AdavanceReadingGetSet q48 = new AdavanceReadingGetSet("حقا","It's true","Haqqan","Haqqan","Haffan","Happan","Hamman");
	        addQuestion(q48);
	        AdavanceReadingGetSet q49 = new AdavanceReadingGetSet("صغير","Small","Sagheer","Sagheer","Sageer","Sapheer","Seghaar");
	        addQuestion(q49);
	        AdavanceReadingGetSet q50 = new AdavanceReadingGetSet("جيد","Good","Jayyed","Jayyed","Jeaael","Jayyel","Jeyaad");
	        addQuestion(q50);
	        AdavanceReadingGetSet q51 = new AdavanceReadingGetSet("مبلل","Wet","Moballal","Moballal","Moslsal","Modallal","Mufalfal");
	        addQuestion(q51);
	        AdavanceReadingGetSet q52 = new AdavanceReadingGetSet("فارغ","Empty","Faaregh","Faaregh","Farraj","Faateh","Faagher");
	        addQuestion(q52);
	        AdavanceReadingGetSet q53 = new AdavanceReadingGetSet("قبيح","Ugly","Qabeeh","Qabeeh","Qandeel","Qabooh","Qosookh");
	        addQuestion(q53);
	        AdavanceReadingGetSet q54 = new AdavanceReadingGetSet("ساخن","Hot","Saakhen","Saakhen","Sekkeen","Saneh","Saaken");
	        addQuestion(q54);
	        AdavanceReadingGetSet q55 = new AdavanceReadingGetSet("رجال","Men","Rejaal","Rejaal","Rishal","Rimal","Rahhal");
	        addQuestion(q55);
	        AdavanceReadingGetSet q56 = new AdavanceReadingGetSet("هناك","There","Honaak","Honaak","Hodaak","Hemaak","Hawaak");
	        addQuestion(q56);
	        AdavanceReadingGetSet q57 = new AdavanceReadingGetSet("لا أفهم","I don't understand","La aff ham","La aff ham","Le ahh fam","Ln afh maf","Le off hem");
	        addQuestion(q57);
	        AdavanceReadingGetSet q58 = new AdavanceReadingGetSet("كَيفَ يُمْكِنُ قَول ... بالعربية؟","How do you say... in Arabic?","Kayfa yomkeno qawlo … bel''arabyyah?","Kayfa yomkeno qawlo … bel''arabyyah?","Kafya yakmono kablo ... bil ''araqyyah?","Kayfa yonkemo qawlo … bel''ababyyah?","Kawfa yamneko qewlo … bel''arabyyat?");
	        addQuestion(q58);
	        // The English prompt repeats the one in q11, with a different Arabic spelling and
	        // transliteration. The table has no unique constraint, so both rows are stored and
	        // both appear in the returned list.
	        AdavanceReadingGetSet q59 = new AdavanceReadingGetSet("كم عمرك؟","How old are you?","Kam ''omrok?","Kam ''omrok?","Kan ''onrok?","Qam ''ormoQ?","Kon ''omrek?");
	        addQuestion(q59);
	 }
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table discards every stored row. onCreate then recreates the table and
		// reseeds it, so after an upgrade the table holds the seed questions afresh, with their
		// ids starting again from 1.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
		onCreate(db);
	}

    /**
     * Maps one question onto a ContentValues row and inserts it through dbase. The id column is
     * left out so SQLite assigns it. This works only once dbase is set, which happens during
     * onCreate on this instance.
     */
    public void addQuestion(AdavanceReadingGetSet quest) {
        ContentValues values = new ContentValues();
        // Each getter's value goes straight into the column named by the matching KEY constant. A
        // null value from a getter becomes SQL NULL in that column.
        values.put(KEY_ARABIC_QUES, quest.getARABICQUESTION());
        values.put(KEY_ENGLISH_QUES, quest.getENGLSIHQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());

        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_OPTD, quest.getOPTD());

        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
        //2nd argument is String containing nullColumnHack
    }
    /**
     * Returns every row as a new object, in the order the cursor yields them. An empty table gives
     * an empty list, never null. On a fresh install, the getReadableDatabase call below runs
     * onCreate first, so even the first call returns the seeded questions.
     */
    public List<AdavanceReadingGetSet> getAllReadingQuestions() {
        List<AdavanceReadingGetSet> quesList = new ArrayList<AdavanceReadingGetSet>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

        SQLiteDatabase db = this.getReadableDatabase();
        // No selection arguments are passed, since the query text contains no placeholders.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {

            // moveToFirst has already placed the cursor on the first row, so the do-while reads
            // that row before advancing. A one-row table yields one item, and moveToNext returning
            // false ends the loop after the last row.
            do {
                AdavanceReadingGetSet quest = new AdavanceReadingGetSet();
                // Positions follow the CREATE TABLE order: 0 is the id, 1 the Arabic text, 2 the
                // English text, 3 the answer, and 4 to 7 options A to D.
                quest.setID(cursor.getInt(0));
                quest.setARABICQUESTION(cursor.getString(1));
                quest.setENGLSIHQUESTION(cursor.getString(2));
                quest.setANSWER(cursor.getString(3));
                quest.setOPTA(cursor.getString(4));
                quest.setOPTB(cursor.getString(5));
                quest.setOPTC(cursor.getString(6));
                quest.setOPTD(cursor.getString(7));
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database, so its resources are released while the
        // connection is still open.
        cursor.close();
        // This closes the helper's shared database object. The next call reopens it through
        // getReadableDatabase, so every call pays for one open and one close.
        db.close(); // Closing database connection

        // return quest list
        return quesList;
    }
	
}
