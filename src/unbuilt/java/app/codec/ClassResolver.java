/*
 * Resolves a Pc.b_2 identifier to a ResolvedClass through one lookup method.
 */
package app.codec;

public interface ClassResolver {
    ResolvedClass resolveClass(Pc.b_2 id);
}
