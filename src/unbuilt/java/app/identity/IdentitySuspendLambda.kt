package app.identity

/**
 * Copies the given request, hands the copy to [transform] and returns the copy.
 */
class IdentitySuspendLambda(
    private val transform: suspend (IdentityRequest) -> Any?
) : suspend (IdentityRequest) -> IdentityRequest {

    override suspend fun invoke(p1: IdentityRequest): IdentityRequest {
        val copy = p1.toIdentity()
        // The transform's return value is ignored; only the copy is passed on.
        transform(copy)
        return copy
    }
}
