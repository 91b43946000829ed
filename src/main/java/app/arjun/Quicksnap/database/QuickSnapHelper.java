/*
 * Stores captured document records for ten kinds of vehicle and consignment paperwork in one local
 * SQLite database. Each row carries text fields, up to four image blobs, a transaction id, date
 * and time strings, and a sync string. Every call goes through one nested SQLiteOpenHelper, which
 * opens the database lazily and creates or upgrades the schema on that first open. For each table,
 * an insert method fills ContentValues from its arguments, list queries return either every column
 * or a blob-free subset, and per-image queries fetch one blob by transaction id. Four tables also
 * have queries and updates keyed on the sync string, and every returned Cursor stays open for the
 * caller to close.
 */
package app.arjun.Quicksnap.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;

/**
 * Every public method opens or reuses the database through databaseHelper, so an instance works
 * right after construction without open(). After close(), the next query reopens the connection,
 * because SQLiteOpenHelper opens again on demand.
 */
public class QuickSnapHelper {

    /**
     * The single helper behind all queries. SQLiteOpenHelper keeps one open SQLiteDatabase per
     * instance, so repeated getWritableDatabase calls on the same helper return that same
     * connection rather than opening new ones. The field is package-private, so classes in this
     * package can reach it directly.
     */
    DatabaseHelper databaseHelper;

    /**
     * Only builds the helper. The database file is not touched until the first getWritableDatabase
     * or getReadableDatabase call, which is when onCreate or onUpgrade runs.
     */
    public QuickSnapHelper(Context c) {
        this.databaseHelper = new DatabaseHelper(c);
    }

    /**
     * Puts a fresh helper in place for the given context and opens it at once, so schema creation
     * or upgrade happens here instead of on the first query. Returning this allows new
     * QuickSnapHelper(c).open(c) in one expression. java.sql.SQLException is a checked type that
     * callers must handle, while Android reports open failures as the unchecked SQLiteException.
     */
    public QuickSnapHelper open(Context c) throws SQLException {

        this.databaseHelper = new DatabaseHelper(c);
        // The returned database is not kept. The call is made only for its side effect of opening
        // the file and, when the stored version differs, creating or upgrading the schema.
        databaseHelper.getWritableDatabase();
        return this;
    }

    public void close() {

        // The null check covers a helper that was never set. SQLiteOpenHelper.close only closes a
        // database that is currently open, so calling this twice does no harm. Cursors obtained
        // earlier depend on the connection, so read them before closing.
        if (databaseHelper != null) {
            databaseHelper.close();
        }
    }

    //Insert Values - DRIVER PERSON PHOTO
    public long insertDriverDetails(String vh_type, String vehicle_no, String vehicle_type, String vehicle_categ, String driver_name,
                                    byte[] imageOne, byte[] imageTwo, byte[] imgageThree, byte[] imageFour,
                                    String transId, String date, String time, String sync) {

        // Every insert method follows this pattern: one ContentValues map per row, keyed by the
        // column-name constants, with _id left out so SQLite assigns the next rowid. A null String
        // or byte[] argument is stored as SQL NULL, not skipped.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.VH_TYPE,vh_type);
        values.put(DatabaseHelper.VEHICLE_NO, vehicle_no);
        values.put(DatabaseHelper.VEHICLE_TYPE, vehicle_type);
        values.put(DatabaseHelper.VEHICLE_CATEGORY, vehicle_categ);
        values.put(DatabaseHelper.DRIVER_NAME, driver_name);
        // Image arrays are stored as BLOB values exactly as given. Nothing here resizes or
        // compresses them, so each row's size is whatever the caller passes in.
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // SQLiteDatabase.insert catches SQL errors and returns -1 instead of throwing, so callers
        // must check for -1. On success the value is the new _id, for example 1 for the first row
        // in an empty table.
        long id = db.insert(DatabaseHelper.TABLE_NAME_DRIVER_PHOTO, null, values);

        return id;
    }

    //Get Details - Driver Details
    public Cursor getDriverFullDetails() {

        // Selecting every column also pulls all four image blobs of every row into the cursor
        // window. getDriverDetails returns the same rows without them. Columns come in
        // CREATE_TABLE_DRIVER order, starting with _id at index 0 and ending with sync.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_DRIVER_PHOTO, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getDriverDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Columns come back as _id, vehicle_no, vehicle_type, vehicle_category, driver_name, date,
        // time, vh_type, sync, transaction_id, so getString(9) gives the transaction id. Reading
        // by getColumnIndex keeps callers correct if this list changes. There is no ORDER BY, so
        // row order is whatever SQLite returns.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.VEHICLE_NO + "," + DatabaseHelper.VEHICLE_TYPE + "," +
                DatabaseHelper.VEHICLE_CATEGORY + "," + DatabaseHelper.DRIVER_NAME + "," + DatabaseHelper.DATE
                + "," + DatabaseHelper.TIME + "," + DatabaseHelper.VH_TYPE + "," + DatabaseHelper.SYNC + ","+ DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_DRIVER_PHOTO, null);
        return cursor;
    }

    //image one in photography Details
    public Cursor getDriverImageOne(String transId) {

        // getReadableDatabase normally returns the same writable connection. It falls back to a
        // read-only one only when the database cannot be opened for writing.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        // The id is bound as a ? argument rather than joined into the SQL text. String.valueOf on
        // a null String returns the text null, so a null transId matches only rows whose id is
        // that text, not NULL rows. transaction_id has no unique constraint, so the cursor may
        // hold several rows or none. It starts before the first row, so moveToFirst() must succeed
        // before getBlob(0).
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_DRIVER_PHOTO
                +" where "+ DatabaseHelper.TRANSACTION_ID +" = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image two in photography Details
    public Cursor getDriverImageTwo(String transId) {

        // Same query shape as getDriverImageOne, with image_two as the only column at index 0.
        // Fetching one blob per call keeps each cursor to a single image per matching row.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_DRIVER_PHOTO
                +" where "+ DatabaseHelper.TRANSACTION_ID +" = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getDriverImageThree(String transId) {

        // Returns image_three at index 0, or an empty cursor when no DRIVER_PHOTO row has this
        // transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_DRIVER_PHOTO
                +" where "+ DatabaseHelper.TRANSACTION_ID +" = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getDriverImageFour(String transId) {

        // Returns image_four at index 0. A row inserted with a null imageFour holds NULL here, and
        // Cursor.getBlob returns null for it.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_DRIVER_PHOTO
                +" where "+ DatabaseHelper.TRANSACTION_ID +" = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Insert Values - DRIVER LICENSE
    public long insertDriverLicenseDetails(String vh_type, String vehicle_no, String vehicle_type, String vehicle_categ, String license_no,
                                           String issuing_auth, String validity, byte[] imageOne, byte[] imageTwo, byte[] imgageThree,
                                           byte[] imageFour, String transId, String date, String time, String sync) {

        // Licence rows add license_no, issuing_authority and validity to the shared vehicle
        // fields. Validity is stored as text, so any date format the caller passes is kept
        // unchanged and can only be compared as a string.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.VH_TYPE,vh_type);
        values.put(DatabaseHelper.VEHICLE_NO, vehicle_no);
        values.put(DatabaseHelper.VEHICLE_TYPE, vehicle_type);
        values.put(DatabaseHelper.VEHICLE_CATEGORY, vehicle_categ);
        values.put(DatabaseHelper.LICENSE_NO, license_no);
        values.put(DatabaseHelper.ISSUING_AUTHORITY, issuing_auth);
        values.put(DatabaseHelper.VALIDITY, validity);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // Targets DRIVER_LICENSE. As with every insert here, -1 means the row was not written.
        long id = db.insert(DatabaseHelper.TABLE_NAME_DRIVER_LICENSE, null, values);

        return id;
    }

    //Get Details - Driver License Details
    public Cursor getDriverLicenseFullDetails() {

        // Returns every column, blobs included, in CREATE_TABLE_DRIVER_LICENSE order.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_DRIVER_LICENSE, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getDriverLicenseDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Twelve columns: _id 0, vehicle_no 1, vehicle_type 2, vehicle_category 3, license_no 4,
        // issuing_authority 5, validity 6, date 7, time 8, vh_type 9, sync 10, transaction_id 11.
        // These indexes differ from the driver list, so index-based readers cannot be shared
        // between them.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.VEHICLE_NO + "," + DatabaseHelper.VEHICLE_TYPE + "," +
                DatabaseHelper.VEHICLE_CATEGORY + "," + DatabaseHelper.LICENSE_NO + "," + DatabaseHelper.ISSUING_AUTHORITY +
                "," + DatabaseHelper.VALIDITY + "," + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.VH_TYPE + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_DRIVER_LICENSE, null);
        return cursor;
    }

    //image one in photography Details
    public Cursor getDriverLicenseImageOne(String transId) {

        // Reads image_one from DRIVER_LICENSE for the given transaction id. The same null-id and
        // multiple-row rules apply as for the driver image getters.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_DRIVER_LICENSE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image two in photography Details
    public Cursor getDriverLicenseImageTwo(String transId) {

        // Reads image_two from DRIVER_LICENSE as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_DRIVER_LICENSE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getDriverLicenseImageThree(String transId) {

        // Reads image_three from DRIVER_LICENSE. An unknown id gives an empty cursor, not an
        // exception.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_DRIVER_LICENSE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getDriverLicenseImageFour(String transId) {

        // Reads image_four from DRIVER_LICENSE. It yields NULL where the insert was given a null
        // array.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_DRIVER_LICENSE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Insert Values - CHASSIS PRINT
    public long insertChassisDetails(String vh_type, String vehicle_no, String vehicle_type, String vehicle_categ,
                                     byte[] imageOne, byte[] imageTwo, byte[] imgageThree, byte[] imageFour,
                                     String transId, String date, String time, String sync) {

        // Chassis rows carry only the four shared vehicle fields besides images and bookkeeping.
        // The CHASSIS_PRINT table has no chassis_no column; that column exists only in
        // RCBOOK_PHOTO and HIRED_VEHICLE.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.VH_TYPE,vh_type);
        values.put(DatabaseHelper.VEHICLE_NO, vehicle_no);
        values.put(DatabaseHelper.VEHICLE_TYPE, vehicle_type);
        values.put(DatabaseHelper.VEHICLE_CATEGORY, vehicle_categ);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // Writes to CHASSIS_PRINT and returns the new rowid, or -1 on failure.
        long id = db.insert(DatabaseHelper.TABLE_NAME_CHASSIS_PRINT, null, values);

        return id;
    }

    //Get Details - Chassis Details
    public Cursor getChassisDetails() {

        // In this group getChassisDetails is the select-all query with blobs, and
        // getChassisPrintDetails is the blob-free list. This is the reverse of the driver group,
        // where the name containing Full marks the select-all query.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from "
                + DatabaseHelper.TABLE_NAME_CHASSIS_PRINT, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getChassisPrintDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Nine columns: _id 0, vehicle_no 1, vehicle_type 2, vehicle_category 3, date 4, time 5,
        // vh_type 6, sync 7, transaction_id 8.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.VEHICLE_NO + "," + DatabaseHelper.VEHICLE_TYPE + "," +
                DatabaseHelper.VEHICLE_CATEGORY + "," + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.VH_TYPE + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_CHASSIS_PRINT, null);
        return cursor;
    }

    //image one in photography Details
    public Cursor getChassisImageOne(String transId) {

        // Reads image_one from CHASSIS_PRINT by transaction id. moveToFirst must return true
        // before the blob is read.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_CHASSIS_PRINT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image two in photography Details
    public Cursor getChassisImageTwo(String transId) {

        // Reads image_two from CHASSIS_PRINT as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_CHASSIS_PRINT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getChassisImageThree(String transId) {

        // Reads image_three from CHASSIS_PRINT. There is one row per matching transaction id,
        // possibly none.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_CHASSIS_PRINT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getChassisImageFour(String transId) {

        // Reads image_four from CHASSIS_PRINT. It is null for rows stored without a fourth image.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_CHASSIS_PRINT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Insert Values - CONSIGNMENT NOTE
    public long insertCnNoDetails(String vh_type, String vehicle_no, String vehicle_type, String vehicle_categ, String cn_no,
                                  byte[] imageOne, byte[] imageTwo, byte[] imgageThree, byte[] imageFour,
                                  String transId, String date, String time, String sync) {

        // Consignment-note rows add cn_no to the shared vehicle fields. The column is declared
        // VARCHAR(255) here and VARCHAR(500) in POD, but SQLite does not enforce declared lengths,
        // so longer strings are stored unchanged in both.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.VH_TYPE,vh_type);
        values.put(DatabaseHelper.VEHICLE_NO, vehicle_no);
        values.put(DatabaseHelper.VEHICLE_TYPE, vehicle_type);
        values.put(DatabaseHelper.VEHICLE_CATEGORY, vehicle_categ);
        values.put(DatabaseHelper.CN_NO, cn_no);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // Writes to CONSIGNMENT_NOTE and returns the rowid, or -1 when the insert fails.
        long id = db.insert(DatabaseHelper.TABLE_NAME_CONSIGNMENT_NOTE, null, values);

        return id;
    }

    //Get Details - Consignment Note Details
    public Cursor getCnNoFullDetails() {

        // Returns full CONSIGNMENT_NOTE rows, including all four blobs.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_CONSIGNMENT_NOTE, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getCnNoDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Ten columns: _id 0, vehicle_no 1, vehicle_type 2, vehicle_category 3, cn_no 4, date 5,
        // time 6, vh_type 7, sync 8, transaction_id 9.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.VEHICLE_NO + "," + DatabaseHelper.VEHICLE_TYPE + "," +
                DatabaseHelper.VEHICLE_CATEGORY + "," + DatabaseHelper.CN_NO + ","
                + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.VH_TYPE + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_CONSIGNMENT_NOTE, null);
        return cursor;
    }


    //image one in photography Details
    public Cursor getCnNoImageOne(String transId) {

        // Reads image_one from CONSIGNMENT_NOTE for the bound transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_CONSIGNMENT_NOTE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }


    //image two in photography Details
    public Cursor getCnNoImageTwo(String transId) {

        // Reads image_two from CONSIGNMENT_NOTE. Several rows come back if the id was inserted
        // more than once.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_CONSIGNMENT_NOTE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getCnNoImageThree(String transId) {

        // Reads image_three from CONSIGNMENT_NOTE as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_CONSIGNMENT_NOTE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getCnNoImageFour(String transId) {

        // Reads image_four from CONSIGNMENT_NOTE. It is NULL where none was stored.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_CONSIGNMENT_NOTE
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }


    //Insert Values - RC BOOK
    public long insertRCBookDetails(String vh_type, String vehicle_no, String vehicle_type, String vehicle_categ, String chassis_no,
                                    String engine_no, byte[] imageOne, byte[] imageTwo, byte[] imgageThree,
                                    byte[] imageFour, String transId, String date, String time, String sync) {

        // RC-book rows add chassis_no and engine_no to the shared vehicle fields. Both are plain
        // text with no format check.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.VH_TYPE,vh_type);
        values.put(DatabaseHelper.VEHICLE_NO, vehicle_no);
        values.put(DatabaseHelper.VEHICLE_TYPE, vehicle_type);
        values.put(DatabaseHelper.VEHICLE_CATEGORY, vehicle_categ);
        values.put(DatabaseHelper.CHASSIS_NO, chassis_no);
        values.put(DatabaseHelper.ENGINE_NO, engine_no);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // Writes to RCBOOK_PHOTO. A -1 result means nothing was stored.
        long id = db.insert(DatabaseHelper.TABLE_NAME_RCBOOK_PHOTO, null, values);

        return id;
    }

    //Get Details - RC Book Details
    public Cursor getRCDetails() {

        // This is the select-all query for RCBOOK_PHOTO, blobs included. getRCBookDetails is the
        // blob-free list.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_RCBOOK_PHOTO, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getRCBookDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Eleven columns: _id 0, vehicle_no 1, vehicle_type 2, vehicle_category 3, chassis_no 4,
        // engine_no 5, date 6, time 7, vh_type 8, sync 9, transaction_id 10.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.VEHICLE_NO + "," + DatabaseHelper.VEHICLE_TYPE + "," +
                DatabaseHelper.VEHICLE_CATEGORY + "," + DatabaseHelper.CHASSIS_NO + ","
                + DatabaseHelper.ENGINE_NO + "," + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.VH_TYPE + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_RCBOOK_PHOTO, null);
        return cursor;
    }


    //image one in photography Details
    public Cursor getRCImageOne(String transId) {

        // Reads image_one from RCBOOK_PHOTO by transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_RCBOOK_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }


    //image two in photography Details
    public Cursor getRCImageTwo(String transId) {

        // Reads image_two from RCBOOK_PHOTO as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_RCBOOK_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getRCImageThree(String transId) {

        // Reads image_three from RCBOOK_PHOTO. The cursor is empty if the id is absent.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_RCBOOK_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getRCImageFour(String transId) {

        // Reads image_four from RCBOOK_PHOTO. It is null where no fourth image was given.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_RCBOOK_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Insert Values - VEHICLE PHOTOGRAPHY
    public long insertVehicleDetails(String vh_type, String vehicle_no, String vehicle_type, String vehicle_categ,
                                     byte[] imageOne, byte[] imageTwo, byte[] imgageThree, byte[] imageFour,
                                     String transId, String date, String time, String sync) {

        // Vehicle-photo rows have exactly the chassis layout: the four shared vehicle fields, four
        // images, and the bookkeeping strings.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.VH_TYPE,vh_type);
        values.put(DatabaseHelper.VEHICLE_NO, vehicle_no);
        values.put(DatabaseHelper.VEHICLE_TYPE, vehicle_type);
        values.put(DatabaseHelper.VEHICLE_CATEGORY, vehicle_categ);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // Writes to VEHICLE_PHOTO and returns the rowid, or -1.
        long id = db.insert(DatabaseHelper.TABLE_NAME_VEHICLE_PHOTO, null, values);

        return id;
    }

    //Get Details - Vehicle Photography Details
    public Cursor getVehicleDetails() {

        // Returns every VEHICLE_PHOTO column, blobs included.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_VEHICLE_PHOTO, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getVehiclePhotoDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Nine columns in the same positions as getChassisPrintDetails, with transaction_id at
        // index 8.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.VEHICLE_NO + "," + DatabaseHelper.VEHICLE_TYPE + "," +
                DatabaseHelper.VEHICLE_CATEGORY + ","
                + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.VH_TYPE + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_VEHICLE_PHOTO, null);
        return cursor;
    }

    //image one in photography Details
    public Cursor getVehImageOne(String transId) {

        // Reads image_one from VEHICLE_PHOTO for the bound transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_VEHICLE_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image two in photography Details
    public Cursor getVehImageTwo(String transId) {

        // Reads image_two from VEHICLE_PHOTO as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_VEHICLE_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getVehImageThree(String transId) {

        // Reads image_three from VEHICLE_PHOTO. There may be zero or several rows.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_VEHICLE_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getVehImageFour(String transId) {

        // Reads image_four from VEHICLE_PHOTO. getBlob returns null for a stored NULL.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_VEHICLE_PHOTO
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }


    //Insert Values - HIRED VEHICLE
    public long insertHiredDetails(String vh_type, String vehicle_no, String vehicle_type, String vehicle_categ, String chassis_no,
                                   String engine_no, String driver_name, String license_no, String issuing_authority, String validity,
                                   String cn_no, byte[] imageOne, byte[] imageTwo, byte[] imgageThree,
                                   byte[] imageFour, String transId, String date, String time, String sync) {

        // Hired rows combine the fields of every vehicle-side table: chassis and engine numbers,
        // driver name, licence details and CN number. Together with the images and bookkeeping
        // strings, that makes nineteen values in all.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.VH_TYPE,vh_type);
        values.put(DatabaseHelper.VEHICLE_NO, vehicle_no);
        values.put(DatabaseHelper.VEHICLE_TYPE, vehicle_type);
        values.put(DatabaseHelper.VEHICLE_CATEGORY, vehicle_categ);
        values.put(DatabaseHelper.CHASSIS_NO, chassis_no);
        values.put(DatabaseHelper.ENGINE_NO, engine_no);
        values.put(DatabaseHelper.DRIVER_NAME, driver_name);
        values.put(DatabaseHelper.LICENSE_NO, license_no);
        values.put(DatabaseHelper.ISSUING_AUTHORITY, issuing_authority);
        values.put(DatabaseHelper.VALIDITY, validity);
        values.put(DatabaseHelper.CN_NO, cn_no);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // Writes to HIRED_VEHICLE. A -1 return means the row was not written.
        long id = db.insert(DatabaseHelper.TABLE_NAME_HIRED, null, values);

        return id;
    }

    //Get Details - Hired Vehicle Details
    public Cursor getHiredFullDetails() {

        // Returns every HIRED_VEHICLE column with blobs, in CREATE_TABLE_HIRED order and without
        // sorting.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_HIRED, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getHiredDetails() {

        // Returns only nine columns, newest first. _id is INTEGER PRIMARY KEY, so it aliases the
        // rowid and normally becomes max(_id)+1 on insert, which means rows 1, 2, 3 come back as
        // 3, 2, 1. Driver, licence, chassis, engine and CN fields are absent here and can be read
        // through getHiredFullDetails or the sync queries.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.VEHICLE_NO + "," + DatabaseHelper.VEHICLE_TYPE + "," +
                DatabaseHelper.VEHICLE_CATEGORY + ","
                + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.VH_TYPE + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_HIRED + " ORDER BY _id DESC", null);
        return cursor;
    }


    //image one in photography Details
    public Cursor getHiredImageOne(String transId) {

        // Reads image_one from HIRED_VEHICLE by transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_HIRED
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image two in photography Details
    public Cursor getHiredImageTwo(String transId) {

        // Reads image_two from HIRED_VEHICLE as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_HIRED
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getHiredImageThree(String transId) {

        // Reads image_three from HIRED_VEHICLE. An unknown id gives an empty cursor.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_HIRED
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getHiredImageFour(String transId) {

        // Reads image_four from HIRED_VEHICLE. It is NULL where the insert had none.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_HIRED
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Get Details - HIRED Details
    public Cursor getHiredSyncDetails(String no) {

        // Returns full hired rows, blobs included, whose sync text equals the argument. The match
        // is text equality, so "1" and "01" are different values.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_HIRED + " where " + DatabaseHelper.SYNC + " = ?", new String[]{String.valueOf(no)});
        return cursor;
    }

    /**
     * Changes sync only on rows that match both the old value and the transaction id, and returns
     * how many rows changed. For example, if two rows share id T with sync "a", updateHired("a",
     * "b", "T") returns 2. Repeating the call returns 0, because no row still holds "a". A 0
     * result therefore means either the id is absent or its sync no longer equals oldSync.
     */
    public int updateHired(String oldSync, String newSync, String transId) {

        int count;
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SYNC, newSync);
        // The array order must follow the ? order in the where clause: oldSync binds to sync and
        // transId binds to transaction_id. Swapping them would compare each value against the
        // other column.
        String[] whereArgs = {oldSync, transId};
        count = db.update(DatabaseHelper.TABLE_NAME_HIRED, contentValues, DatabaseHelper.SYNC + " =?" + " and " + DatabaseHelper.TRANSACTION_ID + " =?", whereArgs);
        return count;
    }

    //whether its synced or not
    public Cursor getHiredRecordsSynced(String isSynced) {

        // Runs the same SQL as getHiredSyncDetails, so both return equivalent cursors for the same
        // argument.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_HIRED + " where " + DatabaseHelper.SYNC + " = ?", new String[]{String.valueOf(isSynced)});
        return cursor;
    }


    //Insert Values - POD
    public long insertPodDetails(String cnNo, Double weight, byte[] imageOne,
                                 byte[] imageTwo, byte[] imgageThree, byte[] imageFour,
                                 String transId, String date, String time, String sync, String type) {

        // POD rows have no vehicle fields. They hold a CN number, a weight, the four images, the
        // bookkeeping strings and a type value.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.CN_NO, cnNo);
        // put(String, Double) accepts null, which is stored as NULL. The column is declared
        // DOUBLE, which gets REAL affinity, so a weight of 12.5 comes back from getDouble as 12.5.
        values.put(DatabaseHelper.WEIGHT, weight);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        // TYPE's text is POD, so this value lands in a column named POD inside the table also
        // named POD. The column is declared VARCHAR(10), but longer text is still stored.
        values.put(DatabaseHelper.TYPE,type);
        long id = db.insert(DatabaseHelper.TABLE_NAME_POD, null, values);

        return id;
    }

    //Get Details - POD Details
    public Cursor getPodFullDetails() {

        // Returns every POD column, all four blobs included, with no sorting.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from "
                + DatabaseHelper.TABLE_NAME_POD, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getPodDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Eight columns, newest first: _id 0, cn_no 1, weight 2, transaction_id 3, date 4, time 5,
        // sync 6, and the type column 7. Here transaction_id sits at index 3, while the
        // vehicle-table lists put it last.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.CN_NO + "," + DatabaseHelper.WEIGHT + ","
                + DatabaseHelper.TRANSACTION_ID + ","
                + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TYPE + " from " + DatabaseHelper.TABLE_NAME_POD + " ORDER BY _id DESC", null);
        return cursor;
    }

    //image details
    public Cursor getImageDetails(String transId) {

        // Returns all four POD images plus transaction_id in each matching row: indexes 0 to 3 are
        // the images and 4 is the id. One cursor can therefore supply what getImageOne through
        // getImageFour would need four queries for.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + ","
                +DatabaseHelper.IMAGE_TWO + ","
                +DatabaseHelper.IMAGE_THREE + ","
                +DatabaseHelper.IMAGE_FOUR + ","
                + DatabaseHelper.TRANSACTION_ID + " from " + DatabaseHelper.TABLE_NAME_POD + " where "
                + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image one in photography Details
    public Cursor getImageOne(String transId) {

        // Reads image_one from POD by transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_POD
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }


    //image two in photography Details
    public Cursor getImageTwo(String transId) {

        // Reads image_two from POD as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_POD
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getImageThree(String transId) {

        // Reads image_three from POD. There may be zero or several rows for one id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_POD
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getImageFour(String transId) {

        // Reads image_four from POD. It is null where none was inserted.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_POD
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Get Details - POD Details
    public Cursor getPodSyncDetails(String no) {

        // Returns full POD rows, blobs included, whose sync text equals the argument exactly.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_POD + " where " + DatabaseHelper.SYNC + " = ?", new String[]{String.valueOf(no)});
        return cursor;
    }

    /**
     * Follows the same rule as updateHired: both sync and transaction id must match. It returns
     * the number of rows changed, 0 if none matched.
     */
    public int updatePOD(String oldSync, String newSync, String transId) {

        int count;
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SYNC, newSync);
        // oldSync binds to the first ? (sync) and transId to the second (transaction_id), matching
        // the clause below.
        String[] whereArgs = {oldSync, transId};
        count = db.update(DatabaseHelper.TABLE_NAME_POD, contentValues, DatabaseHelper.SYNC + " =?" + " and " + DatabaseHelper.TRANSACTION_ID + " =?", whereArgs);
        return count;
    }

    //whether its synced or not
    public Cursor getPodRecordsSynced(String isSynced) {

        // Runs the same SQL as getPodSyncDetails, so both give the same rows for the same
        // argument.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_POD + " where " + DatabaseHelper.SYNC + " = ?", new String[]{String.valueOf(isSynced)});
        return cursor;
    }


    //Insert Values - WEIGHT SLIP
    public long insertWeightSlipDetails(String cnNo, Double weight, byte[] imageOne,
                                        byte[] imageTwo, byte[] imgageThree, byte[] imageFour,
                                        String transId, String date, String time, String sync, String type) {

        // Weight-slip rows use exactly POD's column layout, including the column named POD. Only
        // the target table differs.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.CN_NO, cnNo);
        values.put(DatabaseHelper.WEIGHT, weight);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        values.put(DatabaseHelper.TYPE, type);
        // Writes to WEIGHT_SLIP and returns the rowid, or -1 on failure.
        long id = db.insert(DatabaseHelper.TABLE_NAME_WEIGHT_SLIP, null, values);

        return id;
    }

    //Get Details - WEIGHT SLIP Details
    public Cursor getWeightFullDetails() {

        // Returns every WEIGHT_SLIP column with blobs, unsorted.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from "
                + DatabaseHelper.TABLE_NAME_WEIGHT_SLIP, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getWeightSlipDetails() {

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        // Returns the same eight columns as getPodDetails. Without ORDER BY, rows are not
        // guaranteed to come newest first.
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.CN_NO + "," + DatabaseHelper.WEIGHT + ","
                + DatabaseHelper.TRANSACTION_ID + ","
                + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TYPE + " from " + DatabaseHelper.TABLE_NAME_WEIGHT_SLIP, null);
        return cursor;
    }

    //image one in photography Details
    public Cursor getWeightImageOne(String transId) {

        // Reads image_one from WEIGHT_SLIP by transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_WEIGHT_SLIP
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image two in photography Details
    public Cursor getWeightImageTwo(String transId) {

        // Reads image_two from WEIGHT_SLIP as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_WEIGHT_SLIP
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getWeightImageThree(String transId) {

        // Reads image_three from WEIGHT_SLIP. The cursor is empty for an unknown id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_WEIGHT_SLIP
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getWeightImageFour(String transId) {

        // Reads image_four from WEIGHT_SLIP. It is NULL where no fourth image was stored.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_WEIGHT_SLIP
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Get Details - WEIGHT SLIP Details
    public Cursor getWeightDetails(String no) {

        // Filters on the sync column: it returns every full WEIGHT_SLIP row, blobs included, whose
        // sync text equals the argument.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_WEIGHT_SLIP + " where " + DatabaseHelper.SYNC + " = ?", new String[]{String.valueOf(no)});
        return cursor;
    }

    /**
     * Has no transaction-id filter, so every row whose sync equals oldSync changes. For example,
     * with three rows at "a" and one at "b", updateWeight("a", "b") returns 3 and all four rows
     * then read "b".
     */
    public int updateWeight(String oldSync, String newSync) {

        int count;
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SYNC, newSync);
        String[] whereArgs = {oldSync};
        count = db.update(DatabaseHelper.TABLE_NAME_WEIGHT_SLIP, contentValues, DatabaseHelper.SYNC + " =?", whereArgs);
        return count;
    }

    //Insert Values - OCT RECEIPT
    public long insertOctReceiptDetails(String cnNo, Double weight, byte[] imageOne,
                                        byte[] imageTwo, byte[] imgageThree, byte[] imageFour,
                                        String transId, String date, String time, String sync, String type) {

        // OCT receipt rows share the POD and weight-slip layout column for column. Only the target
        // table changes.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.CN_NO, cnNo);
        values.put(DatabaseHelper.WEIGHT, weight);
        values.put(DatabaseHelper.IMAGE_ONE, imageOne);
        values.put(DatabaseHelper.IMAGE_TWO, imageTwo);
        values.put(DatabaseHelper.IMAGE_THREE, imgageThree);
        values.put(DatabaseHelper.IMAGE_FOUR, imageFour);
        values.put(DatabaseHelper.TRANSACTION_ID, transId);
        values.put(DatabaseHelper.DATE, date);
        values.put(DatabaseHelper.TIME, time);
        values.put(DatabaseHelper.SYNC, sync);
        values.put(DatabaseHelper.TYPE, type);
        // Writes to OCT_RECEIPT. A -1 return means the insert failed.
        long id = db.insert(DatabaseHelper.TABLE_NAME_OCT_RECEIPT, null, values);

        return id;
    }

    //Get Details - OCT RECEIPT Details
    public Cursor getOctRecepitFullDetails() {

        // Returns every OCT_RECEIPT column with blobs, unsorted.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from "
                + DatabaseHelper.TABLE_NAME_OCT_RECEIPT, null);
        return cursor;
    }

    //grt selected column values
    public Cursor getOctRecepitDetails() {

        // Returns the same eight columns, in the same order, as getWeightSlipDetails, also without
        // sorting.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.UID + "," + DatabaseHelper.CN_NO + "," + DatabaseHelper.WEIGHT + ","
                + DatabaseHelper.TRANSACTION_ID + ","
                + DatabaseHelper.DATE + "," + DatabaseHelper.TIME + "," + DatabaseHelper.SYNC + ","
                + DatabaseHelper.TYPE + " from " + DatabaseHelper.TABLE_NAME_OCT_RECEIPT, null);
        return cursor;
    }

    //image one in photography Details
    public Cursor getOctImageOne(String transId) {

        // Reads image_one from OCT_RECEIPT by transaction id.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_ONE + " from " + DatabaseHelper.TABLE_NAME_OCT_RECEIPT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image two in photography Details
    public Cursor getOctImageTwo(String transId) {

        // Reads image_two from OCT_RECEIPT as the single column at index 0.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_TWO + " from " + DatabaseHelper.TABLE_NAME_OCT_RECEIPT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image three in photography Details
    public Cursor getOctImageThree(String transId) {

        // Reads image_three from OCT_RECEIPT. There may be zero or several rows.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_THREE + " from " + DatabaseHelper.TABLE_NAME_OCT_RECEIPT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //image four in photography Details
    public Cursor getOctImageFour(String transId) {

        // Reads image_four from OCT_RECEIPT. getBlob returns null for a stored NULL.
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select " + DatabaseHelper.IMAGE_FOUR + " from " + DatabaseHelper.TABLE_NAME_OCT_RECEIPT
                + " where " + DatabaseHelper.TRANSACTION_ID + " = ?", new String[]{String.valueOf(transId)});
        return cursor;
    }

    //Get Details - OCT RECEIPT Details
    public Cursor getOctDetails(String no) {

        // Returns full OCT_RECEIPT rows whose sync text equals the argument.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + DatabaseHelper.TABLE_NAME_OCT_RECEIPT + " where " + DatabaseHelper.SYNC + " = ?", new String[]{String.valueOf(no)});
        return cursor;
    }

    /**
     * Like updateWeight, it matches on sync alone, so every OCT_RECEIPT row holding oldSync is
     * changed in one call, and the count of all of them is returned.
     */
    public int updateOct(String oldSync, String newSync) {

        int count;
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SYNC, newSync);
        String[] whereArgs = {oldSync};
        count = db.update(DatabaseHelper.TABLE_NAME_OCT_RECEIPT, contentValues, DatabaseHelper.SYNC + " =?", whereArgs);
        return count;
    }

    /**
     * Holds the schema: table names, column names, and create and drop statements. As a static
     * nested class it keeps no reference to an outer instance. The enclosing class can still read
     * its private table-name constants, because Java lets an enclosing class reach its nested
     * class's private members.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        //Tables name
        private static final String TABLE_NAME_HIRED = "HIRED_VEHICLE";
        private static final String TABLE_NAME_VEHICLE_PHOTO = "VEHICLE_PHOTO";
        private static final String TABLE_NAME_RCBOOK_PHOTO = "RCBOOK_PHOTO";
        private static final String TABLE_NAME_DRIVER_PHOTO = "DRIVER_PHOTO";
        private static final String TABLE_NAME_DRIVER_LICENSE = "DRIVER_LICENSE";
        private static final String TABLE_NAME_CHASSIS_PRINT = "CHASSIS_PRINT";
        private static final String TABLE_NAME_CONSIGNMENT_NOTE = "CONSIGNMENT_NOTE";
        private static final String TABLE_NAME_POD = "POD";
        private static final String TABLE_NAME_WEIGHT_SLIP = "WEIGHT_SLIP";
        private static final String TABLE_NAME_OCT_RECEIPT = "OCT_RECEIPT";


        /**
         * Android's CursorAdapter requires a column named _id. Every table declares it as INTEGER
         * PRIMARY KEY, so it doubles as the rowid.
         */
        public static final String UID = "_id";
        public static final String VH_TYPE = "vh_type";
        public static final String VEHICLE_NO = "vehicle_no";
        public static final String VEHICLE_TYPE = "vehicle_type";
        public static final String VEHICLE_CATEGORY = "vehicle_category";
        public static final String CHASSIS_NO = "chassis_no";
        public static final String ENGINE_NO = "engine_no";
        public static final String DRIVER_NAME = "driver_name";
        public static final String LICENSE_NO = "license_no";
        public static final String ISSUING_AUTHORITY = "issuing_authority";
        public static final String VALIDITY = "validity";
        public static final String CN_NO = "cn_no";
        public static final String IMAGE_ONE = "image_one";
        public static final String IMAGE_TWO = "image_two";
        public static final String IMAGE_THREE = "image_three";
        public static final String IMAGE_FOUR = "image_four";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String DATE = "date";
        public static final String TIME = "time";
        public static final String SYNC = "sync";
        public static final String WEIGHT = "weight";
        /**
         * The text is the same as the POD table's name. It is used as a column name in POD,
         * WEIGHT_SLIP and OCT_RECEIPT.
         */
        public static final String TYPE = "POD";

        /**
         * This is the file name under the app's databases directory. Changing it would open a
         * separate, empty database.
         */
        private static final String DATABASE_NAME = "QuickSnap";
        /**
         * SQLiteOpenHelper compares this number with the one stored in the file on open. A higher
         * value runs onUpgrade, while a lower one reaches the default onDowngrade, which throws,
         * so the number may only go up.
         */
        private static final int DATABASE_VERSION = 41;

        /**
         * VARCHAR(n) gives TEXT affinity and n is not enforced. No NOT NULL or UNIQUE constraint
         * is declared, so transaction ids may repeat and any column except _id may hold NULL.
         */
        private static final String CREATE_TABLE_HIRED = "Create table " + TABLE_NAME_HIRED + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + VH_TYPE + " VARCHAR(10)" + ", "
                + VEHICLE_NO + " VARCHAR(255)" + ", " + VEHICLE_TYPE + " VARCHAR(255) " + ", " +
                VEHICLE_CATEGORY + " VARCHAR(255) " + ", " + CHASSIS_NO + " VARCHAR(255) " + ", " +
                ENGINE_NO + " VARCHAR(255) " + ", " + DRIVER_NAME + " VARCHAR(255) " + ", " +
                LICENSE_NO + " VARCHAR(255)" + ", " + ISSUING_AUTHORITY + " VARCHAR(255)" + ", " +
                VALIDITY + " VARCHAR(255) " + ", " + CN_NO + " VARCHAR(255)" + ", " + IMAGE_ONE +
                " BLOB" + ", " + IMAGE_TWO + " BLOB" + ", " + IMAGE_THREE + " BLOB" + ", " + IMAGE_FOUR + " BLOB" + ", " +
                TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " + TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ")";

        /**
         * IF EXISTS lets the drop succeed when the table is absent, so onUpgrade works on files
         * that never had it.
         */
        private static final String DROP_TABLE_HIRED = "Drop table If Exists " + TABLE_NAME_HIRED;

        /**
         * VEHICLE_PHOTO layout: shared vehicle fields, four BLOB images, then transaction_id,
         * date, time and sync.
         */
        private static final String CREATE_TABLE_VEHICLE = "Create table " + TABLE_NAME_VEHICLE_PHOTO + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + VH_TYPE + " VARCHAR(10)" + ", "
                + VEHICLE_NO + " VARCHAR(255)" + ", " + VEHICLE_TYPE + " VARCHAR(255) " + ", " +
                VEHICLE_CATEGORY + " VARCHAR(255) " + ", " +
                IMAGE_ONE + " BLOB" + ", " + IMAGE_TWO + " BLOB" + ", " + IMAGE_THREE + " BLOB" + ", " + IMAGE_FOUR + " BLOB" + ", " +
                TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " + TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_VEHICLE = "Drop table If Exists " + TABLE_NAME_VEHICLE_PHOTO;

        /**
         * RCBOOK_PHOTO adds chassis_no and engine_no after the shared vehicle fields.
         */
        private static final String CREATE_TABLE_RCBOOK = "Create table " + TABLE_NAME_RCBOOK_PHOTO + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + VH_TYPE + " VARCHAR(10)" + ", "
                + VEHICLE_NO + " VARCHAR(255)" + ", " + VEHICLE_TYPE + " VARCHAR(255) " + ", " +
                VEHICLE_CATEGORY + " VARCHAR(255) " + ", " + CHASSIS_NO + " VARCHAR(255) " + ", " + ENGINE_NO + " VARCHAR(255) " + ", " +
                IMAGE_ONE + " BLOB" + ", " + IMAGE_TWO + " BLOB" + ", " + IMAGE_THREE + " BLOB" + ", " + IMAGE_FOUR + " BLOB" + ", " +
                TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " + TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_RCBOOK = "Drop table If Exists " + TABLE_NAME_RCBOOK_PHOTO;

        /**
         * DRIVER_PHOTO adds driver_name after the shared vehicle fields.
         */
        private static final String CREATE_TABLE_DRIVER = "Create table " + TABLE_NAME_DRIVER_PHOTO + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + VH_TYPE + " VARCHAR(10)" + ", "
                + VEHICLE_NO + " VARCHAR(255)" + ", " + VEHICLE_TYPE + " VARCHAR(255) " + ", " + VEHICLE_CATEGORY + " VARCHAR(255) " + ", " + DRIVER_NAME + " VARCHAR(255) " + ", " +
                IMAGE_ONE + " BLOB" + ", " + IMAGE_TWO + " BLOB" + ", " + IMAGE_THREE + " BLOB" + ", " + IMAGE_FOUR + " BLOB" + ", " +
                TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " + TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_DRIVER = "Drop table If Exists " + TABLE_NAME_DRIVER_PHOTO;

        /**
         * DRIVER_LICENSE adds license_no, issuing_authority and validity after the shared vehicle
         * fields.
         */
        private static final String CREATE_TABLE_DRIVER_LICENSE = "Create table " + TABLE_NAME_DRIVER_LICENSE + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + VH_TYPE + " VARCHAR(10)" + ", "
                + VEHICLE_NO + " VARCHAR(255)" + ", " + VEHICLE_TYPE + " VARCHAR(255)" + ", " + VEHICLE_CATEGORY + " VARCHAR(255)" + ", " + LICENSE_NO +
                " VARCHAR(255)" + ", " + ISSUING_AUTHORITY + " VARCHAR(255)" + ", " + VALIDITY + " VARCHAR(255) " + ", " +
                IMAGE_ONE + " BLOB" + ", " + IMAGE_TWO + " BLOB" + ", " + IMAGE_THREE + " BLOB" + ", " + IMAGE_FOUR + " BLOB" + ", " +
                TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " + TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_DRIVER_LICENSE = "Drop table If Exists " + TABLE_NAME_DRIVER_LICENSE;

        /**
         * CHASSIS_PRINT has the same columns as VEHICLE_PHOTO.
         */
        private static final String CREATE_TABLE_CHASSIS = "Create table " + TABLE_NAME_CHASSIS_PRINT + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + VH_TYPE + " VARCHAR(10)" + ", "
                + VEHICLE_NO + " VARCHAR(255)" + ", " + VEHICLE_TYPE + " VARCHAR(255) " + ", " +
                VEHICLE_CATEGORY + " VARCHAR(255) " + ", " +
                IMAGE_ONE + " BLOB" + ", " + IMAGE_TWO + " BLOB" + ", " + IMAGE_THREE + " BLOB" + ", " + IMAGE_FOUR + " BLOB" + ", " +
                TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " + TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_CHASSIS = "Drop table If Exists " + TABLE_NAME_CHASSIS_PRINT;

        /**
         * CONSIGNMENT_NOTE adds cn_no after the shared vehicle fields.
         */
        private static final String CREATE_TABLE_CN_NO = "Create table " + TABLE_NAME_CONSIGNMENT_NOTE + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + VH_TYPE + " VARCHAR(10)" + ", "
                + VEHICLE_NO + " VARCHAR(255)" + ", " + VEHICLE_TYPE + " VARCHAR(255) " + ", " +
                VEHICLE_CATEGORY + " VARCHAR(255) " + ", " + CN_NO + " VARCHAR(255)" + ", " +
                IMAGE_ONE + " BLOB" + ", " + IMAGE_TWO + " BLOB" + ", " + IMAGE_THREE + " BLOB" + ", " + IMAGE_FOUR + " BLOB" + ", " +
                TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " + TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_CN_NO = "Drop table If Exists " + TABLE_NAME_CONSIGNMENT_NOTE;

        /**
         * POD drops the vehicle fields. It has cn_no as VARCHAR(500), weight as DOUBLE, and the
         * type column last.
         */
        private static final String CREATE_TABLE_POD = "Create table " + TABLE_NAME_POD + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + CN_NO + " VARCHAR(500)" + ", " + WEIGHT + " DOUBLE" + ", " +
                IMAGE_ONE + " BLOB " + ", " + IMAGE_TWO + " BLOB " + ", " + IMAGE_THREE + " BLOB " + ", " +
                IMAGE_FOUR + " BLOB " + ", " + TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " +
                TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ", " + TYPE + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_POD = "Drop table If Exists " + TABLE_NAME_POD;

        /**
         * Identical to the POD statement except for the table name.
         */
        private static final String CREATE_TABLE_WEIGHT_SLIP = "Create table " + TABLE_NAME_WEIGHT_SLIP + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + CN_NO + " VARCHAR(500)" + ", " + WEIGHT + " DOUBLE" + ", " +
                IMAGE_ONE + " BLOB " + ", " + IMAGE_TWO + " BLOB " + ", " + IMAGE_THREE + " BLOB " + ", " +
                IMAGE_FOUR + " BLOB " + ", " + TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " +
                TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ", " + TYPE + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_WEIGHT_SLIP = "Drop table If Exists " + TABLE_NAME_WEIGHT_SLIP;

        /**
         * Also identical to the POD statement except for the table name.
         */
        private static final String CREATE_TABLE_OCT_RECEIPT = "Create table " + TABLE_NAME_OCT_RECEIPT + "(" +
                UID + " INTEGER PRIMARY KEY" + ", " + CN_NO + " VARCHAR(500)" + ", " + WEIGHT + " DOUBLE" + ", " +
                IMAGE_ONE + " BLOB " + ", " + IMAGE_TWO + " BLOB " + ", " + IMAGE_THREE + " BLOB " + ", " +
                IMAGE_FOUR + " BLOB " + ", " + TRANSACTION_ID + " VARCHAR(255)" + ", " + DATE + " VARCHAR(255)" + ", " +
                TIME + " VARCHAR(255)" + ", " + SYNC + " VARCHAR(10)" + ", " + TYPE + " VARCHAR(10)" + ")";

        private static final String DROP_TABLE_OCT_RECEIPT = "Drop table If Exists " + TABLE_NAME_OCT_RECEIPT;

        Context context;

        public DatabaseHelper(Context context) {
            // The null CursorFactory makes queries return the platform's default cursor type.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        /**
         * Every document table is created here, POD and HIRED_VEHICLE first.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // The exception is swallowed, so if one create fails, the creates after it are
            // skipped and the helper still reports success.
            try {
                // SQLiteOpenHelper calls this only when the file has no stored version, wrapping
                // it in a transaction. A table added here alone therefore never reaches installs
                // that already have a database file.
                db.execSQL(CREATE_TABLE_POD);
                db.execSQL(CREATE_TABLE_HIRED);
                db.execSQL(CREATE_TABLE_VEHICLE);
                db.execSQL(CREATE_TABLE_RCBOOK);
                db.execSQL(CREATE_TABLE_DRIVER);
                db.execSQL(CREATE_TABLE_DRIVER_LICENSE);
                db.execSQL(CREATE_TABLE_CHASSIS);
                db.execSQL(CREATE_TABLE_CN_NO);
                db.execSQL(CREATE_TABLE_WEIGHT_SLIP);
                db.execSQL(CREATE_TABLE_OCT_RECEIPT);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Any version change drops POD and HIRED_VEHICLE and rebuilds them empty. Every stored row
         * and image in those two tables, synced or not, is lost on upgrade. The other tables are
         * neither dropped nor altered here; onCreate adds them only where they are missing.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // SQLiteOpenHelper runs this inside its version-change transaction. Because the catch
            // below swallows errors, the stored version is still set to DATABASE_VERSION
            // afterwards.
            try {
                // Both drops come before onCreate, so the two create statements that follow see no
                // existing table.
                db.execSQL(DROP_TABLE_POD);
                db.execSQL(DROP_TABLE_HIRED);
                // onCreate catches its own exceptions, so the catch below only sees failures from
                // the two drops.
                onCreate(db);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
