/*
 * Immutable latitude and longitude pair with value equality, a matching hash and a readable string
 * form.
 */
package app.ui.ops;


public final class DeviceLocation {

    public final double latitude;

    public final double longitude;

    public DeviceLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceLocation)) {
            return false;
        }
        DeviceLocation deviceLocation = (DeviceLocation) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so two
        // locations whose latitudes are 0.0 and -0.0 are unequal.
        return Double.compare(this.latitude, deviceLocation.latitude) == 0 && Double.compare(this.longitude, deviceLocation.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.latitude);
        // Combines the two hashes as 31 * hash(latitude) + hash(longitude), which agrees with
        // equals because Double.hashCode and Double.compare both follow the bit pattern of the
        // value.
        return (result * 31) + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeviceLocation(latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(")").toString();
    }
}
