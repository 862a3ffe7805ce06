package lists

/** Kind 9: a slide's starting offset, the full size (the content comes in from below its place). */
class SlideOffset(val kind: Int) : cc.k_2 {
    override fun invoke(size: Any?): Any? = size as Int
}
