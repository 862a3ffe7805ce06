/*
 * Extends RecordReader with streaming and full parse methods that take the same three arguments.
 */
package app.codec;

import Kc.G_2;

public interface StreamParser extends RecordReader {
    Object parseStreaming(Q3.u_2 record, G_2 context, gd.w_2 scope);

    Object parseFull(Q3.u_2 record, G_2 context, gd.w_2 scope);
}
