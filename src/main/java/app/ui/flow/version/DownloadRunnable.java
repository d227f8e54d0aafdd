/*
 * Downloads the update file on a background thread and reports through the activity's handler. It
 * writes into a file named activity.fileName inside a fixed folder under external storage and
 * stores the percent in activity.progress. It sends message 1 for progress, 2 when the download is
 * done and 3 on any exception. Before each chunk it checks activity.downloading and stops once
 * that flag is true, which UpdateCancelListener sets. When external storage is not mounted,
 * nothing happens and no message is sent.
 */
package app.ui.flow.version;

import android.os.Environment;

import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 软件更新下载的后台线程
 */
public class DownloadRunnable implements Runnable {

    /** 当前调用的界面 */
    public final AboveActivity activity;
    /** 下载软件的接口地址 */
    public final String url;

    public DownloadRunnable(AboveActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // 判断SD卡是否存在
            boolean sdExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (sdExist) {
                // 下载的目录
                String dirPath = Environment.getExternalStorageDirectory() + "/";
                // The folder path is kept in activity.downloadDir, and mkdir creates only that
                // last folder, not any missing parents.
                activity.downloadDir = dirPath + "com.jalvino.udaiandroid";
                // 下载的文件夹
                File downloadDir = new File(activity.downloadDir);
                if (!downloadDir.exists()) {
                    downloadDir.mkdir();
                }
                // 通过HttpURLConnection连接下载软件资源文件
                URL apiUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection)apiUrl.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                // 获取需要下载的文件总长度
                int len = conn.getContentLength();

                // 准备创建一个新的空文件来存储该资源文件
                File file = new File(activity.downloadDir, activity.fileName);
                FileOutputStream fos = new FileOutputStream(file);
                // 每次读取到资源文件的1024个字节的大小的缓冲区
                byte[] bytes = new byte[1024];
                int length;
                int current = 0;
                // 每次读取1024个字节，开始下载
                while (!activity.downloading) {
                    // 下载资源文件
                    length = is.read(bytes);
                    // 进度条每次累加已读取到的当前总长度
                    current = current + Math.max(length, 0);
                    // 进度条增加的长度
                    int progress = (int) (((float) current / len) * 100);
                    // Progress is current divided by the Content-Length header, as a percent:
                    // 512000 of 1024000 bytes gives 50. The final read returns -1 and adds
                    // nothing, so the last message 1 carries the full total before message 2 is
                    // sent.
                    activity.progress = progress;
                    // 通知更新进度条
                    activity.handler.sendEmptyMessage(1);
                    if (length < 0) {
                        // 资源文件已读取完毕，通知下载完成
                        activity.handler.sendEmptyMessage(2);
                        // 跳出本次循环
                        break;
                    }
                    // 将缓冲区当前已读取到的字节大小复制到空文件中
                    fos.write(bytes, 0, length);
                }
                // 关闭输出流与输入流
                fos.close();
                is.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // 通知下载失败
            activity.handler.sendEmptyMessage(3);
        }
    }
}
