/*
 * Immutable latitude and longitude pair with value equality, a matching hash and a readable string
 * form.
 */
package ui.discovery;

public final /* data */ class MerchantsDeviceLocation {
    public final double latitude;
    public final double longitude;

    public MerchantsDeviceLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MerchantsDeviceLocation)) {
            return false;
        }
        MerchantsDeviceLocation merchantsDeviceLocation = (MerchantsDeviceLocation) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.latitude, merchantsDeviceLocation.latitude) == 0 && Double.compare(this.longitude, merchantsDeviceLocation.longitude) == 0;
    }

    public final int hashCode() {
        // Latitude is weighted by 31, so swapping the two coordinates usually gives a different
        // hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    public final String toString() {
        return "MerchantsDeviceLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
