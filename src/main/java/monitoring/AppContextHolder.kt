package monitoring

import android.os.Handler
import android.os.Looper
import com.evdedex.monitoring.Monitoring

/**
 * The process-wide monitoring module: its context, params cache and requests.
 */
object AppContextHolder : Monitoring() {
    @JvmField
    val instance: AppContextHolder = this

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    /** Main-thread handler that monitoring callbacks are posted through. */
    @JvmStatic
    fun getHandler(): Handler = mainHandler
}
