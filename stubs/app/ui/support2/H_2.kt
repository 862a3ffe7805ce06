// Stands for the shrunk build's merged holder of androidx.activity's ActivityResultContracts (app.ui.support2.H_2,
// the contract chosen by kind: 1 GetContent, 3 RequestPermission, 6 TakePicturePreview) and of
// ui-geometry's Size packing (c).
package app.ui.support2

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class H_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract = when (kind) {
        1 -> ActivityResultContracts.GetContent()
        3 -> ActivityResultContracts.RequestPermission()
        6 -> ActivityResultContracts.TakePicturePreview()
        else -> throw IllegalArgumentException("contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    companion object {
        /** Size(width, height) as its packed long */
        @JvmStatic
        fun c(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
