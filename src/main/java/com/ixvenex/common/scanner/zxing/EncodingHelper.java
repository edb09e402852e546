/*
 * Turns text into Android bitmaps through ZXing's MultiFormatWriter. Both methods set UTF-8 and
 * margin hints, encode to a BitMatrix, copy it row by row into an ARGB_8888 pixel array, and wrap
 * that array in a Bitmap sized from the matrix. createQRCode always makes a square QR code, while
 * createBarcode takes any format with a separate width and height.
 */
package com.ixvenex.common.scanner.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 *
 * Encoding helper, designed for simple QRCode generation.
 * 
*/
public final class EncodingHelper
{
	/**
	 * Both colours are fully opaque ARGB values.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;

	public static Bitmap createQRCode(String qrcodeContent, int width, int margin) throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		hints.put(EncodeHintType.MARGIN, margin);

        MultiFormatWriter _writer = new MultiFormatWriter();
        // Any WriterException from encode, such as content the format can't hold, passes straight
        // to the caller.
        BitMatrix _bitMatrix = _writer.encode(qrcodeContent, BarcodeFormat.QR_CODE, width, width, hints);

        int _width = _bitMatrix.getWidth();
        int _height = _bitMatrix.getHeight();
        // A new int array starts all zero, and only BLACK is written below, so unset modules stay
        // fully transparent rather than white.
        int[] _data = new int[_width * _height];
        for (int y = 0; y < _height; y++)
        {
            for (int x = 0; x < _width; x++)
            {
                if (_bitMatrix.get(x, y))
                    _data[y * _width + x] = BLACK;
            }
        }

        Bitmap _bitmap = Bitmap.createBitmap(_width, _height,
                Bitmap.Config.ARGB_8888);
        // The stride equals the width, because each row is stored contiguously at y * _width.
        _bitmap.setPixels(_data, 0, _width, 0, 0, _width, _height);

        return _bitmap;
    }

	/**
	 * Same hints as createQRCode, but for any format, with separate width and height. The error
	 * level hint is only given for QR_CODE.
	 */
	public static Bitmap createBarcode(BarcodeFormat barcodeFormat, String qrcodeContent, int width, int height, int margin) throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		if (barcodeFormat == BarcodeFormat.QR_CODE)
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		hints.put(EncodeHintType.MARGIN, margin);

		MultiFormatWriter _writer = new MultiFormatWriter();
		BitMatrix _bitMatrix = _writer.encode(qrcodeContent, barcodeFormat, width, height, hints);

		int _width = _bitMatrix.getWidth();
		int _height = _bitMatrix.getHeight();
		int[] _data = new int[_width * _height];
		for (int y = 0; y < _height; y++)
		{
			// Row-major index: with a width of 200, pixel (5, 2) lands at 2 * 200 + 5 = 405.
			int offset = y * _width;
			for (int x = 0; x < _width; x++)
			{
				// Every pixel is written here, so unlike createQRCode the background comes out
				// opaque white.
				int color = _bitMatrix.get(x, y) ? BLACK : WHITE;
				_data[offset + x] = color;
			}
		}

		Bitmap _bitmap = Bitmap.createBitmap(_width, _height,
			Bitmap.Config.ARGB_8888);
		_bitmap.setPixels(_data, 0, _width, 0, 0, _width, _height);

		return _bitmap;
	}
}
