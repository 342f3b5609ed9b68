/*
 * Shared factory instances built once when the class loads, plus two argument checks that fail
 * fast; requireNonNull passes the name to another class's throwNullPointer, and requirePositive
 * throws itself.
 */
package app.checks;

import app.forms.FieldLabelLambda;
import app.runtime.TransportExecutorFactory;
import app.values.ValueFactory;

public abstract class Preconditions {
    public static final FieldLabelLambda computeFactory = new FieldLabelLambda(27);
    public static final FieldLabelLambda ioFactory = new FieldLabelLambda(28);
    public static final TransportExecutorFactory mainFactory = new TransportExecutorFactory(29);
    public static final TransportExecutorFactory scopeFactory = new TransportExecutorFactory(28);
    public static final ValueFactory unitFactory = new ValueFactory(1);

    public static void requireNonNull(Object value, String name) {
        if (value == null) {
            app.support.Preconditions.throwNullPointer(name);
        }
    }

    public static void requirePositive(int i, String name) {
        // Zero counts as invalid too, so requirePositive(0, "count") fails with "count > 0
        // required but it was 0".
        if (i <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + i);
        }
    }
}
