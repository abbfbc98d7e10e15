/*
 * Row holder that uses consumer.getView() as its item view and keeps the consumer in a mutable
 * field for later use.
 */
package com.pelralia.siter.manager.adapter

import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.h as SwipeItemState

open class SwipeViewHolder(var consumer: SwipeItemState) : RecyclerView.ViewHolder(consumer.getView())
