/*
 * Empty response object that RTCStatsReportRequest.decode returns for every reply.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class RTCStatsReportResponse : ApiResponse
