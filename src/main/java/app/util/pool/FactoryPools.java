package app.util.pool;

import a.b.h.i.i;
import a.b.h.i.j;
import a.b.h.i.k;

import android.util.Log;

import java.util.List;

public final class FactoryPools {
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

    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> i<T> createSynchronizedPool(int size,
            Factory<T> factory) {
        j<T> pool = new j<>(size);
        return new SimpleFactoryPool<>(pool, factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }


    @SuppressWarnings("unchecked")
    public static <T extends Poolable> i<T> createSimplePool(int size,
            Factory<T> factory) {
        k<T> pool = new k<>(size);
        return new SimpleFactoryPool<>(pool, factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }

    public static <T> i<List<T>> createListPool() {
        return new SimpleFactoryPool<>(new k<List<T>>(DEFAULT_POOL_SIZE),
                new ArrayListFactory<T>(), new ListResetter<T>());
    }

    public static final class SimpleFactoryPool<T> implements i<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final i<T> pool;

        public SimpleFactoryPool(i<T> pool, Factory<T> factory,
                          Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T a() {
            T result = pool.a();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                //noinspection ConstantConditions
                ((Releasable.ReleasableGuard) ((Poolable) result).getGuard()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                //noinspection ConstantConditions
                ((Releasable.ReleasableGuard) ((Poolable) instance).getGuard()).inPool = true;
            }
            //noinspection ConstantConditions
            resetter.reset(instance);
            return pool.a(instance);
        }
    }
}
