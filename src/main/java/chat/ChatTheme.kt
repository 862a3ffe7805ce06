/*
 * Three optional strings, an image and two text colors, each null by default.
 */
package chat

class ChatTheme(
    val image: String? = null,
    val titleTextColor: String? = null,
    val bodyTextColor: String? = null,
)
