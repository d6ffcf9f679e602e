// Stand-in for the dranetec tracking library's HTGPSLocation (not served by any registry); it holds
// only what io.dranetec.lib.consumer.model.GPSLog uses.
package io.dranetec.lib.common.model;

import com.google.gson.annotations.SerializedName;

public class HTGPSLocation {
    @SerializedName("location")
    private Object location;
    @SerializedName("location_accuracy")
    private Double locationAccuracy;
    @SerializedName("speed")
    private Double speed;
    @SerializedName("bearing")
    private Double bearing;
    @SerializedName("altitude")
    private Double altitude;

    public Object getLocation() {
        return location;
    }

    public Double getLocationAccuracy() {
        return locationAccuracy;
    }

    public Double getSpeed() {
        return speed;
    }

    public Double getBearing() {
        return bearing;
    }

    public Double getAltitude() {
        return altitude;
    }
}
