/*
 * Reads whole streams into memory and computes MD5 digests of files and strings as 32-char
 * lower-case hex. Digest errors are printed and returned as an empty string or null, while
 * readStreamToBytes passes IOException on.
 */
package app.date;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

	/**
	 * 读取流输出到字节数组，每次最多读取2048字节
	 * @param inputStream 流内容
	 * @param bufferSize 缓存大小
	 * @return
	 * @throws IOException
	 */
	public static byte[] readStreamToBytes(InputStream inputStream, int bufferSize) throws IOException{

		// The stream is closed on return, so the caller gives it up; bufferSize must be at least 1
		// for reads to make progress.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		byte[] buff = new byte[bufferSize];
		int rc;
		
		// Each read asks for up to 2048 bytes at offset 0, capped at the buffer size.
		try {
			while((rc = inputStream.read(buff, 0, Math.min(buff.length, 2048))) != -1){
				baos.write(buff, 0, rc);
			}
		} finally {
			// Both streams are closed whether or not reading succeeds.
			inputStream.close();
			baos.close();
		}
		
		return baos.toByteArray();
	}
	
	public static void main(String[] args) {
		
	}

	/**
	 * 校验文件的md5
	 * 
	 * @param path
	 *            文件地址
	 * @return 返回md5字符串
	 */
	public static String fileMd5(String path) {

		try {

			File file = new File(path);
			// Algorithm names are case-insensitive, so "md5" works; a missing or unreadable file
			// yields an empty string.
			MessageDigest md5 = MessageDigest.getInstance("md5");
			FileInputStream fis = new FileInputStream(file);

			byte[] fileContentBytes = new byte[1024];

			int len = 0;

			try {
				while ((len = fis.read(fileContentBytes)) != -1) {
					md5.update(fileContentBytes, 0, len);
				}
			} finally {
				fis.close();
			}

			byte[] md5ResultBytes = md5.digest();

			StringBuffer md5Res = new StringBuffer();

			for (byte b : md5ResultBytes) {
				int v = b & 0xff;

				String hexStr = Integer.toHexString(v);

				// toHexString drops leading zeros, so 0x0F would be "f"; padding keeps two digits
				// per byte.
				if (hexStr.length() == 1) {
					md5Res.append("0");
				}

				md5Res.append(hexStr);
			}

			return md5Res.toString();

		} catch (Exception e) {

			e.printStackTrace();

		}

		return "";
	}

	// 计算字符串的md5
	public static String stringMd5(String plainStr) {
		try {
			// 生成实现指定摘要算法的 MessageDigest 对象。
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// 使用指定的字节数组更新摘要。
			md5.update(plainStr.getBytes());
			// 通过执行诸如填充之类的最终操作完成哈希计算。
			byte b[] = md5.digest();

			int l;

			StringBuffer stringBuff = new StringBuffer("");

			for (int i = 0; i < b.length; i++) {
				// Adding 256 makes a byte unsigned: -1 becomes 255, "ff"; values under 16 get a
				// leading 0.
				l = b[i];
				if (l < 0) {
					l += 256;
				}
				if (l < 16) {
					stringBuff.append("0");
				}
				stringBuff.append(Integer.toHexString(l));
			}

			return stringBuff.toString();

		} catch (NoSuchAlgorithmException e) {
			// 如果没有所需的算法，抛出“NoSuchAlgorithmException”异常 。
			e.printStackTrace();
			return null;
		}
	}
}
