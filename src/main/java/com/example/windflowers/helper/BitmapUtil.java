/*
 * Picture helpers. uploadFile sends a multipart POST with optional form fields and the file, and
 * returns the response text. compressToFile downsamples by powers of two and writes a JPEG into
 * the app cache. toThumbImage scales to a fixed square. uploadFile works out the exact body length
 * before sending so that it can stream the file.
 */
package com.example.windflowers.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.windflowers.SystemApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 图片工具：上传、压缩、缩略图
 */
public class BitmapUtil {

	/**
	 * Separates the parts, so it must not occur inside any part's content.
	 */
	private static final String BOUNDARY = "----WindflowersFormBoundary";
	private static final String LINE_END = "\r\n";
	/** 压缩时长边最多的像素 */
	private static final int MAX_SIDE = 1280;
	/**
	 * Thumbnail side in pixels. The output is square, so non-square images are stretched.
	 */
	private static final int THUMB_SIZE = 120;

	public static String uploadFile(String url, String path, Context context, Map<String, String> params) {
		return uploadFile(url, path, context, params, null);
	}

	/**
	 * 以 multipart/form-data 上传文件（字段名 file），返回服务器的响应文本（图片地址），失败返回 null
	 */
	public static String uploadFile(String url, String path, Context context, Map<String, String> params,
			UploadCallback callback) {
		File file = new File(path);
		HttpURLConnection connection = null;
		try {
			// Each form field becomes its own part: a boundary line, Content-Disposition with the
			// key, a blank line, then the value.
			StringBuilder head = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					head.append("--").append(BOUNDARY).append(LINE_END);
					head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"")
							.append(LINE_END).append(LINE_END);
					head.append(entry.getValue()).append(LINE_END);
				}
			}
			head.append("--").append(BOUNDARY).append(LINE_END);
			head.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName())
					.append("\"").append(LINE_END);
			head.append("Content-Type: application/octet-stream").append(LINE_END).append(LINE_END);
			// The header and trailer are converted to bytes first because the fixed length below
			// counts bytes, not characters.
			byte[] headBytes = head.toString().getBytes("UTF-8");
			byte[] tailBytes = (LINE_END + "--" + BOUNDARY + "--" + LINE_END).getBytes("UTF-8");
			int total = (int) file.length();

			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			// An exact length lets HttpURLConnection stream the body without buffering it. Writing
			// more or fewer bytes than declared makes the request fail.
			connection.setFixedLengthStreamingMode(headBytes.length + total + tailBytes.length);

			OutputStream out = connection.getOutputStream();
			out.write(headBytes);
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int current = 0;
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				current += count;
				if (callback != null) {
					// The percentage uses long arithmetic to avoid overflow; an empty file reports
					// 100.
					callback.onProgress(total, current, total == 0 ? 100 : (int) (current * 100L / total));
				}
			}
			in.close();
			// The trailer starts with CRLF to end the file content before the closing boundary.
			out.write(tailBytes);
			out.flush();
			out.close();

			// Any status other than 200 returns null without reading the body.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream response = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			while ((count = response.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			response.close();
			// Trimmed so that a trailing newline from the server does not end up in the returned
			// address.
			return body.toString("UTF-8").trim();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every path, including the early return and the error return.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public static File getImageFile(String path) {
		return new File(path);
	}

	/** 按长边不超过 MAX_SIDE 压缩成 jpg，放到缓存目录 */
	public static File compressToFile(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles until the long side fits. For a 4000 px side: 4000 > 1280, then 2000 > 1280,
		// then 1000 fits, so sample is 4.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		// bitmap is null when the file is not a decodable image, and compress below then throws.
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// The name comes from the source file, so compressing the same path again overwrites the
		// earlier result.
		File file = new File(SystemApplication.getInstance().getCacheDir(), "compress_" + new File(path).getName());
		OutputStream out = new FileOutputStream(file);
		// Always written as JPEG at quality 80, whatever the input format.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		return file;
	}

	/** 微信分享用的缩略图 */
	public static Bitmap toThumbImage(Bitmap bitmap) {
		return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
	}
}
