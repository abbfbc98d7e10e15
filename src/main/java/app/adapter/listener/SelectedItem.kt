/*
 * Pairs a value with a mutable selection flag; as a data class, equality compares both data and
 * selected.
 */
package app.adapter.listener

data class SelectedItem<T>(
    val data: T,
    var selected: Boolean
)
