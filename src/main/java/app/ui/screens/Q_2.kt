/*
 * Holds ProfileImagePreview's arguments so it can be called again later with only a composer;
 * invoking it passes them all through unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

/** Restart lambdas by kind: 4 re-runs ProfileImagePreview with the arguments it was composed with. */
class Q_2(
    private val imageUrl: String?, private val innerPadding: PaddingValues, private val onCameraClicked: () -> Any?,
    private val onGalleryClicked: () -> Any?, private val onDeleteClicked: () -> Any?, private val onBackClick: () -> Any?,
    private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored. Instead, the changed value stored at construction, with its
     * lowest bit set, is passed through a0.d_2.b0.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        app.ui.ProfileImagePreview(
            imageUrl, innerPadding, onCameraClicked, onGalleryClicked, onDeleteClicked, onBackClick, composer,
            a0.d_2.b0(changed or 1)
        )
    }
}
