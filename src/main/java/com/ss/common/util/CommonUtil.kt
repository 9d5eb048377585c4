/*
 * Gives a random Int from min up to max - 1, with max given first: getRandom(3, 0) gives 0, 1 or
 * 2, and it throws when min >= max.
 */
package com.ss.common.util

object CommonUtil {
    fun getRandom(max: Int, min: Int): Int = (min until max).random()
}
