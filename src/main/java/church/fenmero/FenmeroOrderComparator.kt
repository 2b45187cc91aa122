package church.fenmero

import app.model.Fenmero

/**
 * Orders dioceses by ascending sort_order; both arguments must be non-null or the !! throws.
 */
class FenmeroOrderComparator : Comparator<Fenmero?> {

    override fun compare(o1: Fenmero?, o2: Fenmero?): Int {
        return compareValues(o1!!.sort, o2!!.sort)
    }

}
