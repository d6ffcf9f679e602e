/*
 * Maps ConfigBean objects to rows of a "configuration" table with property, value and
 * property-type text columns, using the mySqliteDB handle inherited from TopSchoolDBAdapter.
 * ConfigHelper calls open(Context) before each method here and close() after it. Writes behave as
 * an upsert keyed on the property column. Queries return raw cursors that the caller reads by
 * column name and closes.
 */
package com.eldator.topschool.configuration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

public class ConfigDBAdapter extends TopSchoolDBAdapter{
    // Specify the columns we need.

    public static final String KEY_PROPERTY = "property";
    /**
     * These column names are also used by ConfigHelper.fetchRecordFromCursor to locate columns, so
     * renaming one affects both classes.
     */
    public static final String KEY_VALUE = "value";
    public static final String KEY_PROPERTY_TYPE = "propertytype";


    private static final String DATABASE_TABLE = "configuration";

    /**
     * The context is not kept; the database is attached later by open(Context).
     */
    public ConfigDBAdapter(Context _context) {
    }

    // Insert a new config
    public int createConfig(ConfigBean config) {
        // Create a new row of values to insert.
        ContentValues newConfigValues = new ContentValues();
        // Assign values for each row.
        newConfigValues.put(KEY_PROPERTY, config.getProperty());
        newConfigValues.put(KEY_VALUE, config.getValue());
        newConfigValues.put(KEY_PROPERTY_TYPE, config.getPropertyType());
        // The row id returned by insert is narrowed to int.
        return (int) mySqliteDB.insert(DATABASE_TABLE, null, newConfigValues);
    }

    // Update a config
    public boolean updateConfig(ConfigBean config) {
        System.out.println("config.toString() = " + config.toString());
        String property = config.getProperty();
        // Rejected before writing because the property is the only match key for the update.
        if(property==null){
            return false;
        }
        ContentValues updateConfigValues = new ContentValues();
        updateConfigValues.put(KEY_PROPERTY, config.getProperty());
        updateConfigValues.put(KEY_VALUE, config.getValue());
        updateConfigValues.put(KEY_PROPERTY_TYPE, config.getPropertyType());
        // status is the number of rows whose property equals this one and were rewritten.
        int status = mySqliteDB.update(DATABASE_TABLE, updateConfigValues, KEY_PROPERTY+"=?", new String[]{config.getProperty()});
        // No existing row, so a new one is inserted; e.g. saving property "p" the first time
        // updates 0 rows and inserts, and saving it again updates 1. True is returned without
        // checking the insert result.
        if (status==0){
            mySqliteDB.insert(DATABASE_TABLE, null, updateConfigValues);

            return true;
        }else if(status==1){
            return true;
        }else{
            // Reached when two or more rows share the property; they were all updated, but false
            // is reported.
            return false;
        }
    }

    /**
     * Column order differs between these queries, so readers must look columns up by name, not
     * position.
     */
    public Cursor getRecordsByProperty(String property) {
        return mySqliteDB.query
                (DATABASE_TABLE, new String[]{KEY_PROPERTY, KEY_PROPERTY_TYPE,KEY_VALUE},
                        KEY_PROPERTY + "=?", new String[]{property},
                        null, null, null);
    }
    // Get the configs with the given property type.
    public Cursor getRecordsByPropertyType(String propertyType) {
        return mySqliteDB.query
                (DATABASE_TABLE, new String[]{KEY_PROPERTY, KEY_PROPERTY_TYPE,KEY_VALUE},
                        KEY_PROPERTY_TYPE + "=?", new String[]{propertyType},
                        null, null, null);
    }

    // Get the configs with the given value.
    public Cursor getRecordsByValue(String value) {
        return mySqliteDB.query
                (DATABASE_TABLE, new String[]{KEY_PROPERTY, KEY_VALUE,KEY_PROPERTY_TYPE},
                        KEY_VALUE + " =?", new String[]{value},
                        null, null, null);
    }

    /**
     * Deletes every row whose property equals the argument.
     */
    public void deleteUser(String property){
        mySqliteDB.delete(DATABASE_TABLE, KEY_PROPERTY + "=?", new String[]{property});
    }
    public void deletePropertype(String proertyType){
        mySqliteDB.delete(DATABASE_TABLE, KEY_PROPERTY_TYPE + "=?", new String[]{proertyType});
    }

    public void deleteAllRecordsByValue(String value){
        mySqliteDB.delete(DATABASE_TABLE, KEY_VALUE + "=?", new String[]{value});
    }
    /**
     * Runs the same query as getRecordsByValue.
     */
    public Cursor getPropertyFromValue(String value) {
        return mySqliteDB.query
                (DATABASE_TABLE, new String[]{KEY_PROPERTY, KEY_VALUE,KEY_PROPERTY_TYPE},
                        KEY_VALUE + " =?", new String[]{value},
                        null, null, null);
    }
}
