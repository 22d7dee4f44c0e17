/*
 * Shows a full-screen picker for choosing an image on any storage volume and copies the chosen
 * image into the app's "adback" folder as the advertising background. show() registers a
 * media-removal receiver and lists the storage roots. Folder clicks descend through
 * getFilesFromDirectory, the back label climbs through getParentDirectoryPath, and a file click
 * marks the selection in the adapter. The save button runs copyToLocal on an io thread and reports
 * back on the main thread. The receiver and dismiss() share currentPath, mAdapter and the two
 * stream fields with the running copy; show() must come before dismiss() for the receiver
 * registration to pair up.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.ADBackFileSelectAdapter;
import com.selvero.xyxpos.setting.bean.ADBackBean;
import com.selvero.xyxpos.setting.databinding.DialogAdBackFileSelectBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告机背景设置界面
 */
public class DialogAdBack extends BaseViewBindingDialog<DialogAdBackFileSelectBinding> implements View.OnClickListener{

    /**
     * Folder whose contents were last listed by a folder click or the back label; it stays null
     * until the first folder click, and the media-removal receiver resets it to null.
     */
    private String currentPath;
    /**
     * Created lazily by setAdapter on the first listing; every later listing reuses it and swaps
     * its data.
     */
    private ADBackFileSelectAdapter mAdapter;


    private static final String TAG = "DialogAdBack";

    /**
     * initView runs here so the listeners and the grid layout manager exist before show() fills
     * the list.
     */
    public DialogAdBack(Context context) {
        super(context);
        initView();
    }
    /**
     * Registered in show() and unregistered in dismiss(); it reacts to the three media removal
     * actions only.
     */
    private BroadcastReceiver usbEjectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action may be null; comparing with the constant on the left keeps equals from
            // throwing.
            String action = intent.getAction();

            // USB设备移除事件
            if (Intent.ACTION_MEDIA_EJECT.equals(action) ||
                    Intent.ACTION_MEDIA_REMOVED.equals(action) ||
                    Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {

                // Streams of a copy that is still running are closed first, so the worker's read
                // or write fails rather than holding the removed volume open.
                Log.d(TAG, "检测到USB设备移除事件: " + action);

                // 释放所有USB文件资源
                releaseUsbFileResources();

                // 刷新列表
                if (currentPath != null && !currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    // The listing only returns to the roots when the folder shown lies outside
                    // primary external storage, for example /storage/XXXX-XXXX/pics resets while
                    // /storage/emulated/0/DCIM stays; while roots are listed, currentPath is null
                    // and nothing changes.
                    currentPath = null;
                    getBinding().tvLastPath.setVisibility(View.GONE);
                    List<ADBackBean> rootFiles = getRootDirectoryFiles();
                    setAdapter(rootFiles);
                }
            }
        }
    };

    @Override
    public void show() {
        // Media broadcasts carry a file URI of the mount point, so the filter needs the "file"
        // data scheme or none of these actions would match.
        super.show();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addDataScheme("file");
        getContext().registerReceiver(usbEjectReceiver, filter);

        // Every show starts at the storage roots with the back label hidden, whatever folder was
        // open before.
        getBinding().tvLastPath.setVisibility(View.GONE);
        List<ADBackBean>rootFiles = getRootDirectoryFiles();
        setAdapter(rootFiles);
    }

    // 用于持有USB文件的引用
    private FileInputStream usbInputStream = null;
    /**
     * Streams of the copy in progress, published by the io-thread worker so
     * releaseUsbFileResources can close them from the main thread; the worker clears them again
     * when it finishes.
     */
    private FileOutputStream usbOutputStream = null;

    /**
     * 释放USB文件资源
     */
    private void releaseUsbFileResources() {
        // 关闭输入流
        FileInputStream in = usbInputStream;
        // The field is read once into a local so the null check and close act on the same stream
        // even if the worker clears the field meanwhile.
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Log.e(TAG, "释放文件输入流失败", e);
            } finally {
                // Cleared in finally so a failed close still leaves no stale reference behind.
                usbInputStream = null;
            }
        }
        // 关闭输出流
        FileOutputStream out = usbOutputStream;
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Log.e(TAG, "释放文件输出流失败", e);
            } finally {
                usbOutputStream = null;
            }
        }
        if (mAdapter != null) {
            // Dropping the selection keeps the save button from copying a file that may sit on the
            // removed volume.
            mAdapter.setSelectedPosition(-1);
        }

    }
    /**
     * Selection is cleared before new data is set, because the stored position would otherwise
     * index into the new, unrelated list.
     */
    private void setAdapter(List<ADBackBean> rootFiles) {
        if (mAdapter == null) {
            mAdapter = new ADBackFileSelectAdapter(rootFiles,this);
            getBinding().rvUPanFile.setAdapter(mAdapter);
            // Shows the library's empty layout when a folder holds no subfolders or images.
            mAdapter.setEmptyView(com.selvero.xyxpos.library.R.layout.view_data_empty);
        } else {
            mAdapter.setSelectedPosition(-1);
            mAdapter.setNewInstance(rootFiles);
        }
    }


    /**
     * 获取所有存储空间的根目录文件列表
     *
     * @return 根目录下所有文件和文件夹的列表
     */
    public List<ADBackBean> getRootDirectoryFiles() {
        // Each storage path becomes a folder entry (isFile false) whose display name is the full
        // path.
        List<ADBackBean> filesList = new ArrayList<>();

        List<String>storagePaths = getAllStoragePaths();
            for (String path: storagePaths) {
                filesList.add(new ADBackBean(false,path,path));
            }

        return filesList;
    }

    /**
     * 获取所有存储空间路径
     *
     * @return 所有存储空间路径的列表
     */
    private List<String> getAllStoragePaths() {
        // Builds the list with primary external storage first, then adds the root of each volume
        // found through app-specific directories, skipping duplicates.
        List<String> storagePaths = new ArrayList<>();

        // ***********************
        // 添加内部存储设备
        // ***********************

        // 1. 添加默认外部存储
        File externalStorage = Environment.getExternalStorageDirectory();
        storagePaths.add(externalStorage.getAbsolutePath());

        // ***********************
        // 使用 ContextCompat 获取外部存储路径
        // ***********************
        try {
            Context context = BaseApplication.baseApplication;
            // Entries in the returned array are null for volumes that are not currently available,
            // which the loop below skips.
            File[] externalDirs = ContextCompat.getExternalFilesDirs(
                    context,
                    null
            );

            for (File dir : externalDirs) {
                if (dir != null) {
                    // 获取存储设备的根目录
                    String path = dir.getAbsolutePath();
                    // Trims an app-specific directory to its volume root, e.g.
                    // /storage/emulated/0/Android/data/pkg/files becomes /storage/emulated/0,
                    // which equals the primary path and is skipped; a path where the marker sits
                    // at index 0 is kept whole.
                    int index = path.indexOf("/Android/data/");
                    if (index > 0) {
                        path = path.substring(0, index);
                    }

                    if (!storagePaths.contains(path)) {
                        storagePaths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // On failure the list still holds the primary storage path added above.
            e.printStackTrace();
        }
        return storagePaths;
    }



    /**
     * 遍历指定磁盘目录，并存储所有文件和文件夹的路径
     *
     * @param directoryPath 要遍历的磁盘目录路径
     * @return 包含所有文件和文件夹绝对路径的列表
     */
    public static List<ADBackBean> getFilesFromDirectory(String directoryPath) {
        // Returns an empty list for a null, empty, missing or non-directory path; otherwise it
        // keeps visible folders and image files in the order listFiles returns them.
        List<ADBackBean> filesList = new ArrayList<>();

        // 检查目录路径是否有效
        if (directoryPath == null || directoryPath.isEmpty()) {
            return filesList;
        }

        File directory = new File(directoryPath);

        // 检查目录是否存在且是目录
        if (!directory.exists() || !directory.isDirectory()) {
            return filesList;
        }

        // 获取目录下的所有文件和文件夹
        File[] files = directory.listFiles();

        // 如果目录不为空
        if (files != null) {
            // listFiles returns null when the directory cannot be read, which leaves the list
            // empty.
            for (File file : files) {
                // 跳过隐藏文件
                if (file.getName().startsWith(".")) {
                    continue;
                }

                // 添加文件或文件夹路径
                if(file.isDirectory()) {
                    // The isFile flag is the negation of isDirectory, so folders are added with
                    // false and images with true.
                    filesList.add(new ADBackBean(!file.isDirectory(), file.getAbsolutePath(), file.getName()));
                }else {
                    if(isImageFile(file)) {
                        filesList.add(new ADBackBean(!file.isDirectory(), file.getAbsolutePath(), file.getName()));
                    }
                }
            }
        }

        return filesList;
    }

    /**
     * 判断文件是否为图片文件
     */
    private static boolean isImageFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }

        // The name is lower-cased before matching, so "Photo.JPG" is accepted while "clip.gif" is
        // rejected.
        String fileName = file.getName().toLowerCase();
        return (fileName.endsWith(".jpg") ||
                fileName.endsWith(".jpeg") ||
                fileName.endsWith(".png") ||
                fileName.endsWith(".bmp") ||
                fileName.endsWith(".webp"));
    }



    /**
     * 获取指定路径的父目录File对象
     *
     * @param path 当前路径
     * @return 父目录File对象，若失败则返回null
     */
    public static File getParentDirectory(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }

        File currentPath = new File(path);
        // A path that no longer exists, such as a folder on a removed volume, yields null, which
        // the back label treats as a return to the roots.
        if (!currentPath.exists() || !currentPath.isDirectory()) {
            return null;
        }

        return currentPath.getParentFile();
    }

    /**
     * 获取指定路径的父目录路径字符串
     *
     * @param path 当前路径
     * @return 父目录路径字符串，若失败则返回null
     */
    public static String getParentDirectoryPath(String path) {
        File parentDir = getParentDirectory(path);
        return (parentDir != null) ? parentDir.getAbsolutePath() : null;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected float getWidth() {
        return 1;
    }

    @Override
    protected float getHeight() {
        return 1;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    private void initView() {
        getBinding().rlAll.setOnClickListener(this);
        getBinding().lbSaveHeader.setOnClickListener(this);


        // Items are laid out three per row in a vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3,RecyclerView.VERTICAL,false);
        getBinding().rvUPanFile.setLayoutManager(gridLayoutManager);
        getBinding().tvLastPath.setOnClickListener(this);


        getBinding().lbSaveHeader.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored while LibAppUtils.isFastClick reports true.
        if (LibAppUtils.isFastClick()) return;
        int vId = v.getId();
        if (vId == R.id.cl_file) {
            // Item views of the adapter carry their ADBackBean as the view tag.
            ADBackBean fileData = (ADBackBean) v.getTag();
            if (fileData.isFile()) {
                // Clicking the file that is already selected leaves the selection as it is; any
                // other file is selected by its index found with indexOf.
                if (mAdapter.getSelectedFile() != null && TextUtils.equals(mAdapter.getSelectedFile().getFilePath(), fileData.getFilePath())) {

                } else {

                    mAdapter.setSelectedPosition(mAdapter.getData().indexOf(fileData));
                }
            } else {
                // A folder click opens that folder and shows the back label.
                currentPath = fileData.getFilePath();
                getBinding().tvLastPath.setVisibility(View.VISIBLE);
                setAdapter(getFilesFromDirectory(currentPath));
            }
        } else if (vId == R.id.rl_all) {
            dismiss();
        } else if (vId == R.id.tv_last_path) {
            // The parent of currentPath decides the step up: from /storage/emulated/0 the parent
            // /storage/emulated returns to the roots, while from /storage/emulated/0/DCIM the
            // parent /storage/emulated/0 is listed and becomes currentPath; a null parent also
            // returns to the roots, and currentPath is then left unchanged.
            String lastPath = getParentDirectoryPath(currentPath);
            if (lastPath == null || TextUtils.equals(lastPath, "/storage/emulated") || TextUtils.equals(lastPath, "/storage")) {
                setAdapter(getRootDirectoryFiles());
                getBinding().tvLastPath.setVisibility(View.GONE);
                return;
            }
            currentPath = lastPath;
            setAdapter(getFilesFromDirectory(lastPath));
        } else if (vId == R.id.lb_save_header) {
            // The adapter is null only if no listing has been made yet.
            if (mAdapter == null) {
                Toaster.show("No picture was found");
                return;
            }
            ADBackBean fileData = mAdapter.getSelectedFile();
            if (fileData == null) {
                Toaster.show("Please select a picture");
                return;
            }
            // Puts the save button into its running state; onNext and onError end it with
            // complete(true).
            getBinding().lbSaveHeader.start();
            copyToLocal(fileData);
        }
    }


    /**
     * Subscription of the latest copy, disposed before a new copy starts and in dismiss().
     */
    private Disposable copyDis;
    /**
     * 复制文件到本地
     */
    private void copyToLocal(ADBackBean fileData) {
        // 取消现有任务
        if (copyDis != null && !copyDis.isDisposed()) {
            copyDis.dispose();
        }

        // The copy in map runs on an io thread, and the result is delivered on the main thread.
        Observable.just(fileData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(localFile -> {
                    FileInputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    File tempFile = null;

                    try {
                        // 创建目标目录
                        File externalStorageDir = new File(BaseApplication.baseApplication.getExternalFilesDir(null), "adback");
                        if (!externalStorageDir.exists()) {
                            externalStorageDir.mkdirs();
                        }
                        // The picture is copied to a temporary file beside the folder first, so
                        // the current background stays until the copy has finished.
                        tempFile = new File(externalStorageDir.getParentFile(), "adback.tmp");
                        // 创建目标文件
                        File localFilePath = new File(externalStorageDir, fileData.getFileName());
                        // The destination keeps the picture's original file name, while the temp
                        // file lives in the parent folder, outside the folder that is cleared
                        // below.
                        String localPath = localFilePath.getAbsolutePath();
                        File appFile = new File(localPath);

                        // 使用FileInputStream并保存引用
                        inputStream = new FileInputStream(fileData.getFilePath());
                        outputStream = new FileOutputStream(tempFile);

                        // 保存引用以便后续释放
                        usbInputStream = inputStream;
                        usbOutputStream = outputStream;

                        // 复制文件内容
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // Copies in 1024-byte chunks until read returns -1; a 2500-byte image is
                        // written as 1024, 1024 and 452 bytes.
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        // The output is closed before the rename so all bytes are written; the
                        // second close in finally then has no effect.
                        outputStream.close();

                        // Every file in the target folder is removed once the copy has finished,
                        // so it then holds only the newly chosen picture.
                        File[] files = externalStorageDir.listFiles();
                        if(files != null) {
                            for (File file : files) {
                                if (file.isFile()) {
                                    file.delete();
                                }
                            }
                        }

                        if (appFile.exists()) {
                            boolean delete = appFile.delete();
                        }
                        // A failed rename throws into the catch below, which deletes the temp file
                        // and reports false.
                        if (!tempFile.renameTo(appFile)) {
                            throw new IOException("rename failed");
                        }

                        return true; // 成功
                    } catch (Exception e) {
                        // Any failure, including a stream closed mid-copy by media removal or
                        // dismiss, ends here and is reported as false rather than through onError.
                        Log.e(TAG, "复制文件失败: " + e.getMessage(), e);
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                        return false; // 失败
                    } finally {
                        // 确保流在finally块中关闭
                        try {
                            // The shared fields are cleared only while they still point at this
                            // copy's streams, so streams published by a newer copy are left alone.
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                    Log.e(TAG, "关闭输入流失败", e);
                                } finally {
                                    // 清除引用
                                    if (usbInputStream == inputStream) {
                                        usbInputStream = null;
                                    }
                                }
                            }

                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Exception e) {
                                    Log.e(TAG, "关闭输出流失败", e);
                                } finally {
                                    // 清除引用
                                    if (usbOutputStream == outputStream) {
                                        usbOutputStream = null;
                                    }
                                }
                            }
                        } finally {
                            // 确保引用被清除
                            if (usbInputStream == inputStream) usbInputStream = null;
                            if (usbOutputStream == outputStream) usbOutputStream = null;
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable copyDis) {
                        // 保存Disposable以便后续取消
                        DialogAdBack.this.copyDis = copyDis;
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // The save button leaves its running state for both success and failure.
                        getBinding().lbSaveHeader.complete(true);
                        if (success) {
                            Toaster.show("The setting was successful.");
                            // On success the presentation manager is asked to change its default
                            // background, then the picker closes.
                            PresentationManagerSingleton.getInstance().changeDefaultBackground();
                            dismiss();
                        } else {
                            Toaster.show("The setting failed. ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 发生错误
                        getBinding().lbSaveHeader.complete(true);
                        Toaster.show("The setting failed. : " + e.getMessage());
                        Log.e(TAG, "复制文件发生错误", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Order: close any open streams so a running copy stops using the volume, cancel the
     * subscription so no result reaches the closed dialog, unregister the receiver, then close the
     * window.
     */
    @Override
    public void dismiss() {
        // 关闭USB文件流
        releaseUsbFileResources();

        Log.w(TAG,"dismiss");
        // 取消复制任务
        if (copyDis != null && !copyDis.isDisposed()) {
            copyDis.dispose();
        }

        if (usbEjectReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, such as a dismiss without show or a second dismiss; that case is
                // only logged.
                getContext().unregisterReceiver(usbEjectReceiver);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "广播接收器未注册", e);
            }
        }
        super.dismiss();
    }
}
