// Stand-in for the Polyv VOD SDK's PolyvDownloaderErrorReason: why a download failed, as one of the
// error types the app's messages name.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
    public enum ErrorType {
        VID_IS_NULL,
        VID_ERROR,
        VIDEO_STATUS_ERROR,
        MULTIMEDIA_EMPTY,
        QUESTION_FORMAT_JSON_ERROR,
        QUESTION_NOT_DATA,
        MULTIMEDIA_LIST_EMPTY,
        VIDEO_NULL,
        VIDEO_LOAD_FAILURE,
        VIDEO_BITRATE_NOT_EXIST,
        DIR_SPACE_LACK,
        DOWNLOAD_DIR_IS_NUll,
        EXTRA_DIR_IS_NUll,
        NOT_CREATE_DIR,
        CAN_NOT_MKDIR,
        NOT_CREATE_EXTRA_DIR,
        M3U8_NOT_DATA,
        CREATE_NOMEDIA_ERROR,
        NOT_PERMISSION,
        HLS_15X_ERROR,
        HLS_15X_URL_ERROR,
        HLS_SPEED_TYPE_IS_NULL,
        VIDEO_JSON_CLIENT_ERROR,
        VIDEO_JSON_SERVER_ERROR,
        URL_IS_EMPTY,
        CREATE_M3U8_FILE_ERROR,
        WRITE_M3U8_FILE_ERROR,
        CREATE_VIDEO_JSON_ERROR,
        WRITE_VIDEO_JSON_ERROR,
        DELETE_ZIP_FILE_ERROR,
        CREATE_VIDEO_TMP_FILE_ERROR,
        DOWNLOAD_VIDEO_FILE_LENGTH_ERROR,
        DOWNLOAD_TS_ERROR,
        VIDEO_HTTP_CODE_ERROR,
        VIDEO_DOWNLOAD_ERROR,
        VIDEO_RENAME_ERROR,
        UNZIP_FILE_ERROR,
        CREATE_ZIP_TMP_FILE_ERROR,
        CREATE_UNZIP_DIR_ERROR,
        DOWNLOAD_ZIP_FILE_LENGTH_ERROR,
        ZIP_HTTP_CODE_ERROR,
        ZIP_DOWNLOAD_ERROR,
        ZIP_RENAME_ERROR,
        RUNTIME_EXCEPTION,
        NETWORK_DENIED,
        WRITE_EXTERNAL_STORAGE_DENIED,
        GET_VIDEO_INFO_ERROR,
        MEDIA_UNKNOWN,
        MEDIA_REMOVED,
        MEDIA_UNMOUNTED,
        MEDIA_CHECKING,
        MEDIA_NOFS,
        MEDIA_MOUNTED_READ_ONLY,
        MEDIA_SHARED,
        MEDIA_BAD_REMOVAL,
        MEDIA_UNMOUNTABLE,
        MEDIA_EJECTING,
        AUDIO_NOT_EXIST
    }

    private final ErrorType type;

    public PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
