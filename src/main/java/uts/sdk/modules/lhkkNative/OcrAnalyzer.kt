/*
 * Feeds CameraX frames to an ML Kit text recognizer, reading only a narrow vertical strip of every
 * tenth frame. Each recognized line goes to onTextDetected together with the full uncropped bitmap
 * and the frame's image info. The analyzer passes itself to that callback, so the receiver can
 * call pause(). After a pause, every later frame is closed unread.
 */
package uts.sdk.modules.lhkkNative

import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer

class OcrAnalyzer(private val textRecognizer: TextRecognizer, private val onTextDetected: (analyzer: OcrAnalyzer, text: String, bitmap: Bitmap, imageInfo: ImageInfo) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Volatile, so a pause() made on one thread is seen by analyze running on another.
     */
    @Volatile
    var isPaused: Boolean = false
        private set

    fun pause() {
        isPaused = true
    }

    /**
     * Counts only unpaused frames, so frames 10, 20, 30 and so on reach recognition, and the other
     * nine in each ten are closed at once.
     */
    private var detectionCount: Int = 0

    override fun analyze(imageProxy: ImageProxy) {
        try {
            //如果暂停识别了，则立即关闭方法
            if (isPaused) {
                imageProxy.close()
                return
            }
            //部分手机分辩率高，为了性能更好，我们每10次分析OCR一次。
            if (++detectionCount % 10 != 0) {
                imageProxy.close()
                return
            }

            val bitmap = imageProxy.toBitmap() ?: run {
                imageProxy.close()
                return
            }
            //向内缩进一点，裁剪OCR区域
            val x = 0.coerceAtLeast((bitmap.width - 120) * 2 / 5)
            val y = bitmap.height / 10
            val width = 120
            val height = bitmap.height * 4 / 5
            val modifiedBitmap = Bitmap.createBitmap(bitmap, x, y, width, height)
            val inputImage = InputImage.fromBitmap(modifiedBitmap, imageProxy.imageInfo.rotationDegrees)

            textRecognizer.process(inputImage)
                .addOnSuccessListener { text ->
                    try {
                        processTextRecognitionResult(text, bitmap, imageProxy.imageInfo)
                    } catch (e: Exception) {
                        LhkkLog.e("processTextRecognitionResult异常", e)
                    }
                }
                .addOnFailureListener { e ->
                    LhkkLog.e("Text recognition error", e)
                }.addOnCompleteListener {
                    // The proxy is closed only here, after success or failure, so the frame stays
                    // open until recognition finishes.
                    imageProxy.close()
                }
        } catch (e: Exception) {
            LhkkLog.e("分析文本异常", e)
        }

    }

    private fun processTextRecognitionResult(text: Text, bitmap: Bitmap, imageInfo: ImageInfo) {
        if (text.textBlocks.isNotEmpty()) {
            for (block in text.textBlocks) {
                for (line in block.lines) {
                    onTextDetected(this, line.text, bitmap, imageInfo)
                }
            }
        }

    }
}
