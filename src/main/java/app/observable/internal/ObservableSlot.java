/*
 * Completion step for an observable that is also a SlotOwner: it makes sure the owner's current
 * slot holds a live SlotNode, then passes that node to the upstream's onCompleted at most once per
 * node. The node reference is swapped with compare-and-set so that concurrent callers settle on
 * one node, and the node's shouldConnect flag decides which caller notifies.
 */
package app.observable.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import reactive.ObservableBase;

import slots.SlotNode;
import slots.SlotOwner;

public abstract class ObservableSlot extends ObservableBase {
    public final void publishCompletion() {
        // The cast throws ClassCastException unless the concrete subclass also implements
        // SlotOwner.
        SlotOwner slot = (SlotOwner) this;
        SlotNode nodeA;

        // Install a fresh node when there is none or the current one is disposed
        outer:
        while (true) {
            AtomicReference reference = slot.current;
            nodeA = (SlotNode) reference.get();
            if (nodeA == null || nodeA.isDisposed()) {
                SlotNode nodeB = new SlotNode(reference, slot.config);
                while (true) {
                    // On success the new node is used. If the CAS fails but the reference is
                    // unchanged, the CAS is retried. If another thread installed a different node,
                    // the inner loop exits and the outer loop re-reads and checks that node.
                    if (reference.compareAndSet(nodeA, nodeB)) {
                        nodeA = nodeB;
                        break outer;
                    } else if (reference.get() != nodeA) {
                        break;
                    }
                }
            } else {
                break;
            }
        }

        // Hand the node over only once
        AtomicBoolean bool = nodeA.shouldConnect;
        // The plain get skips the CAS once the flag is already set. Of two racing callers, only
        // the one whose compareAndSet flips false to true calls onCompleted.
        if (!bool.get() && bool.compareAndSet(false, true)) {
            slot.upstream.onCompleted(nodeA);
        }
    }
}
