/*
 * Creates, seeds and reads back an SQLite table of writing prompts, one row per prompt.
 * SQLiteOpenHelper opens the database lazily. The first getReadableDatabase call in
 * getAllwritingQuizs finds no database file and runs onCreate, which builds the table and inserts
 * 28 fixed strings, and only then does the query run. A database stored at a version below 2 makes
 * onUpgrade drop the table and rerun onCreate, so the table ends up holding the 28 seeds rather
 * than the old rows. The writingData field links these steps: onCreate and getAllwritingQuizs set
 * it, and addWritingQuiz writes through it.
 */
package Database;

import GetSet.WritingFinalGetSet;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class WritingFinalDatabase extends SQLiteOpenHelper {
	
    byte[] im,im2,im3,im4,im5,im6;
	// All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;
	SetImage setImage = SetImage.getInstance();
    // Database and table name
    private static final String DATABASE_NAME = "wrtingfinalSample";
    /**
     * Create, drop, insert and select all use this name. Changing it without raising
     * DATABASE_VERSION leaves an existing database file with only the old table, because onCreate
     * does not run again.
     */
    private static final String TABLE_QUEST = "writingfinaltable";
    private byte[] img;

 
    // Table Columns names
    private static final String KEY_ID = "writingfinalquizid";
    /**
     * This is the second column of the table, which is why getAllwritingQuizs reads it with index
     * 1.
     */
    private static final String KEY_QUES = "writingfinalVisualQuiz";
    private static final String KEY_ANSWER = "writingfinalanswer"; 
    Cursor cursor;
    /**
     * Shared handle: onCreate points it at the database being created, and getAllwritingQuizs
     * points it at the readable one. addWritingQuiz uses whichever it last held.
     */
    private SQLiteDatabase writingData;
	Context mContext;
 
    /**
     * Only records the name and version; no database is opened until getReadableDatabase is
     * called.
     */
    public WritingFinalDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
            // This must be set before addWritingQuizzes, because addWritingQuiz writes through
            // writingData and not through db.
            writingData = db;
            // Column 0 is the AUTOINCREMENT id and column 1 is the question text, so on a fresh
            // table the 28 seeds get ids 1 to 28. IF NOT EXISTS keeps a repeated onCreate on the
            // same database from throwing, though the seeding after it would still append another
            // 28 rows.
            String CREATE_TABLE_WRITING = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                    + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT) ";

            db.execSQL(CREATE_TABLE_WRITING);
            
     
            
            // Runs only from onCreate, so seeding happens when the database is first created or
            // after onUpgrade has dropped the table.
            addWritingQuizzes();
    }
    
    /**
     * Inserts 28 prompts, ww through ww27, one addWritingQuiz call each. A prompt added or removed
     * here reaches an existing database only if DATABASE_VERSION is raised, so that onUpgrade
     * drops the table and reseeds it.
     */
    private void addWritingQuizzes() {

        WritingFinalGetSet ww =new  WritingFinalGetSet("Write Final Alif");
        this.addWritingQuiz(ww);
        WritingFinalGetSet ww1 =new  WritingFinalGetSet("Write Final Ba");
        this.addWritingQuiz(ww1);
        WritingFinalGetSet ww2 =new  WritingFinalGetSet("Write Final Ta");
        this.addWritingQuiz(ww2);
        WritingFinalGetSet ww3 =new  WritingFinalGetSet("Write Final Tha");
        this.addWritingQuiz(ww3);
        WritingFinalGetSet ww4 =new  WritingFinalGetSet("Write Final Jeem");
        this.addWritingQuiz(ww4);
        WritingFinalGetSet ww5 =new  WritingFinalGetSet("Write Final Hha");
        this.addWritingQuiz(ww5);
        WritingFinalGetSet ww6 =new  WritingFinalGetSet("Write Final Kha");
        this.addWritingQuiz(ww6);
        WritingFinalGetSet ww7 =new  WritingFinalGetSet("Write Final Dal");
        this.addWritingQuiz(ww7);
        WritingFinalGetSet ww8 =new  WritingFinalGetSet("Write Final Thal");
        this.addWritingQuiz(ww8);
        WritingFinalGetSet ww9 =new  WritingFinalGetSet("Write Final Ra");
        this.addWritingQuiz(ww9);
        WritingFinalGetSet ww10 =new  WritingFinalGetSet("Write Final Zay");
        this.addWritingQuiz(ww10);
        WritingFinalGetSet ww11 =new  WritingFinalGetSet("Write Final Seen");
        this.addWritingQuiz(ww11);
        WritingFinalGetSet ww12 =new  WritingFinalGetSet("Write Final Sheen");
        this.addWritingQuiz(ww12);
        WritingFinalGetSet ww13 =new  WritingFinalGetSet("Write Final Saad");
        this.addWritingQuiz(ww13);
        WritingFinalGetSet ww14 =new  WritingFinalGetSet("Write Final Daad");
        this.addWritingQuiz(ww14);
        WritingFinalGetSet ww15 =new  WritingFinalGetSet("Write Final Toh");
        this.addWritingQuiz(ww15);
        WritingFinalGetSet ww16 =new  WritingFinalGetSet("Write Final Thoh");
        this.addWritingQuiz(ww16);
        WritingFinalGetSet ww17 =new  WritingFinalGetSet("Write Final Ayn");
        this.addWritingQuiz(ww17);
        WritingFinalGetSet ww18 =new  WritingFinalGetSet("Write Final Ghayn");
        this.addWritingQuiz(ww18);
        WritingFinalGetSet ww19 =new  WritingFinalGetSet("Write Final Fa");
        this.addWritingQuiz(ww19);
        WritingFinalGetSet ww20 =new  WritingFinalGetSet("Write Final Qaf");
        this.addWritingQuiz(ww20);
        WritingFinalGetSet ww21 =new  WritingFinalGetSet("Write Final Kaf");
        this.addWritingQuiz(ww21);
        WritingFinalGetSet ww22 =new  WritingFinalGetSet("Write Final Lam");
        this.addWritingQuiz(ww22);
        WritingFinalGetSet ww23 =new  WritingFinalGetSet("Write Final Meem");
        this.addWritingQuiz(ww23);
        WritingFinalGetSet ww24 =new  WritingFinalGetSet("Write Final Noon");
        this.addWritingQuiz(ww24);
        WritingFinalGetSet ww25 =new  WritingFinalGetSet("Write Final Ha");
        this.addWritingQuiz(ww25);
        WritingFinalGetSet ww26 =new  WritingFinalGetSet("Write Final Wow");
        this.addWritingQuiz(ww26);
        WritingFinalGetSet ww27 =new  WritingFinalGetSet("Write Final Ya");
        this.addWritingQuiz(ww27);
       
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
          
        
        // Create tables again
        onCreate(db);
    }
    
    
    /**
     * writingData is set only by onCreate and getAllwritingQuizs, so calling this before either
     * throws a NullPointerException. There is no unique constraint, so adding the same text twice
     * gives two rows.
     */
    public void addWritingQuiz(WritingFinalGetSet writingquiz){
          
        // Only the question column is set; the id is left out so SQLite assigns the next
        // AUTOINCREMENT value.
        ContentValues values = new ContentValues();
    	values.put(KEY_QUES, writingquiz.getWritingQuestion()); 
		 // Inserting Row
        writingData.insert(TABLE_QUEST, null, values);
           
    }
 
    
    // Getting all quizzes
    public List<WritingFinalGetSet> getAllwritingQuizs() {
        // Stays empty when the table has no rows, because moveToFirst then returns false and the
        // loop never runs.
        List<WritingFinalGetSet> writingQuizs = new ArrayList<WritingFinalGetSet>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
        // On the first call this is where onCreate runs and the seeds are inserted, so even the
        // first query returns 28 rows.
        writingData = this.getReadableDatabase();
        cursor = writingData.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	WritingFinalGetSet writingQuiz = new WritingFinalGetSet(); 
            	// Index 1 is the question column. The id at index 0 is not copied into the object.
            	writingQuiz.setWritingQuestion(cursor.getString(1));
                writingQuizs.add(writingQuiz);
            } while (cursor.moveToNext());
        }
        // Closed once every row has been copied; the database handle itself stays open in
        // writingData.
        cursor.close();
        
        // return quiz list
        return writingQuizs;
    }
    
}
