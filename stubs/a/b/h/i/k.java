package a.b.h.i;

/**
 * Stand-in for the support library's Pools.SimplePool (shipped obfuscated as a.b.h.i.k), which
 * no registry serves: keeps up to its size of objects.
 */
public class k<T> implements i<T> {
    private final Object[] pool;
    private int size;

    public k(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T a() {
        if (size == 0) return null;
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }

    @Override
    public boolean a(T instance) {
        if (size == pool.length) return false;
        pool[size++] = instance;
        return true;
    }
}
