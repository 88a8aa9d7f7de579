// Stand-in for the Polyv media SDK's IjkMediaPlayer, the engine behind a PolyvVideoView that the
// floating mini-player keeps after the page is left. It decodes nothing: it keeps a length, a
// position that moves with the main looper's clock (times the speed) while playing, and reports
// completion at the end, first to the listener the app sets, then to the video view that owns it.
package com.easefun.polyv.mediasdk.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::complete;
    private final long duration;
    private final Runnable onEnd;
    private OnCompletionListener completionListener;
    private long position;
    private long startedAt;
    private float speed = 1f;
    private boolean playing;
    private boolean stopped;

    /**
     * @param duration length in ms
     * @param onEnd    the owning video view's hook, run after the completion listener
     */
    public IjkMediaPlayer(long duration, Runnable onEnd) {
        this.duration = duration;
        this.onEnd = onEnd;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays from the position, or from 0 when at the end. A stopped player stays stopped. */
    public void start() {
        if (playing || stopped) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(endTask);
    }

    public void stop() {
        pause();
        stopped = true;
    }

    public void seekTo(long msec) {
        position = Math.max(0, Math.min(duration, msec));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed > 0 ? speed : 1f;
        if (playing) {
            scheduleEnd();
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    /** Stops for good and drops the listener. */
    public void release() {
        stop();
        completionListener = null;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        handler.postDelayed(endTask, (long) Math.ceil((duration - position) / speed));
    }

    private void complete() {
        position = duration;
        playing = false;
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
        if (onEnd != null && !stopped) {
            onEnd.run();
        }
    }
}
