/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves: only what the
 * older app calls, the player handed to its listeners.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();
}
