/*
 * Wraps a string so that keys compare, hash and print by that string alone.
 */
package app.key

class StringKey(val value: String)
{
	override fun equals( other: Any? ): Boolean =
		other is StringKey && value == other.value

    override fun hashCode(): Int = value.hashCode()
	
	override fun toString( ): String = value
}
