/*
 * Tests of VinUtils: the check digit at index 8, a remainder of 10 written as X, listed makers
 * that skip the check, the refusal of I, O, Q, wrong lengths, blank and null, and certificate
 * numbers checked at index 4.
 */
package uts.sdk.modules.lhkkNative

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VinUtilsTest {
    @Test
    fun checkDigitDecidesAValidVin() {
        // Under the usual VIN weights the other sixteen characters sum to 181, and 181 mod 11
        // leaves 5.
        assertTrue(VinUtils.validFrameNumber("LFV2A21K5A4000001"))
        assertFalse(VinUtils.validFrameNumber("LFV2A21K6A4000001"))
    }

    @Test
    fun remainderTenIsWrittenAsX() {
        assertTrue(VinUtils.validFrameNumber("LSVAU218XN2183294"))
        assertFalse(VinUtils.validFrameNumber("LSVAU2180N2183294"))
    }

    @Test
    fun listedMakersSkipTheCheckDigit() {
        for (vin in listOf("WDB12345601234567", "VSA12345601234567", "W1T12345601234567")) {
            assertTrue(vin, VinUtils.validFrameNumber(vin))
        }
    }

    @Test
    fun lettersIOQLengthAndBlankAreRefused() {
        assertFalse(VinUtils.validFrameNumber("LFV2A21K5A4I00001"))
        assertFalse(VinUtils.validFrameNumber("WDB1234560123456O"))
        assertFalse(VinUtils.validFrameNumber("WDBQ2345601234567"))
        assertFalse(VinUtils.validFrameNumber("LFV2A21K5A400001"))
        assertFalse(VinUtils.validFrameNumber(" "))
        assertFalse(VinUtils.validFrameNumber(null))
    }

    @Test
    fun certificateNumberHasItsCheckDigitAtIndexFour() {
        assertTrue(VinUtils.validCertificateNo("LSVA52345678901"))
        assertFalse(VinUtils.validCertificateNo("LSVA62345678901"))
        assertFalse(VinUtils.validCertificateNo("LSVA5234567890"))
    }
}
