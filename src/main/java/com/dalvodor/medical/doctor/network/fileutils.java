package com.dalvodor.medical.doctor.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class fileutils {
    public static File getFile(String url) throws Exception {
        File result = null;
        // 获取文件扩展名
        String suffix = url.lastIndexOf(".") > url.lastIndexOf("/") ? url.substring(url.lastIndexOf("."), url.length()) : null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // 创建临时文件
            result = File.createTempFile("net_url", suffix);
            // 初始化连接对象
            URL urlobj = new URL(url);
            // 开启连接
            in = urlobj.openStream();
            // 创建输出流对象
            out = new FileOutputStream(result);
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            // Copies in chunks of up to 8192 bytes until read returns -1 at end of stream, writing
            // only the bytesRead actually filled.
            while ((bytesRead = in.read(buffer, 0, 8192)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and rethrown, so callers get the same exception instead of a
            // null result.
            throw e;
        } finally {
            // Closes the file stream before the network stream; an error while closing is only
            // printed and does not replace a pending exception.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        return result;
    }
}
