package net.zalnemex.bulb.common.support.encrypt;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

/**
 * BASE64 编码解码算法工具类
 */
public class Base64Utils
{

    /**
     * 默认字符集编码 UTF-8
     */
    private static final String DEFAULTCHARSET = "UTF-8";

    /**
     * 基于BASE64编码，接受一个字符串,返回一个base64编码的字符串(UTF-8).
     * @param source 待转换的字符串
     */
    public static String encode(String source)
         throws UnsupportedEncodingException
    {
        // Defaults both directions to UTF-8. An unknown charset name raises
        // UnsupportedEncodingException.
        return encode(source, DEFAULTCHARSET);
    }

    /**
     * 基于BASE64编码，接受一个字符串和一个字符集编码,返回一个base64编码的字符串(该字符串的字符集编码和传入的字符集编码一致).
     * @param source 待转换的字符串
     * @param charsetName 字符集编码
     */
    public static String encode(String source, String charsetName)
         throws UnsupportedEncodingException
    {
        return encode(source, charsetName, charsetName);
    }

    /**
     * 基于BASE64编码，接受一个字符串，源字符串字符集编码和目标字符集编码,返回一个base64编码的字符串
     * @param source 待转换的字符串
     * @param srcCharsetName 进行转化的字符串的字符集编码
     * @param destCharset 转化后的字符串的字符集编码
     */
    public static String encode(String source, String srcCharsetName,
            String destCharset)
         throws UnsupportedEncodingException
    {
        // Passing true selects chunked output: a line break is inserted every 76 characters, so
        // long input gives multi-line text. Every 3 source bytes become 4 characters.
        byte[] decodedBytes = Base64.encodeBase64(source
                .getBytes(srcCharsetName), true);
        return new String(decodedBytes, destCharset);
    }

    /**
     * 基于BASE64解码，接受一个字符串,返回一个base64解码的字符串(UTF-8).
     * @param source 待转换的字符串
     */
    public static String decode(String source)
         throws UnsupportedEncodingException
    {
        return decode(source, DEFAULTCHARSET);
    }

    /**
     * 基于BASE64解码，接受一个字符串和一个字符集编码,返回一个base64解码的字符串(该字符串的字符集编码和传入的字符集编码一致).
     * @param source 待转换的字符串
     * @param charsetName 字符集编码
     */
    public static String decode(String source, String charsetName)
         throws UnsupportedEncodingException
    {
        return decode(source, charsetName, charsetName);
    }

    /**
     * 基于BASE64解码，接受一个字符串，源字符串字符集编码和目标字符集编码,返回一个base64解码的字符串
     * @param source 待转换的字符串
     * @param srcCharsetName 进行转化的字符串的字符集编码
     * @param destCharset 转化后的字符串的字符集编码
     */
    public static String decode(String source, String srcCharsetName,
            String destCharset)
         throws UnsupportedEncodingException
    {
        // Characters outside the Base64 alphabet are skipped, so the line breaks added by encode
        // decode cleanly.
        byte[] decodedBytes = Base64.decodeBase64(source
                .getBytes(srcCharsetName));
        // destCharset must match the charset the text was encoded from, or the characters come
        // back different.
        return new String(decodedBytes, destCharset);
    }

}
