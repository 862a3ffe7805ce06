/*
 * Defines a console logger named SolvidorConsoleLogger. Its minimum level defaults to
 * ClientConfig.loggingLevel, and its topics start as a copy of Topic.DEFAULT.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ClientConfig
import com.solvidor.clientcore.core.api.LoggingLevel

public class ConsoleLogger(minLogLevel: LoggingLevel = ClientConfig.loggingLevel) :
    BaseSolvidorLogger("SolvidorConsoleLogger", minLogLevel) {
    private val topicList: MutableList<Topic> = Topic.DEFAULT.toMutableList()
    override val topics: List<Topic> get() = topicList
}
