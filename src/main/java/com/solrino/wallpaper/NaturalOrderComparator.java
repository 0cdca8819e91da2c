package com.solrino.wallpaper;

import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<String> {
    static char charAtOrZero(final String sourceString, final int position) {
        return position >= sourceString.length() ? '\u0000' : sourceString.charAt(position);
    }

    int compareDigitRuns(String left, String right) {
        int runDelta = 0;
        int index0 = 0;
        for (int index1 = 0; ; index1++) {
            char char0 = charAtOrZero(left, index0);
            char char1 = charAtOrZero(right, index1);
            if (!Character.isDigit(char0) && !Character.isDigit(char1)) {
                return runDelta;
            }
            if (!Character.isDigit(char0)) {
                runDelta = -1;
                return runDelta;
            }
            if (!Character.isDigit(char1)) {
                runDelta = 1;
                return runDelta;
            }
            if (char0 < char1) {
                if (runDelta == 0) {
                    runDelta = -1;
                }
            } else if (char0 > char1) {
                if (runDelta == 0) {
                    runDelta = 1;
                }
            } else if (char0 == '\u0000' && char1 == '\u0000') {
                return runDelta;
            }
            index0++;
        }
    }

    public int compareNatural(String left, String right) {
        int index0 = 0;
        int index1;
        for (index1 = 0; ; index1++) {
            boolean bothDigits = true;
            int zeroCount0 = 0;
            char char0 = charAtOrZero(left, index0);
            char char1 = charAtOrZero(right, index1);
            // skip leading spaces and zeros, counting the zeros
            while (Character.isSpaceChar(char0) || char0 == '0') {
                if (char0 == '0') {
                    zeroCount0++;
                } else {
                    zeroCount0 = 0;
                }
                char0 = charAtOrZero(left, ++index0);
            }
            int zeroCount1 = 0;
            while (Character.isSpaceChar(char1) || char1 == '0') {
                if (char1 == '0') {
                    zeroCount1++;
                } else {
                    zeroCount1 = 0;
                }
                char1 = charAtOrZero(right, ++index1);
            }
            if (!(Character.isDigit(char0) && Character.isDigit(char1))) {
                bothDigits = false;
            }
            int result = 0;
            if (bothDigits) {
                result = compareDigitRuns(left.substring(index0), right.substring(index1));
            }
            if (result != 0) {
                return result;
            }
            if (char0 == 0 && char1 == 0) {
                return zeroCount0 - zeroCount1;
            }
            if (char0 < char1) {
                return -1;
            }
            if (char0 > char1) {
                return 1;
            }
            index0++;
        }
    }

    /**
     * @see Comparator#compare(Object, Object)
     */
    public int compare(String object, String other) {
        return this.compareNatural(object, other);
    }
}
