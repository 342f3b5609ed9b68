/*
 * Compose restart callback that re-invokes TripDetailScreenKt.TripDetailScreen with every argument
 * captured at construction: loading and offline flags, the trip payload, two strings, eight click
 * callbacks and a modifier. All three kind branches make an identical call, so kind does not
 * affect the result. The Integer argument is only cast and null-checked, and the Composer is
 * passed straight through.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.TripDetailPayload;

public final class TripDetailContentLambda implements Function2 {
    public final int kind;
    public final boolean isLoading;
    public final TripDetailPayload payload;
    public final boolean isOffline;
    public final String title;
    public final String subtitle;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onCancel;
    public final Function0 onStart;
    public final Function0 onComplete;
    public final Function0 onUpload;
    public final Function0 onReport;
    public final Function0 onShare;
    public final Modifier modifier;
    /**
     * TripDetailScreen takes two changed masks, so both are captured and passed back on every
     * restart.
     */
    public final int changedBits;
    public final int changedBits2;

    /**
     * The eight Function0 arguments are stored as back, refresh, cancel, start, complete, upload,
     * report and share, in that order. They are forwarded positionally, so this order must match
     * TripDetailScreen's parameters. i and i2 are the two masks and i3 is the kind.
     */
    public TripDetailContentLambda(boolean z, TripDetailPayload tripDetailPayload, boolean z2, String str, String str2, Function0 nodeFactory, Function0 nodeFactory2, Function0 nodeFactory3, Function0 nodeFactory4, Function0 nodeFactory5, Function0 nodeFactory6, Function0 nodeFactory7, Function0 nodeFactory8, Modifier modifier2, int i, int i2, int i3) {
        this.kind = i3;
        this.isLoading = z;
        this.payload = tripDetailPayload;
        this.isOffline = z2;
        this.title = str;
        this.subtitle = str2;
        this.onBack = nodeFactory;
        this.onRefresh = nodeFactory2;
        this.onCancel = nodeFactory3;
        this.onStart = nodeFactory4;
        this.onComplete = nodeFactory5;
        this.onUpload = nodeFactory6;
        this.onReport = nodeFactory7;
        this.onShare = nodeFactory8;
        this.modifier = modifier2;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Only the first mask gets its lowest bit set before updateChangedFlags; for
                // example, changedBits 8 becomes 9. The second mask goes through
                // updateChangedFlags without the OR.
                int b = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
                TripDetailScreenKt.TripDetailScreen(this.isLoading, this.payload, this.isOffline, this.title, this.subtitle, this.onBack, this.onRefresh, this.onCancel, this.onStart, this.onComplete, this.onUpload, this.onReport, this.onShare, this.modifier, composer, b, b2);
                break;
            case 1:
                ((Integer) obj2).getClass();
                int b3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int b4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
                TripDetailScreenKt.TripDetailScreen(this.isLoading, this.payload, this.isOffline, this.title, this.subtitle, this.onBack, this.onRefresh, this.onCancel, this.onStart, this.onComplete, this.onUpload, this.onReport, this.onShare, this.modifier, composer, b3, b4);
                break;
            default:
                ((Integer) obj2).getClass();
                int b5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int b6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
                TripDetailScreenKt.TripDetailScreen(this.isLoading, this.payload, this.isOffline, this.title, this.subtitle, this.onBack, this.onRefresh, this.onCancel, this.onStart, this.onComplete, this.onUpload, this.onReport, this.onShare, this.modifier, composer, b5, b6);
                break;
        }
        // Function2 requires a return value, so Unit is returned after the screen call.
        return Unit.INSTANCE;
    }
}
