/*
 * Maps a possibly null list through convert into a new mutable list, dropping null results.
 */
package com.pelralia.siter.manager.model

fun <T, R> List<T>?.convertList(convert: (T) -> R?): MutableList<R> {
    val list = mutableListOf<R>()
    this?.forEach { listT ->
        convert(listT)?.run {
            list.add(this)
        }
    }
    return list
}
