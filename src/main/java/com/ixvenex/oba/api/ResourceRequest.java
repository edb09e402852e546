/*
 * Client-side calls to the server's resource endpoints: fetching images and icons, checking
 * resource versions, downloading files into the device's Download folder and uploading files. Each
 * call builds a parameter map, resolves its path through the inherited getAjaxServerURLT helper
 * and goes through the shared HTTP client. Synchronous calls return parsed ApiResponse objects,
 * raw strings or Bitmaps, while uploads run asynchronously and report through a NewCallBack. Image
 * payloads arrive as Base64 text inside the JSON result and are decoded by the getBitmap family;
 * SVG icons arrive as path data and are drawn onto a 30x30 bitmap.
 */
package com.ixvenex.oba.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.BufferResultVo;
import com.ixvenex.oba.model.CheckResResultVo;
import com.ixvenex.oba.model.ClobVo;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.SvgPathToAndroidPath;
import com.ixvenex.utility.string.ClientSetting;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.IOUtil;

public class ResourceRequest extends WebRequest {

    /**
     * Endpoint path segments; ESOURCES and ESOURCE are prefixes the other segments are appended
     * to, for example "/Resources/GetResource" or "/Resource/Image".
     */
    private static final String GETRESOURCE="/GetResource";
    private static final String GETIMAGE="/GetImage";
    private static final String CHECKRESOURCEVERSION="/CheckResourceVersion";
    private static final String DOWNLOAD="/Download";
    private static final String IMAGE="/Image";
    private static final String MATERIAL="/Material";
    private static final String GETFUNICON="/GetFunIcon";
    private static final String ESOURCE="/Resource";
    private static final String ESOURCES="/Resources";
    private static final String DOWNLOADNEW="/DownloadNew";
    private static final String UPLOADFILENEW="/UploadFileNew";
    private static final String OBAUPLOAD="/ObaUpload";
    private static final String GETSVGICON="/GetSvgIcon";
    private static final String GETRESOURCEITEMS="/GetResourceItems";
    private static final String DOWNLOADESOURCE="/DownLoadResource";
    private static final String DOWNLOADICONFONTLIST="/DownLoadIconFontList";

    /**
     * Parameter names as the server reads them; case differs between keys, such as "datatype"
     * versus "DownloadType", and must be kept as written.
     */
    private static final String PARAM_CLIENTTYPE="ClientType";
    private static final String PARAM_RESOURCESTRING="ResourceString";
    private static final String PARAM_THEME="Theme";
    private static final String PARAM_SIZE="Size";

    private static final String PARAM_DOWNLOADTYPE="DownloadType";
    private static final String PARAM_DOWNLOADSQL="DownloadSQL";
    private static final String PARAM_FILENAMECOL="FileNameCol";
    private static final String PARAM_FILECONTENTCOL="FileContentCol";

    private static final String PARAM_SQL="Sql";
    private static final String PARAM_UPDATESQL="UpdateSql";
    private static final String PARAM_INSERTSQL="InsertSql";
    private static final String PARAM_UPDATETYPE="UpdateType";

    private static final String PARAM_QUOTES = "Quotes";

    private static final String PARAM_JSVERSION="jsVersion";
    private static final String PARAM_OBJID="ObjID";
    private static final String PARAM_PROPTYID="ProptyId";
    private static final String PARAM_LGGID="LGGID";
    private static final String PARAM_RESTYPEID="resTypeID";
    private static final String PARAM_RESNAME="ResName";
    private static final String PARAM_RESOURCEID="ResourceId";
    private static final String PARAM_IFMID="Ifmid";
    private static final String PARAM_IFWINID="IFWINID";
    private static final String PARAM_PLATFORM="platform";
    private static final String PARAM_RES="res";
    private static final String PARAM_ICONTYPE="IconType";
    private static final String PARAM_ICONID="IconId";
    private static final String PARAM_DATATYPE="datatype";

    private static final String PARAM_UPLOADOVERWRITECHECKSQL="UploadOverwriteCheckSql";
    private static final String PARAM_FILES="Files";

    private static final String PARAM_STORAGE = "storage";
    private static final String PARAM_DIR = "dir";


    private static final String PARAM_SELECTFILESQL = "selectFileSql";
    private static final String PARAM_ID = "id";
    private static final String PARAM_FILENAME = "fileName";
    private static final String PARAM_NEW_FILE_NAME = "newFileName";

    /**
     * Posts the resource string and parses the JSON reply into a BufferResultVo without checking
     * success, so callers inspect the returned ApiResponse themselves.
     */
    public static final ApiResponse<BufferResultVo> getResource(String res)throws Exception{
        Map<String,String> params=new HashMap<>();
        params.put(PARAM_RESOURCESTRING,res);
        String url=getAjaxServerURLT(ESOURCES+GETRESOURCE);
        BaseResponse getResPonse = HTTP.post(url,params,null);
        String getRespondeAsString=getResPonse.getResponseAsString();
        return ApiResponse.parse(getRespondeAsString, BufferResultVo.class);
    }

    /**
     * Same request shape as getResource but on the image endpoint; the reply is decoded by
     * getBitmap, which returns null when the server reports failure. sampleSize goes straight to
     * BitmapFactory, so 4 yields an image a quarter as wide and a quarter as tall, while 0 or 1
     * keep full size.
     */
    public static final Bitmap getImage(String res,int sampleSize)throws Exception{
        Map<String,String> params=new HashMap<>();
        params.put(PARAM_RESOURCESTRING,res);
        String url=getAjaxServerURLT(ESOURCES + GETIMAGE);
        BaseResponse getResPonse = HTTP.post(url,params,null);
        String getRespondeAsString = getResPonse.getResponseAsString();
        ApiResponse<BufferResultVo> apiResponse = ApiResponse.parse(getRespondeAsString, BufferResultVo.class);
        return getBitmap(apiResponse,sampleSize);
    }

    /**
     * Sends the platform and resource string together with the fixed client type from
     * ClientSetting and parses the reply into CheckResResultVo.
     */
    public static final ApiResponse<CheckResResultVo> checkResourceVersion(String platform, String res)throws IOException, JSONException {
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_PLATFORM,platform);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_RES,res);
        String url = getAjaxServerURLT(ESOURCES + CHECKRESOURCEVERSION);
        BaseResponse getResPonse = HTTP.post(url, params, null);
        String getRespondeAsString = getResPonse.getResponseAsString();
        return ApiResponse.parse(getRespondeAsString, CheckResResultVo.class);
    }

    /**
     * Always asks for theme "red", size "32" and icon type "1", whatever the caller wants; passing
     * sampleSize 0 to getBitmap decodes the icon at full size.
     */
    public static final Bitmap getFunIcon(String id)throws Exception{
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_ID,id);
        params.put(PARAM_THEME, "red");
        params.put(PARAM_SIZE, "32");
        params.put(PARAM_ICONTYPE, "1");
        String url=getAjaxServerURLT(ESOURCES+GETFUNICON);
        BaseResponse getResPonse=HTTP.post(url,params,null);
        String getRespondeAsString = getResPonse.getResponseAsString();
        ApiResponse<BufferResultVo> apiResponse = ApiResponse.parse(getRespondeAsString, BufferResultVo.class);
        return getBitmap(apiResponse, 0);
    }

    /**
     * Uses postFile, whose reply carries both a server-supplied file name and the content as a
     * string; getInputStream turns that string into a stream, which is written under Download on
     * external storage.
     */
    public static void downLoad(String downloadType, String downloadSQL, String fileNameCol, String fileContentCol)throws Exception{
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_DOWNLOADTYPE, downloadType);
        params.put(PARAM_DOWNLOADSQL, downloadSQL);
        params.put(PARAM_FILENAMECOL, fileNameCol);
        params.put(PARAM_FILECONTENTCOL, fileContentCol);
        String url=getAjaxServerURLT(ESOURCES+DOWNLOAD);
        LoadFileResponse loadFileResponse = HTTP.postFile(url,params,null);
        String result = loadFileResponse.getResponseAsString();
        String fileName=loadFileResponse.getFileName();
        InputStream inputStream = getInputStream(result);
        File downloadDir=new File(Environment.getExternalStorageDirectory()+"/Download");
        File file=new File(Environment.getExternalStorageDirectory()+"/Download/"+fileName);
        // Rejects a server-supplied name that resolves outside Download; for example "../x.txt"
        // canonicalises to the storage root and throws. The separator suffix also stops a sibling
        // such as "DownloadOther" from passing the prefix test. The stream is closed before
        // throwing.
        if(!file.getCanonicalPath().startsWith(downloadDir.getCanonicalPath()+File.separator)){
            inputStream.close();
            throw new IOException("Invalid file name: "+fileName);
        }
        int byteRead;
        // Deleting an existing file first means the FileOutputStream below starts from an empty
        // file, so old content is replaced.
        if(!file.exists()){
            file.createNewFile();
        }else{
            file.delete();
        }
        // out starts as null so the finally block can tell whether the FileOutputStream was ever
        // opened.
        OutputStream out=null;
        try {
            out=new FileOutputStream(file);
            byte[] buf=new byte[8*1024];
            while((byteRead = inputStream.read(buf,0,8*1024))!=-1){
                out.write(buf,0,byteRead);
            }
        } finally {
            try {
                if(out!=null){
                    out.close();
                }
            } finally {
                inputStream.close();
            }
        }
    }

    /**
     * Downloads via GET into Download. The file is named newFileName when that is non-empty and
     * fileName otherwise. Once the bytes are written it fires callBack with no arguments and
     * returns the absolute path. IOExceptions are rethrown as unchecked RuntimeException, so the
     * callback is not invoked on failure.
     */
    public static String downNew(String selectFileSql, String fileName, String dir, String storage, String newFileName, final NewCallBack callBack){
        try {
            Map<String, String> params =new HashMap<>();
            params.put(PARAM_SELECTFILESQL, selectFileSql);
            params.put(PARAM_FILENAME, fileName);
            params.put(PARAM_DIR, dir);
            params.put(PARAM_STORAGE, storage);
            params.put(PARAM_NEW_FILE_NAME, newFileName);
            String url=getAjaxServerURLT(ESOURCES+ DOWNLOADNEW);
            BaseResponse getResPonse = HTTP.get(url,null,params,null);
            InputStream downloadFileStream = getResPonse.getInputStream();
            File downloadRepository = new File(Environment.getExternalStorageDirectory() + "/Download");
            // mkdirs creates Download and any missing parents before the file is created inside
            // it.
            if(!downloadRepository.exists()){
                downloadRepository.mkdirs();
            }
            // StringUtils.isEmpty treats both null and "" as empty, so either one falls back to
            // fileName.
            File file = new File(downloadRepository, StringUtils.isEmpty(newFileName)?fileName:newFileName);
            if(!file.exists()){
                file.createNewFile();
            }else{
                file.delete();
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                byte[] buf = new byte[8 * 1024];
                int byteRead;
                while (( byteRead = downloadFileStream.read(buf,0,8 * 1024))!=-1){
                    outputStream.write(buf,0,byteRead);
                }
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    downloadFileStream.close();
                }
            }
            // Runs on the calling thread after both streams are closed and before the path is
            // returned.
            callBack.callBack();
            return file.getAbsolutePath();

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uploads file as the multipart field "Files" to the fixed UploadFileNew endpoint without
     * waiting. On success, newCallBack receives the raw response text; on error, it receives the
     * throwable and its message. Cancellation and finish events are ignored.
     */
    public static void UploadFileNew(File file,String updateSql,String insertSql,String dataType,String uploadOverwriteCheckSql,final NewCallBack newCallBack){
        String url=getAjaxServerURLT(ESOURCES+UPLOADFILENEW);
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_UPDATESQL,updateSql);
        params.put(PARAM_INSERTSQL, insertSql);
        params.put(PARAM_DATATYPE, dataType);
        params.put(PARAM_UPLOADOVERWRITECHECKSQL, uploadOverwriteCheckSql);
        try {
            // new FileInputStream throws FileNotFoundException, an IOException, when the file
            // cannot be opened; that case reaches the same error callback, synchronously on the
            // calling thread.
            HTTP.asyncPostFile(url, params, PARAM_FILES, file.getName(), new FileInputStream(file), null, new NetWorkCallBack() {
                @Override
                public void onSuccess(String result) {
                    newCallBack.callBack(result);
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    newCallBack.callBack(ex,ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (IOException e) {
            newCallBack.callBack(e,e.getMessage());
        }
    }

    /**
     * Overload that posts to a caller-supplied full URL instead of building one and also sends the
     * storage and dir parameters; the callbacks behave as in the other overload.
     */
    public static void UploadFileNew(String goUrl, File file,String updateSql,String insertSql,String datatype,String uploadOverwriteCheckSql,String storage,String dir,final NewCallBack newCallBack){
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_UPDATESQL, updateSql);
        params.put(PARAM_INSERTSQL, insertSql);
        params.put(PARAM_DATATYPE, datatype);
        params.put(PARAM_STORAGE, storage);
        params.put(PARAM_DIR, dir);
        params.put(PARAM_UPLOADOVERWRITECHECKSQL, uploadOverwriteCheckSql);
        try {
            HTTP.asyncPostFile(goUrl, params, PARAM_FILES, file.getName(), new FileInputStream(file), null, new NetWorkCallBack() {
                @Override
                public void onSuccess(String result) {
                    newCallBack.callBack(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    newCallBack.callBack(ex, ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
        }catch (IOException e){
            newCallBack.callBack(e,e.getMessage());
        }
    }

    /**
     * Copies the file at path to a sibling named "copy-" plus its name, for example
     * "/sdcard/a.jpg" to "/sdcard/copy-a.jpg". It uploads the copy with datatype "jsonstring" and
     * deletes both the original and the copy from onFinished. If copying fails, the callback gets
     * the error and no upload is started.
     */
    public static void obaUpload(String updateType,String sql,String path,final NewCallBack uploadCallBack){
        final File file = new File(path);
        final File copyFile = new File(file.getParent(), "copy-" + file.getName());
        // Each delete is wrapped separately, so a failure removing the original still lets the
        // copy be removed; the callable always returns null and is only run from onFinished.
        final Callable clearFileCallable=new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    file.delete();
                }catch (Throwable ignored){}
                try {
                    copyFile.delete();
                }catch (Throwable ignored){}
                return null;
            }
        };
        String url=getAjaxServerURLT(ESOURCES + OBAUPLOAD);
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_DATATYPE, "jsonstring");
        params.put(PARAM_UPDATETYPE, updateType);
        params.put(PARAM_SQL, sql);
            FileInputStream copyIn = null;
            FileOutputStream copyOut = null;
            // Both streams are closed in finally through closeStream, which skips whichever one is
            // still null because opening failed.
            try {
                copyIn = new FileInputStream(file);
                copyOut = new FileOutputStream(copyFile);
                IOUtil.copy(copyIn, copyOut);
            } catch (IOException e) {
                uploadCallBack.callBack(e,e.getMessage());
                // Returning here means nothing is sent after a failed copy.
                return;
            } finally {
                closeStream(copyIn);
                closeStream(copyOut);
            }
        try {
            // The request reads the copy, not the original file, through a new FileInputStream
            // opened just for the upload.
            HTTP.asyncPostFile(url, params, PARAM_FILES, copyFile.getName(), new FileInputStream(copyFile), null, new NetWorkCallBack() {
                @Override
                public void onSuccess(String result) {
                    uploadCallBack.callBack(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    uploadCallBack.callBack(ex,ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }
                @Override
                public void onFinished() {
                    // Cleanup exceptions are swallowed so a failed delete cannot escape into the
                    // network callback.
                    try {
                        clearFileCallable.call();
                    }catch (Exception ignored){

                    }
                }
            });
        } catch (IOException e) {
            uploadCallBack.callBack(e,e.getMessage());
        }
    }

    /**
     * Closes quietly: a null stream is skipped and an IOException from close is ignored.
     */
    private static void closeStream(Closeable stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (IOException ignored){}
        }
    }

    /**
     * Decodes the Base64 text in the result's clobs field into a Bitmap using the given sample
     * size, and returns null when the response is not a success. On API levels before Froyo the
     * byte array stays empty, and decodeByteArray then returns null.
     */
    public static Bitmap getBitmap(ApiResponse<BufferResultVo> getResPonse,int sampleSize)throws JSONException {
        if(getResPonse.isSuccess()){
            String clobs = getResPonse.getResult().getClobs();
            byte[] bytes = new byte[0];
            // android.util.Base64 exists only from Froyo onward, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                bytes = Base64.decode(clobs.getBytes(), Base64.DEFAULT);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        else{
            return null;
        }
    }

    /**
     * Same decoding for ResultVo replies, where the Base64 text sits in the return value; that
     * value must be a String or the cast throws ClassCastException. No sampling is applied.
     */
    public static Bitmap getBitmapNew(ApiResponse<ResultVo> getResPonse)throws JSONException {
        if(getResPonse.isSuccess()){
            ResultVo result = getResPonse.getResult();
            String clobs = (String) result.getReturnValue();
            byte[] bytes=new byte[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                bytes = Base64.decode(clobs.getBytes(), Base64.DEFAULT);
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }else{
            return null;
        }
    }

    /**
     * Parses raw JSON directly. A missing or false Success, or a missing Result object, yields
     * null; otherwise Result.ReturnValue is Base64-decoded. A missing ReturnValue makes getString
     * throw JSONException.
     */
    public static Bitmap getBitmap(String s)throws JSONException{
        JSONObject jsonObject = new JSONObject(s);
        boolean success= jsonObject.has("Success") && jsonObject.getBoolean("Success");
        if(success) {
            JSONObject result = jsonObject.has("Result")?jsonObject.getJSONObject("Result"): null;
            if(result==null){
                return null;
            }
            String clobs = result.getString("ReturnValue");
            byte[] bytes = new byte[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                bytes = Base64.decode(clobs.getBytes(), Base64.DEFAULT);
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }else{
            return null;
        }
    }


    /**
     * Requests the SVG path for icon id "Icon" plus icontype, for example "Icon12", and draws it
     * with the default fill onto a new 30x30 ARGB bitmap in the theme's colour. A reply with
     * Success false throws a RuntimeException carrying the server's Message.
     */
    public static final Bitmap getFunIconSvg(String icontype, String theme)throws Exception{
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_ICONID, "Icon" + icontype);
        String url = getAjaxServerURLT(ESOURCES + GETSVGICON);
        BaseResponse getResPonse = HTTP.get(url,null,params,null);
        String svgIcon = getResPonse.getResponseAsString();
        JSONObject svg=new JSONObject(svgIcon);
        boolean success=svg.getBoolean("Success");
        if(success){
        }else{
            throw new RuntimeException(svg.getString("Message"));
        }
        JSONObject result = svg.getJSONObject("Result");
        // The bitmap starts fully transparent, so pixels outside the path stay clear; the path is
        // drawn at its own coordinates without scaling, so anything beyond 30x30 is clipped.
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        if(result!=null){
            // A result without clobs leaves an empty string, which becomes just "z" after the
            // closing step below.
            String clobs="";
            if(result.has("clobs")){
                clobs=result.getString("clobs");
            }
            // SVG path data is closed before parsing
            if(!clobs.endsWith("z") && !clobs.endsWith("Z")) {
                clobs += "z";
            }
            // The parsed Path is drawn as returned, in the SVG's own coordinate space.
            Path path=new SvgPathToAndroidPath().parser(clobs);
            Paint paint=new Paint();
            // getColorValue maps the theme name to a "#RRGGBB" string in the form Color.parseColor
            // accepts.
            String themeColor = getColorValue(theme);
            if(!themeColor.equals("")) {
                paint.setColor(Color.parseColor(themeColor));
            }
            paint.setStrokeWidth(1);
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPath(path,paint);
        }
        return bitmap;
    }

    /**
     * Maps a theme name to a "#RRGGBB" string by exact, case-sensitive match. Any unlisted name,
     * such as "blue", falls through to "#A478BD", the same value as "Purple". A null name throws
     * NullPointerException at the first equals call.
     */
    public static String getColorValue(String colorName){
        if(colorName.equals("BlueLight")){
            return "#B6D8FB";
        }else if(colorName.equals("Blue")){
            return "#A2BFDD";
        }else if(colorName.equals("MelonRed")){
            return "#D8684A";
        }else if(colorName.equals("Green")){
            return "#94C57A";
        }else if(colorName.equals("Orange")){
            return "#CBB453";
        }else if(colorName.equals("GrayLight")){
            return "#CFD6E5";
        }else if(colorName.equals("PurpleDark")){
            return "#B84F96";
        }else if(colorName.equals("Cyan")){
            return "#59E2D6";
        }else if(colorName.equals("BlueDark")){
            return "#3269AB";
        }else if(colorName.equals("Purple")){
            return "#A478BD";
        }else{
            return "#A478BD";
        }
    }

    /**
     * Same request and drawing as getFunIconSvg, but the path is always painted in opaque white
     * and no theme is involved.
     */
    public static final Bitmap getShortFunIconSvg(String icontype)throws Exception{
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_ICONID, "Icon" + icontype);
        String url = getAjaxServerURLT(ESOURCES + GETSVGICON);
        BaseResponse getResPonse = HTTP.get(url,null,params,null);
        String svgIcon = getResPonse.getResponseAsString();
        JSONObject svg=new JSONObject(svgIcon);
        boolean success=svg.getBoolean("Success");
        if(success){
        }else{
            throw new RuntimeException(svg.getString("Message"));
        }
        JSONObject result = svg.getJSONObject("Result");
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        if(result!=null){
            String clobs="";
            if(result.has("clobs")){
                clobs=result.getString("clobs");
            }
            if(!clobs.endsWith("z") && !clobs.endsWith("Z")) {
                clobs += "z";
            }
            Path path=new SvgPathToAndroidPath().parser(clobs);
            Paint paint=new Paint();
            paint.setColor(Color.rgb(255,255,255));
            paint.setStrokeWidth(1);
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPath(path,paint);
        }
        return bitmap;
    }

    /**
     * Returns the raw response text without parsing it; the "PLATFORM" key is upper case here,
     * unlike the lower-case "platform" key in checkResourceVersion.
     */
    public static String getResourceItems(String resTypeID)throws Exception{
        Map<String, String> params =new HashMap<>();
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_RESTYPEID, resTypeID);
        String url = getAjaxServerURLT(ESOURCES + GETRESOURCEITEMS);
        BaseResponse baseResponse=HTTP.get(url,null,params,null);
        return baseResponse.getResponseAsString();
    }

    /**
     * Identifies the resource by name, type id and resource id, plus the fixed platform and client
     * type, and parses the reply into ClobVo; checking success is left to the caller.
     */
    public static ApiResponse<ClobVo> downLoadResource(String resName, String resTypeID,String resourceID)throws Exception{
        Map<String, String> params =new HashMap<>();
        params.put("PLATFORM",ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE,ClientSetting.CLIENT_TYPE);
        params.put(PARAM_RESNAME, resName);
        params.put(PARAM_RESTYPEID, resTypeID);
        params.put(PARAM_RESOURCEID, resourceID);
        String url=getAjaxServerURLT(ESOURCES + DOWNLOADESOURCE);
        BaseResponse getResPonse = HTTP.get(url,null,params,null);
        String jsonString = getResPonse.getResponseAsString();
        return ApiResponse.parse(jsonString, ClobVo.class);
    }

    /**
     * Sends no parameters; the reply is parsed as a DataTableVo.
     */
    public static ApiResponse<DataTableVo> downLoadIconFontList()throws Exception{
        String url=getAjaxServerURLT(ESOURCES + DOWNLOADICONFONTLIST);
        BaseResponse baseResponse=HTTP.get(url,null,null,null);
        String responseAsString = baseResponse.getResponseAsString();
        return ApiResponse.parse(responseAsString, DataTableVo.class);
    }

    /**
     * Posts through postNew with a JSON content-type header, and repeats the window id and the
     * object argument as the X-If-WinId and X-Js-Version headers. The object argument is also sent
     * in the body as jsVersion. The body map is raw-typed because Quotes holds a list rather than
     * a string. The reply is decoded by getBitmapNew, giving null on failure.
     */
    public static Bitmap image(String iFWinId, String lggId, String object, String objId, String proPtyId, List<ResultVo.QuotesVo> quotes) throws Exception{
        Map params =new HashMap<>();
        params.put("PLATFORM", ClientSetting.PLATFORM);
        params.put(PARAM_CLIENTTYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_IFWINID, iFWinId);
        params.put("Lggid", lggId);
        params.put(PARAM_JSVERSION, object);
        params.put(PARAM_OBJID, objId);
        params.put(PARAM_PROPTYID, proPtyId);
        params.put(PARAM_QUOTES, quotes);
        // The initial capacity of 2 is only a sizing hint; the map grows to hold its three
        // headers.
        Map headerParams =new HashMap<>(2);
        headerParams.put("content-type", "application/json");
        headerParams.put("X-If-WinId", iFWinId);
        headerParams.put("X-Js-Version", object);
        String url = getAjaxServerURLT(ESOURCE + IMAGE);
        BaseResponse baseResponse = HTTP.postNew(url, headerParams, params, null);
        String responseAsString = baseResponse.getResponseAsString();
        ApiResponse<ResultVo> apiResponse = ApiResponse.parse(responseAsString, ResultVo.class);
        return getBitmapNew(apiResponse);
    }

    /**
     * Posts the material id with a JSON content-type header and decodes the Base64 return value
     * through getBitmapNew, giving null when the server reports failure.
     */
    public static Bitmap material(String ifMId)throws Exception{
        Map<String, String> params =new HashMap<>();
        params.put(PARAM_IFMID, ifMId);
        Map<String, String> headerParams =new HashMap<>(2);
        headerParams.put("content-type", "application/json");
        String url=getAjaxServerURLT(ESOURCE + MATERIAL);
        BaseResponse baseResponse=HTTP.post(url, headerParams, params, null);
        String responseAsString = baseResponse.getResponseAsString();
        return getBitmapNew(ApiResponse.parse(responseAsString, ResultVo.class));
    }
}
