/*
 * Checks that toHex writes a 0–255 channel as two zero-padded lower-case hex digits, and that
 * packArgb packs alpha, red, green and blue from high byte to low. For example, 0x80, 0xFF, 0x00,
 * 0x10 packs to 0x80FF0010, and the result is also kept in the static packedValue.
 */
package app.colorpicker.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HexColorTest {

    @Test
    public void toHexGivesTwoDigitsForEachChannelValue() {
        assertEquals("ab", HexColor.toHex(171));
        assertEquals("05", HexColor.toHex(5));
        assertEquals("ff", HexColor.toHex(255));
    }

    @Test
    public void packArgbPacksTheChannelsInOrder() {
        assertEquals(0x80FF0010, HexColor.packArgb(0x80, 0xFF, 0x00, 0x10));
        assertEquals(0x80FF0010, HexColor.packedValue);
    }
}
