/*
 * Measures session time: a Handler posts a heartbeat every 120000 ms that flushes the listener's
 * logs and adds elapsed time to totalDuration. start and pause open and close each timed stretch,
 * and the total sums all stretches.
 */
package com.welretia.tuttidata.obfuscated;

import android.os.Handler;

public class SessionTimer {

    public Handler handler;
    public TuttiDataImpl listener;

    public long lastTimestamp;
    public long totalDuration;
    public boolean started;
    
    public HeartbeatTask task;

    public SessionTimer(Handler handler, TuttiDataImpl listener) {
        this.handler = handler;
        this.listener = listener;

        this.lastTimestamp = System.currentTimeMillis();
        this.started = false;
        this.totalDuration = 0;
    }

    public final void accumulateTime() {
        long now = System.currentTimeMillis();
        // A negative or zero gap, as after a clock change, adds nothing but still moves
        // lastTimestamp forward.
        long duration = now - lastTimestamp;
        if (duration > 0) {
            totalDuration += duration;
        }
        lastTimestamp = now;
    }

    public void start() {
        if (!started) {
            started = true;
            // Resetting here keeps the paused gap out of totalDuration: start at 0, heartbeat at
            // 120000, pause at 150000 gives 150000.
            lastTimestamp = System.currentTimeMillis();
            task = new HeartbeatTask();
            handler.postDelayed(task, 120000L);
        }

        // ignore if already started

    }

    public void pause() {
        if (started) {
            started = false;
            accumulateTime();
            handler.removeCallbacks(task);
        }
    }

    public class HeartbeatTask implements Runnable {
        @Override 
        public void run() {
            listener.flushLogs();
            // 如果已经被取消，则不再执行下一个周期的任务
            if (!started) {
                return;
            }

            accumulateTime();

            // 执行下一个周期的任务
            handler.postDelayed(this, 120000L);
        }
    }

}
