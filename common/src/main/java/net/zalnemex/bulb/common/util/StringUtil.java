package net.zalnemex.bulb.common.util;

import java.text.DecimalFormat;

public class StringUtil
{
    /**
     * 判断字符串是否有效:如果text<>null && text.length() > 0 返回true,否则返回false
     * @param text String
     * @return boolean
     */
    public static boolean isNullOrEmpty(String text)
    {
        // True for a non-null, non-empty string. Whitespace such as " " counts as true, unlike
        // isValid.
        return (text != null && text.length() > 0);
    }
    
    /**
     * 判断Object是否有效: 如果o != null&&o.toString() != null && o.toString().length() > 0,返回true
     * @param o Object
     * @return boolean
     */
    public static boolean isNull(Object o)
    {
        // True when toString() is non-empty; whitespace counts.
        return (o != null && o.toString() != null && o.toString().length() > 0);
    }

    /**
     * 字符转换int型
     * @param s String
     * @return int
     */
    public static int toInt(String s)
    {
        try
        {
            if (s != null && !s.equals(""))
            {
                // null or "" gives 0 without logging. Unparsable text such as "1.5" or " 7" logs
                // and also gives 0, so the result cannot be told apart from a real zero.
                return Integer.parseInt(s.toString());
            }
        }
        catch (Exception e)
        {
            System.out.println("String转换Int异常!" + e.getMessage());
        }
        return 0;
    }

    /**
     * 字符转换float型方法
     * @param s String
     * @return float
     */
    public static float toFloat(String s)
    {
        try
        {
            if (s != null && !s.equals(""))
            {
                return Float.parseFloat(s.toString());
            }
        }
        catch (Exception e)
        {
            System.out.println("String转换float异常!" + e.getMessage());
        }
        return 0;
    }

    /**
     * 字符转换double型
     * @param s String
     * @return double
     */
    public static double toDouble(String s)
    {
        try
        {
            if (s != null && !s.equals(""))
            {
                return Double.parseDouble(s.toString());
            }
        }
        catch (Exception e)
        {
            System.out.println("String转换double异常!" + e.getMessage());
        }
        return 0;
    }
    
    /**
     *  字符串两端都是指定字符时，去掉首尾各一个字符
     * @param s String
     * @param chFixHeadEnd 字符
     * @return String 返回值
     */
    public static String fixHeadEnd(String s, String chFixHeadEnd)
    {
        // 两端出现该字符
        if (isNullOrEmpty(s) && s.contains(chFixHeadEnd) && s.startsWith(chFixHeadEnd)
                && s.endsWith(chFixHeadEnd))
        {
            // Removes exactly one character at each end even when chFixHeadEnd is longer:
            // fixHeadEnd("'abc'", "'") gives "abc".
            s = s.substring(1, s.length() - 1);
        }
        return s;
    }

    /**
     * getValue(s,para)方法
     * @param s String
     * @param ret String 
     * @return String 返回值
     */
    public static String getValue(String s, String ret)
    {
        if (s != null)
        {
            // ret is returned only for null. A blank s returns "" instead.
            ret = s.trim();
        }
        return ret;
    }
    
    /**
     * getValueVerBlank(s,para)方法
     * @param s String
     * @param ret String
     * @return String 返回值
     */
    public static String getValueVerBlank(String s, String ret)
    {
        // Unlike getValue, a blank s also falls back to ret.
        if (s != null && s.trim().length() > 0)
        {
            ret = s.trim();
        }
        return ret;
    }

    /**
     * 判断字符串是否有效:如果text<>null && text.trim().length() > 0返回true,否则返回false
     * @param text String
     * @return boolean 返回值
     */
    public static boolean isValid(String text)
    {
        if (text != null && text.trim().length() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * isValid()方法,判断字符串是否有效: 如果o != null && o.toString().trim().length() > 0,返回true
     * @param o Object
     * @return boolean 返回值
     */
    public static boolean isValid(Object o)
    {
        if (o != null && o.toString().trim().length() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * percent()方法  ,百分比
     * @param src int
     * @param des int
     * @return String 返回值
     */
    public static String percent(int src, int des)
    {
        return percent((float) src, (float) des);
    }
    
    /**
     * percent()方法,百分比
     * @param src float
     * @param des float
     * @return String 返回值
     */
    public static String percent(float src, float des)
    {
        String retStr = "0";
        // A zero divisor returns "0" before any division is done.
        if (des == 0)
        {
            return retStr;
        }
        try
        {
            DecimalFormat df = new DecimalFormat("#0.00");
            // Two decimal places: percent(1, 3) gives "33.33". DecimalFormat rounds HALF_EVEN and
            // uses the default locale's decimal separator.
            retStr = df.format((src * 100) / des);
        }
        catch (Exception e)
        {
            retStr = "0";
        }

        return retStr;
    }
}
