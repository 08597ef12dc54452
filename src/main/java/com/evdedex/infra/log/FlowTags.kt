package com.evdedex.infra.log

/**
 * Names the SDK flow a log line belongs to; apiName is folded into the line's tag.
 */
enum class FlowTags(val apiName: String) {
    DIALOGS("Dialogs"),
}
