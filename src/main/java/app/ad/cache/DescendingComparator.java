package app.ad.cache;

import java.util.Comparator;

import app.ad.config.AdIdConfig;

import kotlin.comparisons.ComparisonsKt;

// Orders ad id configs by priority, highest first.
public final class DescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Negating both priorities turns the ascending comparison into descending, e.g. 5 sorts
        // before 2.
        return ComparisonsKt.compareValues((-((AdIdConfig)a).priority), -((AdIdConfig)b).priority);
    }
}
