package app.util.pool;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import a.b.h.i.i;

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
        i<List<String>> pool = FactoryPools.createListPool();
        List<String> list = pool.a();
        assertTrue(list.isEmpty());
        list.add("photo");
        assertTrue(pool.a(list));
        assertTrue(list.isEmpty());
        assertSame(list, pool.a());
    }

    @Test
    public void aPoolablesGuardRefusesReleaseOnlyWhileItIsInThePool() {
        i<Item> pool = FactoryPools.createSimplePool(2, Item::new);
        Item item = pool.a();
        item.getGuard().release();
        pool.a(item);
        assertThrows(IllegalStateException.class, () -> item.getGuard().release());
        assertSame(item, pool.a());
        item.getGuard().release();
    }
}
