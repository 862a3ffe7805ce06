/*
 * Continuation that stores the value it is resumed with and hands itself back to its owner, which
 * then reads result and label to continue.
 */
package app.coroutine;

import java.util.Iterator;
import java.util.Map;

import semaphore.Flow;

import suspension.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public Object result;
    public int label;

    public Object savedState;
    public Flow flow;
    public Map cache;
    public Map pendingMap;
    public Iterator iterator;
    public StateMachine stateMachine;

    public final StateOwner owner;
    public SuspendState(StateOwner stateOwner, ContinuationImpl continuation) {
        super(continuation);
        owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit marks this call as a resume while keeping the low bits; for
        // example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
