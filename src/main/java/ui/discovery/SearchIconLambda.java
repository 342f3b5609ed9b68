/*
 * Composable content that draws a trailing icon button only while the given text is not blank, for
 * two search fields picked by kind: kind 0 uses ComposableLambdaSetA.lambda5 as the icon and any
 * other kind ComposableLambdaSetE.lambda5. Both branches follow the same pattern: skip when
 * Compose allows it, and otherwise wrap the choice in a replaceable group with tracing around it.
 * The text and click action are fixed at construction, so whether the button appears depends on
 * the text this instance was built with.
 */
package ui.discovery;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SearchIconLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;

    public SearchIconLambda(String text, Function0 onClick, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String text = this.text;
        Function0 onClick = this.onClick;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The body is skipped only when the two low bits of changed equal 2 and the
                // composer reports skipping; e.g. changed 6 gives 6 & 3 = 2 and may skip, while 7
                // gives 3 and always runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1699124147, changed, -1, "com.ralvevio.driverapp.ui.discovery.SearchAndCategoryCard.<anonymous>.<anonymous>.<anonymous> (DiscoveryScreen.kt:473)");
                    }
                    // The clear button is only shown while the query is not blank.
                    if (StringsKt.isBlank(text)) {
                        // The blank and non-blank branches open groups with different keys, so
                        // switching between them replaces the group's content instead of reusing
                        // it; the blank group stays empty.
                        composer.startReplaceGroup(1860287861);
                    } else {
                        composer.startReplaceGroup(1877143925);
                        IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaSetA.lambda5, composer, 196608, 30);
                    }
                    // Closes whichever group was opened, and it sits after the if-else so that
                    // both branches keep their start and end balanced.
                    composer.endReplaceGroup();
                    // The end event is emitted only while tracing is active, which pairs it with
                    // the start call above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer searchComposer = (Composer) composerArg;
                int searchChanged = ((Integer) changedArg).intValue();
                if ((searchChanged & 3) == 2 && searchComposer.getSkipping()) {
                    searchComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1884795225, searchChanged, -1, "com.ralvevio.driverapp.ui.discovery.MerchantSearchCard.<anonymous>.<anonymous> (MerchantsScreen.kt:386)");
                    }
                    if (StringsKt.isBlank(text)) {
                        searchComposer.startReplaceGroup(1813242025);
                    } else {
                        searchComposer.startReplaceGroup(1827138984);
                        IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaSetE.lambda5, searchComposer, 196608, 30);
                    }
                    searchComposer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
