/*
 * Serves random values from the calling thread's ThreadLocalRandom instead of a shared generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomcore.RandomBase

/**
 * [RandomBase] backed by [ThreadLocalRandom]
 */
class ThreadLocalRandomProvider : RandomBase() {

    /**
     * from is inclusive and until exclusive. ThreadLocalRandom throws IllegalArgumentException
     * when from >= until.
     */
    override fun nextInt2(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    public override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

}
