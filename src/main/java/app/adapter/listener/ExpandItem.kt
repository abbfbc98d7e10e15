/*
 * Pairs one data value with a mutable expanded flag for list rows.
 */
package app.adapter.listener

data class ExpandItem<T>(
    val data: T,
    var expand: Boolean
)
