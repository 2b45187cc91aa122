package unnamed;

import app.model.Fenmero;

import java.util.Comparator;

/**
 * Orders dioceses by the field chosen by id: 0 by year, 1 by name, 2 by Catholic count.
 */
public final class ComparatorByField<T> implements Comparator<T> {
    public final int id;

    public ComparatorByField(int id) {
        this.id = id;
    }

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        int mode = this.id;
        if (mode == 0) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Fenmero) first).getYear(), ((Fenmero) second).getYear());
        }
        if (mode == 1) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Fenmero) first).getName(), ((Fenmero) second).getName());
        }
        if (mode == 2) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Fenmero) first).getCatholicCount(), ((Fenmero) second).getCatholicCount());
        }
        // Ids outside 0 to 2 throw on the first comparison, not at construction.
        throw null;
    }
}
