package com.pelralia.siter.manager.widget

/**
 * The loading dialog of the order screens (sign-in, photo upload, submit).
 */
class OrderLoadingDialogFragment : LoadingDialogFragment()
