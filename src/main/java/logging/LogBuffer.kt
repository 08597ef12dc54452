/*
 * Holds at most capacity log lines, evicting the oldest when full, and filters them by level.
 */
package logging

import com.evdedex.infra.log.LogLevel
import java.util.concurrent.LinkedBlockingQueue

class LogBuffer(capacity: Int) {
	private val queue = LinkedBlockingQueue<LogLine>(capacity)

	fun add(line: LogLine): Boolean {
		// offer fails when the queue is full, and remove then drops the head, the oldest line.
		while (!queue.offer(line)) queue.remove()
		return true
	}

	fun getLinesUpTo(filter: LogLevel): List<LogLine> {
		val filteredLines: MutableList<LogLine> = ArrayList()
		for (line in queue) if (line.level <= filter) filteredLines.add(line)
		return filteredLines
	}
}
