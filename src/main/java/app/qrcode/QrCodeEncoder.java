/*
 * Encodes a string as a square QR code bitmap with ZXing, using UTF-8 text and the highest
 * error-correction level. Dark modules take the given foreground colour; light modules take the
 * logo's pixel at the same position, or a translucent white when there is no logo. On an encoding
 * failure it prints the stack trace and returns null.
 */
package app.qrcode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.encoder.QRCode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeEncoder {
	private static int logoSize=50;

	public static Bitmap createQrCode(String url,int size,int foregroundColor, Bitmap logo) {
		try {
			logoSize = size / 10;
			QRCodeWriter writer = new QRCodeWriter();

			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			String text = url;

			// 把输入的文本转为二维码
			BitMatrix martix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hst);
			// One int per pixel in row-major order at index y * size + x; for size 200, point (3,
			// 2) lands at 403.
			int[] pixels = new int[size * size];
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					if (martix.get(x, y)) {
						pixels[y * size + x] = foregroundColor;
					} else {
						if(logo!=null){
							pixels[y * size + x] = logo.getPixel(x, y);
						}else{
							pixels[y * size + x] =0x66ffffff;
						}
					}
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}

	public QRCode getQrCodeData() {
		return null;
	}
}
