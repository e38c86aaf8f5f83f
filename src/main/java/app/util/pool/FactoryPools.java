/*
 * Wraps Android support pools so that acquire makes a new object from a factory when the pool is
 * empty, and release resets an object before storing it. Poolable objects carry a ReleasableGuard
 * whose inPool flag is set on release and cleared on acquire. Callers must release only objects
 * they acquired, and stop using them afterwards.
 */
package app.util.pool;

import android.support.v4.util.Pools.Pool;
import android.support.v4.util.Pools.SimplePool;
import android.support.v4.util.Pools.SynchronizedPool;
import android.util.Log;

import java.util.List;

public final class FactoryPools {
    /**
     * This is the capacity of the list pool from createListPool.
     */
    private static final int DEFAULT_POOL_SIZE = 20;

    public interface Resetter<T> {
        void reset(T item);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        Releasable getGuard();
    }

    /**
     * This is a no-op resetter, shared through a generic cast by the synchronized and simple
     * pools.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> createSynchronizedPool(int size,
            Factory<T> factory) {
        SynchronizedPool<T> pool = new SynchronizedPool<>(size);
        // The synchronized variant locks around acquire and release of the inner pool. The simple
        // one below does no locking.
        return new SimpleFactoryPool<>(pool, factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }


    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> createSimplePool(int size,
            Factory<T> factory) {
        SimplePool<T> pool = new SimplePool<>(size);
        return new SimpleFactoryPool<>(pool, factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }

    public static <T> Pool<List<T>> createListPool() {
        // Lists are cleared on release, and at most 20 are kept.
        return new SimpleFactoryPool<>(new SimplePool<List<T>>(DEFAULT_POOL_SIZE),
                new ArrayListFactory<T>(), new ListResetter<T>());
    }

    public static final class SimpleFactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> pool;

        public SimpleFactoryPool(Pool<T> pool, Factory<T> factory,
                          Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                // New objects are created only when the pool returns null. VERBOSE logging records
                // each one made.
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The getGuard result is cast to ReleasableGuard, so a Poolable must return that type
            // or acquire throws ClassCastException.
            if (result instanceof Poolable) {
                //noinspection ConstantConditions
                ((Releasable.ReleasableGuard) ((Poolable) result).getGuard()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                //noinspection ConstantConditions
                ((Releasable.ReleasableGuard) ((Poolable) instance).getGuard()).inPool = true;
            }
            //noinspection ConstantConditions
            resetter.reset(instance);
            // This returns false when the inner pool is full. The instance is then not kept,
            // though it has already been reset.
            return pool.release(instance);
        }
    }
}
