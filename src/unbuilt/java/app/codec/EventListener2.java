/*
 * Receives single requests and request batches for a connection; NO_OP holds one shared
 * DefaultEventListener.
 */
package app.codec;

import java.util.ArrayList;

public interface EventListener2 {
    DefaultEventListener NO_OP = new DefaultEventListener();

    void onBatch(rc.e_2 connection, ArrayList requests);

    void onEvent(rc.c_2 request);
}
