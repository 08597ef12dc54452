/*
 * Hands out the coroutines IO and Main dispatchers, read afresh on each access.
 */
package app.resources2

import kotlinx.coroutines.CoroutineDispatcher

class DefaultDispatcherProvider : Dispatchers {
    override val io: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
    override val main: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main
}
