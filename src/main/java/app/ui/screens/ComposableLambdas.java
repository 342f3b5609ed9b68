/*
 * Implements one Function2 whose behaviour is fixed by the index passed to the constructor, so a
 * single class serves many different two-argument callbacks. Most indexes treat the arguments as a
 * Compose Composer and an Integer of change flags. Those cases either emit one Text or Icon with
 * fixed content and colours taken from screen-level helpers, or skip the group when the composer
 * allows it. The other indexes work on plain values: index 5 increments a count, and indexes 15,
 * 16, 17, 26 and 27 are fold steps over coroutine context elements. Those steps count or pick
 * ThreadContextElement entries, record updated thread state, build a description string, or merge
 * an element into a context. Apart from the Composer it is handed, only index 17 changes an
 * argument, writing into the ThreadState passed in.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.SearchKt;
import app.ui.compose.IconKt;
import app.ui.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

import app.driver.ui.DriverChromeKt;


import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;


import kotlin.coroutines.CombinedContext;

import ui.discovery.DiscoveryScreenKt;
import ui.discovery.LocationViewScreenKt;
import ui.discovery.MerchantsScreenKt;

/**
 * Instances hold no state beyond the index, so two instances built with the same index behave
 * identically and can be shared freely.
 */
public final class ComposableLambdas implements Function2 {
    /**
     * Selects the invoke branch: 0 to 28 each have their own case, and every other value, negative
     * or larger, falls to default, which shows "Refund amount". It is final, so an instance never
     * changes behaviour after construction.
     */
    public final int index;

    /**
     * No range check is done here; an unexpected index is only noticed when invoke runs the
     * default branch.
     */
    public ComposableLambdas(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // reports it may skip. For example, flags 2 with skipping true go to
                // skipToGroupEnd, while flags 0 or 3, or skipping false, emit the text. Every
                // composable case below uses this same test.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Start and end are each guarded by isTraceInProgress, so with tracing off
                    // neither call is made; the numeric key and label passed to traceEventStart
                    // are distinct in every case.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-115021917, intValue, -1, "com.ralvevio.driverapp.ui.auth.ComposableSingletons$ForgotPasswordScreenKt.lambda$-115021917.<anonymous> (ForgotPasswordScreen.kt:144)");
                    }
                    TextKt.Text__4IGK_g("you@example.com", null, ForgotPasswordUi.INSTANCE.getLinkColor(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted content of this group in place
                    // instead of emitting the text again.
                    composer.skipToGroupEnd();
                }
                // Composable cases return Unit.INSTANCE whether they emitted or skipped, so
                // callers cannot tell the two paths apart from the result.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(235531407, intValue2, -1, "com.ralvevio.driverapp.ui.auth.ComposableSingletons$LoginScreenKt.lambda$235531407.<anonymous> (LoginScreen.kt:173)");
                    }
                    // Same literal as case 0 but coloured by LoginScreenKt.getTertiaryColor(), so
                    // each screen's colour can change independently.
                    TextKt.Text__4IGK_g("you@example.com", null, LoginScreenKt.getTertiaryColor(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer2, 390, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1779093880, intValue3, -1, "com.ralvevio.driverapp.ui.auth.ComposableSingletons$LoginScreenKt.lambda$1779093880.<anonymous> (LoginScreen.kt:203)");
                    }
                    // A fixed run of eight identical escaped characters, sharing the tertiary
                    // colour with case 1.
                    TextKt.Text__4IGK_g("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", null, LoginScreenKt.getTertiaryColor(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer3, 390, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) p1;
                int intValue4 = (Integer) p2;
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-75609925, intValue4, -1, "com.ralvevio.driverapp.ui.auth.ComposableSingletons$RegisterScreenKt.lambda$-75609925.<anonymous> (RegisterScreen.kt:249)");
                    }
                    // Passes 0 in the colour position and uses the 6/131070 flag pattern shared by
                    // the other colourless text cases.
                    TextKt.Text__4IGK_g("Search country, ZA, +27", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) p1;
                int intValue5 = (Integer) p2;
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(174890845, intValue5, -1, "com.ralvevio.driverapp.ui.auth.ComposableSingletons$RegisterScreenKt.lambda$174890845.<anonymous> (RegisterScreen.kt:463)");
                    }
                    // Colour comes from a numeric literal through ColorKt.Color rather than from a
                    // screen helper, so changing it means editing this line.
                    TextKt.Text__4IGK_g("66 123 4567", null, ColorKt.Color(4285231744L), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer5, 390, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Not a composable: p1 must be an Integer and p2 is ignored. For example, 4
                // returns 5, Integer.MAX_VALUE wraps to Integer.MIN_VALUE, and a null p1 throws
                // NullPointerException on unboxing.
                int count = (Integer) p1;
                return count + 1;
            }
            case 6: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1937578529, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$1937578529.<anonymous> (DriverChrome.kt:324)");
                    }
                    // Cases 6 to 14 render labels at 14 sp. All of them except case 13 read the
                    // shared field DriverChromeKt.menuTextColor, so changing that field recolours
                    // those labels together.
                    TextKt.Text__4IGK_g("Account", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1626227018, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$1626227018.<anonymous> (DriverChrome.kt:331)");
                    }
                    // Differs from case 6 only in its label and trace key; the colour, size and
                    // flags match.
                    TextKt.Text__4IGK_g("Wallets", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-327677015, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$-327677015.<anonymous> (DriverChrome.kt:338)");
                    }
                    // Same pattern as case 6 with the label "Fuel Orders".
                    TextKt.Text__4IGK_g("Fuel Orders", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2013386248, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$2013386248.<anonymous> (DriverChrome.kt:345)");
                    }
                    // Same pattern as case 6 with the label "Fuel Networks".
                    TextKt.Text__4IGK_g("Fuel Networks", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(59482215, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$59482215.<anonymous> (DriverChrome.kt:352)");
                    }
                    // Same pattern as case 6 with the label "My Rewards".
                    TextKt.Text__4IGK_g("My Rewards", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1894421818, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$-1894421818.<anonymous> (DriverChrome.kt:359)");
                    }
                    // Same pattern as case 6 with the label "Change Password".
                    TextKt.Text__4IGK_g("Change Password", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(446641445, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$446641445.<anonymous> (DriverChrome.kt:366)");
                    }
                    // Same pattern as case 6 with the label "Emergency Contacts".
                    TextKt.Text__4IGK_g("Emergency Contacts", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1507262588, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$-1507262588.<anonymous> (DriverChrome.kt:373)");
                    }
                    // The only label in cases 6 to 14 with its own numeric colour instead of
                    // menuTextColor, so edits to menuTextColor leave this entry unchanged.
                    TextKt.Text__4IGK_g("Incident Report", null, ColorKt.Color(4292617766L), TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(833800675, intValue, -1, "com.ralvevio.driverapp.ui.common.ComposableSingletons$DriverChromeKt.lambda$833800675.<anonymous> (DriverChrome.kt:380)");
                    }
                    // Same pattern as case 6 with the label "Logout".
                    TextKt.Text__4IGK_g("Logout", null, DriverChromeKt.menuTextColor, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Counts thread context elements while folding a context
                Object result = p1;
                // p1 is the running accumulator and p2 the element being folded; elements that are
                // not ThreadContextElement pass the accumulator through untouched.
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                if (element instanceof ThreadContextElement) {
                    Integer num;
                    if (p1 instanceof Integer) {
                        num = (Integer) p1;
                    } else {
                        num = null;
                    }
                    // A non-Integer accumulator, which at this point can only be a previously kept
                    // element, counts as 1, so the second match yields 2.
                    int count = num != null ? num : 1;
                    // Trace from 0 over elements A (thread), B (other) and C (thread): A returns A
                    // itself, B leaves A, and C sees a non-Integer, takes 1 and returns 2. The
                    // outcome is therefore the initial 0, the single element, or a count of at
                    // least 2.
                    result = count == 0 ? element : Integer.valueOf(count + 1);
                }
                return result;
            }
            case 16: {
                // Keeps the first thread context element found
                ThreadContextElement<?> threadContextElement = (ThreadContextElement<?>) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // Once an element is kept, later calls return it unchanged, so the fold yields the
                // first ThreadContextElement in order, or null if there is none.
                if (threadContextElement == null) {
                    if (element instanceof ThreadContextElement) {
                        threadContextElement = (ThreadContextElement<?>) element;
                    } else {
                        threadContextElement = null;
                    }
                }
                return threadContextElement;
            }
            case 17: {
                // Applies each thread context element and records its previous state
                ThreadState state = (ThreadState) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // Elements that are not ThreadContextElement neither call updateThreadContext nor
                // use an array slot.
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement<?> threadContextElement = (ThreadContextElement<?>) element;
                    // The update runs before anything is stored. If it throws, index has not moved
                    // and neither array slot is written.
                    Object updateThreadContext = threadContextElement.updateThreadContext(state.context);
                    Object[] values = state.values;
                    int index = state.index;
                    // The same position is written in values and elements, keeping each returned
                    // value beside the element that produced it. Both arrays need room for every
                    // ThreadContextElement in the context, or the write throws
                    // ArrayIndexOutOfBoundsException.
                    values[index] = updateThreadContext;
                    ThreadContextElement[] elements = state.elements;
                    // index advances only for ThreadContextElement matches, so after a full fold it
                    // has grown by exactly the number of matches.
                    state.index = index + 1;
                    elements[index] = threadContextElement;
                }
                // The same ThreadState instance is returned on every call, so the fold threads one
                // mutable record through all elements.
                return state;
            }
            case 18: {
                Composer composer6 = (Composer) p1;
                int intValue6 = (Integer) p2;
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1292100661, intValue6, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$DiscoveryScreenKt.lambda$-1292100661.<anonymous> (DiscoveryScreen.kt:463)");
                    }
                    // Besides the text and size, passes TextKt.getEllipsis() and 1 where the plain
                    // cases pass 0, with the flag pattern 3078, 3120, 120822; case 23 uses the
                    // same pattern.
                    TextKt.Text__4IGK_g("Search", null, 0, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, TextKt.getEllipsis(), false, 1, 0, null, null, composer6, 3078, 3120, 120822);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer7 = (Composer) p1;
                int intValue7 = (Integer) p2;
                if ((intValue7 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(651871244, intValue7, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$DiscoveryScreenKt.lambda$651871244.<anonymous> (DiscoveryScreen.kt:466)");
                    }
                    // Passes null where case 20 passes "Clear", and colours the icon with
                    // DiscoveryScreenKt.getColorMuted().
                    IconKt.Icon_ww6aTOc_3(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, DiscoveryScreenKt.getColorMuted(), composer7, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer8 = (Composer) p1;
                int intValue8 = (Integer) p2;
                if ((intValue8 & 3) != 2 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(470084677, intValue8, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$DiscoveryScreenKt.lambda$470084677.<anonymous> (DiscoveryScreen.kt:475)");
                    }
                    // Same icon colour as case 19, but with the Clear icon and the label "Clear".
                    IconKt.Icon_ww6aTOc_3(ClearKt.getClear(Icons.INSTANCE.getDefault()), "Clear", null, DiscoveryScreenKt.getColorMuted(), composer8, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer9 = (Composer) p1;
                int intValue9 = (Integer) p2;
                if ((intValue9 & 3) != 2 || !composer9.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(44330181, intValue9, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$LocationViewScreenKt.lambda$44330181.<anonymous> (LocationViewScreen.kt:125)");
                    }
                    // Text and colour both come from this case and
                    // LocationViewScreenKt.getSecondaryTextColor(), with the colour-only flag
                    // pattern.
                    TextKt.Text__4IGK_g("Search services...", null, LocationViewScreenKt.getSecondaryTextColor(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer9, 390, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer10 = (Composer) p1;
                int intValue10 = (Integer) p2;
                if ((intValue10 & 3) != 2 || !composer10.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1866196474, intValue10, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$LocationViewScreenKt.lambda$-1866196474.<anonymous> (LocationViewScreen.kt:127)");
                    }
                    // Search icon with no label, using the same secondary colour as case 21.
                    IconKt.Icon_ww6aTOc_3(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, LocationViewScreenKt.getSecondaryTextColor(), composer10, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer11 = (Composer) p1;
                int intValue11 = (Integer) p2;
                if ((intValue11 & 3) != 2 || !composer11.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-442367145, intValue11, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$MerchantsScreenKt.lambda$-442367145.<anonymous> (MerchantsScreen.kt:376)");
                    }
                    // Same argument and flag pattern as case 18, differing only in the literal
                    // text and trace key.
                    TextKt.Text__4IGK_g("Search merchants or places", null, 0, TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, TextKt.getEllipsis(), false, 1, 0, null, null, composer11, 3078, 3120, 120822);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer12 = (Composer) p1;
                int intValue12 = (Integer) p2;
                if ((intValue12 & 3) != 2 || !composer12.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(721214040, intValue12, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$MerchantsScreenKt.lambda$721214040.<anonymous> (MerchantsScreen.kt:379)");
                    }
                    // Colour comes from LocationViewScreenKt.getSecondaryTextColor(), as in case
                    // 22, not from DiscoveryScreenKt.
                    IconKt.Icon_ww6aTOc_3(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, LocationViewScreenKt.getSecondaryTextColor(), composer12, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer13 = (Composer) p1;
                int intValue13 = (Integer) p2;
                if ((intValue13 & 3) != 2 || !composer13.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1372535633, intValue13, -1, "com.ralvevio.driverapp.ui.discovery.ComposableSingletons$MerchantsScreenKt.lambda$1372535633.<anonymous> (MerchantsScreen.kt:388)");
                    }
                    // Clear icon labelled "Clear", using the same colour source as case 24.
                    IconKt.Icon_ww6aTOc_3(ClearKt.getClear(Icons.INSTANCE.getDefault()), "Clear", null, LocationViewScreenKt.getSecondaryTextColor(), composer13, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // Joins context elements into a comma-separated description
                String str = (String) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // An empty accumulator starts the string with the element's toString. For example,
                // folding A and then B from "" gives "A" and then "A, B". A null accumulator
                // throws NullPointerException on length().
                return str.length() == 0 ? element.toString() : str + ", " + element;
            }
            case 27: {
                // Adds an element to a context, keeping the continuation interceptor last
                CoroutineContext coroutineContext = (CoroutineContext) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                CoroutineContext result = element;
                // Dropping the element's own key first means an element with a key already present
                // replaces the old one instead of being added twice.
                CoroutineContext removed = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result; for example, adding a
                // new element to a context holding only an element with the same key yields just
                // the new element.
                if (removed != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    // Any interceptor present is kept, whatever ContinuationInterceptor type it
                    // is.
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
                    // With no interceptor the element is simply appended last. This also covers
                    // adding an interceptor itself, since its key was removed above, so the new
                    // interceptor ends up last.
                    if (interceptor == null) {
                        result = new CombinedContext(removed, element);
                    } else {
                        // Strip the interceptor so it can be re-added outermost after the element.
                        CoroutineContext left = removed.minusKey(interceptorKey);
                        if (left == empty) {
                            result = new CombinedContext(result, interceptor);
                        } else {
                            // Example: context [Job, Dispatcher] plus Name gives ((Job, Name),
                            // Dispatcher), keeping the interceptor at the end.
                            result = new CombinedContext(new CombinedContext(left, element), interceptor);
                        }
                    }
                }
                // The argument context is not modified; a new combined context or the element
                // itself is returned.
                return result;
            }
            case 28: {
                Composer composer14 = (Composer) p1;
                int intValue14 = (Integer) p2;
                if ((intValue14 & 3) != 2 || !composer14.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1295001957, intValue14, -1, "com.ralvevio.driverapp.ui.fuelnetwork.ComposableSingletons$FuelNetworkDetailScreenKt.lambda$-1295001957.<anonymous> (FuelNetworkDetailScreen.kt:162)");
                    }
                    // Colourless text "Amount" with the 6/131070 flag pattern, like case 3.
                    TextKt.Text__4IGK_g("Amount", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by index 29 and by any other value without its own case, so an unexpected
            // index silently renders "Refund amount".
            default: {
                Composer composer15 = (Composer) p1;
                int intValue15 = (Integer) p2;
                if ((intValue15 & 3) != 2 || !composer15.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2057754962, intValue15, -1, "com.ralvevio.driverapp.ui.fuelnetwork.ComposableSingletons$FuelNetworkDetailScreenKt.lambda$2057754962.<anonymous> (FuelNetworkDetailScreen.kt:197)");
                    }
                    TextKt.Text__4IGK_g("Refund amount", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
