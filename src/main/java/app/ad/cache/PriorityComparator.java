/*
 * Sorts AdIdConfig values by descending priority: it compares negated priorities, so priority 5
 * sorts before 3.
 */
package app.ad.cache;

import app.ad.config.AdIdConfig;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(-((AdIdConfig) t).priority, -((AdIdConfig) t2).priority);
    }
}
