package net.zalnemex.bulb.common.util;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Map get() 获取 <br/>
 */
public class MapGetter
{
    /**
     * getInt()方法 
     * @param map Map
     * @param key String
     * @return int 返回值
     */
    public static int getInt(Map map, String key)
    {
        try
        {
            // Only Integer values are read. A Long, a String such as "5", or a missing key falls
            // into the catch and gives 0.
            return ((Integer) map.get(key)).intValue();
        }
        catch (Exception e)
        {
            return 0;
        }
    }
    
    /**
     * 返回int类型值
     * @param map Map
     * @param key String
     * @param defaultValue int
     * @return int
     */
    public static int getInt(Map map, String key, int defaultValue)
    {
        try
        {
            // The same rule as above, but returning defaultValue instead of 0.
            return ((Integer) map.get(key)).intValue();
        }
        catch (Exception e)
        {
            return defaultValue;
        }
    }
    
    /**
     * 返回String类型值
     * @param map Map
     * @param key String
     * @return String
     */
    public static String getString(Map map, String key)
    {
        try
        {

            Object o = map.get(key);
            if (o == null)
            {
                // A missing key or a null value becomes "", never null.
                return "";
            }
            if (o instanceof String)
            {
                return (String) o;
            }
            else if (o instanceof Integer)
            {
                return String.valueOf(((Integer) o).intValue());
            }
            else
            {
                return o.toString();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 返回Date类型值
     * @param map Map
     * @param key String
     * @return Date
     */
    public static Date getDate(Map map, String key)
    {
        try
        {
            // A non-Date value fails the cast and returns null, the same result as a missing key.
            return (Date) map.get(key);
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    /**
     * 返回double类型值
     * @param map Map
     * @param key String
     * @return double
     */
    public static double getDouble(Map map, String key)
    {
        try
        {
            // Only Double values are read. A Float or an Integer gives 0.0.
            return ((Double) map.get(key)).doubleValue();
        }
        catch (Exception e)
        {
            return 0.0d;
        }
    }
    
    /**
     * getBigDecimal()方法
     * @param map Map
     * @param key String
     * @return BigDecimal
     */
    public static BigDecimal getBigDecimal(Map map, String key)
    {
        try
        {
            // A missing key returns null, not zero. Only a value of another type reaches the catch
            // and gives 0.
            return (BigDecimal) map.get(key);
        }
        catch (Exception e)
        {
            return new BigDecimal(0);
        }
    }

}
