package com.gartenia.callerid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is CallerIdApp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = activity.screenTexts()
        println("First screen: $texts")
        assertEquals(emptyList<String>(), texts)
    }
}
