package app.ui.nav;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.AppUtils;

import app.strings.MatchResultHolder;
import app.strings.StringUtils2;

import app.result.Unit;

import m7.ListUtils;

import app.ui.ops.RouteStopUi;

import z7.ValueCallback;

/**
 * Variant 0 reads a Long out of text using the regex it is given; any other variant copies a
 * RouteStopUi using text.
 */
public final class PatternExtractor implements ValueCallback {
    public final int variant;
    public final String text;

    public PatternExtractor(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override // z7.ValueCallback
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
                // Only the first match is used, and its group 1 goes to parseLongOrNull; no match
                // or no group 1 gives null. E.g. regex "id=(\d+)" on "ID=42" matches despite case
                // and yields group "42".
                MatchResultHolder findMatch = AppUtils.findMatch(matcher, 0, str);
                if (findMatch != null) {
                    String group = (String) ListUtils.getOrNull(1, findMatch.groupValues());
                    if (group != null) {
                        return StringUtils2.parseLongOrNull(group);
                    }
                }
                return null;
            default:
                RouteStopUi routeStopUi = (RouteStopUi) obj;
                routeStopUi.getClass();
                return RouteStopUi.copy$default(routeStopUi, str, null, null, 1);
        }
    }
}
