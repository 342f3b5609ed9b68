/*
 * Groups static string helpers, each exposed to Java as a static method through @JvmStatic in the
 * companion object. Most are thin layers over Kotlin's regionMatches, startsWith, endsWith and
 * replace that add null handling or an ignoreCase switch. replaceAll searches with
 * StringSearch.indexOf and rebuilds the result in a StringBuilder. The two number parsers share
 * one algorithm: they read an optional sign, accumulate base-10 digits as a negative value, and
 * return null instead of throwing on a bad character or overflow.
 */
package app.strings

import app.util.RadixChecks

abstract class StringUtils : NumberParser() {
    companion object {

        @JvmStatic
        fun charSequenceEquals(a: CharSequence?, b: CharSequence?): Boolean {
            val strA = a as? String
            if (strA != null && b != null) return strA.contentEquals(b)
            if (strA != null && b is String) return strA == b
            if (a === b) return true
            if (a == null || b == null || a.length != b.length) return false
            for (i in 0 until a.length) if (a[i] != b[i]) return false
            return true
        }

        @JvmStatic
        fun repeatString(n: Int, text: String): String {
            require(n >= 0) { "Count 'n' must be non-negative, but was $n." }
            // Zero gives an empty string and one returns text unchanged. A one-character text
            // fills a CharArray, and longer text is appended n times into a builder presized to
            // text.length * n; for example, n = 3 with "ab" gives "ababab".
            return when (n) {
                0 -> ""
                1 -> text
                else -> when (text.length) {
                    0 -> ""
                    1 -> {
                        val ch = text[0]
                        CharArray(n) { ch }.concatToString()
                    }
                    else -> StringBuilder(text.length * n).also { sb -> repeat(n) { sb.append(text) } }.toString()
                }
            }
        }

        @JvmStatic
        fun matchRegion(
            thisOffset: Int,
            otherOffset: Int,
            length: Int,
            text: String,
            other: String,
            ignoreCase: Boolean
        ): Boolean = text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

        @JvmStatic
        fun replaceAll(input: String, oldValue: String, newValue: String): String {
            var idx = StringSearch.indexOf(input, oldValue, 0, false)
            if (idx < 0) {
                return input
            }
            // Advancing the search start by at least one keeps it moving forward even when
            // oldValue is empty.
            val replStepLength = oldValue.length.coerceAtLeast(minimumValue = 1)
            // oldValue occurs in input, so this value is non-negative unless the Int sum
            // overflows, and that case is reported as OutOfMemoryError. The capacity fits one
            // replacement, and the builder grows past it as needed.
            val sbCapacity = input.length + (newValue.length - oldValue.length)
            if (sbCapacity < 0) throw OutOfMemoryError()
            var sb = StringBuilder(sbCapacity)
            var startIdx = 0
            do {
                // Example: for input a-b-c with - replaced by +, the pieces a and b are each
                // followed by +, and the tail c is appended after the loop, giving a+b+c.
                sb = sb.append(input, startIdx, idx).append(newValue)
                startIdx = idx + oldValue.length
                if (!(idx < input.length)) break
                idx = StringSearch.indexOf(input, oldValue, idx + replStepLength, false)
            } while (idx > 0)
            return sb.append(input, startIdx, input.length).toString()
        }

        @JvmStatic
        fun startsWithIgnoreCase(text: String, prefix: String, ignoreCase: Boolean): Boolean =
            if (!ignoreCase) text.startsWith(prefix)
            else matchRegion(0, 0, prefix.length, text, prefix, ignoreCase)

        @JvmStatic
        fun endsWithIgnoreCase(text: String, suffix: String, ignoreCase: Boolean): Boolean =
            if (!ignoreCase) text.endsWith(suffix)
            else text.regionMatches(text.length - suffix.length, suffix, 0, suffix.length, ignoreCase = true)

        @JvmStatic
        fun equalsIgnoreCaseNullable(a: String?, b: String?, ignoreCase: Boolean): Boolean {
            // A null equals only another null.
            if (a == null) return b == null
            return if (ignoreCase) a.equals(b, ignoreCase = true) else a == b
        }

        @JvmStatic
        fun startsWithPlain(text: String, prefix: String): Boolean = startsWithIgnoreCase(
            text = text, prefix = prefix, ignoreCase = false
        )

        @JvmStatic
        fun startsWithAtIndex(
            text: String,
            prefix: String,
            startIndex: Int,
            ignoreCase: Boolean
        ): Boolean = if (ignoreCase) matchRegion(
            startIndex, 0, prefix.length, text, prefix, ignoreCase
        ) else text.startsWith(prefix, startIndex)

        @JvmStatic
        fun parseIntOrNull(text: String): Int? {
            RadixChecks.checkRadix(10)
            val length = text.length
            if (length == 0)
                return null
            val firstChar = text[0]
            val start: Int
            var isNegative = false
            // Digits are subtracted so that the magnitude of Int.MIN_VALUE fits. limit is
            // -Int.MAX_VALUE for positive input and Int.MIN_VALUE after a minus sign.
            var limit = -Int.MAX_VALUE
            // Only a leading character below '0' is treated as a sign. A lone sign, or any such
            // character other than + or -, gives null.
            if (firstChar < '0') {
                if (length == 1)
                    return null
                start = 1
                if (firstChar == '-') {
                    isNegative = true
                    limit = Int.MIN_VALUE
                } else if (firstChar != '+')
                    return null
            } else {
                start = 0
            }
            // Starts at the bound for the widest radix and is narrowed to limit / 10 once reached.
            var limitBeforeMul = -59652323
            var result = 0
            for (i in start..<length) {
                val digit = Character.digit(text.get(index = i), 10)
                if (digit < 0)
                    return null
                // The first time result drops below the starting bound, the bound becomes limit /
                // 10. Being below limit / 10, then or later, means the next multiplication would
                // overflow.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323)
                        return null
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul)
                        return null
                }
                val next = result * 10
                // Checks that subtracting the digit stays within limit. For 2147483648 the last
                // step has next = -2147483640 and limit + 8 = -2147483639, so null is returned;
                // 2147483647 passes and yields 2147483647.
                if (next < limit + digit)
                    return null
                result = next - digit
            }
            // Unsigned or plus-signed input is negated back, and after a minus sign the negative
            // sum is the result.
            return if (isNegative) result else -result
        }

        @JvmStatic
        fun parseLongOrNull(text: String): Long? {
            RadixChecks.checkRadix(10)
            val length = text.length
            if (length == 0)
                return null
            val firstChar = text[0]
            val start: Int
            var isNegative = false
            var limit = -Long.MAX_VALUE
            if (firstChar < '0') {
                if (length == 1)
                    return null
                start = 1
                if (firstChar == '-') {
                    isNegative = true
                    limit = Long.MIN_VALUE
                } else if (firstChar != '+')
                    return null
            } else {
                start = 0
            }
            // Starts at the bound for the widest radix and is narrowed to limit / 10 once reached.
            var limitBeforeMul = -256204778801521550L
            var result = 0L
            for (i in start..<length) {
                val digit = Character.digit(text.get(index = i), 10)
                if (digit < 0)
                    return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L)
                        return null
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul)
                        return null
                }
                val next = result * 10
                // The digit is taken as a Long before it is added to limit and subtracted from
                // next.
                val digitValue = digit.toLong()
                if (next < limit + digitValue)
                    return null
                result = next - digitValue
            }
            return if (isNegative) result else -result
        }

        @JvmStatic
        fun replaceChars(text: String, oldChar: Char, newChar: Char): String =
            text.replace(oldChar, newChar, ignoreCase = false)
    }
}
