/*
 * Pairs an id with a picked LocalMedia entry; both fields are mutable.
 */
package com.pelralia.siter.manager.model.vo

import com.luck.picture.lib.entity.LocalMedia

data class ImageData(var id: String, var localMedia: LocalMedia)
