/*
 * Posts multipart form data over HttpURLConnection and reads files into byte arrays to feed it.
 * formUpload writes the text fields, then the file fields, under one fixed boundary, closes the
 * body, and returns the response text from either the normal stream or the error stream.
 * getBytesFromFile supplies the byte arrays that formUpload expects in fileparams, and main shows
 * the two used together for a face-comparison upload.
 */
package com.ps.recycle.data;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class Request {

    /**
     * 功能:Java模拟浏览器使用post发送multipart/from-data类型的数据到服务器（通常是上传文件）.
     *
     * @param url         请求的服务器url地址
     * @param textParams  表单项的文本元素
     * @param fileparams  表状的文件元素
     * @param contentType 文件元素的contentType
     * @return 返回服务器的响应, 失败返回空字符串
     */
    public static String formUpload(String url, Map<String, String> textParams, Map<String, byte[]> fileparams, String contentType) {
        HttpURLConnection urlConn = null;
        OutputStream ds = null;
        BufferedReader br = null;
        StringBuffer sb = null;
        String res = "";
        String line = null;
        try {
            // 创建URL对象
            URL url1 = new URL(url);
            // 创建http链接
            urlConn = (HttpURLConnection) url1.openConnection();
            // Waits up to 15 s to connect and 30 s per read; a timeout lands in the catch block
            // and the method returns empty text.
            urlConn.setConnectTimeout(15000);
            urlConn.setReadTimeout(30000);
            // 设置输入输出
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);
            // 设置不缓存
            urlConn.setUseCaches(false);
            // 设置请求方式为post方式
            urlConn.setRequestMethod("POST");

            // 设置连接和类型
            urlConn.setRequestProperty("Connection", "Keep-Alive");
            urlConn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");
            // The boundary set here must match, character for character, the delimiter written
            // before each part and in the closing line; each part starts with "--" followed by
            // this string.
            urlConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + "-----------------12345654321-----------");

            urlConn.setRequestProperty("Charset", "UTF-8");
            // 设置DataOutputStream作为输出流
            ds = new DataOutputStream(urlConn.getOutputStream());
            // All non-null text values are gathered into one buffer and written in a single call;
            // an entry with a null value is skipped entirely, so no empty field is sent for it.
            if (textParams != null) {
                sb = null; // sb清空
                sb = new StringBuffer();

                for (Map.Entry<String, String> textEntry : textParams.entrySet()) {
                    String key = textEntry.getKey();
                    String value = textEntry.getValue();
                    if (value != null) {
                        // 表单中开始行
                        sb.append("\r\n").append("--").append("-----------------12345654321-----------").append("\r\n");
                        sb.append("Content-Disposition: form-data; name=\"" + key + "\"" + "\r\n").append("\r\n");
                        sb.append(value);

                    }
                }
                // 将参数转为字节输出
                ds.write(sb.toString().getBytes("UTF-8"));
            }

            //文件上传
            if (fileparams != null) {
                for (Map.Entry<String, byte[]> fileEntry : fileparams.entrySet()) {
                    String key = fileEntry.getKey();//表单字段名称
                    byte[] fileValue = fileEntry.getValue();//文件数据

                    // A null byte array skips that field; each file part writes its header first
                    // and then the raw bytes, with filename set to a single space and the shared
                    // contentType.
                    if (fileValue != null) {
                        sb = null; // sb清空
                        sb = new StringBuffer();

                        // 开始行
                        sb.append("\r\n").append("--").append("-----------------12345654321-----------").append("\r\n");

                        // 这里配置的Content-disposition属性中，name属性值对应的配置项一定是你上传时对应的key值
                        sb.append("Content-Disposition: form-data; name=" + "\"" + key + "\"" + "; filename=\" \"");
                        sb.append("\r\n");

                        // 配置contentType属性
                        sb.append("Content-Type:" + contentType + "\r\n\r\n");

                        // 将内容转为字节输出
                        ds.write(sb.toString().getBytes("UTF-8"));

                        // 配置文件内容数据
                        ds.write(fileValue);

                        //循环结束，继续下一个配置

                    }

                }
            }

            // 最后要结束，一定要和头的配置一样，要不然会出问题
            ds.write(("\r\n--" + "-----------------12345654321-----------" + "--\r\n").getBytes());
            // 刷新
            ds.flush();
            // 关闭流
            ds.close();
            ds = null;

            // 判断请求是否成功
            if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Only status 200 is read from the input stream; every other status, including
                // other 2xx codes, is read from the error stream.
                sb = new StringBuffer();

                // 获取响应信息
                br = new BufferedReader(
                        new InputStreamReader(urlConn.getInputStream(), "UTF-8"));
                while ((line = br.readLine()) != null) {
                    // Each line gets a trailing "\n" whatever the original line endings were, so a
                    // body "a\r\nb" comes back as "a\nb\n".
                    sb.append(line).append("\n");

                }
                res = sb.toString();
                sb = null;
                br.close();
            } else {

                //判断服务器返回的响应失败，读取错误流
                sb = new StringBuffer();

                // 获取响应信息
                br = new BufferedReader(
                        new InputStreamReader(urlConn.getErrorStream(), "UTF-8"));
                // getErrorStream can return null when the server sends no error body; the
                // exception that follows is caught below and the method returns empty text.
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");

                }
                res = sb.toString();

                br.close();

            }
        } catch (Exception e) {
            // Any failure is only logged; res keeps its initial empty string unless the body had
            // already been read in full.
            System.out.println("发送POST请求出错。" + e);
            e.printStackTrace();
        } finally {
            // 释放输入输出流
            br = null;
            ds = null;
            // Disconnecting releases the connection whichever branch ran, including after an
            // exception.
            if (urlConn != null) {
                // 关闭链接
                urlConn.disconnect();
                urlConn = null;
            }
        }
        return res;


    }


    /**
     * 读取文件的全部字节
     *
     * @param file
     * @return byte字节
     */
    public static byte[] getBytesFromFile(File file) {

        // A null file and any IOException, such as a missing file, both give null, while an empty
        // file gives a zero-length array.
        if (file == null) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int n;

            // Copies in 1000-byte chunks; a 2500-byte file takes reads of 1000, 1000 and 500 bytes
            // before read returns -1.
            while ((n = in.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            in.close();
            baos.close();
            return baos.toByteArray();

        } catch (IOException e) {

            return null;

        }
    }


    public static void main(String[] args) {

        // If the file can't be read, imageByte is null, and formUpload then skips the image part
        // and sends only the text fields.
        byte[] imageByte = getBytesFromFile(new File("/Users/example/Desktop/face/image_action2.jpg"));
        Map<String, String> textMap = new HashMap<>();
        Map<String, byte[]> fileMap = new HashMap<>();


        // Sample form: text fields for the credentials, the comparison settings and the card
        // holder, plus one raw image under the field name image.
        textMap.put("api_key", "key");
        textMap.put("api_secret", "secrect");
        textMap.put("comparison_type", "1");
        textMap.put("face_image_type", "raw_image");
        textMap.put("idcard_name", "姓名");
        textMap.put("idcard_number", "身份证号");

        fileMap.put("image", imageByte);
        String contentType = "application/octet-stream";//图片contentType
        String ret = formUpload("https://api.megvii.com/faceid/v2/verify",
                textMap, fileMap, contentType);
        System.out.println(ret);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

    }


}
