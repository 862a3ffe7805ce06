/*
 * Gathers static helpers with no shared fields: a node-emitting composable, a suspend runner that
 * builds a recomposer and composition for a session and tears them down, a dependency-cycle check,
 * list joining, packed-float interpolation, text-span helpers, a recursive type check and
 * view-model lookup inside a composition. The composer-taking functions cast their composer to
 * q_2, so they fail with a cast exception for any other implementation. runWithContext starts its
 * child coroutines on the given scope, and its finally block releases everything it created,
 * whether the body ends normally, throws or is cancelled.
 */
package app.screens

import E.k0_2
import E.o_2
import androidx.navigation.NavHostController as G_2
import androidx.navigation.NavController as u_2
import K0.i_2
import app.ui.numbers.UserViewModel as n_2
import N0.N_2
import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import N0.y0_2
import N1.j
import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.m0_2
import Y.y2_2
import a0.Q_2
import a0.X_2
import a0.d_2
import a0.m
import a0.q_2
import a0.s0_2
import a1.y_2
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.O_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.b0_2
import app.ui.support2.H_2
import app.ui.screens.Z_2
import e0.k_2
import e7.c_2
import app.callerid.coroutines.SupportCenterAction as e_2
import g2.F0_2
import g2.F_2
import g2.v_2
import g2.x_2
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Calendar
import app.actions.DateSelectListener as E_2
import p2.D_2
import p2.K_2
import p2.M_2
import p2.z_2
import r1.f_2
import app.callerid.ui2.DelegatingAction as B_2
import u0.J_2
import app.coroutines.j0
import unnamed.UserResponse
import xd.L_2
import app.callerid.ui4.z0_2

/** Library internals R8 merged into ScreenContents' companion; only createViewModel has a caller (CallerIdUiKt's e1.b_2.z). */
object ScreenContentsLibrary {
        @JvmStatic
        fun HostWrapper(composer: m, changed: Int) {
            // The X calls below each need a matching close inside the composer; N_2.n is the one
            // call here that can supply it, so no early exit may be added between them.
            val composerImpl = composer as q_2
            composerImpl.Y(1257244356)
            // With changed equal to zero and C() returning true, the body is skipped through P();
            // any other combination emits the node.
            if (changed == 0 && composerImpl.C()) {
                composerImpl.P()
            } else {
                val nodeFlags = g2.p0_2.v
                composerImpl.X(-1115894518)
                composerImpl.X(1886828752)
                // Only an e2.b_2 applier is accepted; any other applier leads to d_2.J() and then
                // a NullPointerException.
                if (composerImpl.a !is e2.b_2) {
                    d_2.J()
                    throw NullPointerException()
                }
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(x_2(0, 2))
                } else {
                    composerImpl.j0()
                }
                N_2.n(composerImpl, true, false, false)
            }
            // When u() returns a scope, its d is set to a v_2 built from the same changed value,
            // so that object carries the flags this call received.
            val restartScope = composerImpl.u()
            if (restartScope != null) {
                restartScope.d = v_2(changed)
            }
        }

        @JvmStatic
        suspend fun runWithContext(
            scope: M_2,
            context: Context,
            session: g2.m,
            options: K_2,
            jobFactory: d8.a_2
        ) {
            // Released in the finally block through b(), and also passed to the first E_2.x launch
            // and to the B.k_2 callback.
            val cleanup = p2.j(scope)
            val launchedJob = app.coroutines.E_2.x(scope, null, null, p2.H_2(2, null), 3)
            val snapshotState = F0_2(50)
            val ready = L_2.c(false)
            val contextElement = z_2(scope, session, context)
            val parentJob = jobFactory.invoke() as j0
            val scopeContext = scope.v
            // Only when the scope's context yields an element for ud.z_2.w is the cd.a_2 wrapper
            // around parentJob registered with it.
            val outerJob = scopeContext.G().N(ud.z_2.w) as j0?
            if (outerJob != null) {
                outerJob.z(cd.a_2(15, parentJob))
            }
            val recomposerContext = scopeContext.G().D(parentJob).D(contextElement)
            val recomposer = s0_2(recomposerContext)
            val applier = e2.b_2(snapshotState)
            val composition = a0.u_2(recomposer, applier)
            // The finally order matters: the composition is disposed first, then cleanup,
            // launchedJob and finally the recomposer, so the recomposer is stopped only after
            // nothing uses it.
            try {
                app.coroutines.E_2.x(scope, cleanup, null, p2.B_2(composition, session, context, recomposer, scope, null), 2)
                app.coroutines.E_2.x(
                    scope, null, null,
                    D_2(recomposer, session, ready, context, snapshotState, scope, options, null), 3
                )
                // ready starts as L_2.c(false) and is handed both to the D_2 coroutine and to this
                // call.
                L_2.m(ready, p2.E_2(2, null))
                session.c(context, B.k_2(scope, options, cleanup, 19))
            } finally {
                composition.dispose()
                cleanup.b()
                launchedJob.d(null)
                recomposer.s()
            }
        }

        /**
         * Checks component dependencies for cycles with Kahn's algorithm: it builds provider sets
         * keyed by dependency, links each dependent to its providers, then repeatedly removes
         * nodes with no remaining dependents, throwing m7.j if any remain.
         */
        @JvmStatic
        fun topologicalSort(graph: ArrayList<*>) {
            // Create structures
            val componentGraph = HashMap<m7.h_2, MutableSet<m7.g_2>>(graph.size)

            // Create dependency nodes and collect a list of nodes to process.
            for (element in graph) {
                val component = element as m7.b_2
                val node = m7.g_2(component)
                for (dep in component.b) {
                    // e equal to zero marks a single provider; its key carries false, while other
                    // components share a key carrying true and may be grouped.
                    val singleProvider = component.e == 0
                    val key = m7.h_2(dep, !singleProvider)
                    if (!componentGraph.containsKey(key)) {
                        componentGraph[key] = HashSet()
                    }
                    val providers = componentGraph[key]!!
                    // Two single-provider components both listing dependency X put the second onto
                    // an already non-empty set, so require throws IllegalArgumentException with
                    // "Multiple components provide X.".
                    require(providers.isEmpty() || !singleProvider) { "Multiple components provide $dep." }
                    providers.add(node)
                }
            }

            // Create edges.
            for (nodes in componentGraph.values) {
                for (node in nodes) {
                    for (dep: m7.i_2 in node.a.c) {
                        // Only dependencies whose c is zero become edges; the rest are ignored
                        // here.
                        if (dep.c != 0) continue
                        val anInterface: Boolean = dep.b == 2
                        val dependencyNodes = componentGraph[m7.h_2(dep.a, anInterface)]
                        // A dependency with no registered provider adds no edge and raises no
                        // error.
                        if (dependencyNodes == null) {
                            continue
                        }
                        for (dependencyNode in dependencyNodes) {
                            // b holds the nodes this node depends on and c the nodes depending on
                            // it, so a node with empty c has no remaining dependents and can start
                            // the walk.
                            node.b.add(dependencyNode)
                            dependencyNode.c.add(node)
                        }
                    }
                }
            }
            val allNodes = HashSet<m7.g_2>()
            for (nodes in componentGraph.values) {
                allNodes.addAll(nodes)
            }
            val roots = HashSet<m7.g_2>()
            for (node in allNodes) {
                if (node.c.isEmpty()) {
                    roots.add(node)
                }
            }

            // Visit the nodes
            var visitedCount = 0
            while (!roots.isEmpty()) {
                val root = roots.iterator().next()
                roots.remove(root)
                visitedCount++
                for (child in root.b) {
                    child.c.remove(root)
                    // A child becomes a root only when its last dependent has been removed.
                    if (child.c.isEmpty()) {
                        roots.add(child)
                    }
                }
            }
            // Example: A depends on B and B on A; both keep a non-empty c, no roots exist,
            // visitedCount stays 0 instead of 2, and both are reported.
            if (visitedCount == graph.size) {
                return
            }
            val edgeSet = ArrayList<m7.b_2>()
            for (node in allNodes) {
                // Only nodes with both dependents and dependencies left are listed, which leaves
                // out nodes that merely hang off a cycle on one side.
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    edgeSet.add(node.a)
                }
            }
            throw m7.j("Dependency cycle detected: " + Arrays.toString(edgeSet.toArray()))
        }

        @JvmStatic
        fun joinElements(list: List<*>, separator: String?, transform: G0.k_2?, mask: Int): String {
            var sep = separator
            var mapper = transform
            // Bits of the mask select the default separator and transform
            if ((mask and 1) != 0) {
                sep = ", "
            }
            if ((mask and 0x20) != 0) {
                mapper = null
            }
            val builder = StringBuilder()
            builder.append("")
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                // count is raised before the test, so the separator goes before every element
                // except the first.
                if (++count > 1) {
                    builder.append(sep)
                }
                if (mapper != null) {
                    K3.a_2.t(element)
                    throw NullPointerException()
                }
                // A null element is appended as the text "null"; for example ["a", 1, null] with
                // mask 1 gives "a, 1, null".
                if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        @JvmStatic
        fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
            // Each Long holds two 32-bit floats, one in the high half and one in the low half;
            // each half goes through e2.c_2.F with the same fraction.
            val start1 = java.lang.Float.intBitsToFloat((start shr 32).toInt())
            val stop1 = java.lang.Float.intBitsToFloat((stop shr 32).toInt())
            val result1 = e2.c_2.F(start1, stop1, fraction)
            val start2 = java.lang.Float.intBitsToFloat((start and 0xffffffffL).toInt())
            val stop2 = java.lang.Float.intBitsToFloat((stop and 0xffffffffL).toInt())
            val result2 = e2.c_2.F(start2, stop2, fraction)
            // floatToRawIntBits keeps NaN bit patterns as they are, and masking the low half stops
            // its sign extension from overwriting the high half.
            return (java.lang.Float.floatToRawIntBits(result1).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(result2).toLong() and 0xffffffffL)
        }

        // Any given builder ends in a NullPointerException; only an empty call builds a map
        @JvmStatic
        fun buildPolicyMap(vararg policyBuilders: f2.d_2): f2.f_2 {
            val policies = ArrayList<Ob.l_2<*, *>>(policyBuilders.size)
            if (policyBuilders.size > 0) {
                throw NullPointerException()
            }
            val pairs = policies.toTypedArray()
            val map = Pb.E_2.L(*pairs)
            return f2.f_2(map)
        }

        // Loads and instantiates the named class; no instance is accepted, so this always ends by throwing
        @JvmStatic
        fun instantiateGlideModule(glideModuleClazzName: String) {
            val clazz: Class<*>
            try {
                // A missing class becomes IllegalArgumentException with the original exception
                // kept as its cause.
                clazz = Class.forName(glideModuleClazzName)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any
            try {
                // getDeclaredConstructor() asks for a no-argument constructor; each of the four
                // reflective failures below is rethrown through throwInstantiationError.
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // Because throwInstantiationError returns Nothing, module counts as assigned after
                // the try block.
                throwInstantiationError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
            }
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }

        @JvmStatic
        fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            // The failed class feeds the message through O_2.k and the reflective exception is
            // kept as the cause.
            throw RuntimeException(
                O_2.k(clazz, "Unable to instantiate GlideModule implementation for "),
                e
            )
        }

        @JvmStatic
        fun zc.a_2.reportLookup(
            from: zc.b_2,
            scopeOwner: rc.B_2,
            name: Pc.f_2
        ) {
            (scopeOwner as uc.z_2).A.b()
            name.b()
        }

        @JvmStatic
        fun toPixelSize(
            fontSize: Long,
            renderDensity: Float,
            renderFontScale: h1.b_2?
        ): Float {
            // Only two unit types are converted; any other type gives Float.NaN.
            val type = h1.m.b(fontSize)
            return when {
                h1.n_2.a(type, 4294967296L) -> {
                    // This branch needs a non-null renderFontScale; a null one throws
                    // NullPointerException before R() is read.
                    if (renderFontScale!!.R() > 1.05) {
                        val sp = renderFontScale.E(renderDensity)
                        // When R() exceeds 1.05, the result is fontSize's value divided by the
                        // value of renderFontScale.E(renderDensity), scaled by renderDensity.
                        h1.m.c(fontSize) / h1.m.c(sp) * renderDensity
                    } else {
                        renderFontScale.n0(fontSize)
                    }
                }
                h1.n_2.a(type, 8589934592L) -> {
                    // Example: a value of 1.5 with renderDensity 2 gives 3.0.
                    h1.m.c(fontSize) * renderDensity
                }
                else -> Float.NaN
            }
        }

        @JvmStatic
        fun t0.d_2.toIntRect(): h1.i_2 {
            // Math.round on a float rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
            return h1.i_2(
                Math.round(this.a),
                Math.round(this.b),
                Math.round(this.c),
                Math.round(this.d)
            )
        }

        @JvmStatic
        fun Spannable.applyForegroundColor(
            color: Long,
            startIndex: Int,
            endIndex: Int
        ) {
            // A color equal to 16 leaves the text unchanged.
            if (color != 16L) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either boundary outside
                // the span.
                setSpan(
                    ForegroundColorSpan(J_2.G(color)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun Spannable.applyTextSizeSpan(
            fontSize: Long,
            density: h1.b_2?,
            startIndex: Int,
            endIndex: Int
        ) {
            val type = h1.m.b(fontSize)
            if (h1.n_2.a(type, 4294967296L)) {
                // AbsoluteSizeSpan with false takes pixels, rounded by ec.a_2.L from density.n0;
                // density must be non-null here.
                setSpan(
                    AbsoluteSizeSpan(ec.a_2.L(density!!.n0(fontSize)), false),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (h1.n_2.a(type, 8589934592L)) {
                // RelativeSizeSpan scales the existing size by the value, so 1.5 makes the range
                // half again as large; any other unit type adds no span.
                setSpan(
                    RelativeSizeSpan(h1.m.c(fontSize)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun hasPendingResult(sp: e2.k_2?): Boolean {
            // Searches depth-first and stops at the first match: an e2.m whose children hold an
            // e2.m containing an F_2 gives true, while null or any other type gives false.
            when (sp) {
                is F_2 -> return true
                is e2.m -> return sp.c.any { child -> hasPendingResult(child) }
                else -> return false
            }
        }

        @JvmStatic
        fun createViewModel(
            modelClass: Class<*>,
            storeOwner: b0_2,
            factory: wb.f_2?,
            extras: B2.j,
            composer: m
        ): androidx.lifecycle.W {
            val composerImpl = composer as q_2
            // This group is closed by p(false) just before the return.
            composerImpl.X(-1566358618)
            val kotlinClass = g6.f_2.t(modelClass)
            val provider: T7.g_2
            if (factory != null) {
                val store = storeOwner.f()
                provider = T7.g_2(store, factory, extras)
            } else {
                // Without a factory, an owner of type androidx.lifecycle.j supplies its own
                // factory through c() while the given extras are still used.
                val hasDefaults = storeOwner is androidx.lifecycle.j
                if (hasDefaults) {
                    val store = storeOwner.f()
                    val defaultFactory = (storeOwner as androidx.lifecycle.j).c()
                    provider = T7.g_2(store, defaultFactory, extras)
                } else {
                    // In this branch hasDefaults is false, so z2.b_2.v and x2.a_2.x are chosen and
                    // the passed extras are not used.
                    val defaultFactory: Y_2 =
                        if (hasDefaults) (storeOwner as androidx.lifecycle.j).c() else z2.b_2.v
                    val defaultExtras: B2.j =
                        if (hasDefaults) (storeOwner as androidx.lifecycle.j).d() else x2.a_2.x
                    provider = T7.g_2(storeOwner.f(), defaultFactory, defaultExtras)
                }
            }
            // A class with no name from l() throws IllegalArgumentException.
            val className = kotlinClass.l()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key depends only on the class name, so asking the same owner for the same class
            // again goes to the same store entry.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
            val viewModel = (provider.v_3 as wc.a_2).d(kotlinClass, key)
            composerImpl.p(false)
            return viewModel
        }
}
