/*
 * Empties a pooled list on release, so the next acquire gets an empty list.
 */
package app.util.pool;

import java.util.List;

public class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
    @Override
    public void reset(List<T> object) {
        object.clear();
    }
}
