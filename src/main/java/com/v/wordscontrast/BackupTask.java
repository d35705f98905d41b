/*
 * Copies SQLite database files on a background thread, with the mode chosen by the first string
 * parameter. "1" copies the app's WordsContrast.db into a shopBackup folder under the app's
 * external files directory, "2" copies that backup back over the database, and any other value
 * copies the bundled english_word.db asset into the database directory. Back and Restore both go
 * through fileCopy and return 1 on success or 0 when an IOException occurs. The two numbered modes
 * report their outcome as a dialog posted to the main thread, while the asset copy reports
 * nothing.
 */
package com.v.wordscontrast;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.v.wordscontrast.tool.Hint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class BackupTask extends AsyncTask<String, Void, Integer> {

    private Context mContext;

    public BackupTask(Context context)
    {
        mContext = context;
    }

    @Override
    public Integer doInBackground(String... params) {

        // params[0] must be present, while params[1] is read only in the backup branch; the path
        // in the success message comes from the caller, not from Back.
        if (params[0].equals("1")) {//1：备份数据

            int result_back= Back();
            if (result_back==1)
            {

                showAlertDialog("完成","已成功将数据备份至"+params[1]);

            }else {

                showAlertDialog("错误","备份失败。");

            }

        } else if (params[0].equals("2")) {//2：恢复数据至app内

            int result_restor = Restore();

            if (result_restor == 1) {

                showAlertDialog("提示", "还原成功。");

            } else {

                showAlertDialog("错误", "还原失败。");

            }

        } else {

            // RestoreWord's result is ignored, so this branch shows no dialog.
            RestoreWord();

        }

        return null;
    }
    // The dialogs are shown on the main thread, as the task runs on a background one.
    private void showAlertDialog(final String title, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new Hint().showAlertDialog(mContext, title, message);
            }
        });
    }
    //文件复制
    private void fileCopy(File source, File target) throws IOException {
        FileChannel in = new FileInputStream(source).getChannel();
        FileChannel out = null;

        try {
            out = new FileOutputStream(target).getChannel();

            // Transferring from position 0 for in.size() bytes asks for the whole source in one
            // call, and FileOutputStream truncates the target first, so no old trailing bytes
            // remain.
            in.transferTo(0, in.size(), out);

        } catch (IOException e) {

            e.printStackTrace();
            // Back and Restore report a failed copy.
            throw e;

        } finally {
            // Closing in finally releases both file handles whether or not the transfer threw.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }
    //备份
    public int Back() {
        //备份数据库
        int result;
        File dbFile = mContext.getDatabasePath("WordsContrast.db");//获取数据库路径
        // On the first backup, mkdirs creates shopBackup along with any missing parents.
        File exportDir = new File(mContext.getExternalFilesDir(null), "shopBackup");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        File backup = new File(exportDir, dbFile.getName());
        try {
            // createNewFile does nothing when the backup already exists; the copy then overwrites
            // its contents.
            backup.createNewFile();

            fileCopy(dbFile, backup);
            result=1;
        } catch (IOException e) {
            e.printStackTrace();
            result=0;
        }
        return result;

    }

    //还原
    public int Restore() {
        int result;
        //还原数据库
        File dbFile = mContext.getDatabasePath("WordsContrast.db");//获取数据库路径
        File exportDir = new File(mContext.getExternalFilesDir(null), "shopBackup");
        // Restore creates no folder. If the backup is missing, the FileInputStream in fileCopy
        // throws FileNotFoundException, which is caught below and gives 0.
        File backup = new File(exportDir, "WordsContrast.db");
        try {
            fileCopy(backup, dbFile);
            result=1;
        } catch (IOException e) {
            e.printStackTrace();
            result=0;
        }
        return result;
    }
    public  int RestoreWord()
    {
        int result =0;
        try {
            // Open the bundled db from the assets as the input stream
            InputStream myinput = mContext.getResources().getAssets().open("english_word.db");
            // Path of the db in the app's database directory
            String file = mContext.getDatabasePath("english_word.db").toString();

            // Open the target db file as the output stream
            OutputStream myoutput = new FileOutputStream(file);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[10000];
            int length;
            // read returns -1 at end of stream, which stops the loop; result becomes 1 only if
            // every write and both closes succeed.
            while ((length = myinput.read(buffer))>0){
                myoutput.write(buffer, 0, length);
            }

            // Close the streams
            myoutput.close();
            myinput.close();

            result = 1;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;

    }
}
