/*
 * Pairs a listing item with its map position as a value object. equals and hashCode both use card
 * and geoPoint, so equal points always hash alike.
 */
package app.mapui;

import org.osmdroid.util.GeoPoint;

public final class MerchantMapPoint {
    public final ListingItem card;
    public final GeoPoint geoPoint;

    public MerchantMapPoint(ListingItem card, GeoPoint geoPoint) {
        this.card = card;
        this.geoPoint = geoPoint;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MerchantMapPoint)) {
            return false;
        }
        MerchantMapPoint merchantMapPoint = (MerchantMapPoint) other;
        // Both fields are dereferenced directly, so a null card or geoPoint throws
        // NullPointerException here and in hashCode.
        return this.card.equals(merchantMapPoint.card) && this.geoPoint.equals(merchantMapPoint.geoPoint);
    }

    public final int hashCode() {
        // Combines the card hash times 31 with the geoPoint hash.
        return this.geoPoint.hashCode() + (this.card.hashCode() * 31);
    }

    public final String toString() {
        return "MerchantMapPoint(card=" + this.card + ", geoPoint=" + this.geoPoint + ")";
    }
}
