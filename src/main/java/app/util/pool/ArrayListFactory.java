/*
 * Factory for a new empty ArrayList each time, which the list pool uses to create its lists.
 */
package app.util.pool;

import java.util.ArrayList;
import java.util.List;

public class ArrayListFactory<T> implements FactoryPools.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
