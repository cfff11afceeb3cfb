/*
 * Pairs lower and upper bounds; lowerBound and upperBound simply return them.
 */
package app.types

data class ApproximationBounds<T>(val lower : T,val upper : T){
    val lowerBound : T
        get() = lower

    val upperBound : T
        get() = upper
}
