/*
 * Camera engine contract; the companion lazily creates one PLVCamera2 that every caller shares.
 */
package net.polyv.media.source.video.camera.impl

import net.polyv.media.source.video.camera.vo.CameraConfig

interface IPLVCamera {

    fun onCameraConfigChanged(cameraConfig: CameraConfig)

    fun destroy()

    companion object {
        val instance: IPLVCamera by lazy {
            PLVCamera2()
        }
    }
}
