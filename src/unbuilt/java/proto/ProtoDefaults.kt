/*
 * Fetches ProtoMessage's default instance once, when this object is first initialised.
 */
package proto

object ProtoDefaults {
	val defaultInstance = ProtoMessage.getDefaultInstance()
}
