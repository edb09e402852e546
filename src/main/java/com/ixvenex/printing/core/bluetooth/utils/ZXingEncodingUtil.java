/*
 * Renders text into Android bitmaps by letting ZXing's MultiFormatWriter build a BitMatrix and
 * then copying each module into a row-major ARGB pixel array. createQRCode fixes the format to
 * QR_CODE and a square size. createBarcode takes any format with separate width and height. Both
 * request UTF-8 text and a caller-chosen quiet-zone margin, and both throw WriterException when
 * ZXing cannot encode the content.
 */
package com.ixvenex.printing.core.bluetooth.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class ZXingEncodingUtil {
	private static final int WHITE = Color.WHITE;
	private static final int BLACK = Color.BLACK;
	public static Bitmap createQRCode(String content, int size, int margin) throws WriterException {
		final Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		hints.put(EncodeHintType.MARGIN, margin);
		MultiFormatWriter writer = new MultiFormatWriter();
		// The bitmap is sized from the matrix's own width and height below, not from size, so the
		// pixel array always matches what ZXing returned.
		BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Only set modules are written; the rest keep the array's default 0, which in
				// ARGB_8888 is fully transparent.
				if (bitMatrix.get(x, y))
					pixels[y * width + x] = BLACK;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * Unlike createQRCode, every pixel is written, so unset modules come out opaque white. The error
	 * level hint is only given for QR_CODE.
	 */
	public static Bitmap createBarcode(BarcodeFormat format, String content, int width, int height, int margin) throws WriterException {
		final Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		if (format == BarcodeFormat.QR_CODE)
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		hints.put(EncodeHintType.MARGIN, margin);
		MultiFormatWriter writer = new MultiFormatWriter();
		// 生成条码
		BitMatrix bitMatrix = writer.encode(content, format, width, height, hints);
		int w = bitMatrix.getWidth();
		int h = bitMatrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			// This is where each row starts in the flat array: on a 300-pixel-wide matrix, row 2
			// begins at index 600.
			int offset = y * w;
			for (int x = 0; x < w; x++) {
				pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}
}
