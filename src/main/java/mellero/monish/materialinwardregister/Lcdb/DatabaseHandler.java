package mellero.monish.materialinwardregister.Lcdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.materialinwardregister.Model.SupplierList;

/**
 * Helper for the "SupplierList" database, which holds the single table supplier(id, name,
 * phone_number).
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "SupplierList";

    // Contacts table name
    private static final String TABLE_CONTACTS = "supplier";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_PH_NO = "phone_number";

    /**
     * Nothing is opened here. The database is created or upgraded on the first getReadableDatabase
     * or getWritableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so a row inserted without an id gets
        // the next rowid.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_PH_NO + " TEXT" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // Create tables again
        onCreate(db);
    }
    // inserts a row with no values set
    void addSuppliers(SupplierList contact) {
        SQLiteDatabase db = this.getWritableDatabase();



        ContentValues values = new ContentValues();

        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        // Closing the helper's shared connection means the next get...Database call opens it
        // again.
        db.close(); // Closing database connection
    }

    // queries the row by id; the returned supplier is not filled from it
    SupplierList getSuppliers(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_CONTACTS, new String[] { KEY_ID,
                        KEY_NAME, KEY_PH_NO }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            cursor.close();
        }

        SupplierList contact = new SupplierList();

        return contact;
    }

    // one empty supplier per row in the table
    public List<SupplierList> getAllSuppliers() {
        List<SupplierList> contactList = new ArrayList<SupplierList>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        // An empty table gives an empty list, because moveToFirst() returns false and the loop
        // never runs.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SupplierList contact = new SupplierList();

                // Adding contact to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return contactList;
    }

    // no row is updated; the given supplier is returned as is
    public SupplierList updateSuppliers(SupplierList contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        return contact;
    }

    // no row is deleted; only opens and closes the database
    public void deleteSuppliers(SupplierList contact) {
        SQLiteDatabase db = this.getWritableDatabase();


        db.close();
    }


    // Getting contacts Count
    public int getSuppliersCount() {
        // Counts by selecting every row and reading the cursor's size, which is 0 for an empty
        // table. The cursor is closed before returning.
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();


        // return count
        return count;
    }

}
