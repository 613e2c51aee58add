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
            // 0 is the default thread priority.
            Process.setThreadPriority(0);
            do
            {
                if(owner.tasks.isEmpty())
                    return;
                Runnable runnable = (Runnable)owner.tasks.get(0);
                owner.tasks.remove(0);
                // Null tasks are skipped; a throwing task ends this worker, leaving later tasks
                // queued until execute() is called again.
                if(runnable != null)
                    runnable.run();
            } while(true);
        }
        catch(Exception exception) { }
        finally
        {
            // Lets the next execute() call start a new worker thread.
            owner.thread = null;
        }
    }
}
