/*
 * Uploads a local file to an object-storage bucket through the Alibaba Cloud OSS SDK and reports
 * progress and outcome to optional listeners. The five-argument constructor only stores the
 * credentials, endpoint and bucket; initOSSClient must then build the client before beginupload is
 * called. beginupload checks its inputs and attaches a progress callback that turns byte counts
 * into a percentage for ProgressCallback. It then sends the request asynchronously, and on
 * completion AliyunUploadView gets either the object's public URL or a short failure text.
 */
package com.dalvodor.medical.doctor.network;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import me.jessyan.autosize.utils.LogUtils;

public class OssService {


    /**
     * Used only by initOSSClient to build the client; beginupload shows its toasts through its own
     * context argument instead.
     */
    private Context context;
    /**
     * Receives the upload outcome; each call on it is skipped while it is null.
     */
    private AliyunUploadView aliyunUploadView;
    /**
     * 空间名
     */
    private String bucketName;
    /**
     * 地域域名
     */
    private String endpoint;
    private String accessKeySecret;
    private String accessKeyId;
    /**
     * Null until initOSSClient runs; both beginupload and its success callback use it.
     */
    private OSS oss;
    private ProgressCallback progressCallback;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;

        this.bucketName = bucketName;

        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * Builds the client from the stored key pair with a plain-text credential provider; calling it
     * again replaces the previous client.
     */
    public void initOSSClient() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }


    /**
     * 开始上传
     *
     * @param path     文件路径
     * @param filename 文件名
     */
    public void beginupload(Context context, String filename, String path) {
        // A null or empty object key stops the upload with a toast before any request is built.
        if (filename == null || filename.equals("")) {
            Toast.makeText(context, "\u6587\u4ef6\u540d\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }
        // 构造上传请求
        final PutObjectRequest put = new PutObjectRequest(bucketName, filename, path);

        // The request object already exists here, but a null or empty path still returns after a
        // toast, before anything is sent.
        if (path == null || path.equals("")) {
            Toast.makeText(context, "\u8bf7\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
            return;
        }

        LogUtils.d("\u6b63\u5728\u4e0a\u4f20\u4e2d....");
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                // Multiplying by 1.0 forces double division: 512 of 2048 bytes gives 0.25 × 100 =
                // 25.0. A totalSize of 0 yields infinity or NaN rather than an exception.
                double percent = currentSize * 1.0 / totalSize * 100;
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(percent);
                }

            }
        });

// 异步上传，可以设置进度回调
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the bucket name and the key stored in the request, which
                // is the filename passed to beginupload.
                LogUtils.d("UploadSuccess  url=" + oss.presignPublicObjectURL(bucketName, request.getObjectKey()));
                if (aliyunUploadView != null)
                    aliyunUploadView.UploadSuccess(oss.presignPublicObjectURL(bucketName, request.getObjectKey()));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // A local failure, such as no network, gives the listener a fixed short
                    // message; the details go only to the log.
                    if (aliyunUploadView != null)
                        aliyunUploadView.Uploaddefeated("\u7f51\u7edc\u5f02\u5e38");
                    // 本地异常如网络异常等
                    LogUtils.d("UploadFailure\uff1a\u8868\u793a\u5411OSS\u53d1\u9001\u8bf7\u6c42\u6216\u89e3\u6790\u6765\u81eaOSS\u7684\u54cd\u5e94\u65f6\u53d1\u751f\u9519\u8bef\u3002\n" +
                            "  *\u4f8b\u5982\uff0c\u5f53\u7f51\u7edc\u4e0d\u53ef\u7528\u65f6\uff0c\u8fd9\u4e2a\u5f02\u5e38\u5c06\u88ab\u629b\u51fa==" + clientExcepion.getMessage());
                    clientExcepion.printStackTrace();
                }
                // This is checked independently of the client error, so when both errors are
                // present the listener receives two failure calls, the client one first.
                if (serviceException != null) {
                    if (aliyunUploadView != null)
                        aliyunUploadView.Uploaddefeated("\u670d\u52a1\u5f02\u5e38");
                    // 服务异常
                    LogUtils.d("UploadFailure\uff1a\u8868\u793a\u5728OSS\u670d\u52a1\u7aef\u53d1\u751f\u9519\u8bef");
                    // The service's error code, request id, host id and raw response are only
                    // logged; none of them reaches the listener.
                    LogUtils.e("UploadFailure=" + serviceException.getErrorCode());
                    LogUtils.e("RequestId=" + serviceException.getRequestId());
                    LogUtils.e("HostId=" + serviceException.getHostId());
                    LogUtils.e("RawMessage=" + serviceException.getRawMessage());
                }
            }
        });

    }


    /*
    百分比进度
     */
    public interface ProgressCallback {
        /**
         * Receives the upload percentage, from 0 to 100, once per SDK progress report.
         */
        void onProgressCallback(double data);
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    /**
     * The progress callback reads this field at each report, so replacing it during an upload
     * takes effect from the next report.
     */
    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * set动态上传
     *
     * @param aliyunUploadView
     */
    public void setAliyunUploadView(AliyunUploadView aliyunUploadView) {
        this.aliyunUploadView = aliyunUploadView;
    }

    /**
     * 动态上传信息接口
     *
     */
    public interface AliyunUploadView {
        //上传失败
        void Uploaddefeated(String str);

        //上传成功
        void UploadSuccess(String str);
    }

    /**
     * 上传类
     */
    public OssService(AliyunUploadView aliyunUploadView) {
        // Only stores the listener; credentials, endpoint, bucket and client stay unset.
        this.aliyunUploadView = aliyunUploadView;
    }

}
