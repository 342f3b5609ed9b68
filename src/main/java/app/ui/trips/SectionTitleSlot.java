/*
 * A composable content lambda that draws one semibold titleMedium header for a trip detail
 * section, counting items from the TripDetailPayload it captured. Kind 0 reads the documents list
 * and any other kind reads the expenses list, building the label from that size and fixed text
 * pieces. invoke takes a scope, a Composer and the changed flags, but never uses the scope.
 */
package app.ui.trips;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import com.ralvevio.driverapp.domain.model.TripDetailPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SectionTitleSlot implements Function3 {
    public final int kind;
    public final TripDetailPayload payload;

    public SectionTitleSlot(TripDetailPayload tripDetailPayload, int kind) {
        this.kind = kind;
        this.payload = tripDetailPayload;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        String title;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changed).intValue();
        // The body is skipped only when the flags masked with 17 equal 16 (bit 16 set, bit 1
        // clear) and the composer allows skipping. In every other case the title is rebuilt and
        // drawn again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final TripDetailPayload tripDetailPayload = this.payload;
            // kind 0 shows the documents header, any other kind the expenses header
            if (this.kind == 0) {
                // Trace events start only while a trace is running, and the end call below is
                // guarded the same way, so each start is paired with an end.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1299282552, intValue, -1, "com.ralvevio.driverapp.ui.trips.TripDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TripDetailScreen.kt:247)");
                }
                title = androidx.appcompat.widget.h0_2.m(tripDetailPayload.getDocuments().size(), "Documents (", ")");
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1160497145, intValue, -1, "com.ralvevio.driverapp.ui.trips.TripDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TripDetailScreen.kt:260)");
                }
                title = androidx.appcompat.widget.h0_2.m(tripDetailPayload.getExpenses().size(), "Expenses (", ")");
            }
            // The title is the only thing drawn. Its style comes from the current MaterialTheme
            // typography, looked up through the composer, with the weight overridden to semibold.
            TextKt.Text__4IGK_g(title, null, 0, 0, null, FontWeight.Companion.getSemiBold(), null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 196608, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
