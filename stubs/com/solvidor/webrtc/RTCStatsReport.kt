// Stands for the WebRTC engine's RTCStatsReport and RTCStats: stats entries keyed by id.
package com.solvidor.webrtc

class RTCStats(val timestampUs: Double, val type: String, val id: String, val members: Map<String, Any>)

class RTCStatsReport(val timestampUs: Double, val statsMap: Map<String, RTCStats>)
