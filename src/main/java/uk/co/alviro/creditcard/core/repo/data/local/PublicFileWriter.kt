/*
 * Writes a byte array to a named file in the shared public Downloads directory, replacing any file
 * of that name.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

class PublicFileWriter(context: Context) {
    fun writeToDownloads(filename: String, byteArray: ByteArray) {
        // Any exception, such as an I/O error, is caught and dropped, so callers learn nothing
        // when the write fails.
        try {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,  filename)
            if (file.exists()) file.delete()
            file.createNewFile()
            // Passing false opens the file without appending, and use closes the stream even if
            // write throws.
            val fos = FileOutputStream(file, false)
            fos.use {
                fos.write(byteArray)
                fos.flush()
            }
        }catch (e: Exception) {
        }
    }
}
