/*
 * Extends the shared location model with the id, recorded-time string and fetch-next-points flag
 * that Gson fills from the JSON keys named in the annotations. getRecordedAtDate turns the
 * recorded-time string into a Date, picking a UTC pattern by the string's length. toString lists
 * the inherited location values together with these fields.
 */
package io.dranetec.lib.consumer.model;

import com.google.gson.annotations.SerializedName;

import io.dranetec.lib.common.model.HTGPSLocation;
import io.dranetec.lib.common.util.HTLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GPSLog extends HTGPSLocation {
    private static final String TAG = GPSLog.class.getSimpleName();

    @SerializedName("id")
    private String id;
    @SerializedName("recorded_at")
    private String recordedAt;
    @SerializedName("fetch_next_points")
    private Boolean fetchNextPoints;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordedAt() {
        return recordedAt;
    }

    public void setRecordedAt(String recordedAt) {
        this.recordedAt = recordedAt;
    }

    /**
     * Returns the boxed value, which stays null when the JSON has no fetch_next_points key, so
     * unboxing it directly can throw.
     */
    public Boolean isFetchNextPoints() {
        return fetchNextPoints;
    }

    public void setFetchNextPoints(Boolean fetchNextPoints) {
        this.fetchNextPoints = fetchNextPoints;
    }

    /**
     * Requires recordedAt to be non-null, since its length is read before anything else; returns
     * null when parsing fails.
     */
    public Date getRecordedAtDate() {
        final DateFormat dateFormat;
        String date = recordedAt;
        // The timestamp precision is inferred from its length
        switch (recordedAt.length()) {

            // Seventeen characters fits the yyyy-MM-ddTHH:mmZ shape, with no seconds.
            case 17:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
                break;

            case 20:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;

            case 24:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                break;

            // Twenty-seven characters is the six-digit fraction shape; cutting the last four
            // characters and appending Z keeps three fraction digits, giving the 24-character
            // millisecond form that this pattern parses.
            case 27:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                date = date.substring(0, date.length() - 4) + "Z";
                break;

            // Any other length is tried against the millisecond pattern, and a mismatch ends in
            // the logged ParseException below.
            default:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        }
        // The Z in each pattern is a quoted literal rather than a zone field, so without this the
        // text would be read in the device's default zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            HTLog.e(TAG, "Exception occurred while getRecordedAtDate: " + e, e);
        }
        return null;
    }

    @Override
    public String toString() {
        return "GPSLog{" +
                "location=" + getLocation() +
                ", locationAccuracy=" + getLocationAccuracy() +
                ", speed=" + getSpeed() +
                ", bearing=" + getBearing() +
                ", altitude=" + getAltitude() +
                ", id=" + id +
                ", recordedAt='" + recordedAt + '\'' +
                ", fetchNextPoints=" + fetchNextPoints +
                '}';
    }

}
