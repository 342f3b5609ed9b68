/*
 * Static helpers that throw exceptions with assembled messages, plus a kind-switched adapter.
 * dispatch maps kind to one visitor callback, and apply turns a byte array into an object through
 * TransportClientModule.fromBytes.
 */
package app.transport;

import app.blocks.ButtonContents;
import app.blocks.ButtonVisitor;
import app.blocks.ComposableBlock;
import app.event.Transformer;

import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class VisitorAdapter implements ComposableBlock, Transformer {
    public final int kind;

    public VisitorAdapter(int i) {
        this.kind = i;
    }

    public static void throwIoException(final int i, final String message) {
        // The message is the text with i appended, so ("bad code ", 7) gives "bad code 7". The
        // checked IOException escapes without a throws clause, so callers cannot catch it by that
        // type without declaring it.
        throw VisitorAdapter.<RuntimeException>sneakyThrow(new IOException(new StringBuilder(message).append(i).toString()));
    }

    public static void throwIllegalArgument(Object value, String prefix, Object suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        // The message is prefix, then value, then suffix, joined with no separators.
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public void dispatch(ButtonVisitor visitor, ButtonContents contents) {
        // Kinds 2 to 5 map to added, removed, changed and cleared. Every other kind, including 0
        // and 1, falls to visitReset.
        switch (this.kind) {
            case 2:
                visitor.visitAdded(contents);
                return;
            case 3:
                visitor.visitRemoved(contents);
                return;
            case 4:
                visitor.visitChanged(contents);
                return;
            case 5:
                visitor.visitCleared();
                return;
            default:
                visitor.visitReset();
                return;
        }
    }

    public Object apply(Object bytes) {
        // The argument is cast to byte[], so any other type fails with ClassCastException before
        // fromBytes runs.
        return TransportClientModule.fromBytes((byte[]) bytes);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
