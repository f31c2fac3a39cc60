package net.zalnemex.bulb.common.util;

import java.util.List;

/**
 * List操作工具
 */
public class ListUtil
{

    /**
     * Transfer the strList to objsList .
     * 
     * @param strList
     *            the strList
     * @return objsList array. if fail return a 0 length list.(none exception)
     */
    public static Object[] toObjs(List<Object> strList)
    {
        if (strList == null)
        {
            return new Object[0];
        }

        Object[] retObjList = new Object[strList.size()];
        int i = 0;
        try
        {
            for (i = 0; i < strList.size(); i++)
            {
                // Copies elements in list order; null elements stay null. A null list, or any
                // exception while copying, gives an empty array instead of an error.
                retObjList[i] = strList.get(i);
            }
            return retObjList;
        }
        catch (Exception e)
        {
            retObjList = new Object[0];
        }

        return retObjList;
    }
}
