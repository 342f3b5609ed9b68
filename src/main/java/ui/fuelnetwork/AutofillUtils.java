/*
 * Marks a view as important for autofill; 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
 */
package ui.fuelnetwork;

import android.view.View;

public abstract class AutofillUtils {
    public static void enableAutofill(View view) {
        view.setImportantForAutofill(1);
    }
}
