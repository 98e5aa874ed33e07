/*
 * Blurs a bitmap with a box filter. One horizontal pass writes into temp and one vertical pass
 * writes back into pixels, each averaging every channel over up to 2*radius+1 neighbours.
 */
package com.example.windflowers.helper;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊（横竖两遍均值模糊）
 */
public class BitmapBlur {

	public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] temp = new int[width * height];
		blurPass(pixels, temp, width, height, radius, 1, width);
		// Vertical pass: columns act as lines of length height, with step width between points and
		// 1 between lines.
		blurPass(temp, pixels, height, width, radius, width, 1);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	/**
	 * 沿一个方向做均值：每条线 length 个点，点间距 step，线间距 lineStep
	 */
	private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges, so n shrinks there: radius 2 at i=0 averages
				// points 0 to 2, giving n=3.
				int from = Math.max(0, i - radius);
				int to = Math.min(length - 1, i + radius);
				for (int k = from; k <= to; k++) {
					int c = in[base + k * step];
					// >>> keeps alpha non-negative, whereas >> would sign-extend alpha values
					// above 127.
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				// Integer averages truncate: 10, 11 and 11 sum to 32, and 32/3 gives 10.
				out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}
}
