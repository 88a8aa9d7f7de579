/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves: only what the older app calls.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
