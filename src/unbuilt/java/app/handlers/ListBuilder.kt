/*
 * Implements a one-argument function that either returns a configured WebView or adds item blocks
 * to a scope and returns B_2.a. The WebView has JavaScript enabled and a zero background colour.
 * When flag is set it also gets a PageWebViewClient, and then it loads the stored URL. Variants 1
 * and 3 call W on an F.k_2 scope, and variant 2 calls U twice on a G.h_2 scope, once per stored
 * list.
 */
package app.handlers

import K0.W
import Ob.B_2
import a0.X_2
import android.content.Context
import android.webkit.WebView
import common.HeaderContent
import common.ItemLookup
import grid.CellContent
import lists.ItemContent
import sections.Section
import widgets.GridItemContent

// Variant 0 builds a WebView; the other variants fill lazy lists and grids.
class ListBuilder : cc.k_2<Any?, Any?> {
	/**
	 * Fixed at 0 or 3 by the first two constructors; the third takes it from the caller, and its
	 * list is only read correctly with 1 or 2.
	 */
	val variant: Int
	val flag: Boolean
	val first: Any?
	val second: Any?

	constructor(url: String, clientText: String, flag: Boolean) {
		variant = 0
		this.flag = flag
		first = url
		second = clientText
	}

	constructor(sections: ArrayList<*>?, flag: Boolean, state: X_2<*>) {
		variant = 3
		first = sections
		this.flag = flag
		second = state
	}

	constructor(list: List<*>, other: Any?, flag: Boolean, variant: Int) {
		this.variant = variant
		first = list
		second = other
		this.flag = flag
	}

	override fun invoke(o: Any?): Any? {
		when (variant) {
			0 -> {
				val context = o as Context
				val view = WebView(context)
				view.settings.javaScriptEnabled = true
				// Colour 0 is fully transparent in Android's ARGB int format.
				view.setBackgroundColor(0)
				if (flag) {
					val clientText = second as String
					view.webViewClient = PageWebViewClient(view, clientText)
				}
				// loadUrl comes after the client is set, so the first page load already goes
				// through it.
				view.loadUrl(first as String)
				return view
			}
			1 -> {
				val scope = o as F.k_2
				val entries = first as ArrayList<*>
				val size = entries.size
				val contentType = W(5, entries)
				val onItem = second as cc.k_2<*, *>
				val itemFlag = flag
				val content = ItemContent(entries, onItem, itemFlag)
				scope.W(size, null, contentType, i0.a_2(content, true, -632812321))
				return B_2.a
			}
			2 -> {
				val scope = o as G.h_2
				val primary = first as List<*>
				val size = primary.size
				val primaryLookup = ItemLookup(13, primary)
				val cellFlag = flag
				val cells = CellContent(primary, cellFlag)
				scope.U(size, primaryLookup, i0.a_2(cells, true, 699646206))
				val secondary = second as List<*>
				val secondarySize = secondary.size
				val secondaryLookup = ItemLookup(14, secondary)
				val secondaryCells = GridItemContent(1, secondary)
				// The secondary block does not receive flag.
				scope.U(secondarySize, secondaryLookup, i0.a_2(secondaryCells, true, 699646206))
				return B_2.a
			}
			else -> {
				val scope = o as F.k_2
				// A null sections list adds nothing.
				val sections = first as ArrayList<*>?
				if (sections != null) {
					// One header item per section, followed by the section's entries.
					for (entry in sections) {
						val section = entry as Section
						val header = HeaderContent(6, section)
						F.k_2.V(scope, null, i0.a_2(header, true, -1689483060), 3)
						val items = section.items
						val size = items.size
						val contentType = ItemLookup(16, items)
						val itemFlag = flag
						val state = second as X_2<*>
						val content = ItemContent(state, items, itemFlag)
						scope.W(size, null, contentType, i0.a_2(content, true, -632812321))
					}
				}
				return B_2.a
			}
		}
	}
}
