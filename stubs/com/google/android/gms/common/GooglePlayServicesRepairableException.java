// Stand-in for Google Play services' basement (play-services-basement, not served).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
