/*
 * Restart callback that re-invokes a history section composable with a captured list. On invoke it
 * takes the Composer from the first argument, checks that the second is an Integer, and picks the
 * section by kind. Kinds 0 and 1 render FundingHistorySection; 2 and any other value, negatives
 * included, render RefundHistorySection.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedScreenLambda implements Function2{
    public final int kind;
    public final List items;
    public final int changedBits;

    public IndexedScreenLambda(List list, int changedBits, int kind) {
        this.kind = kind;
        this.items = list;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with ClassCastException if obj is not a Composer. The getClass call on
        // the second argument makes a null or non-Integer value throw, and its number is otherwise
        // ignored.
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        switch (kind){
            case 0:
                // Bit 0 is ORed into the stored flags before they are normalised, e.g. changedBits
                // 6 becomes 7, so every branch calls with that bit set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FuelNetworkDetailScreenKt.FundingHistorySection(this.items, composer, updateChangedFlags);
                break;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FuelNetworkDetailScreenKt.FundingHistorySection(this.items, composer, updateChangedFlags);
                break;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FuelNetworkDetailScreenKt.RefundHistorySection(this.items, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FuelNetworkDetailScreenKt.RefundHistorySection(this.items, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
