/*
 * Keeps one process-wide camera config and forwards every change to the shared IPLVCamera
 * instance. setup() must run first. Each change method copies the stored config with one field
 * changed, stores the copy and passes it on, so the engine always gets a full config. Before
 * setup() or after clear(), requireCameraConfig() throws IllegalArgumentException, so every change
 * method fails until setup() runs again.
 */
package net.polyv.media.source.video.camera

import android.view.View
import net.polyv.media.source.video.camera.impl.IPLVCamera
import net.polyv.media.source.video.camera.vo.CameraConfig
import net.polyv.media.source.video.camera.vo.CameraFacing

object PLVCameraVideoSource {

    private var cameraConfig: CameraConfig? = null

    private fun requireCameraConfig(): CameraConfig =
        cameraConfig ?: throw IllegalArgumentException("Call setup() first")

    /** 切换前后相机 */
    fun changeFacing(facing: CameraFacing) {
        // The copy keeps every other field: switching from BACK to FRONT leaves size, view and
        // requestOpen as they were.
        cameraConfig = requireCameraConfig().copy(facing = facing)
        IPLVCamera.instance.onCameraConfigChanged(cameraConfig!!)
    }

    /** 设置预览 View */
    fun changeRenderView(view: View?) {
        cameraConfig = requireCameraConfig().copy(renderView = view)
        IPLVCamera.instance.onCameraConfigChanged(cameraConfig!!)
    }

    /** 设置视频大小 */
    fun changeSize(width: Int, height: Int) {
        cameraConfig = requireCameraConfig().copy(width = width, height = height)
        IPLVCamera.instance.onCameraConfigChanged(cameraConfig!!)
    }

    /** 释放资源 */
    fun clear() {
        // The engine is destroyed before the config is dropped.
        IPLVCamera.instance.destroy()
        cameraConfig = null
    }

    /** 关闭相机 */
    fun closeCamera() {
        cameraConfig = requireCameraConfig().copy(requestOpen = false)
        IPLVCamera.instance.onCameraConfigChanged(cameraConfig!!)
    }

    /** 开启相机 */
    fun openCamera() {
        cameraConfig = requireCameraConfig().copy(requestOpen = true)
        IPLVCamera.instance.onCameraConfigChanged(cameraConfig!!)
    }

    /** 设置相机参数 */
    fun setup(cameraConfig: CameraConfig) {
        this.cameraConfig = cameraConfig
        IPLVCamera.instance.onCameraConfigChanged(cameraConfig)
    }
}
