/*
 * Value type wrapping one signature stroke's list of points.
 */
package app.ui.trips;

import java.util.List;

public final class SignaturePath {
    public final List points;

    public SignaturePath(List list) {
        this.points = list;
    }

    /**
     * Equality and the hash both delegate to the point list, so two strokes with equal point lists
     * compare equal. A null list throws NullPointerException in either method.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SignaturePath) && this.points.equals(((SignaturePath) obj).points);
        }
        return true;
    }

    public final int hashCode() {
        return this.points.hashCode();
    }

    public final String toString() {
        return "SignaturePath(points=" + this.points + ")";
    }
}
