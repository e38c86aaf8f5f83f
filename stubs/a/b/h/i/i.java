package a.b.h.i;

/**
 * Stand-in for the support library's Pools.Pool (shipped obfuscated as a.b.h.i.i), which no
 * registry serves.
 */
public interface i<T> {

    /** Takes an object from the pool, or null when it is empty. */
    T a();

    /** Puts an object back; says whether the pool kept it. */
    boolean a(T instance);
}
