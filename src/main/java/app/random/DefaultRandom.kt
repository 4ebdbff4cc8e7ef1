package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * The platform's random source: each call draws from the current thread's generator.
 */
class DefaultRandom : Random() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
