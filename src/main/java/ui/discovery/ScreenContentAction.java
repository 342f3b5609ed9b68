/*
 * Restartable content lambda that holds an item, an extra argument and change flags. When called
 * with a Composer, it runs one of six composables again, chosen by switching_field: a location
 * info card, a merchant details card, an address suggestions list, a program card, the settings
 * screen, or an SOS contact card. Each branch casts the stored values back to the types its
 * composable takes.
 */
package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.result.ComposeLambdaHolder;
import app.result.Unit;
import app.rewards.RewardsScreenKt;
import app.ui.ops.ActiveRouteComposables;
import com.ralvevio.driverapp.domain.model.BusinessLocation;
import com.ralvevio.driverapp.domain.model.MerchantDetails;
import com.ralvevio.driverapp.domain.model.RewardProgramSummary;
import com.ralvevio.driverapp.domain.model.SosContact;
import ui.settings.SettingsScreenKt;
import ui.settings.SettingsViewModel;

import java.util.List;

import functions.NodeFactory;
import functions.NodeSetter;
import functions.ValueCallback;

public final class ScreenContentAction implements NodeSetter {
    /**
     * Main data argument. Its runtime type must fit the mode: BusinessLocation in modes 0 and 1,
     * List in 2, RewardProgramSummary in 3, SettingsViewModel in 4 and SosContact otherwise.
     */
    public final Object $item;
    /**
     * Second argument. It holds MerchantDetails in mode 1, a NodeFactory in mode 4 and a
     * ValueCallback in the other modes.
     */
    public final Object $extra;
    public final int $changed;
    public final int switching_field;

    /**
     * Fixes mode 1. The details go into $extra and the location into $item, and invoke passes them
     * to MerchantDetailsCard with the details first.
     */
    public ScreenContentAction(MerchantDetails merchantDetails, BusinessLocation location, int changed) {
        this.switching_field = 1;
        this.$extra = merchantDetails;
        this.$item = location;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Every branch takes $changed, sets bit 0, and runs it through updateChangedFlags (for
        // example, 4 is passed in as 5). Any mode other than 0 to 4 renders SosContactCard.
        switch (this.switching_field) {
            case 0:
                ValueCallback locationCallback = (ValueCallback) this.$extra;
                ((Integer) changedArg).getClass();
                int locationChanged = this.$changed;
                LocationViewScreenKt.locationInfoCard((BusinessLocation) this.$item, locationCallback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(locationChanged | 1));
                break;
            case 1:
                MerchantDetails merchantDetails = (MerchantDetails) this.$extra;
                ((Integer) changedArg).getClass();
                int merchantChanged = this.$changed;
                MerchantDetailScreenKt.MerchantDetailsCard(merchantDetails, (BusinessLocation) this.$item, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(merchantChanged | 1));
                break;
            case 2:
                ValueCallback suggestionCallback = (ValueCallback) this.$extra;
                ((Integer) changedArg).getClass();
                int suggestionsChanged = this.$changed;
                ActiveRouteComposables.addressSuggestionsList((List) this.$item, suggestionCallback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(suggestionsChanged | 1));
                break;
            case 3:
                ValueCallback programCallback = (ValueCallback) this.$extra;
                ((Integer) changedArg).getClass();
                int programChanged = this.$changed;
                RewardsScreenKt.ProgramCard((RewardProgramSummary) this.$item, programCallback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(programChanged | 1));
                break;
            case 4:
                NodeFactory nodeFactory = (NodeFactory) this.$extra;
                ((Integer) changedArg).getClass();
                int settingsChanged = this.$changed;
                SettingsScreenKt.SettingsScreen((SettingsViewModel) this.$item, nodeFactory, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(settingsChanged | 1));
                break;
            default:
                ValueCallback contactCallback = (ValueCallback) this.$extra;
                ((Integer) changedArg).getClass();
                int contactChanged = this.$changed;
                SettingsScreenKt.SosContactCard((SosContact) this.$item, contactCallback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(contactChanged | 1));
                break;
        }
        return unit;
    }

    /**
     * The caller picks the mode here. The holder stored as $extra must also cast to the
     * ValueCallback or NodeFactory that the chosen branch expects, or invoke throws
     * ClassCastException.
     */
    public ScreenContentAction(Object item, ComposeLambdaHolder composeLambdaHolder, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.$item = item;
        this.$extra = composeLambdaHolder;
        this.$changed = changed;
    }
}
