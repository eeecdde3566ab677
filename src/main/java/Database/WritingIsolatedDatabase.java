/*
 * Builds and reads an SQLite table of writing prompts that is filled with 28 fixed strings when
 * the database is created. SQLiteOpenHelper defers that work until the first getReadableDatabase
 * call, which getAllwritingQuizs makes. For a new file that call runs onCreate, which creates the
 * table and seeds it through addWritingQuiz before the query reads it back. For a file stored
 * below version 2, onUpgrade drops the table and calls onCreate, so the rows are replaced by the
 * seeds. addWritingQuiz relies on the writingData field that the other two methods set.
 */
package Database;

import GetSet.WritingISolatedGetSet;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// Database Handler Class

public class WritingIsolatedDatabase extends SQLiteOpenHelper {
	
    byte[] im,im2,im3,im4,im5,im6;
	// All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;
	SetImage setImage = SetImage.getInstance();
    // Database and table name
    private static final String DATABASE_NAME = "wrtingSample";
    /**
     * Used by every statement in the class. Renaming it without a version change leaves an
     * existing database without this table, since onCreate is skipped for files that already
     * exist.
     */
    private static final String TABLE_QUEST = "writingtable";
    private byte[] img;

 
    // Table Columns names
    private static final String KEY_ID = "writingquizid";
    /**
     * The question column, second in the table, which getAllwritingQuizs reads by index 1.
     */
    private static final String KEY_QUES = "writingVisualQuiz";
    private static final String KEY_ANSWER = "writinganswer"; 
    Cursor cursor;
    /**
     * Set by onCreate to the database under creation and by getAllwritingQuizs to the readable
     * database; addWritingQuiz inserts into whichever it holds.
     */
    private SQLiteDatabase writingData;
	Context mContext;
 
    /**
     * Records the name "wrtingSample" and version 2 only; opening is deferred to
     * getReadableDatabase.
     */
    public WritingIsolatedDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
            // addWritingQuiz uses this field, not the db argument, so the assignment has to come
            // before addWritingQuizzes.
            writingData = db;
            // With id as column 0 and question as column 1, a fresh table gives the 28 seeds ids 1
            // through 28. IF NOT EXISTS avoids an error when the table already exists, but the
            // seeding that follows would still append 28 more rows in that case.
            String CREATE_TABLE_WRITING = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                    + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT) ";

            db.execSQL(CREATE_TABLE_WRITING);
            
     
            
            // Called only here, so seeding happens on creation and after onUpgrade's drop, not
            // each time the database is opened.
            addWritingQuizzes();
    }
    
    // call the parameter constructors
    private void addWritingQuizzes() {

	        // Inserts 28 prompts, ww through ww27, one addWritingQuiz call each. Changing this
	        // list affects existing databases only when DATABASE_VERSION is raised and onUpgrade
	        // reseeds the table.
	        WritingISolatedGetSet ww =new  WritingISolatedGetSet("Write Alif");
	        this.addWritingQuiz(ww);
	        WritingISolatedGetSet ww1 =new  WritingISolatedGetSet("Write Ba");
	        this.addWritingQuiz(ww1);
	        WritingISolatedGetSet ww2 =new  WritingISolatedGetSet("Write Ta");
	        this.addWritingQuiz(ww2);
	        WritingISolatedGetSet ww3 =new  WritingISolatedGetSet("Write Tha");
	        this.addWritingQuiz(ww3);
	        WritingISolatedGetSet ww4 =new  WritingISolatedGetSet("Write Jeem");
	        this.addWritingQuiz(ww4);
	        WritingISolatedGetSet ww5 =new  WritingISolatedGetSet("Write Hha");
	        this.addWritingQuiz(ww5);
	        WritingISolatedGetSet ww6 =new  WritingISolatedGetSet("Write Kha");
	        this.addWritingQuiz(ww6);
	        WritingISolatedGetSet ww7 =new  WritingISolatedGetSet("Write Dal");
	        this.addWritingQuiz(ww7);
	        WritingISolatedGetSet ww8 =new  WritingISolatedGetSet("Write Thal");
	        this.addWritingQuiz(ww8);
	        WritingISolatedGetSet ww9 =new  WritingISolatedGetSet("Write Ra");
	        this.addWritingQuiz(ww9);
	        WritingISolatedGetSet ww10 =new  WritingISolatedGetSet("Write Zay");
	        this.addWritingQuiz(ww10);
	        WritingISolatedGetSet ww11 =new  WritingISolatedGetSet("Write Seen");
	        this.addWritingQuiz(ww11);
	        WritingISolatedGetSet ww12 =new  WritingISolatedGetSet("Write Sheen");
	        this.addWritingQuiz(ww12);
	        WritingISolatedGetSet ww13 =new  WritingISolatedGetSet("Write Saad");
	        this.addWritingQuiz(ww13);
	        WritingISolatedGetSet ww14 =new  WritingISolatedGetSet("Write Daad");
	        this.addWritingQuiz(ww14);
	        WritingISolatedGetSet ww15 =new  WritingISolatedGetSet("Write Toh");
	        this.addWritingQuiz(ww15);
	        WritingISolatedGetSet ww16 =new  WritingISolatedGetSet("Write Thoh");
	        this.addWritingQuiz(ww16);
	        WritingISolatedGetSet ww17 =new  WritingISolatedGetSet("Write Ayn");
	        this.addWritingQuiz(ww17);
	        WritingISolatedGetSet ww18 =new  WritingISolatedGetSet("Write Ghayn");
	        this.addWritingQuiz(ww18);
	        WritingISolatedGetSet ww19 =new  WritingISolatedGetSet("Write Fa");
	        this.addWritingQuiz(ww19);
	        WritingISolatedGetSet ww20 =new  WritingISolatedGetSet("Write Qaf");
	        this.addWritingQuiz(ww20);
	        WritingISolatedGetSet ww21 =new  WritingISolatedGetSet("Write Kaf");
	        this.addWritingQuiz(ww21);
	        WritingISolatedGetSet ww22 =new  WritingISolatedGetSet("Write Lam");
	        this.addWritingQuiz(ww22);
	        WritingISolatedGetSet ww23 =new  WritingISolatedGetSet("Write Meem");
	        this.addWritingQuiz(ww23);
	        WritingISolatedGetSet ww24 =new  WritingISolatedGetSet("Write Noon");
	        this.addWritingQuiz(ww24);
	        WritingISolatedGetSet ww25 =new  WritingISolatedGetSet("Write Ha");
	        this.addWritingQuiz(ww25);
	        WritingISolatedGetSet ww26 =new  WritingISolatedGetSet("Write Wow");
	        this.addWritingQuiz(ww26);
	        WritingISolatedGetSet ww27 =new  WritingISolatedGetSet("Write Ya");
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
    
    public void addWritingQuiz(WritingISolatedGetSet writingquiz){
          
        // Only the question is put; leaving out the id lets SQLite assign the next AUTOINCREMENT
        // value.
        ContentValues values = new ContentValues();
    	// Without onCreate or getAllwritingQuizs having run first, writingData is null and this
    	// throws. Nothing stops duplicate question text.
    	values.put(KEY_QUES, writingquiz.getWritingQuestion()); 
		 // Inserting Row
        writingData.insert(TABLE_QUEST, null, values);
           
    }
 
    
    // This method returns all the data present in table.
    public List<WritingISolatedGetSet> getAllwritingQuizs() {
        // Comes back empty for an empty table, as moveToFirst then returns false and the loop is
        // skipped.
        List<WritingISolatedGetSet> writingQuizs = new ArrayList<WritingISolatedGetSet>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
        // On the first call this triggers onCreate, so the query that follows already sees the 28
        // seeded rows.
        writingData = this.getReadableDatabase();
        // SELECT * returns the id first and the question second.
        cursor = writingData.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	WritingISolatedGetSet writingQuiz = new WritingISolatedGetSet(); 
            	// Copies the question at index 1; the id at index 0 is not kept in the object.
            	writingQuiz.setWritingQuestion(cursor.getString(1));
                writingQuizs.add(writingQuiz);
            } while (cursor.moveToNext());
        }
        // Closed after the loop has copied every row; the database handle stays open in
        // writingData.
        cursor.close();
        
        // return quiz list
        return writingQuizs;
    }
    
}
