package sharing

/**
 * Descriptions of the platforms the app can be shared to, by platform name; none are known in
 * this tree, so a share is described by its platform name.
 */
object SharePlatforms {
    @JvmField
    val descriptions: Map<String, String> = emptyMap()
}
