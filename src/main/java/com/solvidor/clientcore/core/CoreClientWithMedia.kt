/*
 * Joins the CoreClient and VoiceAPI contracts into one client type.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.VoiceAPI

interface CoreClientWithMedia : CoreClient, VoiceAPI
