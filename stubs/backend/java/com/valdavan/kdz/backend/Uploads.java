// Stand-in for the Qiniu image cloud, which can't be had here: the backend stand-in takes the images that the app uploads through the Qiniu SDK and serves them back under ApiConstant.QINIU_URL + key.
package com.valdavan.kdz.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ZoneInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Uploads {

    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private Uploads() {
    }

    /**
     * The app's {@code new UploadManager()} asks AutoZone.autoZone for the upload host of the
     * token's bucket, which it would look up at uc.qbox.me. This puts the stand-in (plain http)
     * into the zones that AutoZone already knows, for the token that u!getqiniutoken.htm hands out.
     */
    @SuppressWarnings("unchecked")
    static void pointQiniu() {
        try {
            String token = JSON.parseObject(Backend.text("u/getqiniutoken.json")).getString("uptoken");
            Field zones = AutoZone.class.getDeclaredField("zones");
            zones.setAccessible(true);
            Method index = Class.forName("com.qiniu.android.common.AutoZone$ZoneIndex").getDeclaredMethod("getFromToken", String.class);
            index.setAccessible(true);
            ((Map<Object, ZoneInfo>) zones.get(AutoZone.autoZone)).put(index.invoke(null, token),
                    FixedZone.createZoneInfo(new String[]{"127.0.0.1:" + Backend.port()}));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes a form upload (fields token, key, crc32, file) and answers as Qiniu does: {"hash","key"}. */
    static String put(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, byte[]> parts = new HashMap<>();
        // ISO-8859-1 keeps every byte as one char, so the file's bytes come back unchanged.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        // The token and crc32 fields are never checked, so any token or checksum passes. Qiniu
        // rejects an invalid upload token and a crc32 that does not match.
        byte[] file = parts.get("file");
        String hash = etag(file);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        files.put(key, file);
        JSONObject answer = new JSONObject();
        answer.put("hash", hash);
        answer.put("key", key);
        return answer.toJSONString();
    }

    /** An uploaded file by its key, or null. */
    static byte[] get(String key) {
        return files.get(key);
    }

    /** Qiniu's hash of a file under 4 MB: 0x16 and the SHA-1 of the bytes, URL-safe Base64. */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tag = new byte[sha1.length + 1];
            // A file over 4 MB also gets 0x16 and a single SHA-1 here. Qiniu hashes such a file
            // block by block and marks it with 0x96.
            tag[0] = 0x16;
            System.arraycopy(sha1, 0, tag, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
