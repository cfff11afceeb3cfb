package app.random

import java.util.Random

/**
 * Generates a random position within the given range
 *
 * @property x value of X
 * @property xEnd the end of X, may be null
 * @property y value of Y
 * @property yEnd the end of Y, may be null
 */
class RandomPosition(private val random: Random) {

    private var x = 0f
    private var xEnd: Float? = null

    private var y = 0f
    private var yEnd: Float? = null

    fun setXRange(x: Float, endX: Float?) {
        this.x = x
        this.xEnd = endX
    }

    fun setYRange(y: Float, endY: Float?) {
        this.y = y
        this.yEnd = endY
    }

    /**
     * With no end, returns x. Otherwise the result is uniform in [x, end): for example, x=2 and
     * end=6 give values from 2 up to, but not including, 6.
     */
    fun getX(): Float {
        return xEnd?.let {
            x + (random.nextFloat() * (it - x))
        } ?: x
    }

    fun getY(): Float {
        return yEnd?.let {
            y + (random.nextFloat() * (it - y))
        } ?: y
    }

    /**
     * Changes only the start; a previously set end stays in effect.
     */
    fun setX(x: Float) {
        this.x = x
    }

    fun setY(y: Float) {
        this.y = y
    }
}
