/*
 * Keeps entitlements in a local SQLite file through an anonymous open helper that creates the
 * table on first open. recordEntitlement writes one row per receipt id, and findEntitlement reads
 * an active row back for a user and sku. cursorToRecord turns that row into an
 * AmazonBillingManager.EntitlementRecord.
 */
package app.billing.amazon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Amazon entitlements this device has seen, one row per receipt; cancel_date is -1 while the
 * entitlement holds.
 */
public class EntitlementsDataSource {

    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;
    /**
     * cursorToRecord looks columns up by name, so the order here does not affect it.
     */
    public final String[] allColumns = {"receipt_id", "user_id", "sku", "purchase_date", "cancel_date"};

    public EntitlementsDataSource(Context context) {
        // The helper is at version 1 and onUpgrade is empty, so raising the version would leave
        // the table as it is.
        helper = new SQLiteOpenHelper(context, "entitlements.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE entitlements (receipt_id TEXT PRIMARY KEY, user_id TEXT NOT NULL, "
                        + "sku TEXT NOT NULL, purchase_date INTEGER, cancel_date INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening here creates the file and table at construction time rather than on the first
        // query.
        database = helper.getWritableDatabase();
    }

    /** The user's entitlement to sku that is not cancelled, or null. */
    public AmazonBillingManager.EntitlementRecord findEntitlement(String userId, String sku) {
        Cursor cursor = helper.getWritableDatabase().query("entitlements", allColumns,
                "user_id = ? AND sku = ? AND cancel_date = -1", new String[]{userId, sku}, null, null, null);
        // If several receipts match, only the first row returned is read.
        AmazonBillingManager.EntitlementRecord record = cursor.moveToFirst() ? cursorToRecord(cursor) : null;
        cursor.close();
        return record;
    }

    public void recordEntitlement(String receiptId, String userId, String sku, long purchaseDate, long cancelDate) {
        ContentValues values = new ContentValues();
        values.put("receipt_id", receiptId);
        values.put("user_id", userId);
        values.put("sku", sku);
        values.put("purchase_date", purchaseDate);
        values.put("cancel_date", cancelDate);
        // CONFLICT_REPLACE on the receipt_id key makes a repeated receipt overwrite its row. For
        // example, recording the same receipt again with a real cancel date hides it from
        // findEntitlement.
        helper.getWritableDatabase().insertWithOnConflict("entitlements", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public AmazonBillingManager.EntitlementRecord cursorToRecord(Cursor cursor) {
        AmazonBillingManager.EntitlementRecord record = new AmazonBillingManager.EntitlementRecord();
        record.receiptId = cursor.getString(cursor.getColumnIndexOrThrow("receipt_id"));
        // A record found by findEntitlement therefore always has -1 here; user_id, sku and
        // purchase_date are not copied.
        record.expiryTime = cursor.getLong(cursor.getColumnIndexOrThrow("cancel_date"));
        return record;
    }
}
