package uk.co.alviro.creditcard.core.repo.data.local

import android.content.Context
import app.logging.MultiLogger
import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uk.co.alviro.android.DataSaver
import uk.co.alviro.android.JsonSerializer

/**
 * Wraps DataSaver under a single store name. Every value, including booleans, dates and objects,
 * is kept as a string.
 */
class SecureStorage(private val context: Context) {

  private val storageName = "SecureStorage"
  private val dataSaver: DataSaver

  init {
    dataSaver = DataSaver.getInstance(context)
  }

  /**
   * Remove the value stored with the key
   * @param keyName The key value ot identify the item.
   */
  @Synchronized
  fun remove(keyName: String) {
    dataSaver.removeValue(storageName, keyName)
  }

  /**
   * convert an object to json string
   * @param obj : The item to be converted.
   */
  fun <T : Any> toJson3(obj: T): String? {
    return try {
      // Builds a new Moshi instance on each call. Any exception, such as a type without an
      // adapter, gives null.
      val serializer = Moshi.Builder().build()
      val adapter = serializer.adapter(obj.javaClass)
      adapter.toJson(obj)
    } catch (e: Exception) {
      MultiLogger.log("Error converting item to JSON string")
      null
    }
  }


  /**
   * Get the boolean stored with the key
   * @param keyName The key value ot identify the item.
   */
  @Synchronized
  fun getBoolean(keyName: String): Boolean {
    val valString = getString(keyName)
    // Only the exact string "true" reads as true; a missing key or any other text reads as false.
    if (valString == null) return false
    else return valString == "true"
  }

  /**
   * Get the Date stored with the key
   * @param keyName The key value ot identify the item.
   */
  fun getDate(keyName: String): Date? {
    var storedDate: Date? = null
    val valString = getString(keyName) ?: return null
    // The pattern must match putDate exactly, including the literal "+00:00". Any string that
    // fails to parse gives null.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.UK)
    storedDate = try {
      format.parse(valString)
    } catch (e: Exception) {
      null
    }
    return storedDate
  }

  /**
   * Get the String stored with the key
   * @param keyName The key value ot identify the item.
   */
  @Synchronized
  fun getString(keyName: String): String? {
    return dataSaver.getValue(storageName, keyName)
  }

  /**
   * Read the contents of an internal file
   * @param filename Name of the file, stored with an "internal-" prefix.
   */
  fun readInternalFile(filename: String): ByteArray? {
    return try {
      // Reads the file under its "internal-" prefix. A missing file or a read error returns null.
      val inputString = context.openFileInput("internal-" + filename).use { it.readBytes() }
      inputString
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Clears whole store from all values
   */
  @Synchronized
  fun clear() {
    dataSaver.clearStore(storageName)
  }

  /**
   * Store the Date with the key
   * @param keyName The key value ot identify the item.
   * @param date : The value to be stored.
   */
  fun putDate(keyName: String, date: Date) {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.UK)
    val value = format.format(date)
    putString(keyName, value)
  }

  /**
   * Stores any Object with the key as JSON, or removes the key when the object is null.
   * @param keyname The key value ot identify the item.
   * @param obj A complex object to be stored
   */
  @Synchronized
  fun <T> put(keyname: String, obj: T?) {
    val serializer = JsonSerializer
    // The toggle calls before and after the write must stay paired.
    serializer.toggle()
    // A null object removes the key. If JSON conversion fails, nothing is written and the previous
    // value stays.
    if (obj == null) {
      remove(keyname)
    } else {
      val convertedJson = toJson3(obj)
      convertedJson?.let {
        putString(keyname, it)
      }
    }
    serializer.toggle()
  }

  /**
   * Write to an internal file
   * @param filename Name of the file, stored with an "internal-" prefix.
   */
  fun writeInternalFile(filename: String, byteArray: ByteArray) {
    // MODE_PRIVATE replaces any existing file. Unlike readInternalFile, write failures propagate
    // to the caller.
    context.openFileOutput("internal-" + filename, Context.MODE_PRIVATE).use {
      it.write(byteArray)
    }
  }

  /**
   * Stores any String with the key
   * @param keyName The key value ot identify the item.
   * @param value Normal Text value to be stored
   */
  @Synchronized
  fun putString(keyName: String, value: String?) {
    dataSaver.putValue(storageName, keyName, value)
  }

  /**
   * Stores any Boolean with the key
   * @param keyName The key value ot identify the item.
   * @param value value to be stored true/false
   */
  @Synchronized
  fun putBoolean(keyName: String, value: Boolean) {
    // Written as "true" or "false" so that getBoolean's string comparison matches.
    putString(keyName, if (value) "true" else "false")
  }

}
