package app.callerid.coroutines

import F.d_2
import E.b_2
import a0.m
import a0.q_2
import n0.n_2
import androidx.compose.foundation.layout.c_2

object ItemContentLambda : (d_2, m, Int) -> Unit
{
	override fun invoke( item: d_2, composer: m, bits: Int )
	{
		// nothing changed and the composer may skip this group
		if ((bits and 0x11) == 16 && (composer as q_2).C())
		{
			(composer as q_2).P()
		}
		else
		{
			// Runs whenever skipping is refused, including any masked bits other than 16.
			b_2.b( composer, c_2.g( n_2.a, 80f ) )
		}
	}
}
