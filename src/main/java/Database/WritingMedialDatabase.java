/*
 * Holds a small SQLite table of writing prompts and returns them as objects. SQLiteOpenHelper
 * opens the file lazily: the first getReadableDatabase call, made from getAllwritingQuizs, runs
 * onCreate when the file does not yet exist. onCreate creates the table and inserts 28 fixed
 * prompts through addWritingQuiz. When the stored version is below 2, onUpgrade drops the table
 * and reruns onCreate, so the result is the same 28 rows. All three methods share the writingData
 * field, and addWritingQuiz depends on one of the others having set it.
 */
package Database;

import GetSet.WritingMedialGetSet;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// Database Handler Class

public class WritingMedialDatabase extends SQLiteOpenHelper {
	
    byte[] im,im2,im3,im4,im5,im6;
	// All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;
	SetImage setImage = SetImage.getInstance();
    // Database and table name
    private static final String DATABASE_NAME = "wrtingmedialSample";
    /**
     * Appears in the create, drop, insert and select statements. A rename without a version
     * increase leaves existing files without this table, because onCreate runs only for new files.
     */
    private static final String TABLE_QUEST = "writingmedialtable";
    private byte[] img;

 
    // Table Columns names
    private static final String KEY_ID = "writingmedialquizid";
    /**
     * The question column, placed second in the table, which the getString(1) call in
     * getAllwritingQuizs relies on.
     */
    private static final String KEY_QUES = "writingmedialVisualQuiz";
    private static final String KEY_ANSWER = "writingmedialanswer"; 
    Cursor cursor;
    /**
     * Handle shared across the methods. It stays null until onCreate or getAllwritingQuizs assigns
     * it, and addWritingQuiz inserts through it.
     */
    private SQLiteDatabase writingData;
	Context mContext;
 
    /**
     * Stores name and version 2 for later; the database is opened, created or upgraded only when
     * getReadableDatabase runs.
     */
    public WritingMedialDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
            // The seeding below goes through writingData, so this assignment must stay ahead of
            // addWritingQuizzes, or the first insert hits null.
            writingData = db;
            // A fresh table gives the seeds AUTOINCREMENT ids 1 to 28, in the order they are
            // inserted. IF NOT EXISTS keeps a repeated create on an existing table from throwing,
            // yet the seeding would then add 28 duplicate rows.
            String CREATE_TABLE_WRITING = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                    + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT) ";

            db.execSQL(CREATE_TABLE_WRITING);
            
     
            
            // Reached only through onCreate, so prompts are inserted on first creation and after
            // onUpgrade's drop, not on every open.
            addWritingQuizzes();
    }
    
    // call the parameter constructors
    private void addWritingQuizzes() {

    	// First of 28 prompts, ww to ww27, each inserted by its own addWritingQuiz call. Changes
    	// to this list show up on existing databases only after a DATABASE_VERSION increase makes
    	// onUpgrade rebuild the table.
    	WritingMedialGetSet ww =new  WritingMedialGetSet("Write Medial Alif");
        this.addWritingQuiz(ww);
        WritingMedialGetSet ww1 =new  WritingMedialGetSet("Write Medial Ba");
        this.addWritingQuiz(ww1);
        WritingMedialGetSet ww2 =new  WritingMedialGetSet("Write Medial Ta");
        this.addWritingQuiz(ww2);
        WritingMedialGetSet ww3 =new  WritingMedialGetSet("Write Medial Tha");
        this.addWritingQuiz(ww3);
        WritingMedialGetSet ww4 =new  WritingMedialGetSet("Write Medial Jeem");
        this.addWritingQuiz(ww4);
        WritingMedialGetSet ww5 =new  WritingMedialGetSet("Write Medial Hha");
        this.addWritingQuiz(ww5);
        WritingMedialGetSet ww6 =new  WritingMedialGetSet("Write Medial Kha");
        this.addWritingQuiz(ww6);
        WritingMedialGetSet ww7 =new  WritingMedialGetSet("Write Medial Dal");
        this.addWritingQuiz(ww7);
        WritingMedialGetSet ww8 =new  WritingMedialGetSet("Write Medial Thal");
        this.addWritingQuiz(ww8);
        WritingMedialGetSet ww9 =new  WritingMedialGetSet("Write Medial Ra");
        this.addWritingQuiz(ww9);
        WritingMedialGetSet ww10 =new  WritingMedialGetSet("Write Medial Zay");
        this.addWritingQuiz(ww10);
        WritingMedialGetSet ww11 =new  WritingMedialGetSet("Write Medial Seen");
        this.addWritingQuiz(ww11);
        WritingMedialGetSet ww12 =new  WritingMedialGetSet("Write Medial Sheen");
        this.addWritingQuiz(ww12);
        WritingMedialGetSet ww13 =new  WritingMedialGetSet("Write Medial Saad");
        this.addWritingQuiz(ww13);
        WritingMedialGetSet ww14 =new  WritingMedialGetSet("Write Medial Daad");
        this.addWritingQuiz(ww14);
        WritingMedialGetSet ww15 =new  WritingMedialGetSet("Write Medial Toh");
        this.addWritingQuiz(ww15);
        WritingMedialGetSet ww16 =new  WritingMedialGetSet("Write Medial Thoh");
        this.addWritingQuiz(ww16);
        WritingMedialGetSet ww17 =new  WritingMedialGetSet("Write Medial Ayn");
        this.addWritingQuiz(ww17);
        WritingMedialGetSet ww18 =new  WritingMedialGetSet("Write Medial Ghayn");
        this.addWritingQuiz(ww18);
        WritingMedialGetSet ww19 =new  WritingMedialGetSet("Write Medial Fa");
        this.addWritingQuiz(ww19);
        WritingMedialGetSet ww20 =new  WritingMedialGetSet("Write Medial Qaf");
        this.addWritingQuiz(ww20);
        WritingMedialGetSet ww21 =new  WritingMedialGetSet("Write Medial Kaf");
        this.addWritingQuiz(ww21);
        WritingMedialGetSet ww22 =new  WritingMedialGetSet("Write Medial Lam");
        this.addWritingQuiz(ww22);
        WritingMedialGetSet ww23 =new  WritingMedialGetSet("Write Medial Meem");
        this.addWritingQuiz(ww23);
        WritingMedialGetSet ww24 =new  WritingMedialGetSet("Write Medial Noon");
        this.addWritingQuiz(ww24);
        WritingMedialGetSet ww25 =new  WritingMedialGetSet("Write Medial Ha");
        this.addWritingQuiz(ww25);
        WritingMedialGetSet ww26 =new  WritingMedialGetSet("Write Medial Wow");
        this.addWritingQuiz(ww26);
        WritingMedialGetSet ww27 =new  WritingMedialGetSet("Write Medial Ya");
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
    
    public void addWritingQuiz(WritingMedialGetSet writingquiz){
          
        // The id is not put, so SQLite gives each new row the next AUTOINCREMENT value. The table
        // has no unique constraint, so the same text added twice makes two rows.
        ContentValues values = new ContentValues();
    	values.put(KEY_QUES, writingquiz.getWritingQuestion()); 
		 // Inserting Row
        writingData.insert(TABLE_QUEST, null, values);
           
    }
 
    
    // This method returns all the data present in table.
    public List<WritingMedialGetSet> getAllwritingQuizs() {
        // Remains empty if the table has no rows, since moveToFirst then returns false.
        List<WritingMedialGetSet> writingQuizs = new ArrayList<WritingMedialGetSet>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Opening here also sets writingData, which addWritingQuiz needs when called from outside
        // onCreate.
        writingData = this.getReadableDatabase();
        // SELECT * lists the id column first and the question column second.
        cursor = writingData.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	WritingMedialGetSet writingQuiz = new WritingMedialGetSet(); 
            	// Reads only index 1, the question; the id is not carried into the object.
            	writingQuiz.setWritingQuestion(cursor.getString(1));
                writingQuizs.add(writingQuiz);
            } while (cursor.moveToNext());
        }
        // Closed after every row is copied; writingData keeps the database open for the next call.
        cursor.close();
        
        // return quiz list
        return writingQuizs;
    }
    
}
