/*
 * Estimates the day's sunrise and sunset from a timestamp, latitude and longitude, and stores both
 * times and a DAY or NIGHT state in the instance fields. Each call to computeSunTimes overwrites
 * all three fields, and dispatch later hands the current values to a Meter.Listener, so it reports
 * whatever the last computation left.
 */
package app.media;

import java.util.Map;

import dispatch.Dispatcher;
import stats.Meter;
import stats.MeterDefaults;

public class SunTimes implements Dispatcher.Event {

    public static SunTimes shared;
    public int state;
    public long sunset;
    public long sunrise;

    public static final int DAY = 0;
    public static final int NIGHT = 1;

    public SunTimes(int state, long sunset, long sunrise){
        this.state = state;
        this.sunset = sunset;
        this.sunrise = sunrise;
    }

    // Computes the sunrise and sunset around the given time and sets the state to DAY or NIGHT.
    public void computeSunTimes(long timestamp, double latitude, double longitude){
        // The offset and divisor here are undone at the end, so sunrise and sunset come out on the
        // same scale as timestamp.
        float daysSinceEpoch = (timestamp - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSinceEpoch + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362;
        double trueAnomaly = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + (center + anomaly);
        final double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly + 1.796593063 + Math.PI;
        double lngFraction = -longitude / 360.0;
        double dayNumber = daysSinceEpoch - 0.0009F;
        double transitDay = Math.round(dayNumber - lngFraction) + 0.0009F;
        double transit = Math.sin(anomaly) * 0.0053 + (transitDay + lngFraction);
        final double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transit;
        final double declination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(eclipticLongitude));
        double latRad = 0.01745329238474369 * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(declination) * Math.sin(latRad))
                / (Math.cos(declination) * Math.cos(latRad));
        // The sun never rises.
        if (cosHourAngle >= 1.0) {
            this.state = NIGHT;
            // In both polar cases the two times are set to -1, and dispatch passes that on
            // unchanged, so listeners must check for it before treating them as times.
            sunset = -1;
            sunrise = -1;
            return;
        }
        // The sun never sets.
        if (cosHourAngle <= -1.0) {
            this.state = DAY;
            sunset = -1;
            sunrise = -1;
            return;
        }
        final double hourAngle = (float) (Math.acos(cosHourAngle) / (Math.PI * 2));
        this.sunset = Math.round((hourAngle + solarTransit) * 8.64E07) + 946728000000L;
        this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        // Both comparisons are strict, so a timestamp exactly at sunrise or sunset counts as
        // NIGHT.
        if (this.sunrise < timestamp && this.sunset > timestamp) {
            this.state = DAY;
        } else {
            this.state = NIGHT;
        }
    }

    @Override
    public void dispatch(Object o) {
        int state = this.state;
        long sunset = this.sunset;
        long sunrise = this.sunrise;
        // o must be a Meter.Listener, or the cast throws before onSample runs.
        Meter.Listener listener = (Meter.Listener) o;
        // Reading the field makes sure its class is initialized before the listener runs.
        Map values = MeterDefaults.VALUES;
        listener.onSample(state, sunset, sunrise);
    }

    /**
     * The fields keep their defaults, so state is 0, which equals DAY, and both times are 0 until
     * they are set.
     */
    public SunTimes() {}
}
