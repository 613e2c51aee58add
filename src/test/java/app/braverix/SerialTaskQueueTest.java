/*
 * Checks that the shared queue runs tasks in order on one worker thread, survives a throwing task,
 * and clears its thread field afterwards.
 */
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

    @Test
    public void runsTasksInOrderOnOneWorkerPastThrowingTask() throws Exception
    {
        Semaphore latch = new Semaphore(0);
        List<Object> ran = new ArrayList<>();
        SerialTaskQueue queue = SerialTaskQueue.getInstance();
        queue.execute(() ->
        {
            // Holds the worker busy so queue.thread is read while it runs and the later tasks
            // queue behind it.
            latch.acquireUninterruptibly();
            ran.add(Thread.currentThread());
            throw new IllegalStateException();
        });
        queue.execute(null);
        queue.execute(() -> ran.add(1));
        Thread worker = queue.thread;
        latch.release();
        worker.join();
        assertNull(queue.thread);
        // The null task adds nothing, so only the first and third tasks appear.
        assertEquals(Arrays.asList(worker, 1), ran);
    }
}
