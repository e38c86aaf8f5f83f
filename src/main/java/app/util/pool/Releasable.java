/*
 * Marks whether a pooled object is currently inside its pool. release() throws when the object has
 * already been returned.
 */
package app.util.pool;

public abstract class Releasable {
    /**
     * The private constructor means only the nested ReleasableGuard can extend this class.
     */
    private Releasable() { }

    public abstract void release();

    public static class ReleasableGuard extends Releasable {
        /**
         * The flag is volatile, so a write in one thread's acquire or release is seen by others.
         */
        public volatile boolean inPool;

        public ReleasableGuard() { }

        @Override
        public void release() {
            // The method only checks the flag. Setting it is left to SimpleFactoryPool.
            if (inPool) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
