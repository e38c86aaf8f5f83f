package a.b.h.i;

/**
 * Stand-in for the support library's Pools.SynchronizedPool (shipped obfuscated as a.b.h.i.j),
 * which no registry serves: the simple pool, safe to share between threads.
 */
public class j<T> extends k<T> {

    public j(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public synchronized T a() {
        return super.a();
    }

    @Override
    public synchronized boolean a(T instance) {
        return super.a(instance);
    }
}
