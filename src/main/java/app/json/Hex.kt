/*
 * Turns bytes into lowercase hex, two digits each: byte 10 gives "0a".
 */
package app.json

fun toHex(bs: ByteArray): String {
    val sb = StringBuilder(bs.size * 2)
    for (b in bs) {
        val u = b.toUByte().toInt()
        if (u < 16) {
            sb.append('0')
        }
        sb.append(u.toString(16))
    }
    return sb.toString()
}
