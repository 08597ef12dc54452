package app.resources2

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the app runs on; tests hand in their own. */
interface Dispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher

    fun main(): CoroutineDispatcher = main

    fun io(): CoroutineDispatcher = io
}
