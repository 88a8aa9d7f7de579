// Stand-in for the Polyv media SDK's IMediaPlayer: the player type its completion listener gets.
package com.easefun.polyv.mediasdk.player;

public interface IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
