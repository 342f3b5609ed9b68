package app.core

import com.ralvevio.driverapp.domain.model.TripStop

/** Kind 2 orders a trip's stops by their distance along the route. */
class DistanceComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<TripStop> {
    override fun compare(a: TripStop, b: TripStop): Int = compareValues(a.alongKm, b.alongKm)
}
