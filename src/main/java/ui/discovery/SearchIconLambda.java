package ui.discovery;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Content lambda for the trailing clear button of two search fields. The kind picks the screen,
 * and text is the current query.
 */
public final class SearchIconLambda implements z7.f_2 {
    public final int kind;
    public final String text;
    public final z7.a_2 onClick;

    public SearchIconLambda(String text, z7.a_2 onClick, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
    }

    @Override // z7.f_2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String text = this.text;
        z7.a_2 onClick = this.onClick;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Follows the Compose convention: when the low two bits equal 2, the parameters
                // are unchanged. If the composer is also skipping, the body is skipped entirely.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1699124147, changed, -1, "com.ralvevio.driverapp.ui.discovery.SearchAndCategoryCard.<anonymous>.<anonymous>.<anonymous> (DiscoveryScreen.kt:473)");
                    }
                    // The clear button is only shown while the query is not blank.
                    if (i8.j.e0(text)) {
                        // Each branch opens a group with its own key so the composer can tell the
                        // empty and non-empty layouts apart. The single endReplaceGroup below
                        // closes whichever one was opened and must stay outside the if.
                        composer.startReplaceGroup(1860287861);
                    } else {
                        composer.startReplaceGroup(1877143925);
                        IconButtonKt.IconButton(onClick, null, false, null, null, ComposableLambdaSetA.lambda5, composer, 196608, 30);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return l7.p_2.a;
            default:
                Composer searchComposer = (Composer) composerArg;
                int searchChanged = ((Integer) changedArg).intValue();
                // Same skip rule as above, applied to the merchants search field.
                if ((searchChanged & 3) == 2 && searchComposer.getSkipping()) {
                    searchComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1884795225, searchChanged, -1, "com.ralvevio.driverapp.ui.discovery.MerchantSearchCard.<anonymous>.<anonymous> (MerchantsScreen.kt:386)");
                    }
                    if (i8.j.e0(text)) {
                        searchComposer.startReplaceGroup(1813242025);
                    } else {
                        searchComposer.startReplaceGroup(1827138984);
                        IconButtonKt.IconButton(onClick, null, false, null, null, ComposableLambdaSetE.lambda5, searchComposer, 196608, 30);
                    }
                    searchComposer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return l7.p_2.a;
        }
    }
}
