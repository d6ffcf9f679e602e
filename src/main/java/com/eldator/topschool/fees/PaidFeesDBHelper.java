package com.eldator.topschool.fees;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Wraps PaidFeesDBAdapter so that each call opens the database, does one operation and closes it
 * again.
 */
public class PaidFeesDBHelper {
    Context mContext;
    private PaidFeesDBAdapter paidAdapter;

    public PaidFeesDBHelper(Context context) {
        super();
        this.mContext = context;
        this.paidAdapter = new PaidFeesDBAdapter(mContext);
    }

    /*
     * This will add a paid fees record to the database
     */
    public int addPaidFeesDetails(PaidDetailsBean feesBean)
    {
        int isAdded;
        paidAdapter.open(mContext);
        isAdded = paidAdapter.insertPaidFeesDetail(feesBean);
        paidAdapter.close();
        return isAdded;
    }

    /**
     * finds all paid fees records for a
     * particular user id, receipt and academic year
     *
     * @param userid the userid of the paid fees records
     * @return an array list of paid fees records
     */
    public ArrayList<PaidDetailsBean> getPaidDetailsByCategory(String userid,String receiptno,String acad_id) {
        ArrayList<PaidDetailsBean> feesList = new ArrayList<PaidDetailsBean>();
        Cursor c;
        PaidFeesDBAdapter adapter = paidAdapter;
        adapter.open(mContext);
        c = adapter.getPaidDetailsByCategory(userid,receiptno,acad_id);
        // The adapter is closed only when the cursor is non-null, so a null cursor leaves the
        // database open.
        if (c != null) {
            try {

                // moveToFirst on an empty cursor leaves it after the last row, so the loop adds
                // nothing and an empty list is returned.
                c.moveToFirst();
                // fetch bean from cursor and add to arraylist
                while (!c.isAfterLast()) {
                    // A row whose amount does not parse as a float stops the loop; rows read
                    // before it are still returned.
                    PaidDetailsBean newBean = fetchBeanFromCursor(c);
                    feesList.add(newBean);
                    c.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            c.close();
            adapter.close();
        }
        return feesList;
    }



    public void deleteFeesDetails(String userId,String acad_id)
    {
        paidAdapter.open(mContext);
        paidAdapter.deleteFeesByUserID(userId,acad_id);
        paidAdapter.close();

    }

    public float getTotalFeesAmount(String userid,String acad_id)
    {
        Cursor cursor;
        float pastFeesAmount=0;
        PaidFeesDBAdapter adapter = paidAdapter;
        adapter.open(mContext);
        cursor=adapter.getTotalPaidFees(userid,acad_id);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                // Overwritten on the next line; if that read fails, the column index is what gets
                // returned as the amount.
                pastFeesAmount=cursor.getColumnIndex(paidAdapter.KEY_PAID_FEES_AMOUNT);
                // A NULL SUM (no matching rows) reads back as 0.
                pastFeesAmount = cursor.getFloat(cursor.getColumnIndex(paidAdapter.KEY_PAID_FEES_AMOUNT));
                cursor.moveToNext();

                // Close happens inside the try, so an exception above leaves both the cursor and
                // the database open.
                cursor.close();
                adapter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pastFeesAmount;
    }



    /**
     * finds all paid fees records for a
     * particular user id and academic year
     *
     * @param uid the userid of the paid fees records
     * @return an array list of paid fees records
     */
    public ArrayList<PaidDetailsBean> fetchPaidDetailsByUserID(String uid,String acad_id) {
        ArrayList<PaidDetailsBean> feesList = new ArrayList<PaidDetailsBean>();
        Cursor c;
        PaidFeesDBAdapter adapter = paidAdapter;
        adapter.open(mContext);
        c = adapter.getPaidDetailsByUserID(uid,acad_id);
        if (c != null) {
            try {

                c.moveToFirst();
                // fetch bean from cursor and add to arraylist
                while (!c.isAfterLast()) {
                    PaidDetailsBean newBean = fetchBeanFromCursor(c);
                    feesList.add(newBean);
                    c.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            c.close();
            adapter.close();
        }
        return feesList;
    }


    /**
     * creates bean from cursor
     *
     * @param cursor the cursor to read from
     * @return bean class after reading from cursor
     */
    public PaidDetailsBean fetchBeanFromCursor(Cursor cursor) {
        PaidDetailsBean paidDetails = new PaidDetailsBean();
        paidDetails.setCategory(cursor.getString(cursor.getColumnIndex(paidAdapter.KEY_FEES_CATEGORY)));
        // Amounts are stored as text and parsed here; a null or non-numeric value throws.
        paidDetails.setPaidAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex(paidAdapter.KEY_PAID_FEES_AMOUNT))));
        paidDetails.setReceiptNo(cursor.getString(cursor.getColumnIndex(paidAdapter.KEY_PAID_FEES_RECEIPT)));
        paidDetails.setPaidDate(cursor.getString(cursor.getColumnIndex(paidAdapter.KEY_PAID_FEES_DATE)));
        paidDetails.setUserid(cursor.getString(cursor.getColumnIndex(paidAdapter.KEY_PAID_USERID)));
        paidDetails.setAcadeId(cursor.getString(cursor.getColumnIndex(paidAdapter.KEY_ACAD_ID)));

        return paidDetails;
    }


}
