/*
 * Compose restart callback that re-invokes one of three section composables with the captured
 * title and content. Kind 0 calls TripDetailScreenKt.DetailSection, kind 1 calls
 * FuelOrderDetailScreenKt.FuelDetailSection, and any other kind calls ProfileScreenKt.FormSection.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import melvolin.FuelOrderDetailScreenKt;
import app.profile.ProfileScreenKt;

public final class ScreenContentLambda2 implements z7.f_2 {
    public final int kind;
    public final String title;
    public final z7.g_2 content;
    public final int changedFlags;

    /**
     * Arguments are stored in a different order than the fields: i is the changed mask and i2 the
     * kind.
     */
    public ScreenContentLambda2(String str, z7.g_2 composeFunction3, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.content = composeFunction3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // kind selects which screen's section is recomposed
        switch (this.kind) {
            case 0:
                // Each branch ORs 1 into the captured mask before updateChangedFlags. For example,
                // flags 4 become 5 ahead of that call.
                int b = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TripDetailScreenKt.DetailSection(this.title, this.content, composer, b);
                break;
            case 1:
                int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FuelOrderDetailScreenKt.FuelDetailSection(this.title, this.content, composer, c);
                break;
            default:
                int d = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileScreenKt.FormSection(this.title, this.content, composer, d);
                break;
        }
        return l7.p_2.a;
    }
}
