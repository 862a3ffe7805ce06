/*
 * Five reasons a call ends, covering rejections, hangups and timeouts.
 */
package com.solvidor.clientcore.core.api

enum class HangupReason { remoteReject, remoteHangup, localHangup, mediaTimeout, remoteNoAnswerTimeout }
