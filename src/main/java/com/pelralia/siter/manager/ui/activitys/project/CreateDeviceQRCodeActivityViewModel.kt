/*
 * Generates a 200 by 200 pixel QR code bitmap off the main thread and saves it to the device's
 * image store, publishing both results through LiveData. createQRCode must run before saveQRCode,
 * because saving reads the bitmap that createQRCode stored in qrCodeBitmap.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.common.util.QrCodeUtil
import app.common.util.TraceLog
import app.inject.providers.EntityBProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CreateDeviceQRCodeActivityViewModel : AbstractDIViewModel() {
    private val repository by EntityBProvider.instance.getLazy<OrderRepository>()

    val qrCodeBitmap = MutableLiveData<Bitmap?>()

    val saveResult = MutableLiveData<Boolean?>()

    fun createQRCode(qrCode: String){
        handle {
            val bitmap = withContext(Dispatchers.IO){
                // Encoding runs on the IO dispatcher, and only the assignment below happens back
                // in the handle block.
                QrCodeUtil.createQrCode(qrCode,200, 200, null)
            }

            qrCodeBitmap.value = bitmap
        }
    }

    fun saveQRCode(){
        handle {
            val startTime = System.currentTimeMillis()

            val result = withContext(Dispatchers.IO){
                var result = false
                // If no QR code has been created yet, nothing is inserted and result stays false.
                qrCodeBitmap.value?.let {
                    val path = MediaStore.Images.Media.insertImage(MyApplication.getInstance().contentResolver, it, "siter", "siter")

                    TraceLog.i("saveQRCode", "saveQRCode$path ${!path.isNullOrEmpty() && path.isNotEmpty()}")

                    // Saving counts as successful only when insertImage returns a non-empty path
                    // string.
                    result = !path.isNullOrEmpty() && path.isNotEmpty()
                }
                result
            }

            // keep the saving state visible for at least 1.5 seconds
            delay(1500 - (System.currentTimeMillis() - startTime))

            // If the save took longer than 1500 ms, the delay argument is zero or negative, so
            // delay returns at once.
            saveResult.value = result
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the pixels of the last generated bitmap when the ViewModel is cleared, and does
        // nothing if no code was ever created.
        qrCodeBitmap.value?.recycle()
    }
}
