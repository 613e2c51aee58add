/*
 * Runs a SerialTaskQueue's tasks on a worker thread, taking each head task under the queue's lock
 * and running it outside that lock so execute() can keep adding tasks meanwhile.
 */
package app.braverix;

import android.os.Process;

final class QueueWorker
    implements Runnable
{

    final SerialTaskQueue owner;

    QueueWorker(SerialTaskQueue serialtaskqueue)
    {
        owner = serialtaskqueue;
    }

    @Override
    public final void run()
    {
        try
        {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            do
            {
                Runnable runnable;
                synchronized(owner)
                {
                    if(owner.tasks.isEmpty())
                    {
                        // Clearing this under the same lock that execute() holds means any task
                        // added afterwards finds no thread and starts a new worker.
                        owner.thread = null;
                        return;
                    }
                    // Taking index 0 runs tasks in submission order.
                    runnable = owner.tasks.get(0);
                    owner.tasks.remove(0);
                }
                // Null tasks are skipped; a throwing task is dropped and later tasks still run.
                try
                {
                    if(runnable != null)
                        runnable.run();
                }
                catch(Exception exception) { }
            } while(true);
        }
        catch(Exception exception) { }
        finally
        {
            // Lets the next execute() call start a new worker thread.
            synchronized(owner)
            {
                if(owner.thread == Thread.currentThread())
                    owner.thread = null;
            }
        }
    }
}
