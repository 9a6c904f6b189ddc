/*
 * Renders the shareLottoHome view to a bitmap, saves it under external storage and broadcasts a
 * media scan; the saved File is kept in task.file for later steps.
 */
package com.sollemex.lottothai.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

class ShareImageDoInBackground(
    private val fragment: CheckFragment,
    private val task: CheckFragment.ShareImageTask
) {

    suspend operator fun invoke(): String {
        val bitmap: Bitmap =
            fragment.loadBitmapFromView(fragment.binding.shareLottoHome)
        val path = Environment.getExternalStorageDirectory().absolutePath + task.nameOfFolder
        val dir = File(path)
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) dir.mkdirs()

        // The name always gets a .jpg suffix, and FileOutputStream overwrites any existing file
        // with that name.
        task.file = File(dir, task.nameOfFile + ".jpg")
        val fOut = FileOutputStream(task.file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut)
        fOut.flush()
        fOut.close()

        // Let the media scanner pick up the saved image
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(task.file)
        fragment.requireContext().sendBroadcast(intent)
        return ""
    }
}
