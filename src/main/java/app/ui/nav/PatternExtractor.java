/*
 * Holds a text and works on it by variant. For variant 0 it treats the argument as a regular
 * expression and pulls a Long from its first capture group found in the text. Any other variant
 * returns a copy of a route stop with the text as the second copy argument, keeping the id,
 * latitude and longitude.
 */
package app.ui.nav;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import app.ui.ops.RouteStopUi;

import kotlin.jvm.functions.Function1;

public final class PatternExtractor implements Function1 {
    public final int variant;
    public final String text;

    public PatternExtractor(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        String str = this.text;
        switch (i) {
            case 0:
                String regex = (String) obj;
                regex.getClass();
                // 66 = CASE_INSENSITIVE | UNICODE_CASE
                Pattern compile = Pattern.compile(regex, 66);
                compile.getClass();
                Matcher matcher = compile.matcher(str);
                matcher.getClass();
                // Only the first match counts: with text "Order 123" and regex "order (\d+)" it
                // returns 123. No match, no capture group, an unmatched group or digits beyond the
                // Long range all give null.
                if (matcher.find(0)) {
                    String group = matcher.groupCount() >= 1 ? matcher.group(1) : null;
                    if (group != null) {
                        return StringsKt.toLongOrNull(group);
                    }
                }
                return null;
            default:
                RouteStopUi routeStopUi = (RouteStopUi) obj;
                routeStopUi.getClass();
                return routeStopUi.copy(routeStopUi.getId(), str, routeStopUi.getLatitude(), routeStopUi.getLongitude());
        }
    }
}
