/*
 * Response for a deleted knocker, carrying that knocker's id.
 */
package com.solvidor.clientcore.core.actions

class DeletedKnocker(val id: String) : ApiResponse
