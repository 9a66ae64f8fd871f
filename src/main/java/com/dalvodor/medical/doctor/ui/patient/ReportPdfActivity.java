/*
 * Downloads a report file from the URL passed in the extras and shows it in a PDFView. On start it
 * checks write-storage permission; when the permission is held it downloads at once, otherwise it
 * asks for it and onRequestPermissionsResult starts the download once the permission is granted.
 * The download is tagged with the activity so onDestroy can cancel it. After a successful download
 * the file is opened at currentPage, which then follows page changes.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import me.jessyan.autosize.utils.LogUtils;

public class ReportPdfActivity extends BaseActivity {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.right_img)
    ImageView rightImg;

    @BindView(R.id.lineTitle)
    View lineTitle;

    @BindView(R.id.pdfview)
    PDFView pdfview;

    private String url;
    private String title;

    /**
     * Passed as the starting page when the PDF loads and then overwritten by every page-change
     * callback.
     */
    private int currentPage = 1;
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;

    @Override
    protected void initViewAndData() {

        Bundle bundle = getIntent().getExtras();
        // The keys match those put in the bundle by ReportListActivity.onItemClick; an empty title
        // falls back to a fixed preview label.
        url = bundle.getString("url");
        title = bundle.getString("title");
        if (DataTool.isNullString(title)) {
            title = "预览报告";
        }
        setTitle(title);

        initSuperFileView();

    }

    private void initSuperFileView() {
        checkSDCardPermission();
    }


    /**
     * 有存储权限时直接下载，否则先申请权限
     */
    protected void checkSDCardPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The result arrives asynchronously in onRequestPermissionsResult under
            // REQUEST_PERMISSION_STORAGE, which then decides whether to download.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        } else {

            fileDownload(url);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_report_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("FileDisplayActivity-->onDestroy");
        // Requests are tagged with this activity in fileDownload, so this cancels a download still
        // running when the screen closes, and its callbacks do not reach the destroyed views.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // Only one permission is requested, so grantResults[0] is its answer; an empty array
            // means the request was interrupted and counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fileDownload(url);
            } else {
                showToast("权限被禁止，无法预览文件！");
            }
        }
    }

    /**
     * 文件下载，注意需要相关的权限，否则下载不了
     *
     * @param url 需要下载的文件的路径
     */
    public void fileDownload(String url) {


        // The tag ties this request to the activity for cancelTag in onDestroy; the FileCallback
        // receives the saved File on success.
        OkGo.<File>get(url).tag(this) //
                .execute(new FileCallback() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        LogUtils.d("正在下载中");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();

                        LogUtils.d("下载完成" + file.getAbsolutePath());
                        // The PDF is loaded only when the downloaded file is on disk; otherwise
                        // nothing is shown and no message appears.
                        if (file.exists()) {
                            // 打开pdf文件
                            pdfview.fromFile(file).defaultPage(currentPage).onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    // 页面改变的时候调用
                                    LogUtils.d("page=" + page + ",pageCount=" + pageCount);
                                    currentPage = page;
                                }
                            }).onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    LogUtils.d("page1=" + nbPages);
                                }
                            }).showMinimap(false).swipeVertical(false).enableSwipe(true).load();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Download errors are logged and reported to the user with a message.
                        LogUtils.d("下载出错" + response.getException());
                        showToast("文件下载失败，无法预览文件！");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        System.out.println(progress);
                    }
                });
    }

}
