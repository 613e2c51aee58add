package app.braverix;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.Semaphore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialTaskQueueTest
{

    final Semaphore latch = new Semaphore(0);
    final List<Object> ran = new ArrayList<>();

    Thread drain(SerialTaskQueue queue) throws Exception
    {
        Thread worker = queue.thread;
        latch.release();
        worker.join();
        assertNull(queue.thread);
        return worker;
    }

    @Test
    public void runsTasksInOrderOnOneWorker() throws Exception
    {
        SerialTaskQueue queue = SerialTaskQueue.getInstance();
        queue.execute(() -> { latch.acquireUninterruptibly(); ran.add(Thread.currentThread()); });
        queue.execute(null);
        queue.execute(() -> ran.add(1));
        assertEquals(Arrays.asList(drain(queue), 1), ran);
    }

    @Test
    public void throwingTaskEndsWorkerUntilNextExecute() throws Exception
    {
        SerialTaskQueue queue = new SerialTaskQueue();
        queue.execute(() -> { latch.acquireUninterruptibly(); throw new IllegalStateException(); });
        queue.execute(() -> ran.add(1));
        drain(queue);
        assertTrue(ran.isEmpty());
        queue.execute(() -> { latch.acquireUninterruptibly(); ran.add(2); });
        drain(queue);
        assertEquals(Arrays.asList(1, 2), ran);
    }
}
