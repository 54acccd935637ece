/*
 * SQLite helper for the IPPTManager database, which holds a personal table and a result table.
 * onCreate builds both tables. onUpgrade drops and rebuilds them, so any version change discards
 * every stored row. addPerson and addScore each open a writable database, insert one row of
 * ContentValues and close the connection. getPerson and getAllResults read cursor columns by
 * position into Personal and Result objects, so column order in the CREATE statements, projections
 * and getters has to stay in step.
 */
package mirodex.work.newippt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
	 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;
 
    // Database Name
    private static final String DATABASE_NAME = "IPPTManager";
 
    // Table names
    private static final String TABLE_PERSONAL = "personal";
    private static final String TABLE_RESULT = "result";
    
    // Table column names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_DOB = "dob";
    private static final String KEY_SEX = "sex";
    private static final String KEY_TYPE1 = "type1";
    private static final String KEY_TYPE2 = "type2";
    private static final String KEY_DATE = "created_date";

    private static final String KEY_SITUP = "situp";
    private static final String KEY_PUSHUP = "pushup";
    private static final String KEY_RUN = "run";
    private static final String KEY_SCORE = "score";
    
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so it is assigned on insert when
        // omitted. created_date defaults to the current UTC date as YYYY-MM-DD text.
        String CREATE_PERSONAL_TABLE = "CREATE TABLE " + TABLE_PERSONAL + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_DOB + " TEXT," + KEY_SEX + " INTEGER,"
                + KEY_TYPE1 + " INTEGER," + KEY_TYPE2 + " INTEGER,"
                + KEY_DATE + " DATE DEFAULT CURRENT_DATE" + ")";
        db.execSQL(CREATE_PERSONAL_TABLE);

        // All score columns are TEXT; readers parse them back to numbers where needed, as the list
        // adapter does with score.
        String CREATE_RESULT_TABLE = "CREATE TABLE " + TABLE_RESULT + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_SITUP + " TEXT," + KEY_PUSHUP + " TEXT,"
                + KEY_RUN + " TEXT," + KEY_SCORE + " TEXT,"
                + KEY_DATE + " DATE DEFAULT CURRENT_DATE" + ")";
        db.execSQL(CREATE_RESULT_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PERSONAL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULT);
 
        // Create tables again
        onCreate(db);
    }
    
    /**
     * No id is put, so SQLite assigns it; created_date also takes its default.
     */
    void addPerson(Personal person) {
        SQLiteDatabase db = this.getWritableDatabase();
         
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, person.getName());
        values.put(KEY_DOB, person.getDOB());
        values.put(KEY_SEX, person.getSex());
        values.put(KEY_TYPE1, person.getType1());
        values.put(KEY_TYPE2, person.getType2());
         
        // Inserting Row
        db.insert(TABLE_PERSONAL, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }
    
    void addScore(Result result) {
        SQLiteDatabase db = this.getWritableDatabase();
         
        ContentValues values = new ContentValues();
        values.put(KEY_SITUP, result.getSitup());
        values.put(KEY_PUSHUP, result.getPushup());
        values.put(KEY_RUN, result.getRun());
        values.put(KEY_SCORE, result.getScore());
         
        // Inserting Row
        db.insert(TABLE_RESULT, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }
    
    // Getting single person
    Personal getPerson(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
 
        // The projection lists columns in the order the constructor below reads them, indexes 0 to
        // 5.
        Cursor cursor = db.query(TABLE_PERSONAL, 
        		new String[] { KEY_ID, KEY_NAME, KEY_DOB, KEY_SEX, KEY_TYPE1, KEY_TYPE2 }, 
        		KEY_ID + "=?",new String[] { String.valueOf(id) }, null, null, null, null);
        
        if (cursor != null)
            cursor.moveToFirst();
 
        // The id must exist: with no matching row the cursor is empty, and reading column 0 throws
        // instead of returning an object.
        Personal person = new Personal(cursor.getInt(0), cursor.getString(1), 
        		cursor.getString(2), cursor.getInt(3),
        		cursor.getInt(4), cursor.getInt(5));
        cursor.close();
        return person;        
    }
     
    // Getting personal Count for statement
    public int getPersonRow() {
        // The row count comes from fetching every row and asking the cursor for its count.
        String countQuery = "SELECT  * FROM " + TABLE_PERSONAL;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;        
    }
     
    // Getting All Result
    public List<Result> getAllResults() {
    	List<Result> resultList = new ArrayList<Result>();

        // SELECT * returns columns in table order: id, situp, pushup, run, score, created_date,
        // which map to indexes 0 to 5 below.
        String selectQuery = "SELECT  * FROM " + TABLE_RESULT;
    
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Result singleresult = new Result();
                singleresult.setID(Integer.parseInt(cursor.getString(0)));
                singleresult.setSitup(cursor.getString(1));
                singleresult.setPushup(cursor.getString(2));
                singleresult.setRun(cursor.getString(3));
                singleresult.setScore(cursor.getString(4));
                // The date is kept as the stored text, for example a value of the form YYYY-MM-DD.
                singleresult.setDate(cursor.getString(5));
                //Adding result to list
                resultList.add(singleresult);
            } while (cursor.moveToNext());
        }
        cursor.close();
    
        return resultList;
    }
    
    
    // Updating single Person
    public int updatePerson(Personal person) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, person.getName());
        values.put(KEY_DOB, person.getDOB());
        values.put(KEY_SEX, person.getSex());
        values.put(KEY_TYPE1, person.getType1());
        values.put(KEY_TYPE2, person.getType2());
 
        // Matches on the person's id and returns the number of rows changed, 0 when no row has
        // that id.
        return db.update(TABLE_PERSONAL, values, KEY_ID + " = ?",
                new String[] { String.valueOf(person.getID()) });
    }
    
}
