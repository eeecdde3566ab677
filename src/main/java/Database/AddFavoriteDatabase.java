/*
 * Keeps a user's favourited letters in a separate SQLite database. addFavorite copies four text
 * fields from an AddFavoriteGetSet into a new row. getAllFavorites rebuilds fresh objects from
 * those columns by position. deleteRow removes rows by English name. Raising the version drops the
 * table and all saved favourites.
 */
package Database;

import GetSet.AddFavoriteGetSet;

import adaptor.SetImage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores favourited letters, one row per addFavorite call. Rows are deleted by English name, not
 * by id.
 */
public class AddFavoriteDatabase extends SQLiteOpenHelper{
//---------------------database---------------------	
	private static final String DATABASE_NAME="Favorite_data";	
	/**
	 * A higher version than the one on disk runs onUpgrade, which drops and recreates the table
	 * empty.
	 */
	private static final int DATABASE_VERSION=5;
//----------------Table----------------------------
	private static final String TABLE_ARABIC = "Favorite_table";
//----------------Columns Names-----------------------	
	private static final String KEY_ID = "fav_id";
	private static final String ARABIC_NAME = "arabic_name";
	private static final String ENGLISH_NAME = "englis_name";
	private static final String ENGLISH_ARABIC = "english_arabic";
	private static final String SOUND= "sound";
	
	
	/**
	 * Assigned only in onCreate; the public methods each obtain their own handle from the helper
	 * instead.
	 */
	private SQLiteDatabase dbase;
		
	byte[] im;private byte[] img; byte[] im2; byte[] im3; byte[] im4; byte[] im5; byte[] im6;
	
	SetImage setImage=SetImage.getInstance();
	AddFavoriteGetSet addFavoriteGetSet=new AddFavoriteGetSet();
    Context mContext;    

	public AddFavoriteDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);		
			}

	
	@Override
	public void onCreate(SQLiteDatabase db){
	dbase = db;
	// Column order fixes the indexes getAllFavorites reads: 1 Arabic word, 2 English letter, 3
	// transliteration, 4 sound.
	String CREATE_FAVORITE_TABLE="CREATE TABLE IF NOT EXISTS " + TABLE_ARABIC + " ( " 
			+ KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " 
            +ARABIC_NAME + " TEXT, " 
            + ENGLISH_NAME + " TEXT, "
            + ENGLISH_ARABIC + " TEXT, "            
            + SOUND + " TEXT)";
db.execSQL(CREATE_FAVORITE_TABLE);}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARABIC);
     onCreate(db);
	}
	
	/**
	 * There is no uniqueness check, so adding the same letter twice stores two rows. insert's -1
	 * failure result is ignored.
	 */
	public void addFavorite(AddFavoriteGetSet favorite){
        SQLiteDatabase db=this.getWritableDatabase();

     ContentValues favoriteValues = new ContentValues();
     favoriteValues.put(ARABIC_NAME, favorite.getArabic_word());
     favoriteValues.put(ENGLISH_NAME, favorite.getEnglistLetter());
     favoriteValues.put(ENGLISH_ARABIC, favorite.getArabic_in_english());
     favoriteValues.put(SOUND, favorite.getArabic_sound());
     
     
     // Inserting Row
     db.insert(TABLE_ARABIC, null, favoriteValues);

              }
	
	/**
	 * The id column is skipped, so the returned objects carry no row key. An empty table gives an
	 * empty list.
	 */
	public List<AddFavoriteGetSet> getAllFavorites()
{

   SQLiteDatabase db=this.getReadableDatabase();
   List<AddFavoriteGetSet> favoriteList = new ArrayList<AddFavoriteGetSet>();
   Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_ARABIC, null);
   if (cursor.moveToFirst()) 
   {
       do {

           AddFavoriteGetSet favorite = new AddFavoriteGetSet();
           favorite.setArabic_word(cursor.getString(1));
           favorite.setEnglistLetter(cursor.getString(2));
           favorite.setArabic_in_english(cursor.getString(3));
           favorite.setArabic_sound(cursor.getString(4));
           
           
           
           
           favoriteList.add(favorite);
       
       } while (cursor.moveToNext());
   }
   cursor.close();
   // Closing here means the next call reopens the database through the helper.
   db.close();
   return favoriteList;
}
	
	
	 /**
	  * Removes every row whose English name matches, so duplicates added by addFavorite all go at
	  * once. A null argument becomes the text "null" and never matches a SQL NULL column.
	  */
	 public void deleteRow(String deleteArabicLetter) {
	        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
	        // The name is bound as a parameter, so text containing quotes is matched as a value,
	        // not parsed as SQL.
	        sqLiteDatabase.delete(TABLE_ARABIC, ENGLISH_NAME + " = ?", new String[]{String.valueOf(deleteArabicLetter)});
	        sqLiteDatabase.close();
	        }
	
	
	


}
