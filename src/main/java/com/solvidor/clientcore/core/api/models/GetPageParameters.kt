/*
 * Paging inputs: order, page size and cursor, each of them nullable.
 */
package com.solvidor.clientcore.core.api.models

interface GetPageParameters {
    val order: PresentingOrder?
    val pageSize: Int?
    val cursor: String?
}
