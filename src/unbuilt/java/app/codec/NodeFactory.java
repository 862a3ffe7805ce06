/*
 * Builds a gd.w_2 from a Q_2 input, a source string and two gd.B_2 values.
 */
package app.codec;

import Kc.Q_2;

public interface NodeFactory {
    gd.w_2 create(Q_2 input, String source, gd.B_2 path, gd.B_2 readContext);
}
