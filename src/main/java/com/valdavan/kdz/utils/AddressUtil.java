/*
 * Turns the region tree in assets/area.json into PlaceData lists. The file is parsed once into the
 * static areas object, lazily and under a lock. Each lookup takes the object stored under the
 * parent code and makes one PlaceData per child. Feature.OrderedField keeps the children in file
 * order. Province, city and district lookups are the same query with different parent codes.
 */
package com.valdavan.kdz.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.valdavan.kdz.data.PlaceData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 省市区数据，来自 assets/area.json：以行政区划代码为键，值为其下级的 代码->名称，全国的键为 86
 */
public class AddressUtil {

    private static JSONObject areas;

    public static List<PlaceData> getProvince(Context context) {
        return getChildren(86, context);
    }

    public static List<PlaceData> getCityByPid(long pid, Context context) {
        return getChildren(pid, context);
    }

    /**
     * 没有下级区县时为空列表
     */
    public static List<PlaceData> getAreaByPid(long pid, Context context) {
        return getChildren(pid, context);
    }

    private static List<PlaceData> getChildren(long pid, Context context) {
        List<PlaceData> list = new ArrayList<>();
        // A parent code with no entry gives an empty list, the same as a place with no children.
        JSONObject children = load(context).getJSONObject(String.valueOf(pid));
        if (children != null) {
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                PlaceData data = new PlaceData();
                // Child keys must be numeric; a non-numeric key throws NumberFormatException out
                // of the lookup.
                data.setId(Long.parseLong(entry.getKey()));
                data.setName(String.valueOf(entry.getValue()));
                list.add(data);
            }
        }
        return list;
    }

    private static synchronized JSONObject load(Context context) {
        if (areas == null) {
            try {
                InputStream in = context.getAssets().open("area.json");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // Copies the asset in 8 KB chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                areas = JSON.parseObject(out.toString("UTF-8"), Feature.OrderedField);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed load is not cached. It returns an empty object, so every lookup gives
                // an empty list, and the next call tries to read the file again.
                return new JSONObject();
            }
        }
        return areas;
    }
}
