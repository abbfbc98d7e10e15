/*
 * Empty marker class with no fields, so two instances are equal only if they are the same object.
 */
package com.pelralia.siter.manager.model.event

class DemoEvent
