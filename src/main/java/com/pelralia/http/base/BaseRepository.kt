package com.pelralia.http.base

/**
 * Common base of the repository implementations; they call their services directly and share no
 * state here.
 */
abstract class BaseRepository
