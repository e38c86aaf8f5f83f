/*
 * Checks FactoryPools. A list pool hands out an empty list, clears it on release and hands the
 * same list back. A simple pool's poolable guard refuses release only while the item sits in the
 * pool.
 */
package app.util.pool;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pools.Pool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        final Releasable guard = new Releasable.ReleasableGuard();

        @Override
        public Releasable getGuard() {
            return guard;
        }
    }

    @Test
    public void aListPoolGivesANewListTakesItBackClearedAndGivesItAgain() {
        Pool<List<String>> pool = FactoryPools.createListPool();
        List<String> list = pool.acquire();
        assertTrue(list.isEmpty());
        list.add("photo");
        assertTrue(pool.release(list));
        assertTrue(list.isEmpty());
        assertSame(list, pool.acquire());
    }

    @Test
    public void aPoolablesGuardRefusesReleaseOnlyWhileItIsInThePool() {
        Pool<Item> pool = FactoryPools.createSimplePool(2, Item::new);
        Item item = pool.acquire();
        // Release is allowed while the item is out, throws once the item is pooled, and is allowed
        // again after the item is reacquired.
        item.getGuard().release();
        pool.release(item);
        assertThrows(IllegalStateException.class, () -> item.getGuard().release());
        assertSame(item, pool.acquire());
        item.getGuard().release();
    }
}
