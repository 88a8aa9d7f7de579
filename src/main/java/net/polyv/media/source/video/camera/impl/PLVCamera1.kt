/*
 * Drives the android.hardware.Camera API from full CameraConfig snapshots. Each config change runs
 * a fixed chain: pick a camera by facing, open or close it, set preview size, focus and fps, bind
 * the render view, set display orientation, start preview. The config is then recorded as the last
 * one applied. The steps share a CameraState whose needUpdateCamera flag is raised by camera
 * selection or by an open/close change, makes later steps rerun, and is cleared by updatePreview.
 * An orientation listener reapplies the display orientation when the screen rotation changes.
 */
package net.polyv.media.source.video.camera.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.OrientationEventListener
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager
import androidx.core.content.ContextCompat
import net.polyv.media.source.video.camera.impl.helper.PLVCameraHelper
import net.polyv.media.source.video.camera.vo.CameraConfig
import net.polyv.media.source.video.camera.vo.CameraFacing
import net.polyv.media.source.video.camera.vo.CameraState

class PLVCamera1 : IPLVCamera {

    /**
     * Null until the first config arrives and again after destroy(); its cameraConfig holds the
     * previously applied config while the steps run.
     */
    private var cameraState: CameraState? = null

    private var camera: Camera? = null

    private var orientationListener: OrientationEventListener? = null

    /**
     * Skips when a camera is already chosen and facing is unchanged; otherwise takes the first
     * camera with matching facing and raises needUpdateCamera only if its index differs. With no
     * match, the state stays as it was.
     */
    private fun selectCamera(config: CameraConfig) {
        if (cameraState!!.cameraIndex >= 0 && cameraState!!.cameraConfig.facing == config.facing) {
            return
        }

        // 获取全部相机
        val numberOfCameras = Camera.getNumberOfCameras()

        // 匹配用户选择的相机
        for (i in 0 until numberOfCameras) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(i, cameraInfo)
            // 朝向匹配
            if (cameraInfo.facing == config.facing.camera1Facing) {
                cameraState = cameraState?.copy(
                    cameraId = i.toString(),
                    cameraIndex = i,
                    needUpdateCamera = cameraState!!.cameraIndex != i,
                )
                return
            }
        }
    }

    /**
     * A pending update or a change in requestOpen releases any running camera first, so a newly
     * selected index is reopened from scratch. The CAMERA permission is checked before
     * Camera.open, and SecurityException is thrown if it is missing.
     */
    private fun updateCameraOpen(config: CameraConfig) {

        // 相关参数没有变化，直接返回
        if (!cameraState!!.needUpdateCamera && cameraState!!.cameraOpening == config.requestOpen) {
            return
        }

        // 相机已经开启，关闭相机
        if (cameraState!!.cameraOpening) {
            // 释放相机
            releaseCamera()
        }

        if (config.requestOpen) {
            // 开启相机
            if (cameraState!!.cameraIndex >= 0) {
                // 没有相机权限就抛出异常
                if (ContextCompat.checkSelfPermission(config.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    throw SecurityException("Camera permission is not granted")
                }
                camera = Camera.open(cameraState!!.cameraIndex)
                cameraState = cameraState?.copy(cameraOpening = true)
            }
        }

        // 设置相机正在更新，后续要执行更新相关操作
        cameraState = cameraState?.copy(
            needUpdateCamera = true
        )
    }

    /**
     * Runs on a pending update or when the requested width/height differ from the stored size;
     * without an open camera it does nothing.
     */
    private fun updatePreviewSize(config: CameraConfig) {
        // 跳过，仅在需要更新或者宽高发生变化时执行
        if (!cameraState!!.needUpdateCamera && cameraState!!.cameraWidth == config.width && cameraState!!.cameraHeight == config.height) {
            return
        }

        val camera = camera ?: return

        val supportedPreviewSizes = camera.parameters.supportedPreviewSizes

        val finalSize =
            PLVCameraHelper.findBestSizeFor(
                supportedPreviewSizes,
                config.width,
                config.height
            )

        val parameters = camera.parameters.apply {
            setPreviewSize(finalSize.width, finalSize.height)
            // Modes are ranked by position in the preference list, unknown ones at Int.MAX_VALUE.
            // For example, [auto, continuous-picture, fixed] ranks 2, 1, MAX and picks
            // continuous-picture; if none is listed, all tie and the first mode wins.
            focusMode = supportedFocusModes.minByOrNull {
                listOf("continuous-video", "continuous-picture", "auto").indexOf(it).takeIf { index ->
                    index >= 0
                } ?: Int.MAX_VALUE
            } ?: supportedFocusModes[0]
            setPreviewFpsRange(
                supportedPreviewFpsRange.last()[0],
                supportedPreviewFpsRange.last()[1],
            )
        }
        camera.setParameters(parameters)

        // Stores the size findBestSizeFor chose; the next skip check compares the request against
        // these values.
        cameraState =
            cameraState?.copy(
                cameraWidth = finalSize.width,
                cameraHeight = finalSize.height,
                needUpdateCamera = cameraState!!.needUpdateCamera
            )
    }

    /**
     * A null render view, or any type other than SurfaceView or TextureView, throws
     * IllegalArgumentException once a camera exists.
     */
    private fun updateRenderView(config: CameraConfig) {
        // 跳过，仅在需要更新或者View发生变化时执行
        if (!cameraState!!.needUpdateCamera && cameraState!!.cameraConfig.renderView == config.renderView) {
            return
        }

        // 没有相机实例则跳过绑定 View
        if (camera == null) {
            return
        }

        when (config.renderView) {
            is SurfaceView -> camera?.setPreviewDisplay(config.renderView.holder)
            is TextureView -> camera?.setPreviewTexture(config.renderView.surfaceTexture)
            else -> throw IllegalArgumentException("Unsupported render view type")
        }

        cameraState = cameraState?.copy(
            needUpdateCamera = cameraState!!.needUpdateCamera
        )
    }

    /**
     * Combines display rotation with the selected camera's sensor orientation; for front cameras
     * the sum is subtracted from 360 to account for mirroring.
     */
    @Suppress("DEPRECATION")
    internal fun updateDisplayOrientation(config: CameraConfig) {
        if (camera == null) {
            return
        }

        val windowManager = config.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val rotation = display.rotation

        val degrees = when (rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraState!!.cameraIndex, cameraInfo)

        val result = when (config.facing) {
            // Example: sensor 270 with display 0 gives (360 - 270) % 360 = 90.
            CameraFacing.FRONT -> (360 - (cameraInfo.orientation + degrees) % 360) % 360
            // Example: sensor 90 with display 270 gives (90 - 270 + 360) % 360 = 180; adding 360
            // keeps the result non-negative.
            CameraFacing.BACK -> (cameraInfo.orientation - degrees + 360) % 360
        }

        camera?.setDisplayOrientation(result)
    }

    /**
     * Starts the preview only when an update is pending and opening was requested, then clears
     * needUpdateCamera so the next call skips the unchanged steps.
     */
    private fun updatePreview(config: CameraConfig) {
        // 仅在需要更新时执行
        if (!cameraState!!.needUpdateCamera) {
            return
        }

        if (camera == null) {
            cameraState = cameraState?.copy(
                needUpdateCamera = false
            )
            return
        }

        // 需要预览
        if (config.requestOpen) {
            camera?.startPreview()
        }

        // 完成更新
        cameraState = cameraState?.copy(
            needUpdateCamera = false
        )
    }

    /**
     * Replaces any earlier listener. The callback fires on the first sensor event and after that
     * only when the display rotation differs from the last one seen.
     */
    private fun observeOrientationChanged(context: Context, function: () -> Unit) {
        stopOrientationListener()
        object : OrientationEventListener(context) {
            var lastRotation: Int? = null

            @Suppress("DEPRECATION")
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            override fun onOrientationChanged(orientation: Int) {
                val rotation = wm.defaultDisplay.rotation
                if (lastRotation == null || lastRotation != rotation) {
                    function()
                    lastRotation = rotation
                }
            }
        }.apply {
            enable()
            orientationListener = this
        }
    }

    /**
     * The preview is stopped before release; clearing camera and cameraOpening lets
     * updateCameraOpen reopen later.
     */
    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.release() // 释放相机
        camera = null
        cameraState = cameraState?.copy(cameraOpening = false)
    }

    private fun stopOrientationListener() {
        orientationListener?.disable()
        orientationListener = null
    }

    /**
     * The order matters: selection sets the index used to open, opening supplies the camera the
     * parameter steps need, and updatePreview clears the flag the earlier steps read.
     */
    override fun onCameraConfigChanged(newCameraConfig: CameraConfig) {

        // 初始化参数
        if (cameraState == null) {
            // Created on the first call and again after destroy(), which clears this state, so
            // the orientation listener is registered again.
            cameraState =
                CameraState(
                    cameraConfig = newCameraConfig,
                    cameraId = "",
                    cameraIndex = -1,
                    cameraWidth = 0,
                    cameraHeight = 0,
                    cameraOpening = false
                )
            // 监听旋转角度变化
            observeOrientationChanged(newCameraConfig.context) {
                // Uses the last applied config, because the listener fires outside a config
                // change.
                cameraState?.let { updateDisplayOrientation(it.cameraConfig) }
            }
        }

        // 选择相机
        selectCamera(newCameraConfig)

        // 打开相机
        updateCameraOpen(newCameraConfig)

        // 设置预览尺寸
        updatePreviewSize(newCameraConfig)

        // 设置显示 View
        updateRenderView(newCameraConfig)

        // 设置显示的角度
        updateDisplayOrientation(newCameraConfig)

        // 更新预览
        updatePreview(newCameraConfig)

        // Stored last, so that during the steps cameraState.cameraConfig still holds the previous
        // config for the facing and render-view comparisons.
        cameraState = cameraState?.copy(cameraConfig = newCameraConfig)
    }

    override fun destroy() {
        releaseCamera()
        stopOrientationListener()
        cameraState = null
    }

}
