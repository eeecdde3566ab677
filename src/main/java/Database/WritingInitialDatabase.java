/*
 * Keeps an SQLite table of writing prompts and hands them back as a list of objects. Nothing
 * happens on construction. The first getReadableDatabase call, made by getAllwritingQuizs, runs
 * onCreate on a new database file; onCreate creates the table and inserts 28 fixed prompt strings
 * through addWritingQuiz. Opening a file stored at a version below 2 goes through onUpgrade
 * instead, which drops the table and calls onCreate, so the same 28 rows are rebuilt. The
 * writingData field is shared by all three methods and decides which database addWritingQuiz
 * writes to.
 */
package Database;

import GetSet.WritingInitialGetSet;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// Database Handler Class

public class WritingInitialDatabase extends SQLiteOpenHelper {
	
    byte[] im,im2,im3,im4,im5,im6;
	// All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;
	SetImage setImage = SetImage.getInstance();
    // Database and table name
    private static final String DATABASE_NAME = "wrtinginitialSample";
    /**
     * The create, drop, insert and select statements all refer to this name. Changing it without
     * raising DATABASE_VERSION leaves existing installs without the renamed table, because
     * onCreate does not run again.
     */
    private static final String TABLE_QUEST = "writinginitialtable";
    private byte[] img;

 
    // Table Columns names
    private static final String KEY_ID = "writinginitialquizid";
    /**
     * Stored as column 1, right after the id, which is what the getString(1) read in
     * getAllwritingQuizs depends on.
     */
    private static final String KEY_QUES = "writinginitialVisualQuiz";
    private static final String KEY_ANSWER = "writinginitialanswer"; 
    Cursor cursor;
    /**
     * Handle that addWritingQuiz writes through. It is set only in onCreate and in
     * getAllwritingQuizs, never in the constructor.
     */
    private SQLiteDatabase writingData;
	Context mContext;
 
    /**
     * Passes a null cursor factory and version 2. Comparing that version with the stored one is
     * what decides between onCreate, onUpgrade or neither when the database is opened.
     */
    public WritingInitialDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
            // The order of steps matters here. addWritingQuizzes inserts through writingData, so it
            // must point at db first, or the first insert fails on null.
            writingData = db;
            // On a fresh table the AUTOINCREMENT ids of the seeds run from 1 to 28. IF NOT EXISTS
            // only prevents an error if the table is already there; it does not prevent the
            // seeding below from adding rows again.
            String CREATE_TABLE_WRITING = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                    + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT) ";

            db.execSQL(CREATE_TABLE_WRITING);
            
     
            
            // This is the only caller of the seeding, so the prompts are inserted at creation and
            // after onUpgrade's drop, not on ordinary opens.
            addWritingQuizzes();
    }
    
    /**
     * Inserts 28 prompts in a fixed sequence, ww through ww27. Edits here only reach databases
     * already on a device if DATABASE_VERSION is raised so that onUpgrade drops and reseeds the
     * table.
     */
    private void addWritingQuizzes() {

// create quiz using this function
    	
    	 WritingInitialGetSet ww =new  WritingInitialGetSet("Write Initial Alif");
         // Each prompt is stored as the question text that addWritingQuiz reads from the object.
         this.addWritingQuiz(ww);
         WritingInitialGetSet ww1 =new  WritingInitialGetSet("Write Initial Ba");
         this.addWritingQuiz(ww1);
         WritingInitialGetSet ww2 =new  WritingInitialGetSet("Write Initial Ta");
         this.addWritingQuiz(ww2);
         WritingInitialGetSet ww3 =new  WritingInitialGetSet("Write Initial Tha");
         this.addWritingQuiz(ww3);
         WritingInitialGetSet ww4 =new  WritingInitialGetSet("Write Initial Jeem");
         this.addWritingQuiz(ww4);
         WritingInitialGetSet ww5 =new  WritingInitialGetSet("Write Initial Hha");
         this.addWritingQuiz(ww5);
         WritingInitialGetSet ww6 =new  WritingInitialGetSet("Write Initial Kha");
         this.addWritingQuiz(ww6);
         WritingInitialGetSet ww7 =new  WritingInitialGetSet("Write Initial Dal");
         this.addWritingQuiz(ww7);
         WritingInitialGetSet ww8 =new  WritingInitialGetSet("Write Initial Thal");
         this.addWritingQuiz(ww8);
         WritingInitialGetSet ww9 =new  WritingInitialGetSet("Write Initial Ra");
         this.addWritingQuiz(ww9);
         WritingInitialGetSet ww10 =new  WritingInitialGetSet("Write Initial Zay");
         this.addWritingQuiz(ww10);
         WritingInitialGetSet ww11 =new  WritingInitialGetSet("Write Initial Seen");
         this.addWritingQuiz(ww11);
         WritingInitialGetSet ww12 =new  WritingInitialGetSet("Write Initial Sheen");
         this.addWritingQuiz(ww12);
         WritingInitialGetSet ww13 =new  WritingInitialGetSet("Write Initial Saad");
         this.addWritingQuiz(ww13);
         WritingInitialGetSet ww14 =new  WritingInitialGetSet("Write Initial Daad");
         this.addWritingQuiz(ww14);
         WritingInitialGetSet ww15 =new  WritingInitialGetSet("Write Initial Toh");
         this.addWritingQuiz(ww15);
         WritingInitialGetSet ww16 =new  WritingInitialGetSet("Write Initial Thoh");
         this.addWritingQuiz(ww16);
         WritingInitialGetSet ww17 =new  WritingInitialGetSet("Write Initial Ayn");
         this.addWritingQuiz(ww17);
         WritingInitialGetSet ww18 =new  WritingInitialGetSet("Write Initial Ghayn");
         this.addWritingQuiz(ww18);
         WritingInitialGetSet ww19 =new  WritingInitialGetSet("Write Initial Fa");
         this.addWritingQuiz(ww19);
         WritingInitialGetSet ww20 =new  WritingInitialGetSet("Write Initial Qaf");
         this.addWritingQuiz(ww20);
         WritingInitialGetSet ww21 =new  WritingInitialGetSet("Write Initial Kaf");
         this.addWritingQuiz(ww21);
         WritingInitialGetSet ww22 =new  WritingInitialGetSet("Write Initial Lam");
         this.addWritingQuiz(ww22);
         WritingInitialGetSet ww23 =new  WritingInitialGetSet("Write Initial Meem");
         this.addWritingQuiz(ww23);
         WritingInitialGetSet ww24 =new  WritingInitialGetSet("Write Initial Noon");
         this.addWritingQuiz(ww24);
         WritingInitialGetSet ww25 =new  WritingInitialGetSet("Write Initial Ha");
         this.addWritingQuiz(ww25);
         WritingInitialGetSet ww26 =new  WritingInitialGetSet("Write Initial Wow");
         this.addWritingQuiz(ww26);
         WritingInitialGetSet ww27 =new  WritingInitialGetSet("Write Initial Ya");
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
    
    // Adding new object
    
    public void addWritingQuiz(WritingInitialGetSet writingquiz){
          
        // writingData must already be set by onCreate or getAllwritingQuizs, or the insert below
        // fails on null. The table has no unique constraint, so the same text added twice becomes
        // two rows.
        ContentValues values = new ContentValues();
    	// The id column is left out so SQLite fills it with the next AUTOINCREMENT value.
    	values.put(KEY_QUES, writingquiz.getWritingQuestion()); 
		 // Inserting Row
        writingData.insert(TABLE_QUEST, null, values);
           
    }
 
    
    // This method returns all the data present in table.
    public List<WritingInitialGetSet> getAllwritingQuizs() {
        // Returned empty when the table has no rows, because moveToFirst is then false.
        List<WritingInitialGetSet> writingQuizs = new ArrayList<WritingInitialGetSet>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
        // This also assigns writingData, so after this call addWritingQuiz has a database to write
        // through.
        writingData = this.getReadableDatabase();
        // SELECT * yields the columns in table order, id first and question second.
        cursor = writingData.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	WritingInitialGetSet writingQuiz = new WritingInitialGetSet(); 
            	// Only the question text is copied; the id in column 0 is dropped.
            	writingQuiz.setWritingQuestion(cursor.getString(1));
                writingQuizs.add(writingQuiz);
            } while (cursor.moveToNext());
        }
        // Released after the last row is read; writingData stays open for later calls.
        cursor.close();
        
        // return quiz list
        return writingQuizs;
    }
    
}
