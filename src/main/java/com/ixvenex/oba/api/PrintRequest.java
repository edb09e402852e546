/*
 * Fetches print output from the server's print endpoints. One call streams a generated PDF into
 * the device's Download folder and reports the saved file name; the other buffers a rendered image
 * fully in memory. Both build a flat string map of print options, resolve the endpoint through the
 * inherited getAjaxServerURLT helper and call the shared HTTP client. Each wraps the outcome in a
 * default ApiResponse whose result is set directly, not parsed from JSON.
 */
package com.ixvenex.oba.api;

import android.os.Environment;

import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.IOUtil;

public class PrintRequest extends WebRequest {

    /**
     * Path segments joined as PRINT+GETPDF or PRINT+GET_IMAGE, for example "/Print/GetPDF", before
     * getAjaxServerURLT turns them into a full URL.
     */
    private static final String GET_IMAGE="/GetImage";
    private static final String GETPDF="/GetPDF";
    private static final String PRINT="/Print";

    /**
     * Request parameter names sent to the server; the key strings must match what the server reads
     * exactly, including case.
     */
    private static final String COPIES = "Copies";
    private static final String DIRECTPRINT = "DirectPrint";
    private static final String IMAGE_D_P_I = "ImageDPI";
    private static final String IMAGE_TYPE = "ImageType";
    private static final String PARAMETERS = "Parameters";
    private static final String PRINTERNAME = "PrinterName";
    private static final String PRINTTYPE = "PrintType";
    private static final String SQL = "Sql";
    private static final String SYSTYPE = "SysType";
    private static final String USERID = "UserId";


    /**
     * Sends the print options as GET query parameters and writes the response body to
     * Download/<userId>_<ifwinid>.pdf on external storage, returning only that file name; for
     * example user "7" and window "12" give "7_12.pdf".
     */
    public static final ApiResponse<String> getPdf(String userId,String ifwinid,String copies,String directPrint,String printerName,String printType,String sql,String SysType,String parameters)throws Exception{
        Map<String, String> params = new HashMap<>();
        params.put(COPIES, copies);
        params.put(DIRECTPRINT, directPrint);
        params.put(PRINTERNAME, printerName);
        params.put(PRINTTYPE, printType);
        params.put(SQL, sql);
        params.put(SYSTYPE, SysType);
        params.put(PARAMETERS, parameters);
        String url=getAjaxServerURLT(PRINT+GETPDF);
        BaseResponse baseResponse = HTTP.get(url,null,params,null);
        // Concatenation starts from an empty string so the parts join as text; a null userId or
        // ifwinid appears as "null" in the name.
        String fileName=""+userId+"_"+ifwinid+".pdf";
        int byteRead;
        InputStream inputStream = baseResponse.getInputStream();
        File file=new File(Environment.getExternalStorageDirectory(), "/Download/" + fileName);
        // An existing file is deleted here, and the FileOutputStream below recreates it empty, so
        // an earlier PDF with the same name is replaced rather than appended to.
        if(!file.exists()){
            file.createNewFile();
        }else{
            file.delete();
        }
        OutputStream out=new FileOutputStream(file);
        try {
            byte[] buf=new byte[8*1024];
            // Copies in 8 KiB chunks until read returns -1; only byteRead bytes of each chunk are
            // written, because the last read is usually partial.
            while((byteRead = inputStream.read(buf,0,8*1024))!=-1){
                out.write(buf,0,byteRead);
            }
        } finally {
            // The nested finally closes the input stream even if closing the file throws.
            try {
                out.close();
            } finally {
                inputStream.close();
            }
        }
        ApiResponse<String> apiResponse = ApiResponse.buildDefaultApiResponse();
        apiResponse.setResult(fileName);
        return apiResponse;
    }

    /**
     * Unlike getPdf, this sends UserId and the DPI and image-type settings in a POST body and
     * keeps the whole image in a ByteArrayOutputStream, so memory use grows with image size.
     */
    public static final ApiResponse<ByteArrayOutputStream> getImage(final String userId, final String copies, final String directPrint, final String printerName, final String printType, final String sql, final String SysType, final String parameters, final String ImageDPI, final String ImageType)throws Exception{
        // The double-brace initializer is an anonymous HashMap subclass whose instance block reads
        // the method's parameters, which is why they are all declared final.
        Map<String, String> params =new HashMap<String, String>(){{
            put(USERID, userId);
            put(COPIES, copies);
            put(DIRECTPRINT, directPrint);
            put(PRINTERNAME, printerName);
            put(PRINTTYPE, printType);
            put(SQL, sql);
            put(SYSTYPE, SysType);
            put(PARAMETERS, parameters);
            put(IMAGE_D_P_I, ImageDPI);
            put(IMAGE_TYPE, ImageType);
        }};
        String url = getAjaxServerURLT(PRINT+GET_IMAGE);
        BaseResponse baseResponse = HTTP.post(url,params,null);
        InputStream inputStream = baseResponse.getInputStream();
        ByteArrayOutputStream output=new ByteArrayOutputStream();
        try {
            IOUtil.copy(inputStream,output);
        } finally {
            // Only the input is closed here; the byte array stream holds no system resource and is
            // handed to the caller as the result.
            inputStream.close();
        }
        ApiResponse<ByteArrayOutputStream> apiResponse = ApiResponse.buildDefaultApiResponse();
        apiResponse.setResult(output);
        return apiResponse;
    }


}
