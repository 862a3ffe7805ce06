/*
 * Each instance passes config.d a q_2 built from one of four l7 classes and Executor. It casts the
 * result to Executor and returns it wrapped in a0_2. The companion holds one shared instance for
 * each index from 0 to 3.
 */
package app.di

import I2.m
import java.util.concurrent.Executor
import app.dispatch.d_2
import app.dispatch.q_2
import app.coroutines.a0_2

class ExecutorFactory(val index: Int) : d_2
{
    override fun h(config: m): Any
    {
        val executor =
            when (index)
            {
                0 -> config.d(q_2(l7.a_2::class.java, Executor::class.java))
                1 -> config.d(q_2(l7.c_2::class.java, Executor::class.java))
                2 -> config.d(q_2(l7.b_2::class.java, Executor::class.java))
                else -> config.d(q_2(l7.d_2::class.java, Executor::class.java))
            } as Executor
        return a0_2(executor)
    }

    // Index 3 and any other value above 2 fall to the else branch, which uses l7.d_2.
    companion object
    {
        @JvmField val BACKGROUND = ExecutorFactory(0)

        @JvmField val LIGHTWEIGHT = ExecutorFactory(1)

        @JvmField val BLOCKING = ExecutorFactory(2)

        @JvmField val UI = ExecutorFactory(3)
    }
}
