/*
 * Holds one Gson-parsed response: a last known location, a count, previous and next strings, and
 * an array of GPSLog entries read from the results key. Fields without annotations are matched by
 * their own names.
 */
package io.dranetec.lib.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

class TaskResponse {

    @SerializedName("last_known_location")
    private GPSLog lastKnownLocation;
    private Integer count;
    private String previous;
    private String next;
    /**
     * Stays null if the JSON has no results key.
     */
    @SerializedName("results")
    private GPSLog[] gpsLogs;

    public GPSLog getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void setLastKnownLocation(GPSLog lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    /**
     * @return The count
     */
    public Integer getCount() {
        return count;
    }

    /**
     * @param count The count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * @return The previous
     */
    public String getPrevious() {
        return previous;
    }

    /**
     * @param previous The previous
     */
    public void setPrevious(String previous) {
        this.previous = previous;
    }

    /**
     * @return The next
     */
    public String getNext() {
        return next;
    }

    /**
     * @param next The next
     */
    public void setNext(String next) {
        this.next = next;
    }

    /**
     * @return The gpsLogs
     */
    public GPSLog[] getGpsLogs() {
        // Returns the stored array itself, so changes made by the caller show up in this object.
        return gpsLogs;
    }

    /**
     * @param gpsLogs The gpsLogs
     */
    public void setGpsLogs(GPSLog[] gpsLogs) {
        this.gpsLogs = gpsLogs;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each entry through GPSLog.toString and prints null when the array
        // is absent; lastKnownLocation is left out.
        return "TaskResponse{" +
                "count=" + count +
                ", previous='" + previous + '\'' +
                ", next='" + next + '\'' +
                ", gpsLogs=" + Arrays.toString(gpsLogs) +
                '}';
    }

}
