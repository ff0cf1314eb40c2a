/*
 * Runs one photo request for the Unity side: onCreate reads the type and edit extras, then starts
 * either the camera or an image picker. On API 23+ the camera is started only after a runtime
 * CAMERA check. onActivityResult sends the returned image either to a system crop activity or to
 * an in-process downscale and PNG save. The result lands in a slgtemp directory under the external
 * or internal cache, as photo.png or image.png depending on UnityPrivateTools.OpenType; the camera
 * first writes a temp_ file with the same prefix. SendMessageToUnity reports the path, or "0", to
 * a Unity receiver object, and GobackU3d clears the static isInit guard and finishes.
 */
package com.special.zovsurvival;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera and crop URIs are per-instance fields, while the output directory and the isInit
 * guard are static and so shared with any later instance of this activity.
 */
public class PhotoViewActivity extends Activity {

    public static final String LOG_TAG = "pokong";
    public static final String MEG_TYPE = "photo_image";

    /**
     * Directory ending in a slash, so file names are appended without a separator; onCreate,
     * onActivityResult, startPhotoZoom and SaveBitmap each reassign it from getIconCacheDir.
     */
    public static String FileName_Path = "";

    public static final int NONE = 0;
    /**
     * PHOTOHRAPH, PHOTOZOOM and PHOTORESOULT are the request codes for the camera, the picker and
     * the crop activity; onActivityResult branches on them.
     */
    public static final int PHOTOHRAPH = 1; // 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3; // 结果
    /**
     * Set by PhotoGoOn before the camera starts; onActivityResult rebuilds it from the temp file
     * when it is null, as in a new instance of this activity.
     */
    public Uri Camera_Uri_temp = null; //拍照生成的URL
    /**
     * file: URI of the pre-created photo.png or image.png that startPhotoZoom gives the crop
     * activity as its output.
     */
    public Uri Crop_Uri = null; //截取图片后的URL

    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Picks the external cache when external storage is mounted or not removable, otherwise the
     * internal cache; callers append /slgtemp/.
     */
    String getIconCacheDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return getExternalCacheDir().getPath();
        } else
            return getCacheDir().getPath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isInit is static, so a second launch while one is still open returns here and does
        // nothing. GobackU3d and the back key clear it.
        if (isInit)
            return;
        isInit = true;

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // Read again in onActivityResult to choose crop or plain save; it also selects the picker
        // intent below.
        UnityPrivateTools.IsEdit = intent.getBooleanExtra("edit", true);
        FileName_Path = getIconCacheDir() + "/slgtemp/";
        File path = new File(FileName_Path);
        if (!path.exists()) {
            path.mkdirs();
            // setWritable(true, false) grants write permission beyond the owner.
            path.setWritable(true, false);
        } else {
            // OpenType here still holds the previous request's value, so the deleted temp file is
            // the one matching that request; PhotoGoOn deletes temp_photo.png again anyway.
            File file = new File(FileName_Path, getTempFileName());
            try {
                if (file.exists())
                    file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Below API 23 permissions are granted at install, so PhotoGoOn runs directly.
        if (type.equals("takePhoto")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(PhotoViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    PhotoGoOn();
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The flow continues in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                        return;
                    }
                }
            } else {
                PhotoGoOn();
            }
        } else if (type.equals("takeImage")) {
            // OpenType 1 makes the result image.png. With edit, the document picker is used
            // (ACTION_OPEN_DOCUMENT from API 19, ACTION_GET_CONTENT before); without it,
            // ACTION_PICK over MediaStore images. Both return as PHOTOZOOM. Any other type starts
            // nothing and the activity stays open with isInit set.
            UnityPrivateTools.OpenType = 1;
            Intent intentFromAlbum;
            if (UnityPrivateTools.IsEdit) {
                // 开启Pictures画面Type设定为image
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intentFromAlbum = new Intent(Intent.ACTION_GET_CONTENT, null);
                } else {
                    intentFromAlbum = new Intent(Intent.ACTION_OPEN_DOCUMENT, null);
                }
            } else {
                intentFromAlbum = new Intent(Intent.ACTION_PICK);
                intentFromAlbum.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }

            intentFromAlbum.setType(IMAGE_UNSPECIFIED); //设定查阅的类型为图片类型。
            startActivityForResult(intentFromAlbum, PHOTOZOOM);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The extras of an intent delivered here are not read.
        super.onNewIntent(intent);
    }

    /**
     * Static, so it outlives finish; any path that finishes without clearing it blocks later
     * requests until the process restarts.
     */
    static private boolean isInit = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recomputed because the static is empty if the process was restarted while the outside
        // activity ran.
        FileName_Path = getIconCacheDir() + "/slgtemp/";
        // The camera branch is checked before data == null because a capture with EXTRA_OUTPUT may
        // return no data intent. Success is judged by the temp file existing, since PhotoGoOn
        // deleted it before launch. OpenType is 0 here, so the path is temp_photo.png.
        if (requestCode == PHOTOHRAPH) {
            String filePath = FileName_Path + getTempFileName();
            if (fileIsExists(filePath)) {
                if (Camera_Uri_temp == null) {
                    File picture = new File(FileName_Path, getTempFileName());
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Camera_Uri_temp = Uri.fromFile(picture);
                    } else {
                        Camera_Uri_temp = FileProvider.getUriForFile(PhotoViewActivity.this,
                                getPackageName() + ".fileprovider", picture);
                    }
                }
                // With edit, the crop reads the temp file and writes photo.png. Without it, a
                // downscaled copy is saved as photo.png and reported straight away.
                if (UnityPrivateTools.IsEdit) {
                    startPhotoZoom(Camera_Uri_temp);
                } else {
                    try {
                        Bitmap bitmap = compressFromUri(Camera_Uri_temp);
                        SaveBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    SendMessageToUnity();
                }

            } else {
                // No temp file: the activity finishes and Unity gets no message.
                GobackU3d();
            }
        } else if (data == null) {
            // Any non-camera result without a data intent also finishes without a message to
            // Unity.
            GobackU3d();
        } else if (requestCode == PHOTOZOOM) {
            if (UnityPrivateTools.IsEdit) {
                startPhotoZoom(data.getData());
            } else {
                try {
                    Bitmap bitmap = compressFromUri(data.getData());
                    SaveBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToUnity();
            }
        } else if (requestCode == PHOTORESOULT) {
            // The crop activity wrote its output through Crop_Uri, so only the report remains.
            SendMessageToUnity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // With no result file, Unity gets file_name "0" and the default back handling finishes
            // the activity; isInit is cleared so that the next launch gets past onCreate's guard.
            SendMessageToUnity();
            isInit = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code for the runtime camera request in onCreate; any other code arriving in
     * onRequestPermissionsResult finishes the activity.
     */
    public static final int CAMERA_PERMISSION = 99;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case CAMERA_PERMISSION:
                // Indexes 0 assume exactly one permission was requested; an interrupted request
                // gives empty arrays.
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)) {//获取当前权限
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PhotoGoOn();
                    } else {
                        GobackU3d();
                    }
                } else {
                    GobackU3d();
                }
                break;
            default:
                GobackU3d();
                break;
        }
    }

    /**
     * Sends nothing to Unity; SendMessageToUnity calls this itself on success.
     */
    public void GobackU3d() {
        isInit = false;
        finish();
    }

    public void PhotoGoOn() {

        // OpenType 0 gives the temp_photo.png and photo.png names. Removing the old temp file lets
        // onActivityResult treat its existence as a capture.
        UnityPrivateTools.OpenType = 0;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File picture = new File(FileName_Path, getTempFileName());
        try {
            if (picture.exists())
                picture.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From API 24 a file: URI in an intent is rejected, so a FileProvider URI with authority
        // package name plus ".fileprovider" is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Camera_Uri_temp = Uri.fromFile(picture);
        } else {
            Camera_Uri_temp = FileProvider.getUriForFile(PhotoViewActivity.this,
                    getPackageName() + ".fileprovider", picture);
        }
        // With no camera app nothing starts, and the activity stays open with isInit set.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The grant flags let the camera app write to the FileProvider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Camera_Uri_temp);
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    //照片压缩
    public Bitmap compressFromUri(Uri uri) throws FileNotFoundException, IOException {
        // Two passes over the content: the first reads only the bounds, the second decodes with
        // inSampleSize set to the shorter side divided by 1024. Example: 3000x4000 gives 3000/1024
        // = 2, about 1500x2000; 1500x2000 gives 1, no downscale. The decoder rounds the sample
        // down to a power of two, so 3 acts as 2. Returns null when the bounds cannot be read,
        // which outWidth or outHeight of -1 signals.
        InputStream input = this.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1))
            return null;
        int originalSize = 1;
        int min = Math.min(onlyBoundsOptions.outWidth, onlyBoundsOptions.outHeight);
        if (min > 1024)
            originalSize = min / 1024;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = originalSize;
        input = this.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return bitmap;
    }

    /**
     * Same downscale, but from a file path and keyed on the longer side: 5000x3000 gives 5000/1024
     * = 4. Writes PNG, which ignores the quality value. Every exception is caught and logged,
     * including the one from a null bitmap when the source cannot be decoded.
     */
    public static void compress(String src, String dest) {
        Log.d(LOG_TAG, "compress:" + src + " to:" + dest);
        try {
            File srcFile = new File(src);
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inJustDecodeBounds = true;//只读边,不读内容
            Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), newOpts);
            newOpts.inJustDecodeBounds = false;
            int sourceWidth = newOpts.outWidth;
            int sourceHeight = newOpts.outHeight;
            int max = Math.max(sourceWidth, sourceHeight);//获取最大边
            int size = max > 1024 ? max / 1024 : 1;
            newOpts.inSampleSize = size;
            bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), newOpts);
            try (FileOutputStream fos = new FileOutputStream(dest)) {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush();
                    Log.d(LOG_TAG, "compress sucessful!!");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OpenType 0, set by PhotoGoOn, gives the photo names; any other value gives the image names.
     * OpenType is a static, so both names follow the last request started.
     */
    public String getFileName() {
        if (UnityPrivateTools.OpenType == 0) {
            return "photo.png";
        } else {
            return "image.png";
        }
    }

    public String getTempFileName() {
        if (UnityPrivateTools.OpenType == 0) {
            return "temp_photo.png";
        } else {
            return "temp_image.png";
        }
    }

    /**
     * Also returns false when File.exists throws, as with a SecurityException.
     */
    public boolean fileIsExists(String strFile) {
        boolean exit = false;
        try {
            File f = new File(strFile);
            exit = f.exists();
            if (!exit) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns "0" when the result file is absent, else its name; unlike SendMessageToUnity it does
     * not reject an empty file.
     */
    public String CheckFilename() {
        String path = FileName_Path + getFileName();
        boolean IsExist = fileIsExists(path);
        if (!IsExist) {
            return "0";
        }

        return getFileName();
    }


    /**
     * Sends JSON {messgae_type, full_path, file_name}. Key names as spelled and file_name "0" for
     * no result (no file, or the empty file left by a failed crop or save) must match the Unity
     * receiver. Only the success branch closes the activity.
     */
    public void SendMessageToUnity() {
        // Example: a camera request reports full_path <cache>/slgtemp/photo.png and file_name
        // photo.png.
        String path = FileName_Path + getFileName();
        boolean IsExist = fileIsExists(path) && new File(path).length() > 0;
        JSONObject jsonObject = new JSONObject();

        if (!IsExist) {
            try {
                jsonObject.put("messgae_type", MEG_TYPE);
                jsonObject.put("full_path", path);
                jsonObject.put("file_name", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(OBJ_NAME, "callback_android_GetPhotoImage_msg", jsonObject.toString());

        } else {
            try {
                jsonObject.put("messgae_type", MEG_TYPE);
                jsonObject.put("full_path", path);
                jsonObject.put("file_name", getFileName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(OBJ_NAME, "callback_android_GetPhotoImage_msg", jsonObject.toString());
            GobackU3d();
        }

    }

    /**
     * UnitySendMessage addresses the receiving Unity object by this name.
     */
    public static final String OBJ_NAME = "_PluginsMsgReceiver";

    /**
     * Pre-creates an empty output file and asks the crop activity for a 1:1 region scaled to
     * 128x128 PNG. The result is written to that file, because return-data is false.
     */
    public void startPhotoZoom(Uri uri) {
        // 裁剪图片意图
        FileName_Path = getIconCacheDir() + "/slgtemp/";
        Log.d(LOG_TAG, "startPhotoZoom begin =" + uri);
        File picture = new File(FileName_Path + getFileName());
        try {
            if (picture.exists()) {
                picture.delete();
            }
            picture.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Crop_Uri = Uri.fromFile(picture);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);//黑边
        intent.putExtra("aspectX", 1);//宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 128);//输出图片的宽高
        intent.putExtra("outputY", 128);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Crop_Uri);
        // The grant flags let the crop activity read the camera's FileProvider input URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // As with the camera, with no crop app nothing starts and the activity stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PHOTORESOULT);
        }
    }

    /**
     * Overwrites photo.png or image.png and recreates the directory if it was cleared. A null
     * bitmap (an image that could not be decoded) leaves the file empty, which counts as no result.
     */
    public void SaveBitmap(Bitmap bitmap) throws IOException {
        FileName_Path = getIconCacheDir() + "/slgtemp/";
        FileOutputStream fos = null;
        try {
            File f = new File(FileName_Path);
            if (!f.exists()) {
                f.mkdirs();
            }
            fos = new FileOutputStream(FileName_Path + getFileName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Log.d(LOG_TAG, "SaveBitmap=" + FileName_Path + getFileName());
        if (bitmap != null)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);// 把数据写入文件
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a URI to a file path through the MediaStore DATA column: on API 19+ document URIs
     * are unpacked first, and older releases query the URI directly.
     */
    public String getRealPathFromUri(Uri uri) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getRealPathFromUriAboveApi19(uri);
        } else {
            return getRealPathFromUriBelowAPI19(uri);
        }
    }

    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private String getRealPathFromUriBelowAPI19(Uri uri) {
        return getDataColumn(uri, null);
    }


    public String getRealPathFromUriAboveApi19(Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=" + id;
                filePath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) { // DownloadsProvider
                // Download document ids are parsed as a long, so a non-numeric id throws
                // NumberFormatException. Other document authorities leave filePath null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                filePath = getDataColumn(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Queries all columns and reads DATA from the first row, returning null for a null or empty
     * cursor; finally closes the cursor even if the read throws.
     */
    private String getDataColumn(Uri uri, String selection) {
        String path = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
