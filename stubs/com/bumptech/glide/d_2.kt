// Stands for a holder R8 merged into a glide class (com.bumptech.glide.d_2): d0 = a material icon getter
// (the second-number settings' auto-recording row; Icons.Filled.Mic stands in).
package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun d0(): ImageVector = Icons.Filled.Mic
}
