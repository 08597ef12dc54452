package app.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * The app-wide event bus. One handler per event (a new subscription replaces the last); handlers
 * run on the main thread, and a subscription ends when its owner is destroyed or the event's
 * subject is removed. An event published while nobody subscribes is dropped.
 */
object BusEventHub {
    private class Subscription(val owner: LifecycleOwner, val handler: (ConsumableEvent) -> Unit)

    private val subjects = HashMap<BusEvent, Subscription>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun publish(event: BusEvent, data: ConsumableEvent = ConsumableEvent()) {
        mainHandler.post {
            synchronized(subjects) { subjects[event] }?.handler?.invoke(data)
        }
    }

    fun subscribe(event: BusEvent, owner: LifecycleOwner, handler: (ConsumableEvent) -> Unit) {
        val subscription = Subscription(owner, handler)
        synchronized(subjects) { subjects[event] = subscription }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                synchronized(subjects) {
                    if (subjects[event] === subscription) subjects.remove(event)
                }
            }
        })
    }

    fun removeSubject(event: BusEvent) {
        synchronized(subjects) { subjects.remove(event) }
    }

    fun unsubscribe(event: BusEvent) = removeSubject(event)
}
