/*
 * Two small enums give integer codes to player play types and screen modes, with static lookups
 * that turn a stored code back into a constant.
 */
package com.zenlavex.startschool.util;

/**
 * 播放器相关
 */
public class BlwsPlayerUtils {

    public enum PlayType{
        vid(1),
        url(2)
        ;

        private final int code;

        PlayType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Inverse of getCode: 1 gives vid, 2 gives url, and any other code gives null, so callers
         * must handle null.
         */
        public static PlayType getPlayType(int code) {
            PlayType playType;
            switch (code) {
                case 1:
                    playType = vid;
                    break;
                case 2:
                    playType = url;
                    break;
                default:
                    playType = null;
            }
            return playType;
        }
    }
    public enum PlayMode{
        landScape(3),
        portrait(4)
        ;

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Only 3 maps to landScape and 4 to portrait. Any other value, including PlayType's 1 or
         * 2, returns null.
         */
        public static PlayMode getPlayMode(int code) {
            PlayMode playMode;
            switch (code) {
                case 3:
                    playMode = landScape;
                    break;
                case 4:
                    playMode = portrait;
                    break;
                default:
                    playMode = null;
            }
            return playMode;
        }
    }
}
