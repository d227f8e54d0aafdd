/*
 * Downloads an APK on a worker thread into a folder on external storage and reports through
 * MainActivity's handler: 1 after each chunk, 2 when the stream ends, 3 on any exception. It
 * shares state with the activity through fields: it sets downloadDir, writes downloadProgress,
 * names the file from versionName, and stops early once canInstall is true.
 */
package app.update;

import android.os.Environment;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    public final MainActivity activity;
    public final String url;

    public DownloadTask(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            //  判断SD卡是否存在，并且是否具备读写权限
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //  获得SD卡对应的存储目录
                String root = Environment.getExternalStorageDirectory() + "/";
                //  创建Apk存储路径
                activity.downloadDir = root + "com.example.client";
                //  创建文件夹
                File pkg = new File(activity.downloadDir);
                if (!pkg.exists()) {
                    //  创建目录
                    pkg.mkdir();
                }
                URL apkUrl = new URL(url);
                //  打开网络连接
                HttpURLConnection urlConnection = (HttpURLConnection) apkUrl.openConnection();
                //  连接
                urlConnection.connect();
                //  读取网络数据流
                InputStream inputStream = urlConnection.getInputStream();
                int length = urlConnection.getContentLength();
                File file = new File(activity.downloadDir, activity.versionName);
                // 创建新文件的输出流，用于写入应用
                FileOutputStream fos = new FileOutputStream(file);
                //  循环读取流
                byte[] buffer = new byte[1024];
                int count = 0;
                // LaterClickListener sets canInstall to true, which ends this loop before the next
                // chunk without sending message 2.
                while (!activity.canInstall) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; clamping it to 0 keeps the byte count from
                    // dropping.
                    count += Math.max(read, 0);
                    //  计算进度条的当前位置
                    activity.downloadProgress = (int) ((float) count / length * 100);
                    //  更新进度条
                    activity.handler.sendEmptyMessage(1);
                    //  下载完成
                    if (read < 0) {
                        //  安装应用
                        activity.handler.sendEmptyMessage(2);
                        // Breaking before the write matters, since write with a length of -1 would
                        // throw.
                        break;
                    }
                    fos.write(buffer, 0, read);
                }
                fos.close();
                inputStream.close();
            }
        } catch (Exception e) {
            //  在Logcat中打印异常信息
            e.printStackTrace();
            //  下载失败
            activity.handler.sendEmptyMessage(3);
        }
    }
}
