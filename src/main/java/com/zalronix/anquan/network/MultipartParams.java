package com.zalronix.anquan.network;

import android.net.Uri;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipartParams {
    private static MultipartParams instance;
    private static Map<String, RequestBody> parts;

    private MultipartParams() {

    }

    public static MultipartParams getInstance() {
        if (instance == null) {
            instance = new MultipartParams();
            if (parts == null) {
                parts = new HashMap<>();
            }
        }
        return instance;
    }

    /**
     * Objects other than String and File are ignored, and a repeated key replaces the earlier
     * part.
     */
    public MultipartParams addPart(String key, Object o) {
        if (o instanceof String) {
            RequestBody rb = RequestBody.create(MediaType.parse("text/plain"), (String) o);
            parts.put(key, rb);
        } else if (o instanceof File) {
            File file = (File) o;
            RequestBody fileBody =
                    RequestBody.create(MediaType.parse("image/*"), (File) o);
            String name = file.getName();
            // The quote characters add a filename when the key is written inside name="..." of a
            // Content-Disposition header; key file with a.jpg gives file"; filename="a.jpg.
            parts.put(key + "\"; filename=\"" + name, fileBody);
        }
        return this;
    }

    public MultipartParams addImages(String key, List<Uri> imgs) {
        for(int i = 0; i < imgs.size(); i++){
            File file = new File(imgs.get(i).getPath());
            RequestBody fileBody =
                    RequestBody.create(MediaType.parse("image/*"), file);
            String name = file.getName();
            // The index is appended to the key, e.g. img0 and img1, so each image gets its own
            // entry.
            parts.put(key + i + "\"; filename=\"" + name, fileBody);
        }
        return this;
    }

    /**
     * 获取参数
     */
    public Map<String, RequestBody> getParts() {
        Map<String, RequestBody> result = new HashMap<>(parts);
        parts.clear();
        return result;
    }
}
