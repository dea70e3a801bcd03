// Stand-in for the Aliyun OSS client (a service, not rebuilt): a bucket is the folder <filesDir>/oss/<bucket>; only the called members.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OSSClient {
    private final File root;

    public OSSClient(Context context, String endpoint) {
        root = new File(context.getFilesDir(), "oss");
    }

    // the prefix names a folder ("a/b/"); a missing folder is an error
    public List<String> listObjects(String bucket, String prefix) throws IOException {
        File[] files = new File(root, bucket + "/" + prefix).listFiles();
        if (files == null) {
            throw new FileNotFoundException(bucket + "/" + prefix);
        }
        List<String> keys = new ArrayList<>();
        for (File f : files) {
            if (f.isFile()) {
                keys.add(prefix + f.getName());
            }
        }
        return keys;
    }

    public String presignPublicObjectURL(String bucket, String key) {
        return Uri.fromFile(new File(root, bucket + "/" + key)).toString();
    }
}
