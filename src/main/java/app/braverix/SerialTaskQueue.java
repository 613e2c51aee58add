package app.braverix;

import java.util.LinkedList;

// Runs submitted tasks one after another on a single background thread,
// started on demand and released once the queue is drained.
public final class SerialTaskQueue
{

    private static SerialTaskQueue instance = new SerialTaskQueue();
    Thread thread;
    LinkedList<Runnable> tasks;

    public SerialTaskQueue()
    {
        thread = null;
        tasks = new LinkedList<>();
    }

    public static SerialTaskQueue getInstance()
    {
        return instance;
    }

    /**
     * Queues the task in submission order and starts a worker only when none is recorded; that
     * worker then runs every queued task.
     */
    public final synchronized void execute(Runnable runnable)
    {
        tasks.add(runnable);
        if(thread == null)
        {
            thread = new Thread(new QueueWorker(this));
            thread.start();
        }
    }

}
