/*
 * Turns an asynchronous service binding into a blocking call. The binder passed to
 * onServiceConnected is put on a queue, and takeBinder blocks its caller until that binder
 * arrives. Each instance allows a single takeBinder call; a second call throws
 * IllegalStateException, even while the first is still waiting.
 */
package com.zenlanor.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class ServiceBinderWaiter implements ServiceConnection {

    private final LinkedBlockingQueue<IBinder> binderQueue;
    boolean taken;

    ServiceBinderWaiter() {
        taken = false;
        binderQueue = new LinkedBlockingQueue<IBinder>();
    }


    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Do nothing
    }


    /**
     * Blocks until the service is connected; the binder can be taken only once.
     */
    public final IBinder takeBinder() throws InterruptedException {
        if (taken) {
            throw new IllegalStateException("binder is already retrieved");
        }
        // Set before blocking, so a take that is interrupted still counts as the one allowed
        // retrieval.
        taken = true;
        return binderQueue.take();
    }
}
