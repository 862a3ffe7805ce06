// Stands for androidx.compose.animation.TransitionData (internal to compose-animation) as the
// shrunk build names it (x.Q_2): fade, slide, size change and scale parts with a defaults mask.
package x

class Q_2(val fade: Any?, val slide: Any?, val changeSize: Any?, val scale: L_2?, val hold: Any?, mask: Int)
