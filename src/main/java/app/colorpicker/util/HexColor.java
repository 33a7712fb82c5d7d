/*
 * Color helpers: toHex writes a channel value as hex digits, and packArgb builds one ARGB int and
 * leaves the masked packed value in the shared static packedValue.
 */
package app.colorpicker.util;

import app.text.StringHelper;

import android.graphics.Color;

public class HexColor extends Color{
	public static String toHex(int color) {
		// The value splits into its two 4-bit halves, so 200 gives high 12 and low 8, and the
		// result is "c8".
		int high = (int) (color / 16.0f);
		int low = color % 16;
		return StringHelper.startWith(Integer.toHexString(high)).append(Integer.toHexString(low)).toString();
	}
	
	
	public static int packedValue;

    public static int packArgb(int a, int r, int g, int b) {
        packedValue =
                ((a & 255) << 24)
                        | ((r & 255) << 16)
                        | ((g & 255) << 8)
                        | ((b & 255) << 0);
        return argb(a, r, g, b);
    }
}
