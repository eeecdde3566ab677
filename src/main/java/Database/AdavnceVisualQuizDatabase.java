/*
 * Creates, seeds and reads a local SQLite table of multiple-choice visual quiz rows. Each row
 * holds a prompt, an answer text and four option texts. On first creation, and again after any
 * version change, onCreate builds the table and inserts a fixed set of rows through the handle it
 * was given. getAllVisualQuizs later reads every row back, by column position, into
 * AdavnceVisualQuizGetSet objects. The visualData field is the shared handle: onCreate and
 * getAllVisualQuizs assign it, and addAdvanceVisualQuiz(VisualQuiz) writes through it.
 */
package Database;

import GetSet.AdavnceVisualQuizGetSet;
import GetSet.VisualQuiz;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AdavnceVisualQuizDatabase extends SQLiteOpenHelper{

	private static final String VISUAL_DATABASE_NAME = "advance_visual_quiz";
	private static final String VISUAL_TABLE_QUEST = "advancevisualtable";
	// ---------- Columns Names -----------------------\\
	
	private static final String VISUAL_KEY_ID = "advancevisualquizid";
	/**
	 * The column order in the CREATE statement matters more than these names, because
	 * getAllVisualQuizs reads columns by index 0 to 6.
	 */
	private static final String VISUAL_KEY_QUES = "advanceVisualQuizQuestion";
	private static final String VISUAL_KEY_ANSWER = "advancevisualanswer";
	private static final String VISUAL_KEY_OPTA = "advancevisualopta";
	private static final String VISUAL_KEY_OPTB = "advancevisualoptb";
	private static final String VISUAL_KEY_OPTC = "advancevisualoptc";
	private static final String VISUAL_KEY_OPTD = "advancevisualoptd";
	
	
	// -------------------- End Columns ---------------------------------//
	
	private static final int DATABASE_VERSION=3;
	/**
	 * The open database that every insert goes through. It is assigned in onCreate during seeding
	 * and reassigned on each getAllVisualQuizs call, so it holds whichever handle was set last.
	 */
	private SQLiteDatabase visualData;
	
	
	byte[] im;private byte[] img; byte[] im2; byte[] im3; byte[] im4; byte[] im5; byte[] im6;
	/**
	 * Holds the cursor of the most recent query; getAllVisualQuizs closes it before returning, so
	 * it must not be read afterwards.
	 */
	Cursor cursor;	SetImage setImage=SetImage.getInstance();
    Context mContext;
    
	/**
	 * Nothing is opened here; the helper creates or opens the database file on the first
	 * getReadableDatabase call, which is when onCreate or onUpgrade runs.
	 */
	public AdavnceVisualQuizDatabase(Context context) {
		super(context, VISUAL_DATABASE_NAME, null, DATABASE_VERSION);
		
		
	
		}

	/**
	 * Runs inside the helper's own transaction, so an exception during seeding rolls back the
	 * table creation together with the inserted rows.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// This must come before seeding, because addAdvanceVisualQuiz(VisualQuiz) inserts through
		// visualData. Requesting a new handle from the helper here would reenter the open that is
		// already in progress.
		visualData = db;
		
		String CREATE_ADVANCE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + VISUAL_TABLE_QUEST + " ( "
				+ VISUAL_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + VISUAL_KEY_QUES + " TEXT, "
				+ VISUAL_KEY_ANSWER + " TEXT, " + VISUAL_KEY_OPTA + " TEXT, "
				+ VISUAL_KEY_OPTB + " TEXT, "
				+ VISUAL_KEY_OPTC + " TEXT,"+ VISUAL_KEY_OPTD + " TEXT)";
		// "IF NOT EXISTS" lets this statement run safely against an existing table, but it will
		// not clear old rows; only onUpgrade's DROP does that.
		db.execSQL(CREATE_ADVANCE_QUIZ_TABLE);
		// Seeding inside onCreate means the rows are written once per creation and once per
		// upgrade, never on ordinary opens.
		addAdvanceVisualQuiz();
	}
	
	
	
	
	/**
	 * Inserts the fixed question set, one insert per constructed VisualQuiz, 83 rows in all, in
	 * source order. Some prompts are English questions; others are a single voweled letter whose
	 * options are romanized sounds. Strings are stored exactly as written, including trailing
	 * spaces: "Na " on the third row keeps its space in both the answer and the option, so exact
	 * string comparison between them still holds.
	 */
	private void addAdvanceVisualQuiz()
	   {
		
		
		// Reusing k1 is harmless because each call copies the getter values into a fresh
		// ContentValues before k1 is reassigned, and strings are immutable.
		VisualQuiz k1=new VisualQuiz("Which has fatha?","None of these","رِ","نِ","ن","None of these");
		addAdvanceVisualQuiz(k1);
		  k1 = new VisualQuiz("Which is Ri?", "رِ", "رِ", "نِ", "ن", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("نَ", "Na ", "Ta ", "Na ", "Nu ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which has Fatha?","بَ","بُ","تُ","بَ","None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which is Bi?", "بِ", "بُ", "بَ", "بِ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("بُ", "Bu ", "Ba ", "Bu ", "Bi ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which has Kasra?", "تِ", "بَ", "تُ", "تِ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which is Tu?", "تُ", "بَ", "تُ", "تِ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("تَ", "Ta ", "Ta ", "Ti ", "Ba ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which has Damma?", "All of these", "بُ", "تُ", "ثُ", "All of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which is Thi?", "ثِ", "ثُ", "ثِ", "ثَ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("ثَ", "Tha", "Ta ", "Tha", "Ba ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which has Fatha?", "None of these", "جُ", "حُ", "خُ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which is Ga?", "جَ", "خ", "جَ", "حِ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("جُ", "Gu ", "Hhu", "Gi ", "Gu ", "None of these");
		addAdvanceVisualQuiz(k1);
		 k1 = new VisualQuiz("Which has Kasra?", "حِ", "حِ", "حُ", "خَ", "None of these");
		addAdvanceVisualQuiz(k1);
		    k1 = new VisualQuiz("Which is Hhu?", "حُ", "هُ", "حُ", "حِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("حَ", "Hha", "Hhu", "Hha", "ha ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Damma?", "خُ", "خِ", "خُ", "خَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Khi?", "None of these", "خَ", "حُ", "حِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("خِ", "Khi", "Khi", "Hhi", "Kha", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "دَ", "دِ", "دُ", "دَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Du?", "دُ", "دِ", "دُ", "ذُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("دَ", "Da ", "Dda", "Da ", "Tha", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "ذَ", "دِ", "دُ", "ذَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Thu?", "ذُ", "دِ", "دُ", "ذُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("ذَ", "Tha", "Za ", "Da ", "Tha", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Damma?", "رُ", "رَ", "رِ", "رُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Ri?", "رِ", "دِ", "رِ", "رَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("رُ", "Ru ", "Zu ", "Ru ", "Tha", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "زَ", "زَ", "رِ", "رُ", "All of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Zu?", "زُ", "ذُ", "زُ", "رُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("زِ", "Zi ", "Zi ", "Ri ", "Thi", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "All of these", "زِ", "سِ", "شِ", "All of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Sa?", "None of these", "شَ", "صَ", "زَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("سُ", "Su ", "Shu", "Ssu", "Su ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "شِ", "سُ", "شِ", "شَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Sha?", "شَ", "شَ", "صَ", "زَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("شُ", "Shu", "Shu", "Ssu", "Su ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Damma?", "None of these", "صَ", "صِ", "شَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Ssu?", "صُ", "صُ", "صَ", "زَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("صِ", "Ssi", "Ssi", "Ssu", "Si ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "ضَ", "ضِ", "صِ", "ضَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Ddi?", "None of these", "صُ", "صَ", "زَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("ضُ", "Ddu", "Ddi", "Ddu", "Du ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "All of these", "ضِ", "صِ", "طِ", "All of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Ttu?", "طُ", "صُ", "طُ", "تُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("طَ", "Tta", "Tti", "Tha", "Tta", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "ظِ", "ضُ", "ظِ", "طَ", "All of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Thi?", "ظِ", "ظُ", "ظِ", "طِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("ظُ", "Thu", "Tha", "Thu", "Ttu", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "عَ", "عِ", "عَ", "غِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Ei?", "عِ", "عِ", "عَ", "عُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("عُ", "None of these", "Gha", "Ghu", "Ghi", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "غَ", "عِ", "غَ", "غِ", "All of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("غَ", "Gha", "Gha", "Ghu", "Ghi", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Damma?", "All of these", "فُ", "قُ", "كُ", "All of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Fi?", "فِ", "فِ", "فُ", "قِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("فَ", "Fa ", "Qa ", "Fa ", "Na ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Damma?", "قُ", "فِ", "قُ", "كَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Qi?", "قِ", "فِ", "فُ", "قِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("قَ", "Qa ", "Qa ", "Fa ", "Na ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Damma?", "كُ", "فَ", "قِ", "كُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Ki?", "كِ", "فِ", "كِ", "قِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("كَ", "Ka ", "Ka ", "Fa ", "Na ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "لَ", "لِ", "لَ", "كُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Lu?", "لُ", "لِ", "لَ", "لُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("لَ", "None of these", "Ka ", "Fa ", "Na ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Fatha?", "مَ", "لِ", "مَ", "مُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Mi?", "مِ", "مِ", "مَ", "مُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("مَ", "Ma ", "Ka ", "Fa ", "Ma ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "نِ", "نِ", "مَ", "تُ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Na?", "نَ", "تَ", "مَ", "نَ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("نِ", "Ni ", "Na ", "Ni ", "Mi ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "هـِ", "هـَ", "هـُ", "هـِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Ha?", "هـَ", "هـَ", "هـُ", "هـِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("هـِ", "Hi ", "Hi ", "Ni ", "Mi ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "وِ", "هـَ", "وُ", "وِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Wa?", "وَ", "وَ", "هـُ", "وِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("وُ", "Wu ", "Wi ", "Wa ", "Wu ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which has Kasra?", "ىِ", "ىِ", "ىَ", "وِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("Which is Yu?", "ىُ", "ىِ", "ىُ", "وِ", "None of these");
			addAdvanceVisualQuiz(k1);
			k1 = new VisualQuiz("ىِ", "Yi ", "Yu ", "Ya ", "Yi ", "None of these");
			addAdvanceVisualQuiz(k1);
			
			
			
		

	   }
	

	/**
	 * There is no migration by version number. Any upgrade discards every stored row and reseeds
	 * the same fixed set, for example going from version 2 to 3.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drop is needed because onCreate's "IF NOT EXISTS" would otherwise keep the old
		// table. Seeding would then append a second copy of every question.
		db.execSQL("DROP TABLE IF EXISTS " + VISUAL_TABLE_QUEST);
		onCreate(db);

	}
	/**
	 * Precondition: visualData must already be set, by onCreate or a previous getAllVisualQuizs,
	 * since this method opens nothing itself. A null getter value is stored as SQL NULL.
	 */
	public void addAdvanceVisualQuiz(VisualQuiz visualQuiz) {

		ContentValues values = new ContentValues();
		values.put(VISUAL_KEY_QUES, visualQuiz.getQUESTION());
		values.put(VISUAL_KEY_ANSWER, visualQuiz.getANSWER());
		values.put(VISUAL_KEY_OPTA, visualQuiz.getOPTA());
		values.put(VISUAL_KEY_OPTB, visualQuiz.getOPTB());
		values.put(VISUAL_KEY_OPTC, visualQuiz.getOPTC());
		values.put(VISUAL_KEY_OPTD, visualQuiz.getOPTD());
		

		// insert returns -1 on failure rather than throwing, and that result is ignored, so a
		// failed row is silently skipped.
		visualData.insert(VISUAL_TABLE_QUEST, null, values);
	}
	/**
	 * Runs a full table scan and builds one AdavnceVisualQuizGetSet per row, including the id, so
	 * callers get the row key as well as the texts. An empty table yields an empty list, not null.
	 */
	public List<AdavnceVisualQuizGetSet>getAllVisualQuizs(){
		List<AdavnceVisualQuizGetSet> advanceVisualQuizList=new ArrayList<AdavnceVisualQuizGetSet>();
		String selectQuery="SELECT  * FROM " + VISUAL_TABLE_QUEST;
		// This replaces the handle that addAdvanceVisualQuiz(VisualQuiz) writes through; later
		// inserts use this one.
		visualData=this.getReadableDatabase();
		cursor=visualData.rawQuery(selectQuery, null);
		// moveToFirst returns false when there are no rows, which skips the do-while entirely;
		// without this check the loop body would read from an empty cursor.
		if(cursor.moveToFirst()){
			do{
				AdavnceVisualQuizGetSet advanceVisualQuiz = new AdavnceVisualQuizGetSet();
				// Indexes follow the CREATE order: 0 id, 1 question, 2 answer, 3 to 6 options A to
				// D. Reordering the schema shifts every field read here.
				advanceVisualQuiz.setID(cursor.getInt(0));
				advanceVisualQuiz.setQUESTION(cursor.getString(1));
				advanceVisualQuiz.setANSWER(cursor.getString(2));
				advanceVisualQuiz.setOPTA(cursor.getString(3));
				advanceVisualQuiz.setOPTB(cursor.getString(4));
				advanceVisualQuiz.setOPTC(cursor.getString(5));
				advanceVisualQuiz.setOPTD(cursor.getString(6));
				
				
				
				advanceVisualQuizList.add(advanceVisualQuiz);
	
				}while(cursor.moveToNext());
			}
		// Closes only the cursor; the database handle stays open in visualData for later inserts.
		cursor.close();
		return advanceVisualQuizList;
	}
	

}
