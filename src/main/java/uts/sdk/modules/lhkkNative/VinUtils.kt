/*
 * Validates 17-character VINs and 15-character certificate numbers by a weighted check digit. Each
 * character is mapped through CHAR_VALUE, multiplied by its position weight and summed, and the
 * sum is taken modulo 11, with 10 written as X. generateVinNo computes this digit and rebuilds the
 * VIN around it. validFrameNumber accepts a VIN only if that rebuild equals the input.
 */
package uts.sdk.modules.lhkkNative

import java.util.regex.Pattern

object VinUtils {
    private val CHAR_VALUE = hashMapOf('A' to 1,
        'B' to 2, 'C' to 3, 'D' to 4, 'E' to 5, 'F' to 6, 'G' to 7, 'H' to 8, 'J' to 1,
        'K' to 2, 'L' to 3, 'M' to 4, 'N' to 5, 'P' to 7, 'R' to 9,
        'S' to 2, 'T' to 3, 'U' to 4, 'V' to 5, 'W' to 6, 'X' to 7, 'Y' to 8, 'Z' to 9, '0' to 0, '1' to 1, '2' to 2, '3' to 3, '4' to 4, '5' to 5, '6' to 6, '7' to 7, '8' to 8, '9' to 9)
    /**
     * The zero at index 8 keeps the check digit out of its own sum, and the certificate weights
     * likewise zero index 4.
     */
    private val frameNumberPositionWeight = intArrayOf(8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2)
    private val certificatePositionWeight = intArrayOf(5, 4, 3, 2, 0, 9, 8, 7, 6, 5, 4, 3, 2, 8, 7)

    fun validFrameNumber(vin: String?): Boolean {
        if (vin == null || vin.isBlank()) {
            return false
        }
        // The pattern excludes I, O and Q, so every matching character has a CHAR_VALUE entry.
        if (!Pattern.compile("[A-HJ-NPR-Z0-9]{17}").matcher(vin).matches()) {
            return false
        }

        // VINs with these five prefixes are accepted without computing a check digit.
        if (vin.startsWith("WDB") || vin.startsWith("VSA") || vin.startsWith("WDF") ||
            vin.startsWith("W1T") || vin.startsWith("W1V")
        ) {
            return true
        }
        // Here wmi is indexes 0-2, vds 3-7 and vis 9-16, and index 8 is skipped.
        val wmi = vin.substring(0, 3)
        val vds = vin.substring(3, 8)
        val vis = vin.substring(9)
        return vin == generateVinNo(wmi, vds, vis)
    }

    fun generateVinNo(wmi: String, vds: String, vis: String): String {
        var sum = 0;
        var workStr = wmi
        var strLen = workStr.length
        for (i in 0 until strLen) {
            val charAt = workStr[i];
            sum += (CHAR_VALUE.get(charAt) ?: 0) * frameNumberPositionWeight[i]
        }

        workStr = vds;
        var offset = wmi.length;
        strLen = workStr.length;
        for (i in 0 until strLen) {
            val charAt = workStr[i];
            sum += (CHAR_VALUE[charAt] ?: 0) * frameNumberPositionWeight[offset + i]
        }

        workStr = vis;
        // The extra 1 skips index 8, so the vis characters use the weights from index 9 onward.
        offset = wmi.length + vds.length + 1;
        strLen = workStr.length;
        for (i in 0 until strLen) {
            val charAt = workStr[i];
            sum += (CHAR_VALUE[charAt] ?: 0) * frameNumberPositionWeight[offset + i]
        }

        // For example, a sum of 21 gives 21 % 11 = 10, written as X, and a sum of 35 gives 2.
        val checkDigit = sum % 11;

        return wmi + vds + (if (checkDigit == 10) "X" else checkDigit.toString()) + vis
    }

    fun validCertificateNo(certificateNo: String?): Boolean {
        if (certificateNo == null || certificateNo.isBlank()) {
            return false
        }
        if (!Pattern.compile("[A-HJ-NPR-Z0-9]{15}").matcher(certificateNo).matches()) {
            return false
        }
        var sum = 0;
        var workStr = certificateNo
        var strLen = workStr.length
        for (i in 0 until strLen) {
            val charAt = workStr[i]
            sum += (CHAR_VALUE[charAt] ?: 0) * certificatePositionWeight[i]
        }
        val checkDigit = sum % 11

        if (checkDigit == 10) {
            // The check digit must be the character at index 4, the fifth character.
            return certificateNo[4] == 'X'
        } else {
            return certificateNo[4] == checkDigit.toString()[0]
        }
    }


}
