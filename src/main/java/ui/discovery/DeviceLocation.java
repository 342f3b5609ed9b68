/*
 * Immutable latitude and longitude pair with value-based equality, hashing and text form, so two
 * instances holding the same coordinates compare equal.
 */
package ui.discovery;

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
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the bit-based Double.hashCode used below.
        return Double.compare(this.latitude, deviceLocation.latitude) == 0 && Double.compare(this.longitude, deviceLocation.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        // Prints, for example, ServicesDeviceLocation(latitude=1.5, longitude=2.0).
        return new StringBuilder("ServicesDeviceLocation(latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(")").toString();
    }
}
