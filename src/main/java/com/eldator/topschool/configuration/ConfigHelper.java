/*
 * Wraps ConfigDBAdapter so that each public call opens the database, performs one adapter
 * operation and closes it again. Single-record fetches return the first matching row as a
 * ConfigBean, or a new empty ConfigBean when nothing matches. List fetches collect every matching
 * row. fetchRecordFromCursor turns the current cursor row into a bean by column name.
 */
package com.eldator.topschool.configuration;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class ConfigHelper {
    Context mContext;
    private final ConfigDBAdapter configDBAdapter ;

    public ConfigHelper(Context mContext) {
        this.mContext = mContext;
        configDBAdapter = new ConfigDBAdapter(this.mContext);
    }

    /**
     * Saves through updateConfig, so an existing row with the same property is overwritten instead
     * of duplicated.
     */
    public boolean addConfiguration(ConfigBean config) {
        System.out.println("addConfiguration with data");
        System.out.println("config.toString() = " + config.toString());
        configDBAdapter.open(mContext);
        boolean isSaved = configDBAdapter.updateConfig(config);
        configDBAdapter.close();
        return isSaved;
    }


    /**
     * Only the last item's outcome is returned; e.g. a failed first item followed by a successful
     * last one yields true, and an empty list yields false.
     */
    public boolean addBulkConfiguration(ArrayList<ConfigBean> configList) {
        System.out.println("addBulkConfiguration with list");
        configDBAdapter.open(mContext);
        boolean isSaved = false;
        for (int i=0; i<configList.size(); i++){
            System.out.println("config.toString() = " + configList.get(i).toString());
            isSaved = configDBAdapter.updateConfig(configList.get(i));
        }

        configDBAdapter.close();
        return isSaved;
    }


    /**
     * Same effect as deleteUserDetails: removes rows whose property column equals the argument.
     */
    public void deleteRecord(String username){
        configDBAdapter.open(mContext);
        configDBAdapter.deleteUser(username);
        configDBAdapter.close();
    }

    public void deleteRecordByPropertyTyape(String propertype){
        configDBAdapter.open(mContext);
        configDBAdapter.deletePropertype(propertype);
        configDBAdapter.close();
    }

    public void deleteRecordsByValue(String value){
        configDBAdapter.open(mContext);
        configDBAdapter.deleteAllRecordsByValue(value);
        configDBAdapter.close();
    }

    public void deleteUserDetails(String username){
        configDBAdapter.open(mContext);
        configDBAdapter.deleteUser(username);
        configDBAdapter.close();
    }

    /**
     * Filters on the property-type column despite the parameter name.
     */
    public ConfigBean fetchRecordsByProprtyType(String property){
        Cursor cursor;
        ConfigBean config = new ConfigBean();
        configDBAdapter.open(mContext);
        cursor = configDBAdapter.getRecordsByPropertyType(property);
        if (cursor != null) {
            // The while with an immediate break acts as an if: it reads at most one row, and only
            // when the cursor is not empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                config = fetchRecordFromCursor(cursor);
                break;
            }
            cursor.close();
            configDBAdapter.close();
        }
        return config;
    }

    /**
     * Matches on the value column and keeps only the first row found.
     */
    public ConfigBean fetchRecordsByValue(String value){
        Cursor cursor;
        ConfigBean config = new ConfigBean();
        configDBAdapter.open(mContext);
        cursor = configDBAdapter.getRecordsByValue(value);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                config = fetchRecordFromCursor(cursor);
                break;
            }
            cursor.close();
            configDBAdapter.close();
        }
        return config;
    }

    /**
     * Filters on the property column despite the parameter name.
     */
    public ConfigBean fetchRecordsByProperty(String proeprtytype){
        Cursor cursor;
        ConfigBean config = new ConfigBean();
        configDBAdapter.open(mContext);
        cursor = configDBAdapter.getRecordsByProperty(proeprtytype);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                config = fetchRecordFromCursor(cursor);
                break;
            }
            cursor.close();
            configDBAdapter.close();
        }
        return config;
    }

    /**
     * Returns every row of the given property type in cursor order; if reading fails partway, the
     * rows gathered so far are returned.
     */
    public ArrayList<ConfigBean> fetchAllRecordsFromPropertType(String property){
        ArrayList<ConfigBean> configList = new ArrayList<>();
        Cursor cursor;
        configDBAdapter.open(mContext);
        cursor = configDBAdapter.getRecordsByPropertyType(property);
        if (cursor != null) {
            try{
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    configList.add(fetchRecordFromCursor(cursor));
                    cursor.moveToNext();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            cursor.close();
            configDBAdapter.close();
        }
        return configList;
    }

    /**
     * Like fetchAllRecordsFromPropertType, but matching on the value column.
     */
    public ArrayList<ConfigBean> fetPropertyFromvalue(String value){
        ArrayList<ConfigBean> configList = new ArrayList<>();
        Cursor cursor;
        configDBAdapter.open(mContext);
        cursor = configDBAdapter.getPropertyFromValue(value);
        if (cursor != null) {
            try{
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    configList.add(fetchRecordFromCursor(cursor));
                    cursor.moveToNext();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            cursor.close();
            configDBAdapter.close();
        }
        return configList;
    }

    /**
     * Reads the current row without moving the cursor; each query above selects all three columns,
     * so every lookup finds its column.
     */
    public ConfigBean fetchRecordFromCursor(Cursor cursor) {
        ConfigBean config = new ConfigBean();
        config.setProperty(cursor.getString(cursor.getColumnIndex(ConfigDBAdapter.KEY_PROPERTY)));
        config.setValue(cursor.getString(cursor.getColumnIndex(ConfigDBAdapter.KEY_VALUE)));
        config.setPropertyType(cursor.getString(cursor.getColumnIndex(ConfigDBAdapter.KEY_PROPERTY_TYPE)));
        return config;
    }
}
