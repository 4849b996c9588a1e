/*
 * A full-screen camera activity that reads text from the rear camera with ML Kit's Chinese
 * recogniser. Depending on the mode, it either confirms that an expected frame number appears in
 * view or extracts the first valid 17-character one. onCreate builds the whole view tree in code,
 * reads the intent extras and adapts the UI to the mode. It then starts CameraX if camera
 * permission is held, or asks for it first. Each analysed frame reaches the lambda in startCamera
 * on the main thread, where the text is normalised and matched; after more than two hits the
 * result goes out through VinOCRCallback and the activity finishes. In compare mode a rotated JPEG
 * of the frame is saved first, and its path is what gets reported.
 */
package uts.sdk.modules.lhkkNative

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import uts.sdk.modules.lhkk_native.R

/**
 * The activity keeps its own LifecycleRegistry so CameraX can bind to it with bindToLifecycle
 * without a lifecycle-aware base class. CameraX starts the camera when the registry reaches
 * STARTED, stops it when the registry drops back to CREATED and releases it at DESTROYED.
 */
class OcrScannerActivity : Activity(), LifecycleOwner {

    // 生命周期
    private val lifecycleRegistry = LifecycleRegistry(this)

    // 识别计数
    private var recognizeSuccess = 0
    /**
     * Neither counter resets the other: recognizeSuccess adds up matching frames over the whole
     * session, so the three hits need not be consecutive, while failCount counts only misses in
     * compare mode and is zeroed each time it reaches 40.
     */
    private var failCount = 0

    private lateinit var warningContentTv: TextView
    private lateinit var contentTv: TextView
    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var commandTv: TextView
    /**
     * Expected frame number from the VIN_CODE extra. It stays empty when the extra is absent, and
     * an empty value means no frame ever matches in compare mode. It is also embedded in the saved
     * file name.
     */
    private var vinCode = ""
    /**
     * Optional text from the COMMAND extra, shown under the frame number in compare mode only when
     * it has non-blank content.
     */
    private var command:String? = null
    /**
     * Mode from the TYPE extra: 0 compares against vinCode and photographs, 1 scans for any valid
     * frame number. initView treats every non-zero value as scan mode, but the frame callback acts
     * only on 0 and 1.
     */
    private var type = 0

    // UI控件声明
    private lateinit var previewView: PreviewView
    private lateinit var closeTv: TextView
    private lateinit var takeIv: ImageView
    private lateinit var unselectIv: ImageView
    private lateinit var selectIv: ImageView
    private lateinit var lightCb: CheckBox
    private lateinit var idsGr: Group
    private lateinit var photoPreviewIv: ImageView
    private lateinit var vinCodeTv: TextView
    /**
     * Groups the divider, vinCodeTv and vinHintTv so initView can show or hide the frame-number
     * header in one step; commandTv is not in it and is switched separately.
     */
    private lateinit var takePhotoG: Group
    private lateinit var titleTv:TextView

    // CameraX 相关组件声明
    private lateinit var camera: Camera
    private lateinit var previewUseCase: Preview
    private lateinit var imageAnalyzer: ImageAnalysis
    private lateinit var textRecognizer: TextRecognizer

    // 权限相关常量
    private val REQUEST_CODE_PERMISSIONS = 10
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    // 识别成功次数超过阈值才回调
    private val RECOGNIZE_SUCCESS_THRESHOLD = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用自定义生命周期管理器
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // Any exception while building views or starting the camera is only logged, leaving the
        // activity open with whatever was built so far.
        try {
            val container = ConstraintLayout(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // 初始化所有视图
            initViews(container)
            // Order matters: initViews must assign every lateinit view before initData, initView
            // and startCamera read or change them, and startCamera hands previewView's surface
            // provider to the preview.
            setContentView(container)
            initData()
            initView()
            setOnclickListener()

            // 检查相机权限
            if (allPermissionsGranted()) {
                // With permission already held the camera starts at once; otherwise startCamera
                // runs later from onRequestPermissionsResult.
                startCamera()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    REQUIRED_PERMISSIONS,
                    REQUEST_CODE_PERMISSIONS
                )
            }
        } catch (e: Exception) {
            LhkkLog.e("onCreate异常:", e)
        }

    }

    private fun initData() {
        intent.apply {
            if (hasExtra(VIN_CODE)) {
                // hasExtra guards only the assignment; an extra that is present but null still
                // yields an empty string.
                vinCode = getStringExtra(VIN_CODE) ?: ""
            }
            // The qualified receiver is needed because inside intent.apply a bare type would
            // resolve to the Intent's own type property instead of this field.
            this@OcrScannerActivity.type = getIntExtra(TYPE, 0)
            command = getStringExtra(COMMAND)
        }
    }

    private fun initView() {
        if (type == 0) {
            // 比对车架号
            titleTv.visibility = View.GONE
            takePhotoG.visibility = View.VISIBLE
            vinCodeTv.text = vinCode
            // command!! is needed because a mutable property cannot be smart-cast; text that is
            // blank or only whitespace hides the line entirely.
            if (command!=null && command!!.trim().isNotEmpty()) {
                commandTv.text = "口令:" + command
            } else {
                commandTv.visibility = View.GONE
            }
        } else {
            // 扫描车架号
            titleTv.visibility = View.VISIBLE
            // Scan mode hides the header group and the command line and shows the fixed title
            // instead; takeIv stays INVISIBLE so the controls anchored to it keep their place.
            takePhotoG.visibility = View.GONE
            takeIv.visibility = View.INVISIBLE
            commandTv.visibility = View.GONE
        }
    }

    private fun setOnclickListener() {
        closeTv.setOnClickListener {
            finish()
        }
        // The torch needs camera, and camera is assigned only after the provider listener in
        // startCamera has finished binding; until then, or if binding failed, a tap does nothing.
        lightCb.setOnCheckedChangeListener { _, isChecked ->
            if (::camera.isInitialized) {
                camera.cameraControl.enableTorch(isChecked)
            }
        }
    }

    /**
     * Builds the preview and analysis use cases at once but binds them only when the provider
     * future completes on the main executor, so camera stays unset until that listener has run.
     */
    private fun startCamera() {
        // 获取CameraProvider实例
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // 1. 配置预览用例
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.getSurfaceProvider())
        previewUseCase = preview

        // 2. 创建文本识别器
        val options = ChineseTextRecognizerOptions.Builder().build()
        // A new recogniser is created on each call of startCamera and is closed only in onDestroy.
        textRecognizer = TextRecognition.getClient(options)
        // The callback receives the analyzer, the recognised text, the frame bitmap and its
        // ImageInfo. The text is upper-cased and look-alike letters become digits, e.g. "lsv o1i"
        // becomes "LSV011" after spaces are removed.
        val ocrAnalyzer = OcrAnalyzer(textRecognizer) { analyzer, text, bitmap, imageInfo ->
            val newText = text.uppercase(Locale.ROOT)
                .replace("I", "1")
                .replace("O", "0")
                .replace(" ", "")

            // In compare mode the normalised text must contain vinCode as a substring; vinCode
            // itself is not normalised, so it is compared exactly as passed in.
            if (type == 0) {
                // 检查是否识别到VIN码
                if (vinCode.isNotEmpty() && newText.contains(vinCode)) {
                    // The test is strictly greater than RECOGNIZE_SUCCESS_THRESHOLD, so with the
                    // value 2, counts 1 and 2 only accumulate and the third matching frame
                    // triggers success.
                    recognizeSuccess++
                    if (recognizeSuccess > RECOGNIZE_SUCCESS_THRESHOLD) {
                        analyzer.pause()
                        // Both frame lines and the prompt turn green as visible confirmation
                        // before the photo is saved and the activity closes.
                        line1.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                        line2.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                        warningContentTv.setTextColor(ContextCompat.getColor(this, R.color.green))
                        warningContentTv.text = "识别成功"
                        // 拍摄照片
                        try {
                            val mainExecutor = ContextCompat.getMainExecutor(this)
                            // The listener does not use the provider; it runs the save on the main
                            // executor once the provider future is complete, which it already is
                            // while frames are arriving.
                            ProcessCameraProvider.getInstance(this).addListener(
                                {
                                    // 调用拍照保存逻辑
                                    captureAndSaveImage(bitmap, imageInfo) { imagePath ->
                                        // 在 UI线程回调
                                        this.runOnUiThread {
                                            // Reports the saved file's absolute path and then
                                            // closes the scanner; if saving fails, neither
                                            // happens.
                                            VinOCRCallback.onTakeVinPhoto(imagePath)
                                            finish()
                                        }
                                    }
                                },
                                mainExecutor // 指定在主线程执行
                            )

                        } catch (error: Error) {
                            LhkkLog.e("抓取图片异常", error)
                        }
                    }
                } else {
                    // Frames that do not match count as misses, including every frame when vinCode
                    // is empty. At the 40th miss since the last reset the counter returns to zero
                    // and both lines are painted red.
                    if (++failCount >= 40) {
                        failCount = 0
                        line1.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
                        line2.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
                    }
                }
            } else if (type == 1) {
                // getVin looks for a valid 17-character window anywhere in the normalised text.
                // The three hits need not find the same number; only the one found by the
                // triggering frame is reported.
                val vin = getVin(newText)
                if (vin.length > 0) {
                    recognizeSuccess++
                    if (recognizeSuccess > RECOGNIZE_SUCCESS_THRESHOLD) {
                        analyzer.pause()
                        line1.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                        line2.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                        warningContentTv.setTextColor(ContextCompat.getColor(this, R.color.green))
                        warningContentTv.text = "识别成功"
                        // Scan mode reports the frame number directly, without taking a photo.
                        VinOCRCallback.onScanVin(vin);
                        finish()
                    }
                }
            }
        }

        imageAnalyzer = ImageAnalysis.Builder()
            // 只保留最新帧，丢弃处理不过来的帧
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                // Because analysis runs on the main executor, the callback above can update views
                // directly, and frames that arrive while it is still busy are dropped by the
                // latest-only strategy.
                val mainExecutor = ContextCompat.getMainExecutor(this)
                it.setAnalyzer(mainExecutor, ocrAnalyzer) // 在主线程执行分析
            }


        // 3. 获取CameraProvider并绑定生命与UseCase
        cameraProviderFuture.addListener({
            try {
                // get() does not block here, because the listener runs only after the future has
                // completed; a failure to obtain the provider surfaces here and is logged below.
                val cameraProvider = cameraProviderFuture.get()

                // 选择后置摄像头
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK) // 明确请求后置摄像头
                    .build()

                // 在绑定前解除所有先前绑定的用例，避免冲突
                cameraProvider.unbindAll()

                // 将两个用例都绑定到生命周期
                camera = cameraProvider.bindToLifecycle(
                    this,               // LifecycleOwner (当前Activity)
                    cameraSelector,     // 摄像头选择器 (已设置为后置)
                    previewUseCase,     // 预览用例
                    imageAnalyzer       // 图像分析用例
                )

            } catch (error: Throwable) {
                // Binding failures, such as a device without a rear camera, are only logged; the
                // screen then has no preview and the torch switch does nothing.
                LhkkLog.e("绑定用例错误:", error)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Slides a 17-character window from each start offset and returns the first window
     * VinUtils.validFrameNumber accepts, or an empty string if none is accepted; e.g. a
     * 20-character text tries offsets 0 to 3, and text shorter than 17 characters always yields an
     * empty string.
     */
    private fun getVin(content:String):String{
        for (i in 0 until content.length) {
            // Offsets fewer than 17 characters from the end are skipped, so substring never runs
            // past the end of the text.
            if (content.length - i >= 17) {
                val vin =  content.substring(i, i + 17)
                if(VinUtils.validFrameNumber(vin)){
                    return vin
                }
            }
        }
        return ""
    }

    /**
     * Writes the bitmap to the app's external files directory under offline_package. It calls
     * onResult with the absolute path only after the JPEG is written; if the directory is
     * unavailable or writing throws, onResult is never called.
     */
    private fun captureAndSaveImage(
        imageData: Bitmap,
        imageInfo: ImageInfo,
        onResult: (String) -> Unit
    ) {
        // 1. 获取应用外部存储私有目录
        val privateDir = getExternalFilesDir("offline_package")
        // getExternalFilesDir returns null when shared storage is unavailable, and then nothing is
        // saved.
        if (privateDir != null) {
            // 2. 创建目标目录（如果不存在）
            val photoDir = File(privateDir.absolutePath)
            if (!photoDir.exists()) {
                photoDir.mkdirs()
            }
            // 3. 生成唯一文件名
            val fileName = "IMG_${System.currentTimeMillis()}_${vinCode}.jpg"
            // The name combines the current time in milliseconds with vinCode, in the form
            // IMG_<millis>_<vinCode>.jpg.
            val imageFile = File(photoDir, fileName)

            try {
                // 4. 按旋转角度旋转Bitmap并保存为JPEG
                val rotationDegrees = imageInfo.rotationDegrees // 获取旋转角度
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                // rotationDegrees is the clockwise rotation CameraX reports for turning the frame
                // upright; e.g. 90 degrees turns a 640x480 bitmap into a 480x640 one, and the
                // filter flag smooths the resampled pixels.
                val rotatedBitmap = Bitmap.createBitmap(imageData, 0, 0, imageData.width, imageData.height, matrix, true) // 对图片进行旋转

                // use closes the stream even when compress throws; the second argument is the JPEG
                // quality on a 0 to 100 scale.
                FileOutputStream(imageFile).use { out ->
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) // 压缩质量为80
                }
                rotatedBitmap.recycle() // 回收Bitmap
                onResult(imageFile.absolutePath)

            } catch (e: Exception) {
                LhkkLog.e("保存失败", e)
            }
        }
    }

    // 权限检查方法
    private fun allPermissionsGranted(): Boolean =
        REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                baseContext,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    // 权限请求结果处理
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code filters out results of other requests, and the granted state is re-read
        // instead of being taken from grantResults.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                // A denial shows a short notice and closes the activity; no second request is
                // made.
                Toast.makeText(
                    this,
                    "权限被拒绝，无法使用相机",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    // 同步自定义生命周期状态
    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onPause() {
        super.onPause()
        // Returning to STARTED rather than CREATED keeps the registry active, so CameraX keeps
        // running while the activity is paused but still started.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onStop() {
        super.onStop()
        // Below STARTED CameraX stops the camera until onStart starts it again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * bindToLifecycle observes this registry, which is why each Activity lifecycle callback here
     * mirrors its state into it.
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    // 生命周期回调
    override fun onDestroy() {
        super.onDestroy()
        // 权限被拒绝时相机和识别器未初始化
        if (::camera.isInitialized) {
            // The torch is switched off while the camera is still bound; setting DESTROYED next
            // makes CameraX unbind the use cases and release the camera.
            camera.cameraControl.enableTorch(false)
        }
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // The recogniser is closed last, after DESTROYED has unbound the analysis use case that
        // feeds it.
        if (::textRecognizer.isInitialized) {
            textRecognizer.close()
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates rather than rounds, e.g. 15 dp at density 2.625 is 39.375 and becomes 39 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    // 动态创建视图（最简化的硬编码方案）
    private fun initViews(container: ConstraintLayout) {
        // ===== FrameLayout（包含PreviewView）=====
        val frameLayout = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Children are added back to front: preview, photo overlay, mask with the scanning window,
        // then the controls, so each later view draws over the earlier ones.
        container.addView(frameLayout)

        // ===== PreviewView =====
        previewView = PreviewView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // COMPATIBLE makes PreviewView render through a TextureView, so it behaves like a
            // normal view under the overlays stacked on top of it.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
        frameLayout.addView(previewView)
        // ===== photoPreviewIv =====
        photoPreviewIv = ImageView(this).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Covers the whole screen above the preview, but starts hidden because idsGr below
            // marks it GONE.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        container.addView(photoPreviewIv)
        // ===== 预览框区域 =====
        val previewBoxLayout = LinearLayout(this).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // This vertical list stacks topMask, line1, line2 and bottomLayout; only the two masks
        // carry weights, so they split whatever height the lines and line2's margin leave in a 2:3
        // ratio.
        container.addView(previewBoxLayout)

        // ===== 预览框区域上方的遮罩 =====
        val topMask = View(this).apply {
            // Example at density 3 on a 2000 px tall container: the lines take 12 px each and the
            // gap 360 px, leaving 1616 px, so topMask gets about 646 px and bottomLayout about 970
            // px.
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                2f
            )
            setBackgroundColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.black))
            layoutParams = lp
        }
        previewBoxLayout.addView(topMask)

        // ===== 预览框上边线 =====
        line1 = View(this).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(4)
            )
            // Both lines start red and turn green only when a match succeeds.
            setBackgroundColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.red))
        }
        previewBoxLayout.addView(line1)

        // ===== 预览框下边线 =====
        line2 = View(this).apply {
            id = View.generateViewId()
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(4)
            )
            // This margin is the height of the open band between the two lines; the layout has no
            // background, so the camera preview shows through only there.
            lp.topMargin = dpToPx(120)
            layoutParams = lp
            setBackgroundColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.red))
        }
        previewBoxLayout.addView(line2)

        // ===== 预览框区域下方的 LinearLayout（垂直）=====
        val bottomLayout = LinearLayout(this@OcrScannerActivity).apply {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                3f
            )
            setBackgroundColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.black))
            this.layoutParams = lp
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.NO_GRAVITY
        }
        previewBoxLayout.addView(bottomLayout)

        // ===== 底部区域中的 TextView =====
        warningContentTv = TextView(this@OcrScannerActivity).apply {
            id = View.generateViewId()
            text = "请对准并拍摄清晰完整的车架号"
            textSize = 18f
            setTextColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.red))
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = dpToPx(20)
            layoutParams = lp
        }
        bottomLayout.addView(warningContentTv)

        // ===== 关闭按钮（TextView）=====
        closeTv = TextView(this).apply {
            id = View.generateViewId()
            text = "取消"
            textSize = 18f
            setTextColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.white))
            setPadding(dpToPx(15), dpToPx(15), dpToPx(15), dpToPx(15))
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        container.addView(closeTv)

        // ===== 拍照按钮（ImageView）=====
        takeIv = ImageView(this).apply {
            id = View.generateViewId()
            // takeIv is INVISIBLE rather than GONE, so it keeps its size and position. closeTv and
            // lightCb are constrained to it, so it still anchors them.
            visibility = View.INVISIBLE
            setImageResource(R.drawable.ic_take)
            val lp = ConstraintLayout.LayoutParams(
                dpToPx(50),
                dpToPx(50)
            )
            // takeIv sits centred at the bottom, and the cancel text and the torch switch are
            // aligned to it on the left and right.
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomMargin = dpToPx(30)
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = lp
        }
        container.addView(takeIv)
        lightCb = CheckBox(this).apply {
            id = View.generateViewId()
            background = ContextCompat.getDrawable(this@OcrScannerActivity, R.drawable.selector_light_take)
            // Removing the button drawable leaves the selector background as the only sign of the
            // torch state.
            buttonDrawable = null
            layoutParams = ConstraintLayout.LayoutParams(
                dpToPx(50),
                dpToPx(50)
            ).apply {
                // Centred vertically on takeIv and horizontally in the space between takeIv's end
                // and the parent's end.
                topToTop = takeIv.id
                bottomToBottom = takeIv.id
                startToEnd = takeIv.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        container.addView(lightCb)

        // ===== unselectIv =====
        unselectIv = ImageView(this).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_certification_fail)
            val lp = ConstraintLayout.LayoutParams(
                dpToPx(50),
                dpToPx(50)
            )
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomMargin = dpToPx(10)
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // 先占位，selectIv 创建后再指向它
            lp.endToStart = View.generateViewId()
            layoutParams = lp
        }
        container.addView(unselectIv)

        selectIv = ImageView(this).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_save_finish)
            val lp = ConstraintLayout.LayoutParams(
                dpToPx(50),
                dpToPx(50)
            )
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomMargin = dpToPx(10)
            // This startToEnd, together with unselectIv's endToStart set below, forms a horizontal
            // chain that spreads the two icons across the width.
            lp.startToEnd = unselectIv.id
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = lp
        }
        container.addView(selectIv)

        // unselectIv 的右侧约束指向 selectIv
        (unselectIv.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Replaces the placeholder id, which names no view, now that selectIv exists and has
            // an id.
            endToStart = selectIv.id
        }
        // 创建 Group (需要引用 photoPreviewIv, unselectIv, selectIv)
        idsGr = Group(this).apply {
            id = View.generateViewId()
            visibility = View.GONE
            // A Group applies its visibility to each referenced view, so GONE here hides the photo
            // overlay and both icons; the three ids must already be assigned, which is why the
            // group is built after them.
            referencedIds = intArrayOf(photoPreviewIv.id, selectIv.id, unselectIv.id)
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        container.addView(idsGr)

        // ===== 右上角关闭图标 =====
        val imgClose = ImageView(this) .apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_close)
            visibility = View.GONE
            setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20))
            val lp = ConstraintLayout.LayoutParams(dpToPx(60), dpToPx(60))
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = lp
        }
        container.addView(imgClose)
        // ==========================================
        // 左上角信息展示区
        // ==========================================

        // 1. 主标题 "车架号"
        vinCodeTv = TextView(this).apply {
            id = View.generateViewId()
            text = "车架号"
            textSize = 20f
            setTextColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.white))
            setTypeface(this.typeface, android.graphics.Typeface.BOLD)

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = dpToPx(50) // 顶部间距
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = dpToPx(35) // 左边距
            }
        }
        container.addView(vinCodeTv)

        // 2. 副标题 "风挡车架号"
        val vinHintTv = TextView(this).apply {
            id = View.generateViewId()
            text = "风挡车架号"
            textSize = 14f
            setTextColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.white))
            setTypeface(typeface, android.graphics.Typeface.BOLD)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = dpToPx(20) // 顶部间距
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // Unlike the other header texts, this subtitle is anchored to the top-right
                // corner, 15 dp from the right edge.
                rightMargin =  dpToPx(15) // 右边距
            }
        }
        container.addView(vinHintTv)

        // 3. 底部说明 "口令："
        commandTv = TextView(this).apply {
            id = View.generateViewId()
            text = "口令："
            textSize = 14f
            setTextColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.white))
            setTypeface(typeface, android.graphics.Typeface.BOLD)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = vinCodeTv.id
                topMargin = dpToPx(10) // 顶部间距
                // commandTv hangs below vinCodeTv and shares its start edge, so it lines up under
                // the frame number.
                startToStart = vinCodeTv.id
            }
        }
        container.addView(commandTv)

        // 4. 分割线 (View)
        val divider = View(this).apply {
            id = View.generateViewId()
            setBackgroundColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.white))
            layoutParams = ConstraintLayout.LayoutParams(
                dpToPx(2), // 宽度 2dp
                dpToPx(60) // 高度 60dp
            ).apply {
                // With a fixed 60 dp height and both top and bottom constrained, the divider is
                // centred between vinCodeTv's top and commandTv's bottom, 10 dp to the left of
                // vinCodeTv.
                topToTop = vinCodeTv.id
                bottomToBottom = commandTv.id
                endToStart = vinCodeTv.id
                rightMargin = dpToPx(10) // 右边距
            }
        }
        container.addView(divider)

        // ==========================================
        // 车架号信息组（分割线、车架号、副标题）
        // ==========================================

        takePhotoG = Group(this).apply {
            id = View.generateViewId()
            val lp = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams = lp
            referencedIds = intArrayOf(
               divider.id,
                vinCodeTv.id,
                vinHintTv.id,
            )
        }

        container.addView(takePhotoG)

        titleTv = TextView(this).apply {
            id = View.generateViewId()
            text = "车架号快速查找车辆"
            textSize = 18f
            setTextColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.white))
            setTypeface(typeface,android.graphics.Typeface.BOLD)
            visibility = View.GONE
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The title is placed below vinCodeTv and centred across the width; in scan mode
                // vinCodeTv is GONE through takePhotoG but still acts as its anchor.
                topToBottom = vinCodeTv.id
                topMargin = dpToPx(10)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        container.addView(titleTv)

        // 识别内容文本 (TextView)
        contentTv = TextView(this).apply {
            id = View.generateViewId()
            visibility = View.INVISIBLE
            text = "识别内容："
            setTextColor(ContextCompat.getColor(this@OcrScannerActivity, R.color.white))

            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = vinCodeTv.id
                topMargin = dpToPx(20)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = dpToPx(20)
            }
        }
        container.addView(contentTv)

        // 取消按钮与拍照按钮垂直对齐，位于其左侧
        (closeTv.layoutParams as ConstraintLayout.LayoutParams).apply {
            // These constraints are set only here because takeIv did not exist yet when closeTv
            // was created. They centre closeTv vertically on takeIv and horizontally between the
            // parent's start and takeIv's start.
            topToTop = takeIv.id
            bottomToBottom = takeIv.id
            endToStart = takeIv.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
    /**
     * Intent extra keys: callers must use these exact strings, with TYPE read as an Int defaulting
     * to 0 and VIN_CODE and COMMAND read as Strings.
     */
    companion object{
        // 接收参数
        //识别类型（0:比对车架号并拍照,1:扫描车架号）
        const val TYPE = "识别类型"
        const val VIN_CODE = "车架号"
        const val COMMAND = "口令"
    }
}
