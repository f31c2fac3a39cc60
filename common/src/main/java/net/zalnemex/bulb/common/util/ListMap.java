/*
 * A HashMap that also records its String keys in a separate list, so entries can be sorted and
 * read back by position or with a built-in cursor. Entries added through put(String, Object) are
 * recorded in order. Entries added through putValue are stored but left unrecorded, so size,
 * positional access, contains, the cursor and tolist all skip them. order() or order(direction)
 * sorts the key list and resets the cursor, and must be called before hasNext or getNext. The
 * static Join methods walk a main ListMap with its cursor and copy the named fields from the
 * matching row of an item ListMap.
 */
package net.zalnemex.bulb.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.map.CaseInsensitiveMap;

/**
 * map存入list并可以排序
 * 
 */
public class ListMap extends HashMap
{
    /**
     * 按加入顺序保存的key
     */
    public ArrayList order = new ArrayList();

    /**
     * The cursor over order. It stays null until order(), order(direction) or the list constructor
     * sets it, and sorting again replaces it with a new cursor.
     */
    Iterator it = null;

    /**
     * Demo. It fills two ListMaps keyed "13", "14", "12" and sorts them; the ascending sort gives
     * "12", "13", "14".
     */
    public static void main(String[] args)
        throws Exception
    {
        ListMap ph = new ListMap();
        Map map = new HashMap();
        map.put("id", "13");
        map.put("name", "赵大虎");
        map.put("log", "赵13");
        ph.put("13", map);

        map = new HashMap();
        map.put("id", "14");
        map.put("name", "李大虎");
        map.put("log", "李14");
        ph.put("14", map);

        map = new HashMap();
        map.put("id", "12");
        map.put("name", "周大虎");
        map.put("log", "周12");
        ph.put("12", map);

        ph.order("asc");

        // 列表测试

        ListMap ph2 = new ListMap();
        List list = new ArrayList();
        map = new HashMap();
        map.put("id", "13");
        map.put("sex", "男");
        map.put("age", "25");
        ph2.put("13", map);
        map = new HashMap();
        map.put("id", "14");
        map.put("sex", "男");
        map.put("age", "19");
        ph2.put("14", map);
        map = new HashMap();
        map.put("id", "12");
        map.put("sex", "男");
        map.put("age", "19");
        ph2.put("12", map);
        ph2.order();
        for (int i = 0; i < list.size(); i++)
        {
            System.out.print("\n " + list.get(i).toString());

        }

        System.out.print("\n --------------------");

    }

    /**
     * 构造一个空ListMap
     */
    public ListMap()
    {
    }

    /**
     * 由list构造ListMap
     * 
     * @param ls
     *            , list
     * @param field
     *            ,字段名
     */
    public ListMap(List ls, String field)
    {
        // A null list is treated as empty, which leaves the map empty with an empty order.
        if (ls == null)
        {
            new ListMap();
            ls = new ArrayList();
        }
        int i = 0;
        try
        {
            for (i = 0; i < ls.size(); i++)
            {
                // 生成忽略key大小写的Map
                CaseInsensitiveMap map = new CaseInsensitiveMap((Map) ls.get(i));

                // field is looked up without regard to case because the row is wrapped in a
                // CaseInsensitiveMap. A row that lacks field is skipped.
                Object value = map.get(field);
                // The key is the field's value as a string, so a row with id 13 and one with id
                // "13" collide.
                String key = value == null ? null : value.toString();
                if (key != null)
                {
                    // A repeated key replaces the earlier row and keeps a single entry in order.
                    this.put(key, map);
                }
            }
            // Sorting here readies the cursor, so hasNext and getNext work right after
            // construction. A row that is not a Map stops the loop; the rows already added are
            // kept and the stack trace is printed.
            Collections.sort(order);
            it = order.iterator();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 加值，并按加入顺序记录key
     * 
     * @param position
     *            key值
     * @param obj
     *            内容
     */
    public void put(String position, Object obj)
    {
        super.put(position, obj);
        // Each put scans order linearly. Putting an existing key again replaces the value but
        // keeps the key's original position.
        if (!order.contains(position))
        {
            order.add(position);
        }
    }

    /**
     * 加值，不记录key的顺序
     * 
     * @param position
     *            key值
     * @param obj
     *            内容
     */
    public void putValue(String position, Object obj)
    {
        // The entry can still be reached through the inherited get(Object).
        super.put(position, obj);
    }

    /**
     * 按key升序排列
     */
    public void order()
    {
        // The sort compares keys as strings: "9" sorts after "10", because '1' comes before '9'.
        Collections.sort(order);
        it = order.iterator();
    }

    /**
     * 排序
     * 
     * @param direction
     *            ，ASC升序排列 其它降序排列
     */
    public void order(String direction)
    {
        // The match ignores case, so "ASC" and "asc" sort ascending and any other text sorts
        // descending. A null direction throws a NullPointerException.
        if (direction.toLowerCase().equals("asc"))
        {
            this.order();
        }
        else
        {
            // Descending also compares strings, so "12", "13", "14" become "14", "13", "12".
            Collections.sort(order, Collections.reverseOrder());
            it = order.iterator();
        }

    }

    /**
     * 获取值
     * 
     * @return
     */
    public Object getNext()
    {
        // Throws NoSuchElementException once the cursor has passed the last key.
        return super.get(it.next().toString());
    }

    /**
     * 判断下个是否有值
     * 
     * @return
     */
    public boolean hasNext()
    {
        // Throws a NullPointerException if no sort has yet created the cursor.
        return it.hasNext();
    }

    /**
     * 获取大小
     * 
     * @return
     */
    @Override
    public int size()
    {
        // Counts recorded keys, not map entries: putValue entries do not count.
        return order.size();
    }

    /**
     * 按顺序获取值
     * 
     * @param index
     * @return
     */
    public Object get(int index)
    {
        // Positions follow the current order list and must lie in 0 to size()-1.
        return super.get(order.get(index).toString());
    }

    /**
     * Returns the key that get(int) uses at the same position.
     */
    public String getKey(int index)
    {
        return order.get(index).toString();
    }

    /**
     * Looks only at recorded keys, so a key added through putValue reports false.
     */
    public boolean contains(String key)
    {
        return order.contains(key);
    }

    /**
     * 清空hashMap
     */
    @Override
    public void clear()
    {
        // Both the map and the key list must be cleared, or size() and positional access would
        // point at removed entries.
        super.clear();
        order.clear();
    }

    /**
     * 按顺序转为list
     * 
     * @return list
     */
    public List<Map<String, Object>> tolist()
    {
        // Each value must be a Map; a non-Map value throws ClassCastException.
        List list = new ArrayList();
        // This always sorts ascending and resets the cursor, so any earlier descending order is
        // replaced.
        this.order();
        while (this.hasNext())
        {
            // 生成忽略key大小写的Map
            list.add(new CaseInsensitiveMap((Map) this.getNext()));
        }

        return list;
    }

    /**
     * 合表 按kid子表join到主表mainMap
     * 
     * @param mainMap
     *            左连接mainMap
     * @param kid
     *            关键字
     * @param itemMap
     *            附属hash
     * @param field
     *            附加字，分割字符,
     * @return 合并后的list，没有数据时返回null
     */
    public static List Join(ListMap mainMap, String kid, ListMap itemMap, String field)
    {
        // This works as a left join. The main map's cursor must be set by order() first, and the
        // join consumes it, so mainMap needs sorting again before it can be iterated a second
        // time.
        List list = new ArrayList();

        while (mainMap.hasNext())
        {
            // 生成忽略key大小写的Map
            CaseInsensitiveMap map = new CaseInsensitiveMap((Map) mainMap.getNext());

            // Main rows with no kid value are dropped from the result.
            if (map.get(kid) == null)
                continue;

            String key = map.get(kid).toString();

            if (itemMap.contains(key))
            {
                // Copying into a CaseInsensitiveMap lets the field names match the item row
                // whatever their case.
                CaseInsensitiveMap insideMap = new CaseInsensitiveMap((Map) itemMap.get(key));

                StringTokenizer str = new StringTokenizer(field, ",");

                while (str.hasMoreTokens())
                {
                    String code = str.nextToken().trim();
                    // A field that the item row lacks is written as null. For example, field "sex,
                    // age" copies "sex" and "age" after the tokens are trimmed.
                    map.put(code, insideMap.get(code));
                }

                list.add(map);

            }
            else
            {// 不存在附表
                // Main rows without a matching item row are kept unchanged.
                list.add(map);
            }

        }
        // 没有数据
        if (list.size() == 0)
        {
            // The method returns null, not an empty list, when no rows come out of the join.
            list = null;
        }
        return list;
    }

    /**
     * 合表 按kid子表join到主表mainMap
     * 
     * @param mainMap
     *            左连接mainMap
     * @param kid
     *            关键字
     * @param itemMap
     *            附属hash
     * @param field
     *            附加字，分割字符,
     * @param condition
     *            附加条件xxx=aaa，主表或附表中该字段等于该值时才合并
     * @return 合并后的list，没有数据时返回null
     */
    public static List Join(ListMap mainMap, String kid, ListMap itemMap, String field,
            String condition)
    {
        List list = new ArrayList();
        // For "status=1", mainNode becomes "status" and mainValue becomes "1".
        StringTokenizer str = new StringTokenizer(condition, "=");
        String mainNode = "";
        String mainValue = "";

        if (str.hasMoreTokens())
        {
            mainNode = str.nextToken().trim();
            if (str.hasMoreTokens())
            {
                mainValue = str.nextToken().trim();
            }
        }

        // 格式不对，不用条件合并
        if (!StringUtil.isValid(mainNode) || !StringUtil.isValid(mainValue))
        {
            // If either side is blank, as in "status=" or "=1", the method falls back to the
            // unconditional join, which also keeps unmatched main rows.
            list = (ArrayList) ListMap.Join(mainMap, kid, itemMap, field);
            return list;
        }

        while (mainMap.hasNext())
        {
            // 生成忽略key大小写的Map
            CaseInsensitiveMap map = new CaseInsensitiveMap((Map) mainMap.getNext());

            if (map.get(kid) == null)
                continue;

            String key = map.get(kid).toString();

            // Unlike the plain join, this version drops main rows that have no matching item row.
            if (itemMap.contains(key))
            {
                CaseInsensitiveMap insideMap = new CaseInsensitiveMap();
                insideMap.putAll((Map) itemMap.get(key));

                boolean mainResult = false;
                boolean insideResult = false;

                // 判断是否符合
                if (map.containsKey(mainNode))
                {
                    // String.equals only matches String values: a stored Integer 1 does not equal
                    // "1".
                    if (mainValue.equals(map.get(mainNode)))
                    {
                        mainResult = true;
                    }
                }
                if (insideMap.containsKey(mainNode))
                {
                    if (mainValue.equals(insideMap.get(mainNode)))
                    {
                        insideResult = true;
                    }
                }
                // 主表和附表都不符合条件时跳过
                if (!mainResult && !insideResult)
                {
                    continue;
                }

                str = new StringTokenizer(field, ",");

                while (str.hasMoreTokens())
                {
                    String code = str.nextToken().trim();
                    map.put(code, insideMap.get(code));
                }
                list.add(map);
            }
        }

        // 没有数据
        if (list.size() == 0)
        {
            // As in the plain join, an empty result is returned as null.
            list = null;
        }
        return list;
    }

}
