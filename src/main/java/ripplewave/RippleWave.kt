package ripplewave

/** One ring of a ripple animation: it grows from [radius] outwards and fades as it grows. */
class RippleWave(var radius: Float) {
    /** Paint alpha of the ring, 255 (opaque) when it starts. */
    var alpha: Int = 255
}
