/*
 * Reads and writes paid-fee rows in the SQLite table feesTable through the mySqliteDB handle
 * inherited from TopSchoolDBAdapter. Every query filters by user id and academic id, one also by
 * receipt number, and deletion removes a user's rows for one academic id. PaidFeesDBHelper opens
 * the adapter before each call and closes it after, so the handle is ready only inside that
 * window.
 */
package com.eldator.topschool.fees;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

public class PaidFeesDBAdapter extends TopSchoolDBAdapter {

    /**
     * Column names of feesTable; PaidFeesDBHelper reads cursor columns by these same constants.
     */
    public static final String KEY_ID="feesId";
    public static final String KEY_FEES_CATEGORY="feesCategeory";
    public static final String KEY_PAID_FEES_RECEIPT="feesReceipt";
    public static final String KEY_PAID_USERID="paidUserId";
    public static final String KEY_PAID_FEES_AMOUNT="feesPaidAmount";
    public static final String KEY_PAID_FEES_DATE="feesPaidDate";
    public static final String KEY_ACAD_ID="acadId";
    private static final String DATABASE_TABLE = "feesTable";

    /*
    * Constructor method
    * */
    public PaidFeesDBAdapter(Context context) {
        // The context argument is not stored; PaidFeesDBHelper passes a context to open() instead.
        super();
    }


    public int insertPaidFeesDetail(final PaidDetailsBean feesBean)
    {
        int insertId;

        ContentValues values=new ContentValues();
        values.put(KEY_FEES_CATEGORY, feesBean.getCategory());
        values.put(KEY_PAID_FEES_RECEIPT, feesBean.getReceiptNo());
        values.put(KEY_PAID_USERID, feesBean.getUserid());
        values.put(KEY_PAID_FEES_AMOUNT, feesBean.getPaidAmount());
        values.put(KEY_PAID_FEES_DATE, feesBean.getPaidDate());
        values.put(KEY_ACAD_ID, feesBean.getAcadeId());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the cast to
        // int keeps only the low 32 bits of that long.
        insertId = (int) mySqliteDB.insert(DATABASE_TABLE, null, values);


        return insertId;

    }



    public Cursor getPaidDetailsByCategory(final String userid,final String receipt_no,final String acad_id)
    {
        // Values bind to the ? placeholders in order: user id, receipt number, academic id.
        String where=KEY_PAID_USERID+"="+"?"+" and "+KEY_PAID_FEES_RECEIPT+"="+"?"+" and "+KEY_ACAD_ID+"="+"?";
        String whereClause = "("+where+")";
        Cursor c = mySqliteDB.query(DATABASE_TABLE, new String[] { KEY_ID,KEY_FEES_CATEGORY, KEY_PAID_FEES_RECEIPT, KEY_PAID_USERID,
                        KEY_PAID_FEES_AMOUNT,KEY_PAID_FEES_DATE,KEY_ACAD_ID},
                whereClause, new String[] {userid,receipt_no,acad_id}, null, null, null);
        return c;
    }


    public Cursor getPaidDetailsByUserID(final String userid,final String acad_id)
    {
        String where=KEY_PAID_USERID+"="+"?"+" and "+KEY_ACAD_ID+"="+"?";
        String whereClause = "("+where+")";
        Cursor c = mySqliteDB.query(DATABASE_TABLE, new String[] { KEY_ID,KEY_FEES_CATEGORY, KEY_PAID_FEES_RECEIPT, KEY_PAID_USERID,
                        KEY_PAID_FEES_AMOUNT,KEY_PAID_FEES_DATE,KEY_ACAD_ID},
                whereClause, new String[] {userid,acad_id}, null, null, null);
        return c;
    }


    public void deleteFeesByUserID(final String userid,final String acad_id)
    {
        mySqliteDB.delete(DATABASE_TABLE, KEY_PAID_USERID + "=? AND "+KEY_ACAD_ID+"=?", new String[] {userid,acad_id});

    }


    public Cursor getTotalPaidFees(final String userid,final String acad_id)
    {

        // Amounts are cast to float before summing, and the sum is aliased back to the amount
        // column name so the helper reads it with KEY_PAID_FEES_AMOUNT. For amounts "1500" and
        // "250.5" the row holds 1750.5; with no matching rows SUM gives NULL.
        String sqlQuery = "select SUM(CAST(("+KEY_PAID_FEES_AMOUNT+") as float)) as "+KEY_PAID_FEES_AMOUNT+"  from "+DATABASE_TABLE +
                " where "+KEY_PAID_USERID +" = ? AND "+KEY_ACAD_ID+" = ?";

        Cursor c = null;
        try
        {
            c = mySqliteDB.rawQuery(sqlQuery, new String[] {userid,acad_id});
        }catch (Exception e)
        {
            // A failing query is printed and null is returned, so callers must check the cursor
            // before use.
            e.printStackTrace();
        }
        return c;
    }
}
